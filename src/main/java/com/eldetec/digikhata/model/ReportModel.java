package com.eldetec.digikhata.model;

/**
 * One row of a report list (an entry with its formatted amounts and running balance).
 */
public class ReportModel {
    private String bill, date, formatted_amount, formatted_subAmount, id, local_path, name, notes, phone, searchAmount;
    private int imageResource, type;
    private double long_amount, long_subAmount, total_after_each_transaction, total_amount, total_subAmount;

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFormatted_amount() {
        return formatted_amount;
    }

    public void setFormatted_amount(String formatted_amount) {
        this.formatted_amount = formatted_amount;
    }

    public String getFormatted_subAmount() {
        return formatted_subAmount;
    }

    public void setFormatted_subAmount(String formatted_subAmount) {
        this.formatted_subAmount = formatted_subAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public double getLong_amount() {
        return long_amount;
    }

    public void setLong_amount(double long_amount) {
        this.long_amount = long_amount;
    }

    public double getLong_subAmount() {
        return long_subAmount;
    }

    public void setLong_subAmount(double long_subAmount) {
        this.long_subAmount = long_subAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSearchAmount() {
        return searchAmount;
    }

    public void setSearchAmount(String searchAmount) {
        this.searchAmount = searchAmount;
    }

    public double getTotal_after_each_transaction() {
        return total_after_each_transaction;
    }

    public void setTotal_after_each_transaction(double total_after_each_transaction) {
        this.total_after_each_transaction = total_after_each_transaction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_subAmount(double total_subAmount) {
        this.total_subAmount = total_subAmount;
    }
}
