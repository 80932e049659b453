/*
 * Forwards focus changes on views to per-screen static handlers. Most of these handlers are named
 * for a search field gaining or losing focus. The target is held as a plain Object and cast inside
 * each case to the type its handler expects, so the index and the target's type must be chosen
 * together where the listener is built. Indexes 0 to 8 and 11 to 21 map to screen handlers, and
 * every other value falls through to a helper that takes an array of EditText.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.view.View;
import android.widget.EditText;

import com.eldetec.digikhata.activity.StaffBook.StaffBookActivity;
import com.eldetec.digikhata.activity.StaffBook.StaffContacts;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BanksActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.eldetec.digikhata.activity.inventory.ProductsActivity;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.activity.inventory.SingleItemLedgerActivity;
import com.eldetec.digikhata.activity.inventory.fragments.AllItemsFragment;
import com.eldetec.digikhata.activity.inventory.fragments.LowStockFragment;
import com.eldetec.digikhata.activity.inventory.fragments.ZeroStockFragment;
import com.eldetec.digikhata.activity.pos.POS2Activity;
import com.eldetec.digikhata.activity.pos.POSFragment;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int index;
    /**
     * Typed as Object so one field can carry a fragment, an activity or an EditText array. If the
     * target's type does not match its index, the cast in onFocusChange throws ClassCastException.
     */
    public final Object target;

    public FocusChangeDispatcher(Object object, int index) {
        this.index = index;
        this.target = object;
    }

    /**
     * The flag z is true when the view gained focus and false when it lost it; the flag and the
     * view are passed on unchanged.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.index;
        Object obj = this.target;
        // Indexes 9 and 10 have no case of their own, so, like any value above 21 or below 0, they
        // reach the default branch.
        switch (i) {
            case 0:
                AttandanceFragment.onSearchFocusChanged((AttandanceFragment) obj, view, z);
                break;
            case 1:
                PaymentFragment.onSearchFocusChange((PaymentFragment) obj, view, z);
                break;
            case 2:
                PaymentReport.onSearchFocusChange((PaymentReport) obj, view, z);
                break;
            case 3:
                SatffReportFragment.handleSearchFocusChange((SatffReportFragment) obj, view, z);
                break;
            case 4:
                StaffHomeFragment.onSearchFocusChanged((StaffHomeFragment) obj, view, z);
                break;
            case 5:
                StaffBookActivity.onSearchFocusChanged((StaffBookActivity) obj, view, z);
                break;
            case 6:
                StaffContacts.onSearchFocusChanged((StaffContacts) obj, view, z);
                break;
            case 7:
                BankLedgerActivity.onSearchFocusChanged((BankLedgerActivity) obj, view, z);
                break;
            case 8:
                BanksActivity.onSearchFocusChanged((BanksActivity) obj, view, z);
                break;
            case 11:
                CustomerLedgerActivity.onSearchFocusChanged((CustomerLedgerActivity) obj, view, z);
                break;
            case 12:
                ExpenseLedgerActivity.onSearchFocusChanged((ExpenseLedgerActivity) obj, view, z);
                break;
            case 13:
                ProductsActivity.onSearchFocusChanged((ProductsActivity) obj, view, z);
                break;
            case 14:
                SelectItemsActivity.showClearOnSearchFocus((SelectItemsActivity) obj, view, z);
                break;
            case 15:
                SingleItemLedgerActivity.onSearchFocusChange((SingleItemLedgerActivity) obj, view, z);
                break;
            case 16:
                AllItemsFragment.onSearchFocusChanged((AllItemsFragment) obj, view, z);
                break;
            case 17:
                LowStockFragment.onSearchFocusChanged((LowStockFragment) obj, view, z);
                break;
            case 18:
                ZeroStockFragment.onSearchFocusChanged((ZeroStockFragment) obj, view, z);
                break;
            case 19:
                POS2Activity.onSearchFocusChange((POS2Activity) obj, view, z);
                break;
            case 20:
                POSFragment.onSearchFocusChanged((POSFragment) obj, view, z);
                break;
            case 21:
                SupplierLedgerActivity.onSearchFocusChanged((SupplierLedgerActivity) obj, view, z);
                break;
            // Casts the target to EditText[], so every index that lands here, 9 and 10 included,
            // must be built with such an array rather than a screen object.
            default:
                com.google.android.material.datepicker.KeyboardFocusHelper.hideKeyboardIfNoneFocused((EditText[]) obj, view, z);
                break;
        }
    }
}
