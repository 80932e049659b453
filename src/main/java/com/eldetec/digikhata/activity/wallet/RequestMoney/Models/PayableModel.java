/*
 * A plain data holder for one money-request record, with a private-looking set of package-private
 * fields that are each exposed through a matching getter and setter and nothing else. There is no
 * declared constructor, so instances come from the implicit no-argument constructor and are filled
 * field by field through the setters. No setter checks its input: nulls, negatives and empty
 * strings are stored as given, and any field never set keeps Java's default of 0, 0.0 or null.
 */
package com.eldetec.digikhata.activity.wallet.RequestMoney.Models;

public class PayableModel {

    /**
     * The numeric identifiers default to 0 when unset, so 0 cannot be told apart from "never
     * assigned" by reading the getter alone.
     */
    int id;
    int value;
    int companyTransactionId;
    /**
     * Unlike the neighbouring identifiers, this one is a String, so it defaults to null rather
     * than 0.
     */
    String cashOutRequestId;
    int userWalletTransactionId;
    String requestToPayUrl;
    int walletId;
    int userId;
    String requestID;
    /**
     * The expiry is held twice, once as a raw date string and once as a day count in the next
     * field, and nothing here keeps the two consistent with each other.
     */
    String expiryDate;
    int expiryInDays;
    /**
     * The requested amount is a double while paidAmount below is an int, so comparing or copying
     * between them needs an explicit conversion; for example, 99.5 requested cannot be stored
     * exactly as a paid amount.
     */
    double requestedAmount;
    String transactionType;
    String transactionAccountTitle;
    String transactionAccountNumber;
    String req_to_userName;
    String req_to_userMobile;
    /**
     * All the date fields in this class are kept as unparsed strings, so ordering or comparing
     * them depends on the format the caller supplies.
     */
    String requestCompletedDate;
    String status;
    String requested_Date;
    String cId;
    String req_from_userName;
    String userMobile;
    /**
     * Being an int, this field truncates any fractional amount that a caller narrows into it
     * before calling the setter.
     */
    int paidAmount;
    double charges;

    public String getCashOutRequestId() {
        return cashOutRequestId;
    }

    public double getCharges() {
        return charges;
    }

    public int getCompanyTransactionId() {
        return companyTransactionId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getExpiryInDays() {
        return expiryInDays;
    }

    public int getId() {
        return id;
    }

    public int getPaidAmount() {
        return paidAmount;
    }

    public String getReq_from_userName() {
        return req_from_userName;
    }

    public String getReq_to_userMobile() {
        return req_to_userMobile;
    }

    public String getReq_to_userName() {
        return req_to_userName;
    }

    public String getRequestCompletedDate() {
        return requestCompletedDate;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getRequestToPayUrl() {
        return requestToPayUrl;
    }

    public double getRequestedAmount() {
        return requestedAmount;
    }

    public String getRequested_Date() {
        return requested_Date;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionAccountNumber() {
        return transactionAccountNumber;
    }

    public String getTransactionAccountTitle() {
        return transactionAccountTitle;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public int getUserWalletTransactionId() {
        return userWalletTransactionId;
    }

    public int getValue() {
        return value;
    }

    public int getWalletId() {
        return walletId;
    }

    /**
     * The lowercase c after "get" matches the field name exactly, and setcId below follows the
     * same spelling, so the two stay paired as accessors of one property.
     */
    public String getcId() {
        return cId;
    }

    public void setCashOutRequestId(String cashOutRequestId) {
        this.cashOutRequestId = cashOutRequestId;
    }

    public void setCharges(double charges) {
        this.charges = charges;
    }

    public void setCompanyTransactionId(int companyTransactionId) {
        this.companyTransactionId = companyTransactionId;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryInDays(int expiryInDays) {
        this.expiryInDays = expiryInDays;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setReq_from_userName(String req_from_userName) {
        this.req_from_userName = req_from_userName;
    }

    public void setReq_to_userMobile(String req_to_userMobile) {
        this.req_to_userMobile = req_to_userMobile;
    }

    public void setReq_to_userName(String req_to_userName) {
        this.req_to_userName = req_to_userName;
    }

    public void setRequestCompletedDate(String requestCompletedDate) {
        this.requestCompletedDate = requestCompletedDate;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setRequestToPayUrl(String requestToPayUrl) {
        this.requestToPayUrl = requestToPayUrl;
    }

    public void setRequestedAmount(double requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public void setRequested_Date(String requested_Date) {
        this.requested_Date = requested_Date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionAccountNumber(String transactionAccountNumber) {
        this.transactionAccountNumber = transactionAccountNumber;
    }

    public void setTransactionAccountTitle(String transactionAccountTitle) {
        this.transactionAccountTitle = transactionAccountTitle;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserWalletTransactionId(int userWalletTransactionId) {
        this.userWalletTransactionId = userWalletTransactionId;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }
}
