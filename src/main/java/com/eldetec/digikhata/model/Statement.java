package com.eldetec.digikhata.model;

/**
 * An uploaded bank statement with its totals.
 */
public class Statement {
    private String account_no, bank_id, bank_name, date, invoice_url, name, app, business_id, closing_balance, created_at, deleted, device_id, from_date, income_to_spend_ratio, is_active, max_balance, min_balance, platform, status, to_date, total_balance, total_credit, total_credit_entries, total_debit, total_debit_entries, total_entries, updated_at, user_id, pDel;
    private int id;

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoice_url() {
        return invoice_url;
    }

    public void setInvoice_url(String invoice_url) {
        this.invoice_url = invoice_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setClosing_balance(String closing_balance) {
        this.closing_balance = closing_balance;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public void setIncome_to_spend_ratio(String income_to_spend_ratio) {
        this.income_to_spend_ratio = income_to_spend_ratio;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setMax_balance(String max_balance) {
        this.max_balance = max_balance;
    }

    public void setMin_balance(String min_balance) {
        this.min_balance = min_balance;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public void setTotal_credit(String total_credit) {
        this.total_credit = total_credit;
    }

    public void setTotal_credit_entries(String total_credit_entries) {
        this.total_credit_entries = total_credit_entries;
    }

    public void setTotal_debit(String total_debit) {
        this.total_debit = total_debit;
    }

    public void setTotal_debit_entries(String total_debit_entries) {
        this.total_debit_entries = total_debit_entries;
    }

    public void setTotal_entries(String total_entries) {
        this.total_entries = total_entries;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setpDel(String pDel) {
        this.pDel = pDel;
    }
}
