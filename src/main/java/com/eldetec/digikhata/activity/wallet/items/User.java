/*
 * Serializable holder of two @Expose string fields, availableCash and token, named after their
 * JSON keys for Gson. Both stay null until they are set or parsed.
 */
package com.eldetec.digikhata.activity.wallet.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    @Expose
    @SerializedName("availableCash")
    private String availableCash;
    @Expose
    @SerializedName("token")
    private String token;

    public String getAvailableCash() {
        return availableCash;
    }

    public String getToken() {
        return token;
    }

    public void setAvailableCash(String availableCash) {
        this.availableCash = availableCash;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
