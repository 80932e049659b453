/*
 * Gson data holder whose fields map one-to-one onto JSON keys through @SerializedName and are read
 * and written through plain getters and setters. It carries wallet, user and device identifiers, a
 * token, a location, a requested amount, and promo and message fields. The fields are
 * package-private, so code in this package can also read or set them directly, bypassing the
 * accessors.
 */
package com.eldetec.digikhata.activity.wallet.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyLoad {

    /**
     * availableCash is kept as a string while requestedAmount is a double, so callers moving a
     * value between them must parse or format it.
     */
    @SerializedName("availableCash")
    String availableCash;

    @SerializedName("bundleID")
    String bundleID;

    @SerializedName("customerNumber")
    String customerNumber;

    @SerializedName("description")
    String description;

    /**
     * device_id keeps its JSON key spelling in the field and in its accessors, getDevice_id and
     * setDevice_id.
     */
    @SerializedName("device_id")
    String device_id;

    @SerializedName("ip")
    String ip;

    /**
     * The string fields stay null when their key is absent from parsed JSON, but the three double
     * fields default to 0.0.
     */
    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    @SerializedName("requestedAmount")
    double requestedAmount;

    @Expose
    @SerializedName("promoID1")
    String promoID1;

    @Expose
    @SerializedName("promoID2")
    String promoID2;

    @Expose
    @SerializedName("message")
    String message;

    @SerializedName("source")
    String source;

    @SerializedName("system")
    String system;

    @SerializedName("token")
    String token;

    @SerializedName("userId")
    String userId;

    @SerializedName("walletId")
    String walletId;

    /**
     * The getters and setters below do no validation or conversion; each one reads or writes a
     * single field as is.
     */
    public String getAvailableCash() {
        return availableCash;
    }

    public String getBundleID() {
        return bundleID;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getIp() {
        return ip;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMessage() {
        return message;
    }

    public String getPromoID1() {
        return promoID1;
    }

    public String getPromoID2() {
        return promoID2;
    }

    public double getRequestedAmount() {
        return requestedAmount;
    }

    public String getSource() {
        return source;
    }

    public String getSystem() {
        return system;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setAvailableCash(String availableCash) {
        this.availableCash = availableCash;
    }

    public void setBundleID(String bundleID) {
        this.bundleID = bundleID;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromoID1(String promoID1) {
        this.promoID1 = promoID1;
    }

    public void setPromoID2(String promoID2) {
        this.promoID2 = promoID2;
    }

    public void setRequestedAmount(double requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }
}
