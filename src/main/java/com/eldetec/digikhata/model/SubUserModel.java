package com.eldetec.digikhata.model;

import java.util.ArrayList;

/**
 * A sub-user of the account with the ids of the permissions given to them.
 */
public class SubUserModel {
    private int id;
    private String initials, isActive, name, phone, parentUserId;
    private ArrayList<String> permissions;
    private boolean sync;

    public SubUserModel(int id, String name, String initials, String phone, String isActive, String parentUserId, boolean sync, ArrayList<String> permissions) {
        this.id = id;
        this.name = name;
        this.initials = initials;
        this.phone = phone;
        this.isActive = isActive;
        this.parentUserId = parentUserId;
        this.sync = sync;
        this.permissions = permissions;
    }

    public int getId() {
        return id;
    }

    public String getInitials() {
        return initials;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSync() {
        return sync;
    }
}
