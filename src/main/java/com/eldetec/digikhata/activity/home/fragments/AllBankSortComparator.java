/*
 * Provides one Comparator type whose behaviour is fixed by an integer code given at construction.
 * compare casts both arguments to CommonModel and passes them to one static comparison method:
 * codes 0 to 6 go to AllFragment, and every other code goes to BankFragment. The result is
 * whatever that method returns, so the ordering, tie-breaking and null handling all live in those
 * fragments. The code is final, so an instance always applies the same ordering and can be reused
 * for repeated sorts.
 */
package com.eldetec.digikhata.activity.home.fragments;

import com.eldetec.digikhata.model.CommonModel;

import java.util.Comparator;

public final class AllBankSortComparator implements Comparator {
    /**
     * Chooses the delegate on every call. Codes 0 to 28 each have their own branch, and any other
     * value, including a negative one, takes the default branch.
     */
    public final int classId;

    public AllBankSortComparator(int i) {
        this.classId = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both elements must be CommonModel instances. A collection holding any other type throws
        // ClassCastException here, before any delegate runs.
        CommonModel a = (CommonModel) obj;
        CommonModel b = (CommonModel) obj2;
        // For example, code 3 routes to AllFragment.compareDateAscendingSecond, code 7 to
        // BankFragment.compareDateDescendingOrdered, and code 42 to the default branch.
        switch (this.classId) {
            case 0:
                return AllFragment.compareBalanceDescending(a, b);
            case 1:
                return AllFragment.compareBalanceAscending(a, b);
            case 2:
                return AllFragment.compareDateDescending(a, b);
            case 3:
                return AllFragment.compareDateAscendingSecond(a, b);
            case 4:
                return AllFragment.compareNameDescendingSecond(a, b);
            case 5:
                return AllFragment.compareNameAscendingFifth(a, b);
            case 6:
                return AllFragment.compareBalanceDescendingSecond(a, b);
            case 7:
                return BankFragment.compareDateDescendingOrdered(a, b);
            case 8:
                return BankFragment.compareBalanceAscendingSorted(a, b);
            case 9:
                return BankFragment.compareDateDescendingFourth(a, b);
            case 10:
                return BankFragment.compareDateAscendingIgnoreCase(a, b);
            case 11:
                return BankFragment.compareNameDescendingOrdered(a, b);
            case 12:
                return BankFragment.compareNameAscendingIgnoreCase(a, b);
            case 13:
                return BankFragment.compareBalanceDescendingOrdered(a, b);
            case 14:
                return BankFragment.compareBalanceAscending(a, b);
            case 15:
                return BankFragment.compareDateDescendingIgnoreCase(a, b);
            case 16:
                return BankFragment.compareDateAscending(a, b);
            case 17:
                return BankFragment.compareNameDescendingSorted(a, b);
            case 18:
                return BankFragment.compareNameDescending(a, b);
            case 19:
                return BankFragment.compareNameAscending(a, b);
            case 20:
                return BankFragment.compareBalanceDescendingSorted(a, b);
            case 21:
                return BankFragment.compareBalanceAscendingOrdered(a, b);
            case 22:
                return BankFragment.compareDateDescendingSecond(a, b);
            case 23:
                return BankFragment.comparePinnedFirst(a, b);
            case 24:
                return BankFragment.compareNameAscendingOrdered(a, b);
            case 25:
                return BankFragment.compareBalanceDescending(a, b);
            case 26:
                return BankFragment.compareBalanceAscendingIgnoreCase(a, b);
            case 27:
                return BankFragment.compareDateDescendingSorted(a, b);
            case 28:
                return BankFragment.compareDateAscendingSorted(a, b);
            // Catches every code not listed above, so an out-of-range code still yields a
            // comparison instead of an exception.
            default:
                return BankFragment.compareNameDescendingIgnoreCase(a, b);
        }
    }
}
