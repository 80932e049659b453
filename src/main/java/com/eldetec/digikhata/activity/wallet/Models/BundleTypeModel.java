package com.eldetec.digikhata.activity.wallet.Models;

/** One tab of the bundle and bill screens: a bundle or category type by name. */
public class BundleTypeModel {
    private final String type;

    public BundleTypeModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
