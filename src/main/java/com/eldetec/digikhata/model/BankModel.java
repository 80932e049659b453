package com.eldetec.digikhata.model;

/**
 * A bank in the bank pickers: its logo drawable, name and short name (and, once chosen, its id and account).
 */
public class BankModel {
    private String id, name, shortName, account;
    private int image;

    public BankModel() {
    }

    public BankModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public BankModel(int image, String name, String shortName) {
        this(image, name);
        this.shortName = shortName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
