/*
 * Holds one consumer bill-account record as five int identifiers, fifteen String fields and two
 * double amounts, each with a getter and setter. The strings carry names, numbers, dates and
 * status. The class only stores and returns values: it computes nothing and does not relate
 * paidAmount to payableAmount or dueDate to paidDate. With no constructor, a new instance has
 * every int at 0, every double at 0.0 and every String at null until set.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Models;

public class ConsumerModel {

    /**
     * These package-private ints default to 0, so an ID that was never set, such as
     * walletTransactionID, cannot be told apart from a real ID of 0.
     */
    int companyID, id, productID, userId, walletTransactionID;

    /**
     * consumerNumber and the mobile fields are Strings, which keeps leading zeros that an int
     * would drop; "0123" stays "0123" instead of becoming 123. The dates are plain text, so
     * nothing here orders or compares them.
     */
    String company_icon, consumerName, consumerNumber, created_at, customerMobile, dueDate, first, lastUpdateDate, nickName, paidDate, productName,
            shortName, status, updated_at, userMobile;

    /**
     * Amounts are binary doubles, so a decimal such as 0.1 is held as the nearest binary value.
     * Adding 0.1 and 0.2 yields 0.30000000000000004 rather than 0.3.
     */
    double paidAmount, payableAmount;

    public int getCompanyID() {
        return companyID;
    }

    public String getCompany_icon() {
        return company_icon;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getFirst() {
        return first;
    }

    public int getId() {
        return id;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getNickName() {
        return nickName;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public String getPaidDate() {
        return paidDate;
    }

    /**
     * Returns the stored payable amount unchanged. Any remaining balance must be worked out by the
     * caller; for example, 500.0 payable minus 200.0 paid gives 300.0.
     */
    public double getPayableAmount() {
        return payableAmount;
    }

    public int getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public int getWalletTransactionID() {
        return walletTransactionID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    /**
     * The accessor names keep the underscores of company_icon, created_at and updated_at. Rename a
     * field, its getter and its setter together so they stay paired.
     */
    public void setCompany_icon(String company_icon) {
        this.company_icon = company_icon;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setConsumerNumber(String consumerNumber) {
        this.consumerNumber = consumerNumber;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setWalletTransactionID(int walletTransactionID) {
        this.walletTransactionID = walletTransactionID;
    }
}
