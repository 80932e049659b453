/*
 * Sorts CommonModel items by one rule, picked once through the int given at construction. compare
 * casts both arguments to CommonModel and hands them to a single static helper:
 * DashboardActivity$170$1.compareModelsByDate for code 0, and an ArchivedActivity method for each
 * other code. Codes outside 0 to 24 fall through to compareByMobileAscending4, so an unknown code
 * still gives a working order instead of an error.
 */
package com.eldetec.digikhata.activity.home;

import com.eldetec.digikhata.model.CommonModel;

import java.util.Comparator;

public final class ArchivedComparator implements Comparator {
    /**
     * Fixed for the life of the comparator, so one instance always applies the same ordering; a
     * different sort needs a new instance.
     */
    public final int opcode;

    public ArchivedComparator(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The raw Comparator hands in Objects, so a list holding anything other than CommonModel
        // throws ClassCastException here, before any helper runs.
        CommonModel d1 = (CommonModel) a;
        CommonModel d2 = (CommonModel) b;
        // Each code maps to exactly one helper, so callers must keep passing the same number for a
        // given sort; renumbering a case silently changes every list sorted with that number.
        switch (opcode) {
            case 0:
                return DashboardActivity$170$1.compareModelsByDate(d1, d2);
            case 1:
                return ArchivedActivity.compareByNameDescending(d1, d2);
            case 2:
                return ArchivedActivity.compareByClientIdAscending(d1, d2);
            case 3:
                return ArchivedActivity.compareByClientIdDescending(d1, d2);
            case 4:
                return ArchivedActivity.compareByNameAscending(d1, d2);
            case 5:
                return ArchivedActivity.compareByNameDescending2(d1, d2);
            case 6:
                return ArchivedActivity.compareByMobileAscending(d1, d2);
            case 7:
                return ArchivedActivity.compareByMobileDescending(d1, d2);
            case 8:
                return ArchivedActivity.compareByAmountAscending(d1, d2);
            case 9:
                return ArchivedActivity.compareByAmountDescending(d1, d2);
            case 10:
                return ArchivedActivity.compareByNameAscending2(d1, d2);
            case 11:
                return ArchivedActivity.compareByNameDescending3(d1, d2);
            case 12:
                return ArchivedActivity.compareByClientIdDescending2(d1, d2);
            case 13:
                return ArchivedActivity.compareByClientIdAscending2(d1, d2);
            case 14:
                return ArchivedActivity.compareByAmountDescending2(d1, d2);
            case 15:
                return ArchivedActivity.compareByAmountAscending2(d1, d2);
            case 16:
                return ArchivedActivity.compareByMobileDescending2(d1, d2);
            case 17:
                return ArchivedActivity.compareByPinned(d1, d2);
            case 18:
                return ArchivedActivity.compareByMobileAscending2(d1, d2);
            case 19:
                return ArchivedActivity.compareByMobileDescending3(d1, d2);
            case 20:
                return ArchivedActivity.compareByConsentBy(d1, d2);
            case 21:
                return ArchivedActivity.compareByAmountDescending3(d1, d2);
            case 22:
                return ArchivedActivity.compareByAmountAscending3(d1, d2);
            case 23:
                return ArchivedActivity.compareByMobileDescending4(d1, d2);
            case 24:
                return ArchivedActivity.compareByMobileAscending3(d1, d2);
            // Reached by 25 and by every other unlisted value, negatives included.
            default:
                return ArchivedActivity.compareByMobileAscending4(d1, d2);
        }
    }
}
