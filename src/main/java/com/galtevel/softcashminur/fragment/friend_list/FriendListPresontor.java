/*
 * Contract for the friend-list presenter: a single call that starts the fetch.
 */
package com.galtevel.softcashminur.fragment.friend_list;

public interface FriendListPresontor {
    void getFriendList();
}
