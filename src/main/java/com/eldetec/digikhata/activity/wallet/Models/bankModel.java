/*
 * Holds the details of one bank or account entry as a mutable record. Fields are set one at a time
 * through setters after the implicit no-argument constructor and read back through getters. There
 * are no checks, and no value is derived from another.
 */
package com.eldetec.digikhata.activity.wallet.Models;

/**
 * The lowercase class name is used as it stands. With no declared constructor, int fields start at
 * 0, double fields at 0.0 and String fields at null. The class does not override equals or
 * hashCode, so equality is by identity.
 */
public class bankModel {

    /**
     * These six ints share one declaration but are independent. Flags such as is_banned and
     * is_verified are ints rather than booleans, so the record accepts any value, not just 0 and
     * 1. Like every field here they are package-private, so same-package code can bypass the
     * setters.
     */
    int id,transfer_time,is_banned,outletId,is_verified, allowDigit;
    /**
     * maxAmount and minAmount are set separately and never compared here. A record with minAmount
     * 500 and maxAmount 100 is stored without complaint, so any range check has to happen in the
     * caller.
     */
    double maxAmount;
    String code;
    double minAmount;
    String icon;
    String logo;
    /**
     * bank_charges is a separate double from ChargeabletoCustomer, PayfastShare and DKShare, and
     * nothing here ties it to them.
     */
    double bank_charges;
    /**
     * bankId is a String while id is an int. accountID, codesss and idsss add further string
     * identifiers, and each is read and written independently.
     */
    String bankId;
    String bankName;
    String account_number,accountID;
    String account_title;
    String iban_number;
    /**
     * digits is text while allowDigit is an int, and this class does not link the two.
     */
    String digits;
    String name;
    String created_at;
    String updated_at;
    /**
     * is_active is a String, unlike the int flags above, so testing it needs string comparison
     * rather than a numeric check.
     */
    String is_active;
    /**
     * These three doubles are declared together but are independent. Nothing computes one from the
     * others or checks that PayfastShare and DKShare relate to ChargeabletoCustomer.
     */
    double ChargeabletoCustomer,PayfastShare,DKShare;
    /**
     * Kept as a single raw string that nothing here parses.
     */
    String SlabsPayableto1Bill;
    String description,reason,status,codesss,idsss;
    String phone,cnicNumber;

    public String getAccountID() {
        return accountID;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getAccount_title() {
        return account_title;
    }

    public int getAllowDigit() {
        return allowDigit;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public double getBank_charges() {
        return bank_charges;
    }

    public double getChargeabletoCustomer() {
        return ChargeabletoCustomer;
    }

    public String getCnicNumber() {
        return cnicNumber;
    }

    public String getCode() {
        return code;
    }

    public String getCodesss() {
        return codesss;
    }

    public String getCreated_at() {
        return created_at;
    }

    public double getDKShare() {
        return DKShare;
    }

    public String getDescription() {
        return description;
    }

    public String getDigits() {
        return digits;
    }

    public String getIban_number() {
        return iban_number;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIdsss() {
        return idsss;
    }

    public String getIs_active() {
        return is_active;
    }

    public int getIs_banned() {
        return is_banned;
    }

    public int getIs_verified() {
        return is_verified;
    }

    public String getLogo() {
        return logo;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public String getName() {
        return name;
    }

    public int getOutletId() {
        return outletId;
    }

    public double getPayfastShare() {
        return PayfastShare;
    }

    public String getPhone() {
        return phone;
    }

    public String getReason() {
        return reason;
    }

    public String getSlabsPayableto1Bill() {
        return SlabsPayableto1Bill;
    }

    public String getStatus() {
        return status;
    }

    public int getTransfer_time() {
        return transfer_time;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setAccount_title(String account_title) {
        this.account_title = account_title;
    }

    public void setAllowDigit(int allowDigit) {
        this.allowDigit = allowDigit;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBank_charges(double bank_charges) {
        this.bank_charges = bank_charges;
    }

    /**
     * Assigns without this because the field name starts with a capital letter and so differs from
     * the parameter. setPayfastShare and setSlabsPayableto1Bill rely on the same difference.
     */
    public void setChargeabletoCustomer(double chargeabletoCustomer) {
        ChargeabletoCustomer = chargeabletoCustomer;
    }

    public void setCnicNumber(String cnicNumber) {
        this.cnicNumber = cnicNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodesss(String codesss) {
        this.codesss = codesss;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Here the parameter has exactly the field's name, so this is required to reach the field
     * instead of reassigning the parameter.
     */
    public void setDKShare(double DKShare) {
        this.DKShare = DKShare;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public void setIban_number(String iban_number) {
        this.iban_number = iban_number;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdsss(String idsss) {
        this.idsss = idsss;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_banned(int is_banned) {
        this.is_banned = is_banned;
    }

    public void setIs_verified(int is_verified) {
        this.is_verified = is_verified;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public void setPayfastShare(double payfastShare) {
        PayfastShare = payfastShare;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSlabsPayableto1Bill(String slabsPayableto1Bill) {
        SlabsPayableto1Bill = slabsPayableto1Bill;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransfer_time(int transfer_time) {
        this.transfer_time = transfer_time;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
