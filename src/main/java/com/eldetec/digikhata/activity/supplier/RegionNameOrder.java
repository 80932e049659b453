package com.eldetec.digikhata.activity.supplier;

import com.eldetec.digikhata.model.BankModel;

/**
 * Name order of the city/province lists of SupplierUpdateActivity (used through BankModelComparator).
 */
public final class RegionNameOrder {

    private RegionNameOrder() {
    }

    public static int compareByName(BankModel a, BankModel b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
