/*
 * Holds one friend's name and mail id, the two values FriendListActivity shows per row.
 */
package com.galtevel.softcashminur.models;

/**
 * A friend who joined with the user's code.
 */
public class FriendList {
    private String strName;
    private String strEmailId;

    public String getStrName() { return strName; }
    public void setStrName(String strName) { this.strName = strName; }
    public String getStrEmailId() { return strEmailId; }
    public void setStrEmailId(String strEmailId) { this.strEmailId = strEmailId; }
}
