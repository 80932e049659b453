package com.eldetec.digikhata.model;

/**
 * A city or province in the pickers.
 */
public class CitiesModel {
    private String name;

    public CitiesModel() {
    }

    public CitiesModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
