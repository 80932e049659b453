/*
 * Plain mutable holder that pairs an int id with one address line string; both setters assign
 * directly with no validation or trimming.
 */
package com.eldetec.digikhata.model;

public class Address {

    private String addressLine;
    private int id;

    public String getAddressLine() {
        return addressLine;
    }

    public int getId() {
        return id;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setId(int id) {
        this.id = id;
    }
}
