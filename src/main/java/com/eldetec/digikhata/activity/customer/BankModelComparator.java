/*
 * Orders BankModel objects through CustomerUpdateActivity.BankListSorter.compareByName; any
 * argument of another type throws ClassCastException.
 */
package com.eldetec.digikhata.activity.customer;

import com.eldetec.digikhata.model.BankModel;

import java.util.Comparator;

public final class BankModelComparator implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return CustomerUpdateActivity.BankListSorter.compareByName((BankModel) obj, (BankModel) obj2);
    }
}
