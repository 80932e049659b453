package com.eldetec.digikhata;

import static com.eldetec.digikhata.CollectionsJobsTest.serverHolds;
import static com.eldetec.digikhata.LedgerJobsTest.customer;
import static com.eldetec.digikhata.LedgerJobsTest.enter;
import static com.eldetec.digikhata.LedgerJobsTest.entry;
import static com.eldetec.digikhata.LedgerJobsTest.ledger;
import static com.eldetec.digikhata.LedgerJobsTest.longPress;
import static com.eldetec.digikhata.LedgerJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.applock.CreatePassCodeCustomKeyActivty;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.AddBankActivity;
import com.eldetec.digikhata.activity.bankbook.BankAccountReportActivity;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BanksActivity;
import com.eldetec.digikhata.activity.business.BusinessReportActivity;
import com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity;
import com.eldetec.digikhata.activity.cashRegister.PreviousDateActivity;
import com.eldetec.digikhata.activity.collections.SetPayDatesActivity;
import com.eldetec.digikhata.activity.customer.AddCustomerActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.customer.CustomerUpdateActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.activity.home.fragments.BankFragment;
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.notifications.fragment.EntryNotification;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinActivity;
import com.eldetec.digikhata.activity.recyclebin.fragment.ClientsFragment;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.supplier.SupplierProfileActivity;
import com.eldetec.digikhata.activity.supplier.SupplierReportActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.transaction.TransactionImagesActivity;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.model.TransactionImagesModel;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Ledger jobs beyond LedgerJobsTest: contacts, profile, supplier report, moving an entry, photos, pay dates, SMS and reminders, notifications. */
public class LedgerMoreJobsTest extends JobTestBase {

    private WorkManagerImpl installed;
    private final TimeZone hostZone = TimeZone.getDefault();

    /**
     * Robolectric leaves ApplicationInfo.processName null, so WorkManager takes the test for a secondary process and its
     * in-process scheduler runs no work; this WorkManager is told the default process name, as a phone's process has it.
     */
    private void workManagerAsOnAPhone() {
        installed = WorkManagerImpl.getInstance(context());
        Configuration config = new Configuration.Builder().setDefaultProcessName(context().getPackageName()).build();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(context(), config));
    }

    @After
    public void previousWorkManager() {
        if (installed != null) {
            WorkManagerImplExtKt.close(WorkManagerImpl.getInstance(context()));
            WorkManagerImpl.setDelegate(installed);
        }
        TimeZone.setDefault(hostZone);
    }

    /** The phone's contacts, as the system's contacts provider answers the picker's query. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] row : new String[][]{{"Zara Khan", "0300 7654321"}, {"Usman", "0321 1112223"}}) {
                c.addRow(projection[0].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? new Object[]{row[1], row[0]} : new Object[]{row[0], row[1]});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void customerPickedFromContactsIsSavedAndItsLedgerOpens() {
        signedInWithBusiness("Shop");
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Intent fromHome = new Intent(context(), AddClientActivity.class).putExtra("cType", 0);   // as CustomerFragment opens it
        AddClientActivity add = Robolectric.buildActivity(AddClientActivity.class, fromHome).setup().get();

        clickRow(add.findViewById(R.id.recyclerView), "Zara Khan");

        CustomerLedgerActivity ledger = next(add, CustomerLedgerActivity.class);
        String id = ledger.getIntent().getStringExtra("cId");
        assertEquals("Zara Khan", db().getClientName(id));
        assertEquals(1, db().getCountOfClients());
        assertTrue(screen(ledger).contains("Zara Khan"));
    }

    @Test
    public void contactAlreadyACustomerIsMovedToSuppliersNotAddedTwice() {
        String usman = customer(signedInWithBusiness("Shop"), "Usman", "03211112223");
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Intent fromHome = new Intent(context(), AddClientActivity.class).putExtra("cType", 1);   // as SupplierFragment opens it
        AddClientActivity add = Robolectric.buildActivity(AddClientActivity.class, fromHome).setup().get();
        RecyclerView contacts = add.findViewById(R.id.recyclerView);
        assertTrue(rows(contacts).contains(add.getString(R.string.change_to_supplier)));

        clickRow(contacts, "Usman");
        ShadowLooper.idleMainLooper();
        ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("SwitchCustomerBottomSheet")).requireView().findViewById(R.id.btnChange).performClick();

        assertEquals(usman, next(add, SupplierLedgerActivity.class).getIntent().getStringExtra("cId"));
        assertEquals(1, DatabaseUtils.longForQuery(db().getReadableDatabase(), "SELECT type FROM Clients WHERE id = ?", new String[]{usman}));
        assertEquals(1, db().getCountOfClients());
    }

    @Test
    public void phoneChangedOnTheProfileIsSavedWithItsCountryCode() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "").get();
        ledger.findViewById(R.id.linearClick).performClick();
        CustomerProfileActivity profile = next(ledger, CustomerProfileActivity.class);

        profile.findViewById(R.id.rlPhone).performClick();
        CustomerUpdateActivity update = next(profile, CustomerUpdateActivity.class);
        ((EditText) update.findViewById(R.id.editText)).setText("03007654321");
        update.findViewById(R.id.btnSave).performClick();

        assertTrue(update.isFinishing());
        try (Cursor c = db().getReadableDatabase().rawQuery("SELECT phone FROM Clients WHERE id = ?", new String[]{ali})) {
            assertTrue(c.moveToFirst());
            assertEquals("92-3007654321", c.getString(0));
        }
    }

    @Test
    public void creditLimitWithPaisaIsSavedAsTypedAndAgainUnchangedFromTheProfile() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "").get();
        ledger.findViewById(R.id.linearClick).performClick();
        ActivityController<CustomerProfileActivity> profile = LedgerJobsTest.opened(ledger, CustomerProfileActivity.class);

        profile.get().findViewById(R.id.tvCreditLimit).performClick();
        CustomerUpdateActivity update = next(profile.get(), CustomerUpdateActivity.class);
        ((EditText) update.findViewById(R.id.etCreditLimit)).setText("2500.50");
        update.findViewById(R.id.btnSave).performClick();
        assertEquals(2500.5, single("SELECT credit_limit FROM Clients WHERE id = ?", ali), 0.001);

        profile.pause().resume();   // back on the profile, which shows the limit
        profile.get().findViewById(R.id.tvCreditLimit).performClick();
        next(profile.get(), CustomerUpdateActivity.class).findViewById(R.id.btnSave).performClick();   // saved again as it opens
        assertEquals(2500.5, single("SELECT credit_limit FROM Clients WHERE id = ?", ali), 0.001);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void addCustomerSaysWhatItAddsAndTheProfilesNameTouchedOnAPhoneOpensItsUpdate() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = LedgerJobsTest.dashboard();
        shown(dashboard, AllFragment.class).requireView().findViewById(R.id.linearAddCustomer).performClick();
        AddClientActivity add = next(dashboard, AddClientActivity.class);
        assertEquals("Add customer", text(add, R.id.tvTop));
        assertEquals("Customer name", String.valueOf(((EditText) add.findViewById(R.id.etSearch)).getHint()));
        assertEquals("Add new customer", text(add, R.id.tvAddNew));

        String ali = LedgerJobsTest.added(add, "Ali", "");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "").get();
        ledger.findViewById(R.id.linearClick).performClick();
        CustomerProfileActivity profile = next(ledger, CustomerProfileActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        drag((View) profile.findViewById(R.id.rlName).getParent(), 900);   // the screen scrolled up to the name row
        touch(profile.findViewById(R.id.edName), "Ali");

        assertEquals("name", next(profile, CustomerUpdateActivity.class).getIntent().getStringExtra("input"));
    }

    @Test
    public void customerDeletedFromTheProfileIsRestoredFromTheRecycleBin() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        entry(ali, "500", "0");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "").get();
        ledger.findViewById(R.id.linearClick).performClick();
        CustomerProfileActivity profile = next(ledger, CustomerProfileActivity.class);

        profile.findViewById(R.id.linearDelete).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("DeleteCustomer")).requireView().findViewById(R.id.Yes).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(0, DatabaseUtils.queryNumEntries(db().getReadableDatabase(), "Clients", "isDeleted IS NULL"));

        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();   // as MoreActivity opens it
        ((TabLayout) bin.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView clients = shown(bin, ClientsFragment.class).requireView().findViewById(R.id.recyclerView);
        longPress(clients, "Ali");
        bin.findViewById(R.id.btnRestore).performClick();

        await(() -> DatabaseUtils.queryNumEntries(db().getReadableDatabase(), "Clients", "isDeleted IS NULL") == 1);   // restored off a 500 ms timer
        assertEquals(500.0, db().getTotalBalance(ali), 0.001);
    }

    @Test
    public void entrySwitchedToTheOtherSideMovesTheBalance() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        String gave = entry(ali, "500", "0");
        entry(ali, "0", "200");
        Intent fromRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", gave).putExtra("from", "0");   // as ClientTransactionAdapter opens it
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, fromRow).setup().get();

        detail.findViewById(R.id.linearSwitchentry).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("switchEntry");
        sheet.requireView().findViewById(R.id.btnSwitch).performClick();

        assertTrue(detail.isFinishing());
        assertEquals(-700.0, db().getTotalBalance(ali), 0.001);   // now got 500 and 200
    }

    @Test
    public void entryMovedToAnotherCustomerLeavesOneLedgerForTheOther() {
        String business = signedInWithBusiness("Shop");
        String ali = customer(business, "Ali", ""), bilal = customer(business, "Bilal", "");
        String gave = entry(ali, "500", "0");
        Intent fromRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", gave).putExtra("from", "0");
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, fromRow).setup().get();

        detail.findViewById(R.id.linearSwitchentry).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("switchEntry");
        sheet.requireView().findViewById(R.id.linearChangeCustomer).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Bilal");
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("SwitchCustomerOfEntryBottomSheet");
        confirm.requireView().findViewById(R.id.btnChange).performClick();

        assertEquals(0.0, db().getTotalBalance(ali), 0.001);
        assertEquals(500.0, db().getTotalBalance(bilal), 0.001);
    }

    @Test
    public void entryMovedToAnotherCustomerKeepsItsBillNumber() {
        String business = signedInWithBusiness("Shop");
        String ali = customer(business, "Ali", ""), bilal = customer(business, "Bilal", "");
        AddEditTransactionActivity entry = LedgerJobsTest.entryScreen(ledger(ali, "Ali", "").get(), R.id.linearGave);
        ((EditText) entry.findViewById(R.id.edtBill)).setText("INV-7");
        LedgerJobsTest.keyIn(entry, "500");
        String gave = DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT MAX(id) FROM Transactions WHERE customer_id = ?", new String[]{ali});
        Intent fromRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", gave).putExtra("from", "0");
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, fromRow).setup().get();

        detail.findViewById(R.id.linearSwitchentry).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("switchEntry");
        sheet.requireView().findViewById(R.id.linearChangeCustomer).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Bilal");
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("SwitchCustomerOfEntryBottomSheet");
        confirm.requireView().findViewById(R.id.btnChange).performClick();

        String moved = DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT MAX(id) FROM Transactions WHERE customer_id = ?", new String[]{bilal});
        Intent movedRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", moved).putExtra("from", "0");
        TransactionDetailActivity shown = Robolectric.buildActivity(TransactionDetailActivity.class, movedRow).setup().get();
        assertEquals("INV-7", ((TextView) shown.findViewById(R.id.tvBill)).getText().toString());
    }

    /** The entry opened from its ledger's row, with its switch sheet open. */
    private static ActivityController<TransactionDetailActivity> switchSheetOpen(String entry) {
        Intent fromRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", entry).putExtra("from", "0");
        ActivityController<TransactionDetailActivity> detail = Robolectric.buildActivity(TransactionDetailActivity.class, fromRow).setup();
        detail.get().findViewById(R.id.linearSwitchentry).performClick();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    @Test
    public void entrySwitchedFromItsSheetOpenWhileThePhoneTurnsMovesTheBalance() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        ActivityController<TransactionDetailActivity> detail = switchSheetOpen(entry(ali, "500", "0"));
        detail.recreate();   // the phone turned with the sheet open

        sheetView(detail.get(), "switchEntry").findViewById(R.id.btnSwitch).performClick();

        assertTrue(detail.get().isFinishing());
        assertEquals(-500.0, db().getTotalBalance(ali), 0.001);   // now got 500
    }

    @Test
    public void entryMoveAskedWhileThePhoneTurnsIsAskedAgainAndThenMovesTheEntry() {
        String business = signedInWithBusiness("Shop");
        String ali = customer(business, "Ali", ""), bilal = customer(business, "Bilal", "");
        ActivityController<TransactionDetailActivity> detail = switchSheetOpen(entry(ali, "500", "0"));
        sheetView(detail.get(), "switchEntry").findViewById(R.id.linearChangeCustomer).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Bilal");
        detail.recreate();   // the phone turned while the move is asked
        ShadowLooper.idleMainLooper();

        assertNull(detail.get().getSupportFragmentManager().findFragmentByTag("SwitchCustomerOfEntryBottomSheet"));   // Bilal is not kept
        sheetView(detail.get(), "switchEntry").findViewById(R.id.linearChangeCustomer).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Bilal");
        sheetView(detail.get(), "SwitchCustomerOfEntryBottomSheet").findViewById(R.id.btnChange).performClick();

        assertEquals(0.0, db().getTotalBalance(ali), 0.001);
        assertEquals(500.0, db().getTotalBalance(bilal), 0.001);
    }

    @Test
    public void supplierReportTotalsPurchasesAndPayments() {
        signedInWithBusiness("Shop");
        String hamid = LedgerJobsTest.supplier("Hamid", "");
        entry(hamid, "500", "0");
        entry(hamid, "0", "200");
        Intent fromHome = new Intent(context(), SupplierLedgerActivity.class).putExtra("cId", hamid).putExtra("name", "Hamid").putExtra("phone", "");
        SupplierLedgerActivity ledger = Robolectric.buildActivity(SupplierLedgerActivity.class, fromHome).setup().get();

        ledger.findViewById(R.id.linearReport).performClick();
        SupplierReportActivity report = next(ledger, SupplierReportActivity.class);

        TextView gave = report.findViewById(R.id.repoggave);
        await(() -> gave.getText().toString().equals("Rs 500"));
        assertEquals("Rs 200", ((TextView) report.findViewById(R.id.repoggot)).getText().toString());
        assertEquals("Rs 300", ((TextView) report.findViewById(R.id.tvBalance)).getText().toString());
    }

    @Test
    public void payDateSetForAllSelectedCustomersAtOnce() {
        String business = signedInWithBusiness("Shop");
        String ali = customer(business, "Ali", "03001112223"), bilal = customer(business, "Bilal", "03004445556");
        entry(ali, "500", "0");
        entry(bilal, "300", "0");
        Intent fromCollections = new Intent(context(), SetPayDatesActivity.class).putExtra("bId", business);   // as CollectionsActivity opens it
        SetPayDatesActivity dates = Robolectric.buildActivity(SetPayDatesActivity.class, fromCollections).setup().get();
        assertTrue(screen(dates).contains("Rs 800.0"));

        dates.findViewById(R.id.btnSelectAll).performClick();
        dates.findViewById(R.id.btnSetDate).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) dates.getSupportFragmentManager().findFragmentByTag("MultiplePayDateBottomSheet");
        sheet.requireView().findViewById(R.id.linearMonth).performClick();

        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        String due = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(month.getTime());
        try (Cursor c = db().getReadableDatabase().rawQuery("SELECT paydate FROM Clients WHERE id IN (?, ?)", new String[]{ali, bilal})) {
            while (c.moveToNext()) assertEquals(due, c.getString(0));
            assertEquals(2, c.getCount());
        }
        RecyclerView list = dates.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());   // nobody left without a date
        assertEquals("Rs 0", ((TextView) dates.findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void payDateSheetForAllSelectedCustomersClosesItselfWhenThePhoneIsTurned() {
        String business = signedInWithBusiness("Shop");
        entry(customer(business, "Ali", "03001112223"), "500", "0");
        Intent fromCollections = new Intent(context(), SetPayDatesActivity.class).putExtra("bId", business);   // as CollectionsActivity opens it
        ActivityController<SetPayDatesActivity> dates = Robolectric.buildActivity(SetPayDatesActivity.class, fromCollections).setup();
        dates.get().findViewById(R.id.btnSelectAll).performClick();
        dates.get().findViewById(R.id.btnSetDate).performClick();
        CollectionsJobsTest.sheetClosesWhenTurned(dates, "MultiplePayDateBottomSheet");
    }

    @Test
    public void smsTurnedOnInTheProfileGoesOutWithTheNextEntry() {
        workManagerAsOnAPhone();
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "03001231231");
        ActivityController<CustomerLedgerActivity> ledger = ledger(ali, "Ali", "03001231231");
        ledger.get().findViewById(R.id.linearClick).performClick();
        CustomerProfileActivity profile = next(ledger.get(), CustomerProfileActivity.class);
        profile.findViewById(R.id.switchSms).performClick();
        assertTrue(db().getNotifyState(ali).startsWith("sms,"));
        ledger.pause().resume();

        enter(ledger.get(), R.id.linearGave, "500");

        await(() -> {   // SendMessageWorker, run by WorkManager, posts it to api/sms/transaction
            try {
                String sent = serverHolds("smsSent");
                return sent.contains("\"sendTo\":923001231231") && sent.contains("\"amount\":500");
            } catch (Exception e) {
                return false;
            }
        });
        await(() -> DatabaseUtils.longForQuery(db().getReadableDatabase(), "SELECT sms FROM Transactions", null) == 1);   // marked sent on the reply
    }

    @Test
    public void smsLanguageUrduChosenInTheProfileIsKeptWhenItsSmsIsTurnedOnLater() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "03001231231");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "03001231231").get();
        ledger.findViewById(R.id.linearClick).performClick();
        CustomerProfileActivity profile = next(ledger, CustomerProfileActivity.class);
        profile.findViewById(R.id.rlLanguage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUrdu).performClick();
        profile.onBackPressed();

        ledger.findViewById(R.id.linearClick).performClick();
        next(ledger, CustomerProfileActivity.class).findViewById(R.id.switchSms).performClick();

        assertTrue(db().getNotifyState(ali), db().getNotifyState(ali).startsWith("sms,ur,"));
    }

    @Test
    public void entryPhotoOpensFullScreenFromTheEntryDetail() throws Exception {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        File photo = new File(context().getFilesDir(), "receipt.jpg");   // a photo in the phone's gallery
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddEditTransactionActivity entry = LedgerJobsTest.entryScreen(ledger(ali, "Ali", "").get(), R.id.linearGave);
        entry.findViewById(R.id.picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery).performClick();
        Intent pick = shadowOf(entry).getNextStartedActivityForResult().intent;
        shadowOf(entry).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));   // the photo picked
        LedgerJobsTest.keyIn(entry, "500");
        String gave = DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT MAX(id) FROM Transactions", null);
        Intent fromRow = new Intent(context(), TransactionDetailActivity.class).putExtra("tId", gave).putExtra("from", "0");
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, fromRow).setup().get();

        RecyclerView attachments = detail.findViewById(R.id.attachmentRecycler);
        await(() -> laidOut(attachments).getChildCount() == 1);   // the photo picked, kept with the entry
        attachments.getChildAt(0).findViewById(R.id.imageView).performClick();

        TransactionImagesActivity images = next(detail, TransactionImagesActivity.class);
        ViewPager pager = images.findViewById(R.id.viewPagerFullScreen);
        assertEquals(1, pager.getAdapter().getCount());
        String shown = ((TransactionImagesModel) images.getIntent().getParcelableArrayListExtra("imgArray").get(0)).getImage();
        assertTrue(shown, new File(Uri.parse(shown).getPath()).isFile());
    }

    @Test
    public void entryFromANotificationIsAddedToANewCustomersLedger() {
        signedInWithBusiness("Shop");
        CollectionsJobsTest.kashifsEntryArrives();
        Intent tapped = new Intent(context(), NotificationsActivity.class).putExtra("from", "notification");
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class, tapped).setup().get();
        ((TabLayout) notifications.findViewById(R.id.tabLayout)).getTabAt(0).select();
        RecyclerView list = shown(notifications, EntryNotification.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);

        rows(list);
        list.getChildAt(0).findViewById(R.id.linearEdit).performClick();   // add it to a ledger
        ShadowLooper.idleMainLooper();
        DialogFragment pick = (DialogFragment) notifications.getSupportFragmentManager().findFragmentByTag("SelectandAddbottomsheet");
        pick.requireView().findViewById(R.id.linearAddCustomer).performClick();
        CustomerLedgerActivity ledger = next(notifications, CustomerLedgerActivity.class);
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) ledger.getSupportFragmentManager().findFragmentByTag("EntryConfirmation");
        confirm.requireView().findViewById(R.id.tvadd).performClick();

        String kashif = ledger.getIntent().getStringExtra("cId");
        assertEquals("Kashif", db().getClientName(kashif));
        assertEquals(-250.0, db().getTotalBalance(kashif), 0.001);
    }

    @Test
    public void dailyReminderWorkerSendsThePaymentRequestDueToday() {
        // the worker sends between 10:00 and 20:59 on the phone's clock: the phone is in a zone where it is now noon
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "03009876543");
        entry(ali, "500", "0");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "+92-3009876543").get();
        ledger.findViewById(R.id.linearClick).performClick();
        next(ledger, CustomerProfileActivity.class).findViewById(R.id.switchReminder).performClick();
        CollectionsJobsTest.dueToday(ali, "Ali", "+92-3009876543");

        workManagerAsOnAPhone();   // the phone's WorkManager from here: the next start schedules the daily worker in it
        Robolectric.buildActivity(SplashActivity.class).setup();   // the app's start schedules the daily worker

        await(() -> {
            try {
                return serverHolds("smsSent").contains("\"sentTo\":923009876543");
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The Customers tab's Banks tile opened and Meezan Bank (01234567), then Allied Bank (07654321), added on it; its list holds both. */
    private static ActivityController<BanksActivity> banksTileWithTwoBanks() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = LedgerJobsTest.dashboard();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View tile = shown(dashboard, CustomerFragment.class).requireView().findViewById(R.id.linearBank);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(tile, dashboard.getString(R.string.banks));
        ActivityController<BanksActivity> banks = LedgerJobsTest.opened(dashboard, BanksActivity.class);
        for (String[] bank : new String[][]{{"Meezan Bank", "01234567"}, {"Allied Bank", "07654321"}}) {
            banks.get().findViewById(R.id.linearAddCustomer).performClick();
            AddBankActivity add = next(banks.get(), AddBankActivity.class);
            clickRow(dialogShown().findViewById(R.id.recyclerView), bank[0]);   // picked on the bank picker it opens with
            ((EditText) add.findViewById(R.id.etAccount)).setText(bank[1]);
            add.findViewById(R.id.btnsave).performClick();
            banks.pause().resume();   // back from the new bank's ledger
        }
        RecyclerView list = banks.get().findViewById(R.id.recyclerView);
        await(() -> items(list) == 2);
        return banks;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void customersTabsBanksTileListsTheBanksAddedAndFindsOneByName() {
        ActivityController<BanksActivity> banks = banksTileWithTwoBanks();
        RecyclerView list = banks.get().findViewById(R.id.recyclerView);

        EditText search = banks.get().findViewById(R.id.etSearch);
        search.requestFocus();
        search.setText("meezan");

        await(() -> items(list) == 1);
        assertTrue(rows(list).contains("01234567"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void banksTilesBankRowTouchedOpensItsLedger() {
        BanksActivity banks = banksTileWithTwoBanks().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        View meezan = null;
        for (int i = 0; i < list.getChildCount(); i++) if (screen(list.getChildAt(i)).contains("01234567")) meezan = list.getChildAt(i);

        touch(meezan, "01234567");

        BankLedgerActivity ledger = next(banks, BankLedgerActivity.class);
        assertTrue(screen(ledger).contains("01234567"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void banksTilesFilterViewResultSortsItsListZToA() {
        BanksActivity banks = banksTileWithTwoBanks().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(banks.findViewById(R.id.ibFilters), "");
        View sheet = sheetView(banks, "CustomerFiltersBottomSheet");
        sheet.findViewById(R.id.rlZ_A).performClick();   // below the sheet's fold
        touch(sheet.findViewById(R.id.btnResult), banks.getString(R.string.view_result));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        String rows = rows(banks.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("07654321") && rows.indexOf("01234567") < rows.indexOf("07654321"));   // Meezan before Allied
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ledgersSelectionBarShowsInSightOnlyWithASelectionAndItsClearXClearsIt() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        entry(ali, "500", "0");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        View clear = ledger.findViewById(R.id.ibClear);
        assertFalse(clear.isShown());

        longPress(ledger.findViewById(R.id.recycler_view), "500");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        onScreen(ledger.findViewById(R.id.btnRestore), ledger.getString(R.string.delete));   // the bar in sight, its button saying what it does
        touch(clear, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertFalse(clear.isShown());
        assertEquals("0", text(ledger, R.id.tv_count));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ledgersBackWithASelectionClearsItAndTheLedgerStillShowsTheNextEntry() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        entry(ali, "500", "0");
        ActivityController<CustomerLedgerActivity> ledger = ledger(ali, "Ali", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        longPress(ledger.get().findViewById(R.id.recycler_view), "500");
        ledger.get().onBackPressed();   // the phone's Back closes the selection, not the ledger
        assertFalse(ledger.get().isFinishing());

        enter(ledger.get(), R.id.linearGave, "200");
        ledger.pause().resume();   // back on the ledger after the entry screen closes

        TextView balance = ledger.get().findViewById(R.id.txtAmount);
        await(() -> balance.getText().toString().equals("Rs 700"));
        assertEquals(2, items(ledger.get().findViewById(R.id.recycler_view)));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ledgerEntrySearchedSelectedAndDeletedLeavesTheOther() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        entry(ali, "500", "0");   // the older, below the other in the whole list
        entry(ali, "700", "0");
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "").get();
        RecyclerView list = ledger.findViewById(R.id.recycler_view);
        await(() -> items(list) == 2);
        LedgerJobsTest.deletedWhileSearched(ledger, list, "500", "500");

        await(() -> items(list) == 1);
        assertTrue(rows(list), rows(list).contains("700") && !rows(list).contains("500"));
    }

    /** PIN 1234 set on the app-lock screens, typed twice on the keypad. */
    static void pinSet() {
        AppLockTest.key(next(Robolectric.setupActivity(EnablePassCodeActivty.class), CreatePassCodeCustomKeyActivty.class), "12341234");
    }

    /** Home pressed on the screen (the phone tells the app its UI is hidden), then the app opened again; the lock screen it opens, or null. */
    static Intent lockOnReturn(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        screen.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        screen.restart().resume();
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        return started != null && LockScreenActivty.class.getName().equals(started.getComponent().getClassName()) ? started : null;
    }

    /** The app left and opened again on the screen: the lock screen asks for the PIN, and again on the return after it is unlocked. */
    static void asksForThePinOnEachReturn(ActivityController<? extends Activity> screen) {
        Intent lock = lockOnReturn(screen);
        assertNotNull("open without the PIN", lock);
        unlocked(screen, lock);
        assertNotNull("open without the PIN the second time", lockOnReturn(screen));
    }

    /** The PIN typed on the lock screen, which closes; the screen under it shows again. */
    static void unlocked(ActivityController<? extends Activity> screen, Intent lock) {
        screen.pause();
        LockScreenActivty pad = Robolectric.buildActivity(LockScreenActivty.class, lock).setup().get();
        AppLockTest.key(pad, "1234");
        assertTrue(pad.isFinishing());
        screen.resume();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void addBankScreenAsksForThePinOnEveryReturnToTheApp() {
        signedInWithBusiness("Shop");
        pinSet();
        DashboardActivity dashboard = LedgerJobsTest.dashboard();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(3).select();
        BooksJobsTest.page(dashboard, BankFragment.class).requireView().findViewById(R.id.linearAddSupplier).performClick();
        ActivityController<AddBankActivity> add = LedgerJobsTest.opened(dashboard, AddBankActivity.class);

        assertNotNull(lockOnReturn(add));
        // Home on the lock screen: the phone drops it (it keeps no history), and the app opens on the add screen.
        asksForThePinOnEachReturn(add);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void recycleBinAsksForThePinOnEveryReturnToTheApp() {
        signedInWithBusiness("Shop");
        pinSet();
        ActivityController<RecycleBinActivity> bin = Robolectric.buildActivity(RecycleBinActivity.class).setup();   // as More opens it

        asksForThePinOnEachReturn(bin);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void customerLedgerAsksForThePinOnEveryReturnToTheApp() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "");
        pinSet();
        ActivityController<CustomerLedgerActivity> ledger = ledger(ali, "Ali", "");

        asksForThePinOnEachReturn(ledger);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void customersReportAsksForThePinOnEveryReturnToTheApp() {
        signedInWithBusiness("Shop");
        pinSet();
        DashboardActivity dashboard = LedgerJobsTest.dashboard();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        BooksJobsTest.page(dashboard, CustomerFragment.class).requireView().findViewById(R.id.vReport).performClick();
        ActivityController<BusinessReportActivity> report = LedgerJobsTest.opened(dashboard, BusinessReportActivity.class);

        asksForThePinOnEachReturn(report);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pastDayScreenAsksForThePinOnEveryReturnToTheApp() {
        OldEntriesActivity report = BooksMoreJobsTest.olderEntries();
        pinSet();
        RecyclerView days = report.findViewById(R.id.recyclerView);
        rows(days);
        days.getChildAt(0).performClick();   // newest first: today
        ActivityController<PreviousDateActivity> day = LedgerJobsTest.opened(report, PreviousDateActivity.class);

        assertNotNull(lockOnReturn(day));
        // Home on the lock screen: the phone drops it (it keeps no history), and the app opens on the day's screen.
        asksForThePinOnEachReturn(day);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void addCustomerScreenAsksForThePinOnEveryReturnToTheApp() {
        signedInWithBusiness("Shop");
        pinSet();
        Intent fromContacts = new Intent(context(), AddCustomerActivity.class).putExtra("cName", "");   // as ContactsActivity's Add new opens it
        ActivityController<AddCustomerActivity> add = Robolectric.buildActivity(AddCustomerActivity.class, fromContacts).setup();

        asksForThePinOnEachReturn(add);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bankAccountReportAsksForThePinOnEveryReturnToTheApp() {
        BankLedgerActivity ledger = BooksJobsTest.bankAddedFromTheDashboard();
        pinSet();
        ledger.findViewById(R.id.linearReport).performClick();
        ActivityController<BankAccountReportActivity> report = LedgerJobsTest.opened(ledger, BankAccountReportActivity.class);

        asksForThePinOnEachReturn(report);
    }

    @Test
    public void supplierSmsLanguageUrduChosenInTheProfileIsKeptWhenItsSmsIsTurnedOnLater() {
        signedInWithBusiness("Shop");
        String hamid = LedgerJobsTest.supplier("Hamid", "03001231231");
        Intent fromBill = new Intent(context(), SupplierProfileActivity.class).putExtra("phone", "03001231231").putExtra("name", "Hamid").putExtra("cId", hamid);   // as a purchase bill's party row opens it
        SupplierProfileActivity profile = Robolectric.buildActivity(SupplierProfileActivity.class, fromBill).setup().get();
        profile.findViewById(R.id.rlLanguage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUrdu).performClick();
        profile.onBackPressed();

        Robolectric.buildActivity(SupplierProfileActivity.class, fromBill).setup().get().findViewById(R.id.switchSms).performClick();

        assertTrue(db().getNotifyState(hamid), db().getNotifyState(hamid).startsWith("sms,ur,"));
    }
}
