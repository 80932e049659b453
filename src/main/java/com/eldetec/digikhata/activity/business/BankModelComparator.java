package com.eldetec.digikhata.activity.business;

import com.eldetec.digikhata.model.BankModel;

import java.util.Comparator;

/**
 * Raw comparator for BankModel lists. sortMode 0 selects RegionNameComparator's and 1
 * BusinessCardsActivity's comparison, and any other value uses NewCatTypeActivity's name comparison.
 */
public final class BankModelComparator implements Comparator {
    public final int sortMode;

    public BankModelComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = sortMode;
        // Non-BankModel elements throw ClassCastException.
        BankModel bankModel = (BankModel) obj;
        BankModel bankModel2 = (BankModel) obj2;
        switch (i) {
            case 0:
                return RegionNameComparator.compareBanks(bankModel, bankModel2);
            case 1:
                return BusinessCardsActivity.compareBankNames(bankModel, bankModel2);
            default:
                return NewCatTypeActivity.compareByName(bankModel, bankModel2);
        }
    }
}
