/*
 * Holds one bundle's attributes as a plain mutable record with no logic of its own. Each field is
 * read and written only through its own getter and setter, nothing is validated or derived, and an
 * instance is filled by calling setters in any order after the implicit no-argument constructor.
 */
package com.eldetec.digikhata.activity.wallet.Models;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. Until a setter
 * runs, int fields read 0, price reads 0.0 and every String field reads null. The class does not
 * override equals or hashCode, so two instances with identical field values are still distinct in
 * sets and as map keys.
 */
public class Bundle_Model {
    /**
     * Fields carry no access modifier, so any class in this package can read or assign them
     * directly and bypass the setters.
     */
    int id;
    int bundleId;
    String bundlesDetails;
    String pkgType;
    String operatorName;
    String bundleType;
    String des;
    String note1;
    String note2;
    String name;
    double price;
    String res;
    String resources;
    /**
     * The allowance values gb, min, sms, mb, onnet and offnet are held as text. Nothing here
     * parses them, so any arithmetic or comparison on them needs the caller to convert them first.
     */
    String gb;
    String min;
    String sms;
    String status;
    String mb;
    String onnet;
    String offnet;
    String offer_key;
    String all_network;
    String social;
    /**
     * Both promo ids are declared on one line but are independent fields with separate accessors,
     * and both default to 0.
     */
    int promoID,promoID2;
    int expireInDays;
    /**
     * The field name starts with a capital letter, which lets setDiscountToADC assign it without
     * this.
     */
    int DiscountToADC;

    public String getAll_network() {
        return all_network;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getBundleType() {
        return bundleType;
    }

    public String getBundlesDetails() {
        return bundlesDetails;
    }

    public String getDes() {
        return des;
    }

    public int getDiscountToADC() {
        return DiscountToADC;
    }

    public int getExpireInDays() {
        return expireInDays;
    }

    public String getGb() {
        return gb;
    }

    public int getId() {
        return id;
    }

    public String getMb() {
        return mb;
    }

    public String getMin() {
        return min;
    }

    public String getName() {
        return name;
    }

    public String getNote1() {
        return note1;
    }

    public String getNote2() {
        return note2;
    }

    public String getOffer_key() {
        return offer_key;
    }

    public String getOffnet() {
        return offnet;
    }

    public String getOnnet() {
        return onnet;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPkgType() {
        return pkgType;
    }

    public double getPrice() {
        return price;
    }

    public int getPromoID() {
        return promoID;
    }

    public int getPromoID2() {
        return promoID2;
    }

    public String getRes() {
        return res;
    }

    public String getResources() {
        return resources;
    }

    public String getSms() {
        return sms;
    }

    public String getSocial() {
        return social;
    }

    public String getStatus() {
        return status;
    }

    public void setAll_network(String all_network) {
        this.all_network = all_network;
    }

    public void setBundleId(int bundleId) {
        this.bundleId = bundleId;
    }

    public void setBundleType(String bundleType) {
        this.bundleType = bundleType;
    }

    public void setBundlesDetails(String bundlesDetails) {
        this.bundlesDetails = bundlesDetails;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Assigns without this because the parameter discountToADC and the field DiscountToADC differ
     * in case, so Java treats them as different names.
     */
    public void setDiscountToADC(int discountToADC) {
        DiscountToADC = discountToADC;
    }

    public void setExpireInDays(int expireInDays) {
        this.expireInDays = expireInDays;
    }

    public void setGb(String gb) {
        this.gb = gb;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote1(String note1) {
        this.note1 = note1;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public void setOffer_key(String offer_key) {
        this.offer_key = offer_key;
    }

    public void setOffnet(String offnet) {
        this.offnet = offnet;
    }

    public void setOnnet(String onnet) {
        this.onnet = onnet;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPkgType(String pkgType) {
        this.pkgType = pkgType;
    }

    /**
     * Stores the price exactly as given, with no range check, so negative values and NaN are kept
     * too.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * This int overload widens its argument to double, so setPrice(250) stores 250.0. An int
     * argument picks this overload over the double one, though both end in the same stored value.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setPromoID(int promoID) {
        this.promoID = promoID;
    }

    public void setPromoID2(int promoID2) {
        this.promoID2 = promoID2;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
