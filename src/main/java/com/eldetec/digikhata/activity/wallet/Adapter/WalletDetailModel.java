/*
 * Holds one wallet-related record as a flat, mutable set of fields, each read and written through
 * a plain getter and setter with no validation, conversion or cross-field logic. The fields fall
 * into groups: card details, company and transaction identity, campaign settings, bill data,
 * invoice data, request-to-pay and refund-reversal data, and balance figures. A record usually
 * fills only the group that applies to it and leaves the rest at Java defaults. Implementing
 * Serializable lets a whole instance be written and restored by Java object serialization, which
 * carries every non-transient field declared here. No method reads any field other than its own,
 * so setters can be called in any order.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and a stream written before such a change then fails to
 * deserialize with an InvalidClassException.
 */
public class WalletDetailModel implements Serializable {

    /**
     * Free-form kind tag; nothing here checks it against a fixed set, so any string, including
     * null, is stored as given.
     */
    private String type;
    private String account_number;
    private String cardNumber;
    /**
     * The capitalised fields here and below are assigned in their setters without "this.". That
     * works only because each setter parameter differs from its field in case.
     */
    private String CardExpiry;
    private String CardEmail;
    private String CardPin;
    private String CardTransactionId;
    private String CardRef;
    private String mobile_number;
    private String CompanyShortName;
    private String CompanyName;
    private String icon;
    /**
     * A flag separate from commissionValue below; setting one never updates the other, so a record
     * can say true here while the amount stays 0.0.
     */
    private boolean commission;
    /**
     * Independent of transactionName further down. The two have separate getters and setters, and
     * writing one leaves the other unchanged, so callers must agree on which one they use.
     */
    private String transaction_name;
    private boolean refund;
    /**
     * Fields without an access modifier are package-private. Other classes in this package can
     * read or assign them directly, bypassing the setters.
     */
    String transactionAmount;
    String transactionId;
    String transactionName;
    private String transactionType;
    private String cashOut_status;
    /**
     * Stored separately from total_balance; neither is computed from the other or from any
     * transaction amount in this class.
     */
    private double current_balance;
    private String money_in_status;
    private String date;
    String expiry_date;

    String CashInTransactionType;
    String walletTransactionId;
    String created_at;
    String description;
    String title;
    /**
     * An int that defaults to 0 when never set. A fresh instance returns 0 from getWalletId(), and
     * that cannot be told apart from an explicit 0.
     */
    int walletId;
    String status;
    String actionUrl;
    String actionUrl2;
    String ActionTitle;
    String ActionButtonText;
    String ActionScreen;
    String compaignActionDetails;
    int userId;

    String assignedToUsers;
    String userVolume;
    /**
     * Float fields hold about seven significant decimal digits. For example, 1234567.89 is stored
     * only approximately, so exact comparisons on these values can fail.
     */
    float userTimeLimitInDays;
    float usedPerUser;
    String campaignStartDate;
    String campaignEndDate;

    String bill_category;
    String billing_month;
    /**
     * Day counts kept as strings. Integer.parseInt on one of them throws NumberFormatException for
     * null or non-numeric text.
     */
    String due_in_days;
    String expires_in_days;

    /**
     * The price is a float while other amounts in this class are double, so copying one into the
     * other can change the last digits.
     */
    float voucherPrice;
    int campaignId;

    private String refund_reason;

    private double charged;
    private String bundleName;

    /**
     * A boolean that is unrelated to the cashOut_status string above. Each has its own accessor
     * and they can disagree.
     */
    private boolean cashOt;


    String campaignName;

    String invoice_id;
    String invoice_ref_id;
    String invoice_key;
    String invoice_number;
    String due_date;
    /**
     * A double amount. A value such as 0.1 has no exact binary form, so sums of these can differ
     * slightly from decimal totals.
     */
    double total_amount;
    /**
     * An int rather than a boolean, so any integer is accepted. It reads 0 until a setter is
     * called.
     */
    int partial_payment;
    String customer_mobile;
    String customer_email;

    /**
     * These four int fields all start at 0. A caller cannot tell "not set" from a real 0 without
     * tracking that separately.
     */
    private int requestToPayId;
    private int requestToPay;
    private int refundReverseRequestId;
    private int refundStatus;
    String refundReverseRequestDate;

    /**
     * Kept next to value and total_balance, but none of the three is derived from the others here.
     */
    private double commissionValue;
    private double value;
    private double total_balance;
    private String referenceNumber;
    String cashOutRequestId;

    private String billPrn;
    private String billPaidDate;
    private String billStan;
    private String billConsumerNUmber;
    private String debitTransactionID;

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getActionButtonText() {
        return ActionButtonText;
    }

    /**
     * The parameter name differs from the field only by the first letter's case. If the parameter
     * were renamed to ActionButtonText, this line would assign the parameter to itself and leave
     * the field unchanged.
     */
    public void setActionButtonText(String actionButtonText) {
        ActionButtonText = actionButtonText;
    }

    public String getActionScreen() {
        return ActionScreen;
    }

    public void setActionScreen(String actionScreen) {
        ActionScreen = actionScreen;
    }

    public String getActionTitle() {
        return ActionTitle;
    }

    public void setActionTitle(String actionTitle) {
        ActionTitle = actionTitle;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl2() {
        return actionUrl2;
    }

    public void setActionUrl2(String actionUrl2) {
        this.actionUrl2 = actionUrl2;
    }

    public String getAssignedToUsers() {
        return assignedToUsers;
    }

    public void setAssignedToUsers(String assignedToUsers) {
        this.assignedToUsers = assignedToUsers;
    }

    public String getBillConsumerNUmber() {
        return billConsumerNUmber;
    }

    public void setBillConsumerNUmber(String billConsumerNUmber) {
        this.billConsumerNUmber = billConsumerNUmber;
    }

    public String getBillPaidDate() {
        return billPaidDate;
    }

    public void setBillPaidDate(String billPaidDate) {
        this.billPaidDate = billPaidDate;
    }

    public String getBillPrn() {
        return billPrn;
    }

    public void setBillPrn(String billPrn) {
        this.billPrn = billPrn;
    }

    public String getBillStan() {
        return billStan;
    }

    public void setBillStan(String billStan) {
        this.billStan = billStan;
    }

    public String getBill_category() {
        return bill_category;
    }

    public void setBill_category(String bill_category) {
        this.bill_category = bill_category;
    }

    public String getBilling_month() {
        return billing_month;
    }

    public void setBilling_month(String billing_month) {
        this.billing_month = billing_month;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getCampaignEndDate() {
        return campaignEndDate;
    }

    public void setCampaignEndDate(String campaignEndDate) {
        this.campaignEndDate = campaignEndDate;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getCampaignStartDate() {
        return campaignStartDate;
    }

    public void setCampaignStartDate(String campaignStartDate) {
        this.campaignStartDate = campaignStartDate;
    }

    public String getCardEmail() {
        return CardEmail;
    }

    /**
     * Same case-only difference as the other capitalised fields: the bare assignment writes the
     * field CardEmail because the parameter is cardEmail.
     */
    public void setCardEmail(String cardEmail) {
        CardEmail = cardEmail;
    }

    public String getCardExpiry() {
        return CardExpiry;
    }

    public void setCardExpiry(String cardExpiry) {
        CardExpiry = cardExpiry;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardPin() {
        return CardPin;
    }

    public void setCardPin(String cardPin) {
        CardPin = cardPin;
    }

    public String getCardRef() {
        return CardRef;
    }

    public void setCardRef(String cardRef) {
        CardRef = cardRef;
    }

    public String getCardTransactionId() {
        return CardTransactionId;
    }

    public void setCardTransactionId(String cardTransactionId) {
        CardTransactionId = cardTransactionId;
    }

    public String getCashInTransactionType() {
        return CashInTransactionType;
    }

    public void setCashInTransactionType(String cashInTransactionType) {
        CashInTransactionType = cashInTransactionType;
    }

    /**
     * Uses the "is" prefix that bean-style tools expect for a boolean getter, so the property is
     * exposed as cashOt.
     */
    public boolean isCashOt() {
        return cashOt;
    }

    public void setCashOt(boolean cashOt) {
        this.cashOt = cashOt;
    }

    public String getCashOutRequestId() {
        return cashOutRequestId;
    }

    public void setCashOutRequestId(String cashOutRequestId) {
        this.cashOutRequestId = cashOutRequestId;
    }

    public String getCashOut_status() {
        return cashOut_status;
    }

    public void setCashOut_status(String cashOut_status) {
        this.cashOut_status = cashOut_status;
    }

    /**
     * Returns 0.0 when setCharged has never been called, the same as a real zero charge.
     */
    public double getCharged() {
        return charged;
    }

    public void setCharged(double charged) {
        this.charged = charged;
    }

    public double getCommissionValue() {
        return commissionValue;
    }

    public void setCommissionValue(double commissionValue) {
        this.commissionValue = commissionValue;
    }

    public String getCompaignActionDetails() {
        return compaignActionDetails;
    }

    public void setCompaignActionDetails(String compaignActionDetails) {
        this.compaignActionDetails = compaignActionDetails;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyShortName() {
        return CompanyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        CompanyShortName = companyShortName;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Returns the stored value unchanged; nothing here refreshes it from other fields or updates
     * it after a transaction.
     */
    public double getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(double current_balance) {
        this.current_balance = current_balance;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDebitTransactionID() {
        return debitTransactionID;
    }

    public void setDebitTransactionID(String debitTransactionID) {
        this.debitTransactionID = debitTransactionID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getDue_in_days() {
        return due_in_days;
    }

    public void setDue_in_days(String due_in_days) {
        this.due_in_days = due_in_days;
    }

    public String getExpires_in_days() {
        return expires_in_days;
    }

    public void setExpires_in_days(String expires_in_days) {
        this.expires_in_days = expires_in_days;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getInvoice_key() {
        return invoice_key;
    }

    public void setInvoice_key(String invoice_key) {
        this.invoice_key = invoice_key;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getInvoice_ref_id() {
        return invoice_ref_id;
    }

    public void setInvoice_ref_id(String invoice_ref_id) {
        this.invoice_ref_id = invoice_ref_id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getMoney_in_status() {
        return money_in_status;
    }

    public void setMoney_in_status(String money_in_status) {
        this.money_in_status = money_in_status;
    }

    /**
     * Returns whatever int was last set, or 0 by default. No range is enforced.
     */
    public int getPartial_payment() {
        return partial_payment;
    }

    public void setPartial_payment(int partial_payment) {
        this.partial_payment = partial_payment;
    }

    /**
     * Reads a field declared at the bottom of the class. Java allows this because field
     * declarations inside a class body can be referenced by methods regardless of their position.
     */
    public String getPayment_link() {
        return payment_link;
    }

    public void setPayment_link(String payment_link) {
        this.payment_link = payment_link;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getRefundReverseRequestDate() {
        return refundReverseRequestDate;
    }

    public void setRefundReverseRequestDate(String refundReverseRequestDate) {
        this.refundReverseRequestDate = refundReverseRequestDate;
    }

    public int getRefundReverseRequestId() {
        return refundReverseRequestId;
    }

    public void setRefundReverseRequestId(int refundReverseRequestId) {
        this.refundReverseRequestId = refundReverseRequestId;
    }

    /**
     * Returns the raw int. Any mapping of its values to meanings happens outside this class.
     */
    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public int getRequestToPay() {
        return requestToPay;
    }

    public void setRequestToPay(int requestToPay) {
        this.requestToPay = requestToPay;
    }

    public int getRequestToPayId() {
        return requestToPayId;
    }

    public void setRequestToPayId(int requestToPayId) {
        this.requestToPayId = requestToPayId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public double getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(double total_balance) {
        this.total_balance = total_balance;
    }

    /**
     * Returns the amount as text, exactly as it was set, with no formatting or trimming.
     */
    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Reads only transactionName. A value stored through setTransaction_name is not visible here.
     */
    public String getTransactionName() {
        return transactionName;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Reads only transaction_name. The camel-case pair above keeps its own value.
     */
    public String getTransaction_name() {
        return transaction_name;
    }

    public void setTransaction_name(String transaction_name) {
        this.transaction_name = transaction_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A float usage count, so fractional values are stored as given and not rounded to whole
     * numbers.
     */
    public float getUsedPerUser() {
        return usedPerUser;
    }

    public void setUsedPerUser(float usedPerUser) {
        this.usedPerUser = usedPerUser;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * A float limit with no lower bound. Negative or fractional day counts are stored as passed.
     */
    public float getUserTimeLimitInDays() {
        return userTimeLimitInDays;
    }

    public void setUserTimeLimitInDays(float userTimeLimitInDays) {
        this.userTimeLimitInDays = userTimeLimitInDays;
    }

    public String getUserVolume() {
        return userVolume;
    }

    public void setUserVolume(String userVolume) {
        this.userVolume = userVolume;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Returns the float as stored. Widening it to double preserves its current binary value but
     * does not restore decimal digits that float could not hold.
     */
    public float getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(float voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public String getWalletTransactionId() {
        return walletTransactionId;
    }

    public void setWalletTransactionId(String walletTransactionId) {
        this.walletTransactionId = walletTransactionId;
    }

    /**
     * Reports only the flag set through setCommission; it does not look at commissionValue.
     */
    public boolean isCommission() {
        return commission;
    }

    public void setCommission(boolean commission) {
        this.commission = commission;
    }

    /**
     * Defaults to false and is independent of refundStatus, refund_reason and the refund-reversal
     * fields.
     */
    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    /**
     * A package-private field declared after all methods. It still belongs to the serialized
     * state, and its getter and setter are defined further up.
     */
    String payment_link;

}
