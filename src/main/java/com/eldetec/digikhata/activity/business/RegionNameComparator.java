package com.eldetec.digikhata.activity.business;

import com.eldetec.digikhata.model.BankModel;

import java.util.Comparator;

/**
 * Orders BankModel rows (the card screen's city and province lists) by name; BankModelComparator
 * mode 0 uses it.
 */
final class RegionNameComparator implements Comparator<BankModel> {

    static int compareBanks(BankModel a, BankModel b) {
        return a.getName().compareTo(b.getName());
    }

    @Override
    public int compare(BankModel a, BankModel b) {
        return compareBanks(a, b);
    }
}
