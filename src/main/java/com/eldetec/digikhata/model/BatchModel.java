/*
 * Holds one batch's settlement figures: batch number, amount, sale and void sums, sale, void and
 * total counts, a settlement date-time string, and a list of Transaction objects. The two
 * constructors fill different subsets, so which fields stay at their defaults depends on the
 * constructor used. No total is computed here. Amounts, counts and sums are stored exactly as
 * passed, and setters overwrite them without cross-checks.
 */
package com.eldetec.digikhata.model;

import java.util.ArrayList;

public class BatchModel {

    /**
     * These fields up to totalCount have package access, so other classes in this package can read
     * and write them directly without going through the setters.
     */
    String batchNumber;
    String groupNumber;
    String cardName;
    double amount;
    double sale;
    double voidSale;

    int saleCount;
    int voidCount;
    int totalCount;
    private String settlementDateTime;
    private ArrayList<Transaction> transactionList;

    /**
     * Leaves totalCount at 0 and cardName and groupNumber null. totalCount is not derived, so
     * saleCount 3 with voidCount 1 still reads totalCount 0 until setTotalCount is called.
     */
    public BatchModel(String batchNumber, double amount, double sale, double voidSale, int saleCount, int voidCount, String settlementDateTime, ArrayList<Transaction> transactionList) {
        this.batchNumber = batchNumber;
        this.amount = amount;
        this.sale = sale;
        this.voidSale = voidSale;
        this.saleCount = saleCount;
        this.voidCount = voidCount;
        this.settlementDateTime = settlementDateTime;
        // Keeps the caller's list reference, so later changes to that list show through
        // getTransactionList.
        this.transactionList = transactionList;
    }

    public double getAmount() {
        return amount;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public double getSale() {
        return sale;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public String getSettlementDateTime() {
        return settlementDateTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Returns the stored reference itself. It is null when the second constructor was used and
     * setTransactionList was never called.
     */
    public ArrayList<Transaction> getTransactionList() {
        return transactionList;
    }

    public int getVoidCount() {
        return voidCount;
    }

    public double getVoidSale() {
        return voidSale;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setSale(double sale) {
        this.sale = sale;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public void setSettlementDateTime(String settlementDateTime) {
        this.settlementDateTime = settlementDateTime;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTransactionList(ArrayList<Transaction> transactionList) {
        this.transactionList = transactionList;
    }

    public void setVoidCount(int voidCount) {
        this.voidCount = voidCount;
    }

    public void setVoidSale(double voidSale) {
        this.voidSale = voidSale;
    }

    /**
     * Sets totalCount but not transactionList, which stays null; cardName and groupNumber also
     * stay null.
     */
    public BatchModel(String batchNumber, double amount, double sale, double voidSale, int saleCount, int voidCount, int totalCount, String settlementDateTime) {
        this.batchNumber = batchNumber;
        this.amount = amount;
        this.sale = sale;
        this.voidSale = voidSale;
        this.saleCount = saleCount;
        this.voidCount = voidCount;
        this.totalCount = totalCount;
        this.settlementDateTime = settlementDateTime;
    }
}
