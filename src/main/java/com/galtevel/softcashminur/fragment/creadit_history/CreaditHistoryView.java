/*
 * Callbacks a screen implements to show and hide progress and to receive the parsed credit
 * history.
 */
package com.galtevel.softcashminur.fragment.creadit_history;

import com.galtevel.softcashminur.models.CreaditHistory;

import java.util.ArrayList;

public interface CreaditHistoryView {
    void showCreaditHistory(ArrayList<CreaditHistory> creaditHistoryArrayList);
    void showProgressDialog();
    void hideProgressDialog();
}
