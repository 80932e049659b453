/*
 * Describes one device through brand, model, manufacturer, deviceId, os_ver, app, date_time,
 * token, fbId and language. Only the implicit no-argument constructor exists, so every string
 * starts null and os_ver starts at 0 until its setter runs. Setters store values as given with no
 * checks.
 */
package com.eldetec.digikhata.model;

public class DeviceModel {

    private String brand;
    private String deviceId;
    private String model;
    /**
     * os_ver is the only numeric field and must be a whole number. The other fields, date_time
     * included, are plain strings with no format enforced.
     */
    private int os_ver;
    private String app;
    private String date_time;
    private String manufacturer;
    private String token;
    private String fbId;
    private String language;

    public String getApp() {
        return app;
    }

    public String getBrand() {
        return brand;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFbId() {
        return fbId;
    }

    public String getLanguage() {
        return language;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public int getOs_ver() {
        return os_ver;
    }

    public String getToken() {
        return token;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs_ver(int os_ver) {
        this.os_ver = os_ver;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
