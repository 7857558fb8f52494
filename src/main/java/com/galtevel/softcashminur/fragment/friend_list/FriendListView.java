/*
 * Callbacks a screen implements to show and hide progress and to receive the parsed friend list.
 */
package com.galtevel.softcashminur.fragment.friend_list;

import com.galtevel.softcashminur.models.FriendList;

import java.util.ArrayList;

public interface FriendListView {
    void showFriendList(ArrayList<FriendList> arrayListFriendList);
    void showProgressDialog();
    void hideProgressDialog();
}
