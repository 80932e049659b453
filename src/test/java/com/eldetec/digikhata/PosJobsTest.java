package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.util.ArrayList;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;

/** POS: a sale through the cart saved as a POS bill; an empty cart; the Bluetooth printer picker. */
public class PosJobsTest extends JobTestBase {

    /** The cart as POSFragment's Next button opens it, with the items picked on the sale screen. */
    private CartNewActivity cartWith(double qty) {
        String business = signedInWithBusiness("Shop");
        db().insertItem(Integer.parseInt(business), "Tea", "pcs", 10, 100, 150, "fb-tea", "2026-12-01 10:00:00", "", "o-tea", 0, "", "");
        MyApplication.selectedItems = new ArrayList<>();
        if (qty > 0) {
            ItemModel tea = db().getItems(business, "").get(0);   // the sale screen's item, picked with its price and quantity
            tea.setSelected(true);
            tea.setRate(150);
            tea.setSelectedQty(qty);
            MyApplication.selectedItems.add(tea);
        }
        Intent fromSale = new Intent(context(), CartNewActivity.class).putExtra("iId", "").putExtra("type", "new").putExtra("color", "red");
        return Robolectric.buildActivity(CartNewActivity.class, fromSale).setup().get();
    }

    @Test
    public void cashSaleOfTheCartIsSavedAsAPosBillAndItsTotalShown() {
        CartNewActivity cart = cartWith(2);
        assertTrue(((TextView) cart.findViewById(R.id.tvAmount)).getText().toString().endsWith("300.00"));

        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = cart.getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet");
        sheet.requireView().findViewById(R.id.linearEqual).performClick();   // cash received = the net amount
        sheet.requireView().findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();

        try (Cursor bill = db().getReadableDatabase().rawQuery("SELECT amount, status, bill FROM Invoice WHERE bId = ?", new String[]{MyApplication.business_id})) {
            assertTrue(bill.moveToFirst());
            assertEquals(300, bill.getDouble(0), 0.001);
            assertEquals("pos", bill.getString(1));
            assertEquals(1, bill.getInt(2));
            assertEquals(1, bill.getCount());
        }
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rlDone).getVisibility());
        assertTrue(((TextView) cart.findViewById(R.id.tvTotal1)).getText().toString().endsWith("300.00"));
    }

    @Test
    public void emptyCartCannotBePaid() {
        CartNewActivity cart = cartWith(0);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvNoItem).getVisibility());

        cart.findViewById(R.id.btnPay).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(cart.getSupportFragmentManager().findFragmentByTag("POSPaymentBottomSheet"));
        try (Cursor bills = db().getReadableDatabase().rawQuery("SELECT id FROM Invoice", null)) {
            assertEquals(0, bills.getCount());
        }
    }

    @Test
    public void printerPickerListsPairedDevicesAndSavesTheOneTapped() {
        signedInWithBusiness("Shop");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB");
        Shadows.shadowOf(printer).setName("Printer 58");
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(printer));
        Intent fromReceipt = new Intent(context(), MainActivity.class).putExtra("mode", "settings").putExtra("print_string", "");
        MainActivity picker = Robolectric.buildActivity(MainActivity.class, fromReceipt).setup().get();

        ListView list = picker.findViewById(R.id.listViewDevices);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Printer 58\n00:11:22:33:AA:BB", String.valueOf(list.getAdapter().getItem(0)));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        await(picker::isFinishing);   // connected on MyApplication.executorService

        assertEquals("00:11:22:33:AA:BB", SharedPreferenceClass.getValue("printer_mac_address", ""));
        assertEquals("Printer 58", SharedPreferenceClass.getValue("printer_name", ""));
    }
}
