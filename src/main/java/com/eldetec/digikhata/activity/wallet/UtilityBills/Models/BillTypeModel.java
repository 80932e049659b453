/*
 * Holds one bill-type record as eighteen String fields, each with a matching getter and setter,
 * and no other logic. Every value is kept as text exactly as it was set, including amounts and
 * dates, and nothing is parsed, validated or checked against another field. There is no
 * constructor, so a new instance starts with every field null. Callers fill it through the
 * setters, or by direct field access from this package, before reading it.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Models;

public class BillTypeModel {

    /**
     * These fields have no access modifier, so any class in this package can read or write them
     * directly and skip the setters. icon and icons are separate fields with separate accessors,
     * so setting one leaves the other unchanged.
     */
    String billingPartnerName, billingType, categoryID, categoryName, companyCode, created_at, icon,icons, id, lastBillDueDate, paidAmount, paidDate,
            platform, productName, referenceNumber,  status, updated_at, used;

    public String getBillingPartnerName() {
        return billingPartnerName;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * The accessor names keep the underscore of created_at and updated_at. Rename a field, its
     * getter and its setter together so they stay paired.
     */
    public String getCreated_at() {
        return created_at;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcons() {
        return icons;
    }

    public String getId() {
        return id;
    }

    public String getLastBillDueDate() {
        return lastBillDueDate;
    }

    /**
     * Returns the amount as the same string that was set, so "150.00" comes back as "150.00". Any
     * arithmetic needs the caller to parse it first, and a field that was never set returns null.
     */
    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductName() {
        return productName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * used is a String rather than a boolean, so an unset value reads as null, not false.
     */
    public String getUsed() {
        return used;
    }

    public void setBillingPartnerName(String billingPartnerName) {
        this.billingPartnerName = billingPartnerName;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastBillDueDate(String lastBillDueDate) {
        this.lastBillDueDate = lastBillDueDate;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUsed(String used) {
        this.used = used;
    }
}
