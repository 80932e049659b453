/*
 * Holds four string ids: id, serverId, fb_id and business_id. Only the implicit no-argument
 * constructor exists, so all four start null. Each changes only through its own setter, with no
 * check that the four agree.
 */
package com.eldetec.digikhata.model;

public class MigrationModel {

    private String id;

    private String serverId;

    private String fb_id;

    private String business_id;

    public String getBusiness_id() {
        return business_id;
    }

    public String getFb_id() {
        return fb_id;
    }

    public String getId() {
        return id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
