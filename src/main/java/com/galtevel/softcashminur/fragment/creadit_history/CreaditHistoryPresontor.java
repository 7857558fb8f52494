/*
 * Contract for the credit-history presenter: a single call that starts loading the list.
 */
package com.galtevel.softcashminur.fragment.creadit_history;

public interface CreaditHistoryPresontor {
    void getCreaditHistoryList();
}
