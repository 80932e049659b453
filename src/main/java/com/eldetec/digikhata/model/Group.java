package com.eldetec.digikhata.model;

import java.util.List;

/**
 * A named group of permissions in the permissions sheet; expanded tells whether its list is open.
 */
public class Group {
    private String name;
    private boolean expanded;
    private List<Permission> permissions;

    public Group(String name, boolean expanded, List<Permission> permissions) {
        this.name = name;
        this.expanded = expanded;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }
}
