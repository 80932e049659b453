/*
 * Holds one card or voucher listing as eleven private String fields plus a boolean stock flag,
 * each with a getter and setter and no other logic. Values are stored as given, with no parsing
 * and no checks between fields.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Models;

public class CardsWallaModel {

    /**
     * sellMinValue and sellMaxValue are text, so nothing here ensures either one is numeric or
     * that the minimum is below the maximum. denominations is a single string, and splitting any
     * list inside it is left to the caller.
     */
    private String category, code, currencyCode, denominations, description, imageUrl,
            sellCurrencyCode, sellMaxValue, sellMinValue,
            serviceCode, serviceName;
    /**
     * Defaults to false, so a model whose flag was never set reads as in stock.
     */
    private boolean outOfStock;

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDenominations() {
        return denominations;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSellCurrencyCode() {
        return sellCurrencyCode;
    }

    public String getSellMaxValue() {
        return sellMaxValue;
    }

    public String getSellMinValue() {
        return sellMinValue;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * The getter uses the is prefix for this boolean, while its setter keeps the usual set prefix.
     */
    public boolean isOutOfStock() {
        return outOfStock;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDenominations(String denominations) {
        this.denominations = denominations;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public void setSellCurrencyCode(String sellCurrencyCode) {
        this.sellCurrencyCode = sellCurrencyCode;
    }

    public void setSellMaxValue(String sellMaxValue) {
        this.sellMaxValue = sellMaxValue;
    }

    public void setSellMinValue(String sellMinValue) {
        this.sellMinValue = sellMinValue;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
