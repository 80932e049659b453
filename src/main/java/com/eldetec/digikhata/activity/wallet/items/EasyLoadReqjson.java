package com.eldetec.digikhata.activity.wallet.items;

import com.google.gson.annotations.SerializedName;

/** Body of api/telenorEasyLoadApi. */
public class EasyLoadReqjson {
    @SerializedName("customerNumber")
    String customerNumber;
    @SerializedName("walletId")
    String walletId;
    @SerializedName("userId")
    String userId;
    @SerializedName("requestedAmount")
    String requestedAmount;
    @SerializedName("description")
    String description;
    @SerializedName("system")
    String system;
    @SerializedName("source")
    String source;
    @SerializedName("latitude")
    double latitude;
    @SerializedName("longitude")
    double longitude;
    @SerializedName("device_name")
    String device_name;
    @SerializedName("device_id")
    String device_id;

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRequestedAmount(String requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
