/*
 * Provides one Comparator type whose ordering is picked by an integer code given at construction.
 * compare casts both arguments to CommonModel and forwards them to a static method on one of three
 * fragments. Codes 0 and 1 go to BankFragment, codes 2 to 26 go to CustomerFragment, and 27, 28
 * and every unlisted code go to SupplierFragment. The returned value comes straight from that
 * method, so the sorting rules themselves live in the fragments.
 */
package com.eldetec.digikhata.activity.home.fragments;

import com.eldetec.digikhata.model.CommonModel;

import java.util.Comparator;

public final class BankCustomerSupplierComparator implements Comparator {
    /**
     * Fixed per instance and checked on every compare call. Any value outside 0 to 28 selects
     * SupplierFragment.compareDateDesc.
     */
    public final int classId;

    public BankCustomerSupplierComparator(int i) {
        this.classId = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be CommonModel; any other element type fails here with
        // ClassCastException.
        CommonModel a = (CommonModel) obj;
        CommonModel b = (CommonModel) obj2;
        // For example, code 1 calls BankFragment.compareBalanceDescendingIgnoreCase, code 18 calls
        // CustomerFragment.comparePinnedFirst, and code 28 calls
        // SupplierFragment.compareBalanceAscAll.
        switch (this.classId) {
            case 0:
                return BankFragment.compareNameAscendingSorted(a, b);
            case 1:
                return BankFragment.compareBalanceDescendingIgnoreCase(a, b);
            case 2:
                return CustomerFragment.compareDateAscendingAlt(a, b);
            case 3:
                return CustomerFragment.compareBalanceAscending(a, b);
            case 4:
                return CustomerFragment.compareDateDescendingSecond(a, b);
            case 5:
                return CustomerFragment.compareDateAscendingSecond(a, b);
            case 6:
                return CustomerFragment.compareNameDescendingSecond(a, b);
            case 7:
                return CustomerFragment.compareNameAscendingThird(a, b);
            case 8:
                return CustomerFragment.compareBalanceDescendingSecond(a, b);
            case 9:
                return CustomerFragment.compareBalanceAscendingSecond(a, b);
            case 10:
                return CustomerFragment.compareDateDescendingThird(a, b);
            case 11:
                return CustomerFragment.compareDateAscending(a, b);
            case 12:
                return CustomerFragment.compareNameDescending(a, b);
            case 13:
                return CustomerFragment.compareNameAscendingSecond(a, b);
            case 14:
                return CustomerFragment.compareNameAscendingFourth(a, b);
            case 15:
                return CustomerFragment.compareBalanceDescendingThird(a, b);
            case 16:
                return CustomerFragment.compareBalanceAscendingThird(a, b);
            case 17:
                return CustomerFragment.compareDateDescending(a, b);
            case 18:
                return CustomerFragment.comparePinnedFirst(a, b);
            case 19:
                return CustomerFragment.compareNameAscending(a, b);
            case 20:
                return CustomerFragment.compareBalanceDescendingAlt(a, b);
            case 21:
                return CustomerFragment.compareBalanceAscendingAlt(a, b);
            case 22:
                return CustomerFragment.compareDateDescendingAlt(a, b);
            case 23:
                return CustomerFragment.compareDateAscendingThird(a, b);
            case 24:
                return CustomerFragment.compareDateAscendingFourth(a, b);
            case 25:
                return CustomerFragment.compareNameAscendingAlt(a, b);
            case 26:
                return CustomerFragment.compareBalanceDescending(a, b);
            case 27:
                return SupplierFragment.compareDateAsc(a, b);
            case 28:
                return SupplierFragment.compareBalanceAscAll(a, b);
            // Reached by code 29 and by any other value not matched above, including negatives.
            default:
                return SupplierFragment.compareDateDesc(a, b);
        }
    }
}
