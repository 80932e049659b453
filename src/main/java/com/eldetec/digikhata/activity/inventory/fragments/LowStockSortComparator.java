/*
 * Wraps static comparison methods of LowStockFragment and ZeroStockFragment as a Comparator over
 * ItemModel, keyed by an integer kind fixed at construction. Each instance therefore keeps one
 * ordering throughout a sort.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import com.eldetec.digikhata.model.ItemModel;

import java.util.Comparator;

/* ─── LowStockFragment / ZeroStockFragment comparators ────────────────── */
public final class LowStockSortComparator implements Comparator<ItemModel> {
    public final int kind;

    public LowStockSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ItemModel a, ItemModel b) {
        // Kinds 0 and 1 use the LowStockFragment orderings by total amount and by update time
        // descending, and 2 to 8 use ZeroStockFragment orderings. Kind 9 and any unmatched value,
        // negatives included, sort newest first.
        switch (kind) {
            case 0:  return LowStockFragment.compareByTotalAmount(a, b);
            case 1:  return LowStockFragment.compareByUpdatedDesc(a, b);
            case 2:  return ZeroStockFragment.compareOldestFirst(a, b);
            case 3:  return ZeroStockFragment.compareByNameAsc(a, b);
            case 4:  return ZeroStockFragment.compareByNameDesc(a, b);
            case 5:  return ZeroStockFragment.compareByAmountDesc(a, b);
            case 6:  return ZeroStockFragment.compareByQtyDesc(a, b);
            case 7:  return ZeroStockFragment.compareByQtyAsc(a, b);
            case 8:  return ZeroStockFragment.compareByAmountAsc(a, b);
            default: return ZeroStockFragment.compareNewestFirst(a, b);
        }
    }
}
