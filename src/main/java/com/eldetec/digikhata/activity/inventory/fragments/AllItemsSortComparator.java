/*
 * Adapts static comparison methods on AllItemsFragment and LowStockFragment to the Comparator
 * interface, so item lists can be sorted by choosing a numeric kind. The kind is fixed at
 * construction, so one instance applies the same ordering to every pair it compares, which a list
 * sort relies on.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import com.eldetec.digikhata.model.ItemModel;

import java.util.Comparator;

// ── AllItemsFragment comparators ──────────────────────
public final class AllItemsSortComparator implements Comparator<ItemModel> {
    /**
     * Selects the ordering. 0 to 7 and 16 to 23 use AllItemsFragment methods, while 8 to 15 and 24
     * to 28 use LowStockFragment methods.
     */
    public final int kind;

    public AllItemsSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ItemModel a, ItemModel b) {
        // For example, new AllItemsSortComparator(3) orders items with
        // compareTotalAmountDescending, and kind 11 uses the LowStockFragment counterpart
        // compareByTotalAmountDesc. Results come straight from the delegate, so ties and sign
        // follow that method.
        switch (kind) {
            case 0:  return AllItemsFragment.compareUpdatedDescending(a, b);
            case 1:  return AllItemsFragment.compareNameAscending(a, b);
            case 2:  return AllItemsFragment.compareNameDescending(a, b);
            case 3:  return AllItemsFragment.compareTotalAmountDescending(a, b);
            case 4:  return AllItemsFragment.compareQtyDescending(a, b);
            case 5:  return AllItemsFragment.compareQtyAscending(a, b);
            case 6:  return AllItemsFragment.compareTotalAmountAscending(a, b);
            case 7:  return AllItemsFragment.compareUpdatedAscending(a, b);
            // ── LowStockFragment comparators ──────────────────────
            case 8:  return LowStockFragment.compareByUpdatedDescending(a, b);
            case 9:  return LowStockFragment.compareByName(a, b);
            case 10: return LowStockFragment.compareByNameDescending(a, b);
            case 11: return LowStockFragment.compareByTotalAmountDesc(a, b);
            case 12: return LowStockFragment.compareByQtyDescending(a, b);
            case 13: return LowStockFragment.compareByQtyAscending(a, b);
            case 14: return LowStockFragment.compareByTotalAmountAsc(a, b);
            case 15: return LowStockFragment.compareByUpdatedAsc(a, b);
            // ── More AllItemsFragment comparators ──────────────────────
            case 16: return AllItemsFragment.compareByUpdated(a, b);
            case 17: return AllItemsFragment.compareByName(a, b);
            case 18: return AllItemsFragment.compareByNameDesc(a, b);
            case 19: return AllItemsFragment.compareByTotalAmountDesc(a, b);
            case 20: return AllItemsFragment.compareByQtyDesc(a, b);
            case 21: return AllItemsFragment.compareByQty(a, b);
            case 22: return AllItemsFragment.compareNewestFirst(a, b);
            case 23: return AllItemsFragment.compareOldestFirst(a, b);
            // ── More LowStockFragment comparators ──────────────────────
            case 24: return LowStockFragment.compareByNameAsc(a, b);
            case 25: return LowStockFragment.compareByNameDesc(a, b);
            case 26: return LowStockFragment.compareByAmountDesc(a, b);
            case 27: return LowStockFragment.compareByAmountAsc(a, b);
            case 28: return LowStockFragment.compareByQtyDesc(a, b);
            // Kind 29, any larger value and any negative kind all land here and sort by
            // LowStockFragment.compareByQtyAsc, so an unknown kind never throws; it silently gets
            // this ordering.
            default: return LowStockFragment.compareByQtyAsc(a, b);
        }
    }
}
