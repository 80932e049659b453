package com.eldetec.digikhata.activity.wallet.items;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** Reply of the wallet package and easy-load calls: a code, a message and a data object. */
public class PkgResponse {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    @SerializedName("data")
    JsonObject data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonObject getData() {
        return data;
    }
}
