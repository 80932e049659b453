/*
 * Holds one cash category as id, name, offlineId and serverId strings plus a selection flag. The
 * empty constructor leaves every string null and the flag false. The four-argument constructor
 * fills the strings but never the flag.
 */
package com.eldetec.digikhata.model;

public class CashCategoryModel {

    private String id;
    private String name;
    private String offlineId;
    private String serverId;
    private boolean isSelected;

    public CashCategoryModel() {

    }

    public String getId() {

        return this.id;

    }

    public String getName() {

        return this.name;

    }

    public String getOfflineId() {
        return this.offlineId;
    }

    public String getServerId() {
        return this.serverId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflineId(String offlineId) {
        this.offlineId = offlineId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * Arguments are stored as given; the three id strings are separate fields, and none is copied
     * into another.
     */
    public CashCategoryModel(String id, String name, String offlineId, String serverId) {
        this.id = id;
        this.name = name;
        this.offlineId = offlineId;
        this.serverId = serverId;
    }
}
