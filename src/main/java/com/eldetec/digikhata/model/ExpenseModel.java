/*
 * Combines identity fields (id, name, offlineId, serverId, initials), a selection flag, four
 * amount figures, a bill string, timestamps, storage and local paths, and an image count. The
 * empty constructor leaves everything at defaults. The four-argument constructor fills only the
 * identity strings, so amounts stay 0.0 and paths stay null until set. No field is derived from
 * another, and every getter returns what was last stored.
 */
package com.eldetec.digikhata.model;

public class ExpenseModel {

    private String id;
    private String name;
    private String offlineId;
    private String serverId;
    private boolean isSelected;
    /**
     * initials is stored apart from name. setName does not recompute it, so renaming leaves the
     * old initials in place.
     */
    private String initials;

    private String detail;
    /**
     * amount, subAmount, total_after_each_transaction and totalAmount are separate doubles.
     * Setting amount to 200 does not change totalAmount, which keeps its earlier value until
     * setTotalAmount runs.
     */
    private double amount;
    private double subAmount;
    private double total_after_each_transaction;
    private double totalAmount;

    private String bill;

    private String createdAt;
    private String updatedAt;
    private String entryDate;
    /**
     * storagePath and localPath are separate strings with no link checked between them; either may
     * be null while the other is set.
     */
    private String storagePath;
    private String localPath;
    /**
     * imageCount is a stored int, not a count of anything held in this object, so it stays
     * whatever was last set.
     */
    private int imageCount;

    public ExpenseModel() {

    }

    public double getAmount() {
        return amount;
    }

    public String getBill() {
        return bill;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDetail() {
        return detail;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getId() {

        return this.id;

    }

    public int getImageCount() {
        return imageCount;
    }

    public String getInitials() {
        return initials;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {

        return this.name;

    }

    public String getOfflineId() {
        return this.offlineId;
    }

    public String getServerId() {
        return this.serverId;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public double getSubAmount() {
        return subAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotal_after_each_transaction() {
        return total_after_each_transaction;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflineId(String offlineId) {
        this.offlineId = offlineId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public void setSubAmount(double subAmount) {
        this.subAmount = subAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotal_after_each_transaction(double total_after_each_transaction) {
        this.total_after_each_transaction = total_after_each_transaction;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Leaves isSelected false, initials null and all amounts 0.0.
     */
    public ExpenseModel(String id, String name, String offlineId, String serverId) {
        this.id = id;
        this.name = name;
        this.offlineId = offlineId;
        this.serverId = serverId;
    }
}
