/*
 * Provides one Comparator type for two unrelated element types, selected by an integer code given
 * at construction. Codes 0 to 21 treat both arguments as CommonModel and delegate to static
 * SupplierFragment comparisons. Codes 22, 28 and every unlisted code treat them as ItemModel and
 * delegate to static InvoiceActivity comparisons. The caller must pair each code with a collection
 * of the matching type, because the casts happen only inside the chosen branch.
 */
package com.eldetec.digikhata.activity.home.fragments;

import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ItemModel;

import java.util.Comparator;

public final class SupplierInvoiceItemComparator implements Comparator {
    /**
     * Fixed per instance and read on every compare. It decides both the ordering and the element
     * type the comparator accepts.
     */
    public final int classId;

    public SupplierInvoiceItemComparator(int i) {
        this.classId = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The cast inside each branch means a mismatch surfaces as ClassCastException during
        // sorting. For example, code 5 applied to ItemModel elements, or code 25 applied to
        // CommonModel elements, throws on the first comparison.
        switch (this.classId) {
            case 0:
                return SupplierFragment.compareDateAscAll((CommonModel) obj, (CommonModel) obj2);
            case 1:
                return SupplierFragment.compareNameDescSearch((CommonModel) obj, (CommonModel) obj2);
            case 2:
                return SupplierFragment.compareNameAscAll((CommonModel) obj, (CommonModel) obj2);
            case 3:
                return SupplierFragment.compareBalanceDescAll((CommonModel) obj, (CommonModel) obj2);
            case 4:
                return SupplierFragment.compareBalanceAscFiltered((CommonModel) obj, (CommonModel) obj2);
            case 5:
                return SupplierFragment.compareDateDescAll((CommonModel) obj, (CommonModel) obj2);
            case 6:
                return SupplierFragment.compareDateAscSearch((CommonModel) obj, (CommonModel) obj2);
            case 7:
                return SupplierFragment.compareNameDescAll((CommonModel) obj, (CommonModel) obj2);
            case 8:
                return SupplierFragment.compareNameDesc((CommonModel) obj, (CommonModel) obj2);
            case 9:
                return SupplierFragment.compareNameAscSearch((CommonModel) obj, (CommonModel) obj2);
            case 10:
                return SupplierFragment.compareBalanceDescSearch((CommonModel) obj, (CommonModel) obj2);
            case 11:
                return SupplierFragment.compareBalanceAsc((CommonModel) obj, (CommonModel) obj2);
            case 12:
                return SupplierFragment.compareDateDescSearch((CommonModel) obj, (CommonModel) obj2);
            case 13:
                return SupplierFragment.comparePinnedFirst((CommonModel) obj, (CommonModel) obj2);
            case 14:
                return SupplierFragment.compareNameAsc((CommonModel) obj, (CommonModel) obj2);
            case 15:
                return SupplierFragment.compareBalanceDescFiltered((CommonModel) obj, (CommonModel) obj2);
            case 16:
                return SupplierFragment.compareBalanceAscSearch((CommonModel) obj, (CommonModel) obj2);
            case 17:
                return SupplierFragment.compareDateDescFiltered((CommonModel) obj, (CommonModel) obj2);
            case 18:
                return SupplierFragment.compareDateAscFiltered((CommonModel) obj, (CommonModel) obj2);
            case 19:
                return SupplierFragment.compareNameDescFiltered((CommonModel) obj, (CommonModel) obj2);
            case 20:
                return SupplierFragment.compareNameAscFiltered((CommonModel) obj, (CommonModel) obj2);
            case 21:
                return SupplierFragment.compareBalanceDesc((CommonModel) obj, (CommonModel) obj2);
            // From this branch on, both arguments must be ItemModel. Code 22 calls
            // compareItemModelsAscending, and code 23 calls compareItemModelsDescending.
            case 22:
                return InvoiceActivity.compareItemModelsAscending((ItemModel) obj, (ItemModel) obj2);
            case 23:
                return InvoiceActivity.compareItemModelsDescending((ItemModel) obj, (ItemModel) obj2);
            case 24:
                return InvoiceActivity.compareItemModelsThird((ItemModel) obj, (ItemModel) obj2);
            case 25:
                return InvoiceActivity.compareItemModelsPrimary((ItemModel) obj, (ItemModel) obj2);
            case 26:
                return InvoiceActivity.compareItemModelsSecondary((ItemModel) obj, (ItemModel) obj2);
            case 27:
                return InvoiceActivity.compareItemModelsFourth((ItemModel) obj, (ItemModel) obj2);
            case 28:
                return InvoiceActivity.compareItemModelsFifth((ItemModel) obj, (ItemModel) obj2);
            // Reached by code 29 and by any value outside 0 to 28, including negatives, so an
            // unknown code always expects ItemModel elements.
            default:
                return InvoiceActivity.compareItemModelsSixth((ItemModel) obj, (ItemModel) obj2);
        }
    }
}
