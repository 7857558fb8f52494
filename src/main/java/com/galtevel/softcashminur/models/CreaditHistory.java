/*
 * Holds one entry of the credit history. Setters exist for all six fields, but only the tag name,
 * credit and date can be read back.
 */
package com.galtevel.softcashminur.models;

/**
 * One credit entry of the user's credit history.
 */
public class CreaditHistory {
    private int id;
    private String uniqueId;
    private String tagName;
    private int tagId;
    private double tagCredit;
    private String date;

    public void setId(int id) { this.id = id; }
    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public void setTagId(int tagId) { this.tagId = tagId; }
    public void setTagCredit(double tagCredit) { this.tagCredit = tagCredit; }
    public void setDate(String date) { this.date = date; }

    public String getTagName() { return tagName; }
    public double getTagCredit() { return tagCredit; }
    public String getDate() { return date; }
}
