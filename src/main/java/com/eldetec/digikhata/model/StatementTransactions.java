package com.eldetec.digikhata.model;

/**
 * One line of an imported bank statement, with whether it matched a ledger entry.
 */
public class StatementTransactions {
    private String description, transaction_date, amount, bank_statements_id, category, created_at, credit, debit, is_active, is_transaction, matchedId, ref, remaining_balance, transaction, updated_at;
    private int id;
    private double dCredit, dDebit;
    private boolean matched, selected;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public double getdCredit() {
        return dCredit;
    }

    public void setdCredit(double dCredit) {
        this.dCredit = dCredit;
    }

    public double getdDebit() {
        return dDebit;
    }

    public void setdDebit(double dDebit) {
        this.dDebit = dDebit;
    }

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank_statements_id(String bank_statements_id) {
        this.bank_statements_id = bank_statements_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_transaction(String is_transaction) {
        this.is_transaction = is_transaction;
    }

    public void setMatchedId(String matchedId) {
        this.matchedId = matchedId;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRemaining_balance(String remaining_balance) {
        this.remaining_balance = remaining_balance;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
