/*
 * Provides one Comparator class for many screens, each instance fixed to a sort kind that names a
 * static compare method on some activity, fragment or bottom sheet. compare casts both arguments
 * to that kind's model type and returns the delegate's result unchanged, so the ordering and its
 * sign come entirely from the delegate. The kind is the only state, so one instance can be reused
 * across sorts.
 */
package com.eldetec.digikhata.activity.inventory;

import com.eldetec.digikhata.activity.pos.AllTransactionsActivity;
import com.eldetec.digikhata.activity.pos.CartActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.pos.TransactionsFragment;
import com.eldetec.digikhata.activity.pos.fragment.DigiPOSTrxHistoryFragment;
import com.eldetec.digikhata.activity.pos.fragment.TrxSummaryFragment;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivityLoad;
import com.eldetec.digikhata.bottomSheets.BDetailsBottomSheet;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.Transaction;

import java.util.Comparator;

// Shared comparator that delegates to the sort function selected by the kind index.
public final class ModelSortComparator implements Comparator 
{
    /**
     * Fixed at construction, so sorting by another key needs a new comparator rather than a change
     * to this one.
     */
    public final int kind;

    public ModelSortComparator(int kind)
    {
        this.kind = kind;
    }
    /**
     * This is a raw Comparator, so each kind casts to its own type and the list must hold that
     * type. Kinds 0, 1, 5, 6, 18 and 22 take ContactsModel. Kinds 2 to 4, 15 and 16 take
     * Transaction, and 7 to 14 take ItemModel. Kinds 25 and 26 take
     * BankModel. A mismatch throws ClassCastException mid-sort.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        // Any kind above 26 or below 0 leaves the order as it is.
        switch (kind) {
            case 0:
                return InvoiceInOutActivity.compareContacts((ContactsModel) o1, (ContactsModel) o2);
            case 1:
                return StockInOutActivity.comparePartyModels((ContactsModel) o1, (ContactsModel) o2);
            // Kinds 2 to 4 all delegate to AllTransactionsActivity but to three different methods,
            // so the kind, not the model type, decides which transaction ordering applies.
            case 2:
                return AllTransactionsActivity.compareTransactionsDescByFinish((Transaction) o1, (Transaction) o2);
            case 3:
                return AllTransactionsActivity.compareTransactionsDesc((Transaction) o1, (Transaction) o2);
            case 4:
                return AllTransactionsActivity.compareTransactionsDescNewest((Transaction) o1, (Transaction) o2);
            case 5:
                return CartActivity.compareContacts((ContactsModel) o1, (ContactsModel) o2);
            case 6:
                return CartNewActivity.compareContactNames((ContactsModel) o1, (ContactsModel) o2);
            // Kinds 7 to 14 all delegate to TransactionsFragment. Direction is chosen by which
            // kind is passed, for example 8 or 9 for the two name orders, and never by reversing a
            // result here.
            case 7:
                return TransactionsFragment.compareByUpdatedAt((ItemModel) o1, (ItemModel) o2);
            case 8:
                return TransactionsFragment.compareByNameAsc((ItemModel) o1, (ItemModel) o2);
            case 9:
                return TransactionsFragment.compareByNameDesc((ItemModel) o1, (ItemModel) o2);
            case 10:
                return TransactionsFragment.compareByTotalDesc((ItemModel) o1, (ItemModel) o2);
            case 11:
                return TransactionsFragment.compareByQtyDesc((ItemModel) o1, (ItemModel) o2);
            case 12:
                return TransactionsFragment.compareByQtyAsc((ItemModel) o1, (ItemModel) o2);
            case 13:
                return TransactionsFragment.compareByTotalAsc((ItemModel) o1, (ItemModel) o2);
            case 14:
                return TransactionsFragment.compareByEntryDateDesc((ItemModel) o1, (ItemModel) o2);
            case 15:
                return DigiPOSTrxHistoryFragment.compareByFinishTimestamp((Transaction) o1, (Transaction) o2);
            case 16:
                return TrxSummaryFragment.compareByFinishTimestampDesc((Transaction) o1, (Transaction) o2);
            case 18:
                return TransactionDetailActivity.compareContacts((ContactsModel) o1, (ContactsModel) o2);
            case 22:
                return UfoneActivityLoad.compareContacts((ContactsModel) o1, (ContactsModel) o2);
            case 25:
                return BDetailsBottomSheet.compareByName((BankModel) o1, (BankModel) o2);
            case 26:
                return SurveyBottomSheet.compareByName((BankModel) o1, (BankModel) o2);
            // Returning 0 makes every pair equal. Under a stable sort such as List.sort the input
            // order is kept, and kinds 17, 19 to 21, 23 and 24, which have no case, behave the
            // same way.
            default:
                return 0;
        }
    }
}
