package com.eldetec.digikhata.model;

/**
 * A product of a business category offer: its id, name and price.
 */
public class NewBusinessCat {
    private String id, name, price;

    public NewBusinessCat(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
