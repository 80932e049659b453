package com.eldetec.digikhata.model;

/**
 * One permission a sub-user can be given; selected is what the sheet shows ticked, assigned whether the user had it when loaded.
 */
public class Permission {
    private String id, name;
    private boolean selected, assigned;

    public Permission(String id, String name, boolean selected, boolean assigned) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.assigned = assigned;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
