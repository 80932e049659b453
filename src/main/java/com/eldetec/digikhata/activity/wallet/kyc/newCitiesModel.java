package com.eldetec.digikhata.activity.wallet.kyc;

/**
 * A city of the KYC city picker: its name and the server's id for it.
 */
public class newCitiesModel {
    private String city;
    private String id;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
