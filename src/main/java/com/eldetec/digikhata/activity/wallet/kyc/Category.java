package com.eldetec.digikhata.activity.wallet.kyc;

/** A business category of the KYC category picker: its code and its name. */
public class Category {
    private final String catCode;
    private final String catName;

    public Category(String catCode, String catName) {
        this.catCode = catCode;
        this.catName = catName;
    }

    public String getCatName() {
        return catName;
    }
}
