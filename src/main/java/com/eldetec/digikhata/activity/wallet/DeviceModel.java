/*
 * Holds the details of one device entry as private fields, each with a getter and a setter, and
 * does no checking or conversion.
 */
package com.eldetec.digikhata.activity.wallet;

public class DeviceModel {

    /**
     * On a new instance every String is null, both ints are 0 and every boolean is false until a
     * setter runs.
     */
    private int icon;
    private boolean isAdmin;
    private String name;
    private String role;
    private String fbId;
    private String model;
    private String brand;
    private int os_ver;
    private String language;
    private String app;
    private String date_time;
    private String deviceId;
    private String token;
    private String manufacturer;
    private boolean isSync;
    private String access;
    private boolean thisDevice;

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRole() {
        return role;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * By JavaBeans naming, these accessors expose a property called "sync" while the field is
     * isSync; isAdmin and setAdmin likewise expose "admin".
     */
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * os_ver is an int, so a caller holding a version as text must convert it before calling
     * setOs_ver.
     */
    public int getOs_ver() {
        return os_ver;
    }

    public void setOs_ver(int os_ver) {
        this.os_ver = os_ver;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    /**
     * Nothing here derives thisDevice; it stays false until setThisDevice(true) is called.
     */
    public void setThisDevice(boolean thisDevice) {
        this.thisDevice = thisDevice;
    }

    public boolean isThisDevice() {
        return thisDevice;
    }
}
