package com.eldetec.digikhata.model;

/**
 * One card (POS) transaction with its terminal, card, settlement and status details, as the POS history and reports show it.
 */
public class Transaction {
    private String aid, applicationLabel, authCode, batchNumber, cardName, cardNumber, cardType, date, declineReason, mid, operationType, posSerialNumber, reconciliationStatus, rrn, settlementDateTime, stan, status, tc, tid, trxId, updated_at, version, voidDateTime, cardSequenceNumber, created_at, declineCode, location, loggedUserId, merchantId, outLetId, terminalId, transactionType, trxCashBackAmount, trxReferenceId, tsn;
    private double amount, fee, paidAmount, payableAmount;
    private int amountColor, cardLogo, statusLogo, reconciliationStatusId;
    private long finishTimestamp, trxTimestamp;
    private boolean settledByBank;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getAmountColor() {
        return amountColor;
    }

    public void setAmountColor(int amountColor) {
        this.amountColor = amountColor;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public int getCardLogo() {
        return cardLogo;
    }

    public void setCardLogo(int cardLogo) {
        this.cardLogo = cardLogo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeclineReason() {
        return declineReason;
    }

    public void setDeclineReason(String declineReason) {
        this.declineReason = declineReason;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public long getFinishTimestamp() {
        return finishTimestamp;
    }

    public void setFinishTimestamp(long finishTimestamp) {
        this.finishTimestamp = finishTimestamp;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getPosSerialNumber() {
        return posSerialNumber;
    }

    public void setPosSerialNumber(String posSerialNumber) {
        this.posSerialNumber = posSerialNumber;
    }

    public String getReconciliationStatus() {
        return reconciliationStatus;
    }

    public void setReconciliationStatus(String reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getSettlementDateTime() {
        return settlementDateTime;
    }

    public void setSettlementDateTime(String settlementDateTime) {
        this.settlementDateTime = settlementDateTime;
    }

    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusLogo() {
        return statusLogo;
    }

    public void setStatusLogo(int statusLogo) {
        this.statusLogo = statusLogo;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVoidDateTime() {
        return voidDateTime;
    }

    public void setVoidDateTime(String voidDateTime) {
        this.voidDateTime = voidDateTime;
    }

    public boolean isSettledByBank() {
        return settledByBank;
    }

    public void setSettledByBank(boolean settledByBank) {
        this.settledByBank = settledByBank;
    }

    public void setCardSequenceNumber(String cardSequenceNumber) {
        this.cardSequenceNumber = cardSequenceNumber;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeclineCode(String declineCode) {
        this.declineCode = declineCode;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLoggedUserId(String loggedUserId) {
        this.loggedUserId = loggedUserId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOutLetId(String outLetId) {
        this.outLetId = outLetId;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setReconciliationStatusId(int reconciliationStatusId) {
        this.reconciliationStatusId = reconciliationStatusId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTrxCashBackAmount(String trxCashBackAmount) {
        this.trxCashBackAmount = trxCashBackAmount;
    }

    public void setTrxReferenceId(String trxReferenceId) {
        this.trxReferenceId = trxReferenceId;
    }

    public void setTrxTimestamp(long trxTimestamp) {
        this.trxTimestamp = trxTimestamp;
    }

    public void setTsn(String tsn) {
        this.tsn = tsn;
    }
}
