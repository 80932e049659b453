/*
 * Holds one cash entry: identifiers, bill and detail text, cash-in and cash-out amounts, discount,
 * tax, several balance and total figures, counts, timestamp strings, a payment_mode int, a bank
 * flag and a list of ImageModel. Only the implicit no-argument constructor exists, so every field
 * starts at its default except imageList, which starts empty. No getter computes anything; each
 * figure such as balance or totalCashIN holds whatever a caller last set.
 */
package com.eldetec.digikhata.model;

import java.util.ArrayList;

public class CashModel {

    /**
     * fb_id has package access, so code in the same package can change it without going through
     * setFb_id.
     */
    String fb_id;
    /**
     * The formatted strings are held apart from cashIN and cashOUT. Setting 150.5 through
     * setCashIN leaves formattedCashIN unchanged, so both need updating together to stay in step.
     */
    private String formattedCashIN;
    private String formattedCashOUT;
    private String id;
    private String businessId;
    private String customer_id;
    private String bill;
    /**
     * Amounts are doubles, so sums built from them carry binary rounding: 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double cashIN;
    private double cashOUT;
    private String details;
    private String category;
    private String status;

    /**
     * created_at, updated_at and entryDate are free-form strings; no format, and no order between
     * them, is checked.
     */
    private String created_at;
    private String updated_at;
    /**
     * payment_mode is a plain int with no range check, so setPayment_mode accepts any value,
     * including negatives.
     */
    private int payment_mode;
    private String entryDate;
    private int itemCount;
    private int entriesCount;
    private int imagesCount;
    private String name;
    private double discount;
    private double tax;
    /**
     * balance, TotalBalance, dailyBalance, totalCashIN and totalCashOUT are independent stored
     * values. None is recalculated when cashIN, cashOUT, discount or tax change.
     */
    private double balance;
    private double TotalBalance;
    private double dailyBalance;
    private double advance;
    private String localPath;
    private double totalCashIN;
    private double totalCashOUT;
    private int imageResource;
    private boolean isBank;
    /**
     * Starts as an empty list, so getImageList is non-null on a fresh object. setImageList
     * replaces the reference, and passing null makes the getter return null.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    public double getAdvance() {
        return advance;
    }

    public double getBalance() {
        return balance;
    }

    public String getBill() {
        return bill;
    }

    public String getBusinessId() {
        return businessId;
    }

    public double getCashIN() {
        return cashIN;
    }

    public double getCashOUT() {
        return cashOUT;
    }

    public String getCategory() {
        return category;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public double getDailyBalance() {
        return dailyBalance;
    }

    public String getDetails() {
        return details;
    }

    public double getDiscount() {
        return discount;
    }

    public int getEntriesCount() {
        return entriesCount;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getFb_id() {
        return fb_id;
    }

    public String getFormattedCashIN() {
        return formattedCashIN;
    }

    public String getFormattedCashOUT() {
        return formattedCashOUT;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the live list, so adding to it changes this object's images; imagesCount is not
     * updated by that.
     */
    public ArrayList<ImageModel> getImageList() {
        return imageList;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getImagesCount() {
        return imagesCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public int getPayment_mode() {
        return payment_mode;
    }

    public String getStatus() {
        return status;
    }

    public double getTax() {
        return tax;
    }

    public double getTotalBalance() {
        return TotalBalance;
    }

    public double getTotalCashIN() {
        return totalCashIN;
    }

    public double getTotalCashOUT() {
        return totalCashOUT;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isBank() {
        return isBank;
    }

    public void setAdvance(double advance) {
        this.advance = advance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * The bean-style pair setBank and isBank reads and writes the isBank flag, which is false
     * until set.
     */
    public void setBank(boolean bank) {
        isBank = bank;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCashIN(double cashIN) {
        this.cashIN = cashIN;
    }

    public void setCashOUT(double cashOUT) {
        this.cashOUT = cashOUT;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setDailyBalance(double dailyBalance) {
        this.dailyBalance = dailyBalance;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setEntriesCount(int entriesCount) {
        this.entriesCount = entriesCount;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public void setFormattedCashIN(String formattedCashIN) {
        this.formattedCashIN = formattedCashIN;
    }

    public void setFormattedCashOUT(String formattedCashOUT) {
        this.formattedCashOUT = formattedCashOUT;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setImageList(ArrayList<ImageModel> imageList) {
        this.imageList = imageList;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setImagesCount(int imagesCount) {
        this.imagesCount = imagesCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayment_mode(int payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    /**
     * Writes the capitalized TotalBalance field, which getTotalBalance reads back.
     */
    public void setTotalBalance(double totalBalance) {
        TotalBalance = totalBalance;
    }

    public void setTotalCashIN(double totalCashIN) {
        this.totalCashIN = totalCashIN;
    }

    public void setTotalCashOUT(double totalCashOUT) {
        this.totalCashOUT = totalCashOUT;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
