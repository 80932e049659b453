package com.eldetec.digikhata.activity.QRCode.Model;

/**
 * One web session of the account, as kept under Users/<phone>/Browser/<key>: the browser's name,
 * its operating system, the last activity time and the login flag ("1" while signed in).
 */
public class WebModel {

    private String name, os, date_time, key, login;

    public WebModel() {
        // for Firebase
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
