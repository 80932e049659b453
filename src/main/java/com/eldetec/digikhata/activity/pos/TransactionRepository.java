package com.eldetec.digikhata.activity.pos;

import com.eldetec.digikhata.model.Transaction;

import java.util.ArrayList;

/** Holds the transaction list one screen hands to the next (history list to batch report). */
public class TransactionRepository {
    private static TransactionRepository instance;
    private ArrayList<Transaction> transactions = new ArrayList<>();

    public static synchronized TransactionRepository getInstance() {
        if (instance == null) instance = new TransactionRepository();
        return instance;
    }

    public void setTransactions(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }
}
