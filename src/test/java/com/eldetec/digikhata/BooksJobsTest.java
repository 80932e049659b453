package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.StaffBook.AddStaff;
import com.eldetec.digikhata.activity.StaffBook.Fragment.AttandanceFragment;
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentFragment;
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentReport;
import com.eldetec.digikhata.activity.StaffBook.Fragment.StaffHomeFragment;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.StaffBook.PaymetDetails;
import com.eldetec.digikhata.activity.StaffBook.SinglePaymentReport;
import com.eldetec.digikhata.activity.StaffBook.StaffContacts;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.activity.StaffBook.StaffProfile;
import com.eldetec.digikhata.activity.bankbook.AddBankActivity;
import com.eldetec.digikhata.activity.bankbook.BankAccountReportActivity;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BankStatementActivity;
import com.eldetec.digikhata.activity.bankbook.BankStatementIntroActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.bankbook.EditBankActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.cashRegister.EditCashCatActivity;
import com.eldetec.digikhata.activity.cashRegister.EntryDetailActivity;
import com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity;
import com.eldetec.digikhata.activity.cashRegister.PreviousDateActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.expense.ExpenseDetailActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseReportActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.activity.home.fragments.BankFragment;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cash register, expenses, bank book and staff book of one business, entered through their screens. */
public class BooksJobsTest extends JobTestBase {
    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    /**
     * The book that the dashboard's tile opens (linearCashRegister, linearExpense, linearstaff on its All tab), for a new account's
     * first business: nothing to download, its books start empty.
     */
    static <T extends Activity> ActivityController<T> book(int tile, Class<T> type) {
        signedInWithBusiness("Shop");
        return tile(tile, type);
    }

    /** The book that the tile of the dashboard, opened again, opens. */
    static <T extends Activity> ActivityController<T> tile(int tile, Class<T> type) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        page(dashboard, AllFragment.class).requireView().findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(type, shadowOf(dashboard).getNextStartedActivity()).setup();
    }

    static ActivityController<CashRegisterActivity> register() {
        return book(R.id.linearCashRegister, CashRegisterActivity.class);
    }

    /** Types the amount on the screen's calculator keypad. */
    static void keypad(Activity screen, String amount) {
        for (char c : amount.toCharArray()) screen.findViewById(KEYS[c - '0']).performClick();
    }

    static DialogFragment sheet(FragmentActivity host, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The entry screen that the button opens, its manual entry picked where the kind is asked. */
    static CashInOutActivity manualEntry(FragmentActivity book, int button) {
        book.findViewById(button).performClick();
        DialogFragment kind = sheet(book, "transactionTypeSelectBottomSheet");
        if (kind != null) kind.requireView().findViewById(R.id.lrManual).performClick();
        return next(book, CashInOutActivity.class);
    }

    /** Cash in or out from the register's (or a past day's) button: manual entry where the register asks, the amount, details, save. */
    static CashInOutActivity cashEntry(FragmentActivity book, int button, String amount, String details) {
        CashInOutActivity entry = manualEntry(book, button);
        keypad(entry, amount);
        ((EditText) entry.findViewById(R.id.edtDetail)).setText(details);
        entry.findViewById(R.id.btnSave).performClick();
        return entry;
    }

    /** Cash in or out on a past day: the register's older entries from that day (their start date picker), the day's row, its button. */
    static void cashOnDay(CashRegisterActivity register, LocalDate day, int button, String amount) {
        register.findViewById(R.id.rlOlderEntries).performClick();
        OldEntriesActivity older = next(register, OldEntriesActivity.class);
        older.findViewById(R.id.linearStart).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView days = older.findViewById(R.id.recyclerView);
        int count = (int) day.until(LocalDate.now(), ChronoUnit.DAYS) + 1;
        await(() -> items(days) == count);
        days.scrollToPosition(count - 1);   // newest first: the day picked is the last row
        clickRow(days, day.format(DateTimeFormatter.ofPattern("dd MMM yy", Locale.US)));
        cashEntry(next(older, PreviousDateActivity.class), button, amount, "");
    }

    @Test
    public void cashInAndOutMakeTheDaysBalance() {
        ActivityController<CashRegisterActivity> register = register();
        cashEntry(register.get(), R.id.linearIN, "500", "");
        cashEntry(register.get(), R.id.linearOUT, "200", "");

        CashRegisterActivity today = register.pause().resume().get();
        await(() -> text(today, R.id.tvInTotal).equals("Rs 500"));   // read on MyApplication.executorService
        assertEquals("Rs 200", text(today, R.id.tvOutTotal));
        assertEquals("Rs 300", text(today, R.id.tvTodayBalance));
    }

    @Test
    public void earlierDaysCountInTheRunningBalanceButNotInTheDaysTotals() {
        ActivityController<CashRegisterActivity> book = register();
        cashOnDay(book.get(), LocalDate.now().minusDays(1), R.id.linearIN, "1000");
        cashEntry(book.get(), R.id.linearOUT, "300", "");

        CashRegisterActivity register = book.pause().resume().get();
        await(() -> text(register, R.id.tvOutTotal).equals("Rs 300"));
        assertEquals("Rs 0", text(register, R.id.tvInTotal));
        assertEquals("Rs 300", text(register, R.id.tvTodayBalance));
        assertEquals("Rs 700", text(register, R.id.tvBalance));   // 1000 in yesterday, 300 out today
    }

    @Test
    public void cashEntryWithoutAnAmountIsRefused() {
        CashInOutActivity entry = cashEntry(register().get(), R.id.linearIN, "", "");

        assertEquals("Amount must be greater than 0", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, single("SELECT COUNT(*) FROM CashRegister"), 0);
        assertFalse(entry.isFinishing());
    }

    /** On a phone's screen the amount stands above the keys: each key of 1500 is touched where it shows, and 1500 is saved. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cashInTypedOnTheKeysOfAPhonesScreenIsSavedAsTyped() {
        CashInOutActivity entry = manualEntry(register().get(), R.id.linearIN);
        for (char c : "1500".toCharArray()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
            touch(entry.findViewById(KEYS[c - '0']), String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        onScreen(entry.findViewById(R.id.edtAmount), "1500");   // the amount, with the keys
        touch(entry.findViewById(R.id.btnSave), "Save");
        await(entry::isFinishing);   // saved, the screen closes

        assertEquals(1500.0, single("SELECT cashIN FROM CashRegister"), 0);
    }

    /** On a phone's screen 12 × 3 touched on the keys: the × key's sign stands on one line, and the running sum stays in sight above the keys. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void cashInSumTypedOnTheKeysOfAPhonesScreenStandsAboveThem() {
        CashInOutActivity entry = manualEntry(register().get(), R.id.linearIN);
        for (int id : new int[] {R.id.btn_1, R.id.btn_2, R.id.btn_multiply, R.id.btn_3}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
            TextView key = entry.findViewById(id);
            assertEquals(key.getText() + " on one line", 1, key.getLayout().getLineCount());
            touch(key, key.getText().toString());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView sum = entry.findViewById(R.id.tv_history);
        onScreen(sum, "12×3");
        View keys = (View) entry.findViewById(R.id.btn_AllClear).getParent();   // the keys' first row
        assertTrue(sum.getBottom() + " above " + keys.getTop(), sum.getBottom() <= keys.getTop());
    }

    /** 5 - 9 on the keys comes to -4; the memory's minus takes it off the memory: Mr = 4. */
    @Test
    public void cashInMemoryMinusTakesANegativeSum() {
        CashInOutActivity entry = manualEntry(register().get(), R.id.linearIN);
        keypad(entry, "5");
        entry.findViewById(R.id.btn_minus).performClick();
        keypad(entry, "9");
        entry.findViewById(R.id.Bminus).performClick();
        assertEquals("Mr = 4", text(entry, R.id.buttql));
    }

    /** The entry's "pick a party?" question, answered yes after the phone is turned, opens the party list. */
    @Test
    public void cashEntrysPartyQuestionStillOpensThePartyListAfterThePhoneIsTurned() {
        CashRegisterActivity book = register().get();
        book.findViewById(R.id.linearIN).performClick();
        DialogFragment kind = sheet(book, "transactionTypeSelectBottomSheet");
        if (kind != null) kind.requireView().findViewById(R.id.lrManual).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<CashInOutActivity> entry = Robolectric.buildActivity(CashInOutActivity.class, shadowOf(book).getNextStartedActivity()).setup();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        entry.get().findViewById(R.id.linearUsers).performClick();
        sheet(entry.get(), "partyBottomSheet").requireView();   // "Do you want to add a party?"

        entry.recreate();   // turned: the screen and its open sheet are made again
        sheet(entry.get(), "partyBottomSheet").requireView().findViewById(R.id.Yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialogShown().findViewById(R.id.rlAddNew) != null);   // the party list
    }

    /** The cash in's kind sheet, open when the phone is turned, closes (its answer went with the old screen); Cash In then asks again. */
    @Test
    public void cashInKindSheetClosesWhenThePhoneIsTurnedAndCashInAsksAgain() {
        ActivityController<CashRegisterActivity> book = register();
        book.get().findViewById(R.id.linearIN).performClick();
        sheet(book.get(), "transactionTypeSelectBottomSheet").requireView();

        book.recreate();   // turned
        assertNull(sheet(book.get(), "transactionTypeSelectBottomSheet"));
        manualEntry(book.get(), R.id.linearIN);
    }

    /** The cash in's invoice sheet, open when the phone is turned, closes (the entry it was for went with the old screen); Cash In then asks again. */
    @Test
    public void cashInInvoiceSheetClosesWhenThePhoneIsTurnedAndCashInAsksAgain() {
        ActivityController<CashRegisterActivity> book = register();
        book.get().findViewById(R.id.linearIN).performClick();
        sheet(book.get(), "transactionTypeSelectBottomSheet").requireView().findViewById(R.id.lrInvoice).performClick();
        sheet(book.get(), "invoiceBottomSheet").requireView();

        book.recreate();   // turned
        assertNull(sheet(book.get(), "invoiceBottomSheet"));
        manualEntry(book.get(), R.id.linearIN);
    }

    /** The sheet that the screen's control opens, open when the phone is turned: the screen made again, with the sheet. */
    static <T extends FragmentActivity> T turnedWithSheetOpen(ActivityController<T> screen, int control, String tag) {
        screen.get().findViewById(control).performClick();
        sheet(screen.get(), tag).requireView();
        screen.recreate();   // turned: the screen and its open sheet are made again
        return screen.get();
    }

    /** The cash entry's category sheet, open when the phone is turned, comes back and gives the entry the row picked. */
    @Test
    public void cashCategorySheetComesBackAfterThePhoneIsTurned() {
        CashRegisterActivity book = register().get();
        book.findViewById(R.id.linearIN).performClick();
        DialogFragment kind = sheet(book, "transactionTypeSelectBottomSheet");
        if (kind != null) kind.requireView().findViewById(R.id.lrManual).performClick();
        CashInOutActivity entry = turnedWithSheetOpen(LedgerJobsTest.opened(book, CashInOutActivity.class), R.id.rlCat, "CashCatBottomSheet");
        clickInRow(sheet(entry, "CashCatBottomSheet").requireView().findViewById(R.id.recyclerView), "rent", R.id.linearLayout);
        assertEquals("rent", text(entry, R.id.tvCat));
    }

    /** A new cash entry has no voice note: its play button shows only once one is recorded. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void newCashEntryShowsNoPlayButtonWithoutARecording() {
        CashInOutActivity entry = manualEntry(register().get(), R.id.linearIN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        assertFalse(entry.findViewById(R.id.ivPlayPause).isShown());
    }

    @Test
    public void expenseAccountTotalsItsEntries() {
        ActivityController<ExpenseActivity> expenses = book(R.id.linearExpense, ExpenseActivity.class);
        expensePaid(expenseEntry(expenses.get(), "Rent"), "250", "");

        ExpenseActivity again = expenses.pause().resume().get();
        await(() -> text(again, R.id.tvTotalPurchase).equals("250"));   // read on MyApplication.executorService
    }

    /** The expenses' sort sheet, open when the phone is turned, comes back showing the Recent sort in orange, and sorts by the row chosen. */
    @Test
    public void expenseSortSheetComesBackAfterThePhoneIsTurned() {
        ActivityController<ExpenseActivity> expenses = book(R.id.linearExpense, ExpenseActivity.class);
        expenses.get().findViewById(R.id.ibFilters).performClick();
        sheet(expenses.get(), "ExpenseFiltersBottomSheet").requireView();

        expenses.recreate();   // turned
        View sort = sheet(expenses.get(), "ExpenseFiltersBottomSheet").requireView();
        assertTrue(((CompoundButton) sort.findViewById(R.id.rbRecent)).isChecked());
        assertEquals(Color.parseColor("#e74425"), ((TextView) sort.findViewById(R.id.tvRecent)).getCurrentTextColor());
        sort.findViewById(R.id.rlHighest).performClick();
        sort.findViewById(R.id.btnResult).performClick();
        assertNull(sheet(expenses.get(), "ExpenseFiltersBottomSheet"));
    }

    /** A new expense account added on the expenses screen, its ledger opened from the list, and the ledger's entry screen. */
    static ExpenseTrxActivity expenseEntry(ExpenseActivity expenses, String account) {
        expenses.findViewById(R.id.linearCreate).performClick();
        View add = sheet(expenses, "AddExpenseBottomSheet").requireView();
        ((EditText) add.findViewById(R.id.eName)).setText(account);
        add.findViewById(R.id.btnSave).performClick();
        RecyclerView accounts = expenses.findViewById(R.id.recyclerView);
        await(() -> accounts.getAdapter() != null && screen(laidOut(accounts)).contains(account));
        clickRow(accounts, account);
        ExpenseLedgerActivity ledger = next(expenses, ExpenseLedgerActivity.class);
        ledger.findViewById(R.id.linearGave).performClick();
        return next(ledger, ExpenseTrxActivity.class);
    }

    /** The expense entry's amount on its keypad, its details, saved. */
    static void expensePaid(ExpenseTrxActivity entry, String amount, String details) {
        keypad(entry, amount);
        ((EditText) entry.findViewById(R.id.edtDetail)).setText(details);
        entry.findViewById(R.id.btnSave).performClick();
    }

    /** Meezan Bank added from the dashboard's Banks tab; its ledger, which the add opens. */
    static BankLedgerActivity bankAddedFromTheDashboard() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(3).select();
        page(dashboard, BankFragment.class).requireView().findViewById(R.id.linearAddSupplier).performClick();
        AddBankActivity add = next(dashboard, AddBankActivity.class);
        ((EditText) add.findViewById(R.id.name)).setText("Meezan Bank");
        ((EditText) add.findViewById(R.id.etAccount)).setText("01234567");
        ((EditText) add.findViewById(R.id.etTitle)).setText("Shop");
        add.findViewById(R.id.btnsave).performClick();
        return next(add, BankLedgerActivity.class);
    }

    @Test
    public void bankTransactionShowsInTheBankLedgerBalance() {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        ledger.findViewById(R.id.linearGot).performClick();
        BankTransactionActivity trx = next(ledger, BankTransactionActivity.class);
        keypad(trx, "700");
        trx.findViewById(R.id.btnsave).performClick();

        BankLedgerActivity balance = Robolectric.buildActivity(BankLedgerActivity.class, ledger.getIntent()).setup().get();
        await(() -> text(balance, R.id.tvStock).equals("700"));   // read on MyApplication.executorService
        assertEquals(700.0, single("SELECT amount FROM Transactions WHERE customer_id = ?", ledger.getIntent().getStringExtra("bankId")), 0);
    }

    @Test
    public void banksTabsSettledFilterKeepsTheBusinessBankTotal() {
        String business = signedInWithBusiness("Shop");
        ActivityController<DashboardActivity> home = Robolectric.buildActivity(DashboardActivity.class).setup();
        ((TabLayout) home.get().findViewById(R.id.tabLayout)).getTabAt(3).select();
        BankFragment banks = page(home.get(), BankFragment.class);
        banks.requireView().findViewById(R.id.linearAddSupplier).performClick();
        AddBankActivity add = next(home.get(), AddBankActivity.class);
        ((EditText) add.findViewById(R.id.name)).setText("Meezan Bank");
        ((EditText) add.findViewById(R.id.etAccount)).setText("01234567");
        add.findViewById(R.id.btnsave).performClick();
        bankEntry(next(add, BankLedgerActivity.class), R.id.linearGot, "700");
        home.pause().resume();   // back on the Banks tab
        String total = "SELECT bank_in + bank_out FROM Business WHERE id = ?";
        await(() -> single(total, business) == 700);   // the business's bank total, as its backup sends it

        banks.requireView().findViewById(R.id.ibFilters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogFragment) banks.getChildFragmentManager().findFragmentByTag("BanksFiltersBottomSheet")).requireView();
        sheet.findViewById(R.id.linearSettled).performClick();
        sheet.findViewById(R.id.btnResult).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, items(banks.requireView().findViewById(R.id.recyclerView)));   // no settled bank listed
        assertEquals(700.0, single(total, business), 0);
    }

    /**
     * The staff book's add button: the contacts screen (the contacts permission refused) with the name and number typed, and the form it
     * opens.
     */
    static AddStaff staffForm(StaffHome home, String name, String number) {
        page(home, StaffHomeFragment.class).requireView().findViewById(R.id.linearAddStaff).performClick();
        StaffContacts contacts = next(home, StaffContacts.class);
        int asked = shadowOf(contacts).getLastRequestedPermission().requestCode;
        shadowOf(contacts).getNextStartedActivity();
        contacts.onRequestPermissionsResult(asked, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        ((EditText) contacts.findViewById(R.id.etSearch)).setText(name);
        ((EditText) contacts.findViewById(R.id.etNumber)).setText(number);
        contacts.findViewById(R.id.btnContinue).performClick();
        return next(contacts, AddStaff.class);
    }

    /** Bilal added to the staff book on 1,000 a day and 8 hours, marked present today on its list; the staff book open again. */
    static ActivityController<StaffHome> staffPresentToday() {
        ActivityController<StaffHome> home = book(R.id.linearstaff, StaffHome.class);
        AddStaff add = staffForm(home.get(), "Bilal", "03001112223");
        ((EditText) add.findViewById(R.id.etsSallery)).setText("1000");
        ((EditText) add.findViewById(R.id.etsWorkingHour)).setText("8");
        add.findViewById(R.id.linearPerDay).performClick();
        add.findViewById(R.id.btnadd).performClick();
        home.pause().resume();
        RecyclerView list = page(home.get(), StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        clickInRow(list, "Bilal", R.id.present);
        return home;
    }

    @Test
    public void staffMarkedPresentAndPaid() {
        staffPresentAndPaidInAdvance();
        String staff = String.valueOf((long) single("SELECT id FROM Staff WHERE name = ?", "Bilal"));
        assertEquals(1.0, single("SELECT COUNT(*) FROM Attendance WHERE staffId = ? AND isPresent = 1", staff), 0);
        assertEquals(5000.0, single("SELECT amount FROM Salary WHERE staffId = ?", staff), 0);
    }

    /** Today's register with one cash-in entry, its row tapped. */
    static EntryDetailActivity cashEntryDetail() {
        return cashEntryDetail(R.id.linearIN, "500", "Sale");
    }

    /** Today's register with one entry made with the button (cash in or out), its row tapped. */
    static EntryDetailActivity cashEntryDetail(int button, String amount, String details) {
        ActivityController<CashRegisterActivity> book = register();
        cashEntry(book.get(), button, amount, details);
        CashRegisterActivity register = book.pause().resume().get();
        RecyclerView list = register.findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(list.getChildAt(0), details);   // a finger on the row
        return next(register, EntryDetailActivity.class);
    }

    @Test
    public void cashOutEntryDetailReadsOut() {
        EntryDetailActivity detail = cashEntryDetail(R.id.linearOUT, "450", "Rickshaw");
        assertEquals("Out", text(detail, R.id.tvInOut));
        assertEquals("Rs 450", text(detail, R.id.tvAmount));
    }

    @Test
    public void cashEntryDetailEditsTheAmount() {
        EntryDetailActivity detail = cashEntryDetail();
        assertEquals("Rs 500", text(detail, R.id.tvAmount));
        assertEquals("Sale", text(detail, R.id.tvDetails));

        detail.findViewById(R.id.linearEdit).performClick();
        CashInOutActivity edit = next(detail, CashInOutActivity.class);
        edit.findViewById(R.id.btn_AllClear).performClick();
        keypad(edit, "650");
        edit.findViewById(R.id.btnSave).performClick();
        assertEquals(650.0, single("SELECT cashIN FROM CashRegister WHERE details = 'Sale'"), 0);
    }

    /** A cash entry saved with a voice note, opened for edit: the note deleted there (Yes) is gone from the entry. */
    @Test
    public void cashEntryVoiceNoteDeletedOnItsEdit() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<CashRegisterActivity> book = register();
        CashInOutActivity entry = manualEntry(book.get(), R.id.linearIN);
        entry.findViewById(R.id.rlAudio).performClick();
        dialogShown().findViewById(R.id.StopButton).performClick();
        keypad(entry, "500");
        ((EditText) entry.findViewById(R.id.edtDetail)).setText("Sale");
        entry.findViewById(R.id.btnSave).performClick();
        assertEquals(1.0, single("SELECT COUNT(*) FROM TransactionImages WHERE local_path != 'deleted'"), 0);   // the note
        CashRegisterActivity register = book.pause().resume().get();
        RecyclerView list = register.findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        clickRow(list, "Sale");
        EntryDetailActivity detail = next(register, EntryDetailActivity.class);

        detail.findViewById(R.id.linearEdit).performClick();
        CashInOutActivity edit = next(detail, CashInOutActivity.class);
        edit.findViewById(R.id.ivDelete).performClick();
        dialogShown().findViewById(R.id.btnYes).performClick();
        assertEquals(0.0, single("SELECT COUNT(*) FROM TransactionImages WHERE local_path != 'deleted'"), 0);
    }

    /** Its controls show: the category's clear cross has a size and clears it; Back asks in words that stand on the dialog's white, and Yes leaves. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the dialog drawn as a phone draws it
    public void cashEntryOpenedForEditAsksBeforeLeavingWithoutSaving() {
        EntryDetailActivity detail = cashEntryDetail();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the saved entry's screen has closed
        detail.findViewById(R.id.linearEdit).performClick();
        CashInOutActivity edit = next(detail, CashInOutActivity.class);
        edit.findViewById(R.id.rlCat).performClick();
        clickInRow(sheet(edit, "CashCatBottomSheet").requireView().findViewById(R.id.recyclerView), "rent", R.id.linearLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the screen laid out
        View clearCat = edit.findViewById(R.id.ivClearCat);
        assertTrue(clearCat.getWidth() > 0);
        clearCat.performClick();
        assertEquals("", text(edit, R.id.tvCat));

        edit.onBackPressed();   // the phone's Back
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit without saving?", ((TextView) exit.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals("No", ((TextView) exit.findViewById(R.id.btnNO)).getText().toString());
        TextView yes = exit.findViewById(R.id.btnYes);
        assertEquals("Yes", yes.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the dialog laid out
        View drawn = exit.getWindow().getDecorView();   // its window is transparent: only the layout's own background stands behind the words
        Bitmap screen = Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.draw(new Canvas(screen));
        View question = exit.findViewById(R.id.tvMsg);
        int[] at = new int[2];
        question.getLocationInWindow(at);
        assertEquals(Color.WHITE, screen.getPixel(at[0] + question.getWidth() - 1, at[1] + question.getHeight() / 2));   // beside the question: white, not the dimmed keypad
        assertFalse(edit.isFinishing());
        yes.performClick();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void cashEntryDeletedFromItsDetail() {
        EntryDetailActivity detail = cashEntryDetail();
        detail.findViewById(R.id.linearDelete).performClick();
        detail.findViewById(R.id.btnConfirm).performClick();

        assertEquals("Entry deleted!", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(1.0, single("SELECT isDeleted FROM CashRegister WHERE details = 'Sale'"), 0);
    }

    @Test
    public void expenseEntryDetailFromItsLedgerAndDeleted() {
        ExpenseActivity expenses = book(R.id.linearExpense, ExpenseActivity.class).get();
        expensePaid(expenseEntry(expenses, "Rent"), "1200", "May rent");

        ExpenseDetailActivity detail = expenseDetail(expenses, "Rent", "May rent");
        assertEquals("Rs 1,200", text(detail, R.id.tvAmount));
        assertEquals("May rent", text(detail, R.id.tvDetails));

        detail.findViewById(R.id.linearDelete).performClick();
        detail.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Entry deleted!", ShadowToast.getTextOfLatestToast());
        assertEquals(1.0, single("SELECT isDeleted FROM ExpenseTransaction WHERE details = 'May rent'"), 0);
    }

    /** The account's ledger opened from the expenses screen, and its one entry's detail from the ledger's row. */
    static ExpenseDetailActivity expenseDetail(ExpenseActivity expenses, String account, String details) {
        clickRow(expenses.findViewById(R.id.recyclerView), account);
        ExpenseLedgerActivity ledger = next(expenses, ExpenseLedgerActivity.class);
        RecyclerView list = ledger.findViewById(R.id.recycler_view);
        await(() -> items(list) == 1);
        clickRow(list, details);
        return next(ledger, ExpenseDetailActivity.class);
    }

    @Test
    public void expenseReportTotalsEveryAccount() {
        ExpenseActivity expenses = book(R.id.linearExpense, ExpenseActivity.class).get();
        expensePaid(expenseEntry(expenses, "Rent"), "300", "");
        expensePaid(expenseEntry(expenses, "Food"), "200", "");
        expenses.findViewById(R.id.rlReport).performClick();
        ExpenseReportActivity report = next(expenses, ExpenseReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("2"));   // entries counted
        assertEquals("Rs 500", text(report, R.id.repoggave));   // spent in all
    }

    /** The expense report searched for a bill number as it is printed (capitals): the entry with that bill is listed. */
    @Test
    public void expenseReportSearchFindsAnEntryByItsBillNumber() {
        ExpenseActivity expenses = book(R.id.linearExpense, ExpenseActivity.class).get();
        ExpenseTrxActivity rent = expenseEntry(expenses, "Rent");
        ((EditText) rent.findViewById(R.id.edtBill)).setText("INV-7");
        expensePaid(rent, "300", "");
        expensePaid(expenseEntry(expenses, "Food"), "200", "");
        expenses.findViewById(R.id.rlReport).performClick();
        ExpenseReportActivity report = next(expenses, ExpenseReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("2"));
        ((EditText) report.findViewById(R.id.etSearch)).setText("INV-7");
        await(() -> text(report, R.id.repoName).equals("1"));   // filtered on the filter's thread
        assertEquals("Rs 300", text(report, R.id.repoggave));
    }

    /** An entry on the bank's ledger: its button, the amount, save. */
    static void bankEntry(BankLedgerActivity ledger, int button, String amount) {
        ledger.findViewById(button).performClick();
        BankTransactionActivity trx = next(ledger, BankTransactionActivity.class);
        keypad(trx, amount);
        trx.findViewById(R.id.btnsave).performClick();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bankEntrySearchedSelectedAndDeletedLeavesTheOther() {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        ledger.findViewById(R.id.linearGot).performClick();   // a deposit with its details, the older
        BankTransactionActivity trx = next(ledger, BankTransactionActivity.class);
        keypad(trx, "700");
        ((EditText) trx.findViewById(R.id.edtDetail)).setText("Cheque");
        trx.findViewById(R.id.btnsave).performClick();
        bankEntry(ledger, R.id.linearGave, "200");
        BankLedgerActivity shown = Robolectric.buildActivity(BankLedgerActivity.class, ledger.getIntent()).setup().get();
        RecyclerView list = shown.findViewById(R.id.recycler_view);
        await(() -> items(list) == 2);
        LedgerJobsTest.deletedWhileSearched(shown, list, "Cheque", "700");

        await(() -> items(list) == 1);
        assertTrue(rows(list), rows(list).contains("200") && !rows(list).contains("700"));
    }

    @Test
    public void bankAccountNumberEditedFromItsLedger() {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        ledger.findViewById(R.id.linearClick).performClick();
        EditBankActivity edit = next(ledger, EditBankActivity.class);
        assertEquals("01234567", ((EditText) edit.findViewById(R.id.etUnit)).getText().toString());

        ((EditText) edit.findViewById(R.id.etUnit)).setText("09876543");
        edit.findViewById(R.id.btnSave).performClick();
        assertEquals("updated", ShadowToast.getTextOfLatestToast());
        String bank = ledger.getIntent().getStringExtra("bankId");
        assertEquals(9876543.0, single("SELECT phone FROM Clients WHERE id = ?", bank), 0);
        assertEquals(1.0, single("SELECT COUNT(*) FROM Clients WHERE id = ? AND name = 'Meezan Bank'", bank), 0);
    }

    @Test
    public void bankAccountReportTotalsTheBanksEntries() {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        bankEntry(ledger, R.id.linearGot, "700");   // a deposit
        bankEntry(ledger, R.id.linearGave, "200");  // a withdrawal
        ledger.findViewById(R.id.linearReport).performClick();
        BankAccountReportActivity report = next(ledger, BankAccountReportActivity.class);
        assertEquals(R.drawable.meezan, shadowOf(((ImageView) report.findViewById(R.id.ivThumb)).getDrawable()).getCreatedFromResId());
        assertEquals("Rs 700", text(report, R.id.repoggot));
        assertEquals("Rs 200", text(report, R.id.repoggave));
        assertEquals("Rs 500", text(report, R.id.tvBalance));
    }

    /** The bank's statement screen, its sheet open when the phone is turned. */
    private static BankStatementIntroActivity statementSheetTurned(BankLedgerActivity ledger) {
        ledger.findViewById(R.id.fab_ai).performClick();
        return turnedWithSheetOpen(LedgerJobsTest.opened(ledger, BankStatementIntroActivity.class), R.id.btnSave, "BankStatementBottomSheet");
    }

    /** The statement sheet made again when the phone turned opens the bank's statements, as the screen's own row does. */
    @Test
    public void bankStatementSheetTurnedOpensTheBanksStatements() {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        DashboardActivity dashboard = LedgerJobsTest.dashboard();
        dashboard.findViewById(R.id.rlBackup).performClick();
        next(dashboard, BackupActivity.class).findViewById(R.id.btnBackup).performClick();
        await(() -> !SharedPreferenceClass.getValue("timeBackup", "").isEmpty());   // the server's ids come back with the backup
        BankStatementIntroActivity intro = statementSheetTurned(ledger);
        intro.findViewById(R.id.linearPre).performClick();
        String bank = shadowOf(intro).getNextStartedActivity().getStringExtra("bankId");   // the bank's server id
        assertNotNull(bank);
        sheet(intro, "BankStatementBottomSheet").requireView().findViewById(R.id.tvHistory).performClick();
        assertEquals(bank, shadowOf(intro).getNextStartedActivity().getStringExtra("bankId"));
    }

    /** The statement sheet made again when the phone turned still opens the gallery. */
    @Test
    public void bankStatementSheetTurnedOpensTheGallery() {
        BankStatementIntroActivity intro = statementSheetTurned(bankAddedFromTheDashboard());
        shadowOf(intro.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sheet(intro, "BankStatementBottomSheet").requireView().findViewById(R.id.linearGallery).performClick();
        Intent gallery = shadowOf(intro).getNextStartedActivity();
        assertTrue(String.valueOf(gallery), gallery != null && Intent.ACTION_PICK.equals(gallery.getAction()));
    }

    @Test
    @Config(shadows = DecodingMediaStore.class)
    public void bankStatementPhotoIsReadIntoRowsAddedToTheBankBook() throws Exception {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        ledger.findViewById(R.id.fab_ai).performClick();
        BankStatementIntroActivity intro = next(ledger, BankStatementIntroActivity.class);
        shadowOf(intro.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        intro.findViewById(R.id.btnSave).performClick();
        sheet(intro, "BankStatementBottomSheet").requireView().findViewById(R.id.linearGallery).performClick();

        // the gallery hands back a photo of the statement: money in on the 1st, out on the 2nd
        File photo = InventoryReportsJobsTest.photoWithQr("2026-12-01,Salary,5000\n2026-12-02,Shop rent,-1200");
        shadowOf(intro).receiveResult(shadowOf(intro).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // uploaded, read by the statement reader and saved: the saved statement opens with its rows
        await(() -> shadowOf(intro).peekNextStartedActivity() != null);
        BankStatementActivity statement = next(intro, BankStatementActivity.class);
        await(() -> text(statement, R.id.tvTotalTrx).equals("2"));
        assertTrue(screen(statement), screen(laidOut(statement.findViewById(R.id.recyclerView))).contains("Shop rent"));

        statement.findViewById(R.id.btnSave).performClick();   // every row starts selected
        assertTrue(statement.isFinishing());
        try (Cursor rows = db().getReadableDatabase().rawQuery("SELECT amount, subamount, date FROM Transactions WHERE customer_id = ? ORDER BY date",
                new String[]{ledger.getIntent().getStringExtra("bankId")})) {
            assertTrue(rows.moveToFirst());
            assertEquals("5000 0 2026-12-01", rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
            assertTrue(rows.moveToNext());
            assertEquals("0 1200 2026-12-02", rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
        }
    }

    @Test
    public void bankDepositPaidFromCashIsCashOutOfTheRegister() {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        ledger.findViewById(R.id.linearGot).performClick();
        BankTransactionActivity trx = next(ledger, BankTransactionActivity.class);
        trx.findViewById(R.id.btnPaid).performClick();
        keypad(trx, "400");
        trx.findViewById(R.id.btnsave).performClick();

        String bankTrx = db().getReadableDatabase().compileStatement("SELECT fb_id FROM Transactions").simpleQueryForString();
        assertEquals(400.0, single("SELECT cashOUT - cashIN FROM CashRegister WHERE local_path = ?", bankTrx), 0);
    }

    /** A deposit of 400 "from till" saved on the bank's ledger (paid in from the till, or not), then opened from the ledger. */
    static BankTransactionDetailActivity depositFromTillOpened(BankLedgerActivity ledger, boolean paid) {
        ledger.findViewById(R.id.linearGot).performClick();
        BankTransactionActivity trx = next(ledger, BankTransactionActivity.class);
        if (paid) trx.findViewById(R.id.btnPaid).performClick();
        keypad(trx, "400");
        ((EditText) trx.findViewById(R.id.edtDetail)).setText("from till");
        trx.findViewById(R.id.btnsave).performClick();
        BankLedgerActivity withEntry = Robolectric.buildActivity(BankLedgerActivity.class, ledger.getIntent()).setup().get();
        RecyclerView list = withEntry.findViewById(R.id.recycler_view);
        await(() -> items(list) == 1);
        clickRow(list, "from till");
        return next(withEntry, BankTransactionDetailActivity.class);
    }

    @Test
    public void bankEntryDeletedFromItsDetailTakesItsCashEntryAlong() {
        BankLedgerActivity ledger = bankAddedFromTheDashboard();
        String bank = ledger.getIntent().getStringExtra("bankId");
        BankTransactionDetailActivity detail = depositFromTillOpened(ledger, true);

        detail.findViewById(R.id.linearDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(1.0, single("SELECT isDeleted FROM Transactions WHERE customer_id = ?", bank), 0);
        assertEquals(1.0, single("SELECT isDeleted FROM CashRegister WHERE details = 'from till'"), 0);
    }

    /** Staff on 1,000 a day, present today and paid 5,000 in advance from the ledger's pay button; the staff book open. */
    static StaffHome staffPresentAndPaidInAdvance() {
        StaffHome home = staffPresentToday().get();
        StaffLedger ledger = staffLedger(home).get();
        page(ledger, PaymentFragment.class).requireView().findViewById(R.id.linearPaySalary).performClick();
        GivePayments payment = next(ledger, GivePayments.class);
        ((EditText) payment.findViewById(R.id.etAmount)).setText("5000");
        ((EditText) payment.findViewById(R.id.etDetail)).setText("Advance");
        payment.findViewById(R.id.addcash).performClick();
        return home;
    }

    /** The staff member's ledger, opened from the staff book's row. */
    static ActivityController<StaffLedger> staffLedger(StaffHome home) {
        clickRow(page(home, StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView), "Bilal");
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(StaffLedger.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    @Test
    public void staffLedgerAndItsSalaryReportShowTheMonth() {
        StaffLedger ledger = staffLedger(staffPresentAndPaidInAdvance()).get();
        AttandanceFragment attendance = page(ledger, AttandanceFragment.class);
        PaymentFragment payments = page(ledger, PaymentFragment.class);
        TextView present = attendance.requireView().findViewById(R.id.tvGreen);
        await(() -> present.getText().toString().equals("1"));   // days present, counted off the main thread
        assertEquals("Rs 5,000", ((TextView) payments.requireView().findViewById(R.id.tvGreen)).getText().toString());   // paid this month

        payments.requireView().findViewById(R.id.linearReport).performClick();
        SinglePaymentReport report = next(ledger, SinglePaymentReport.class);
        await(() -> text(report, R.id.tvGreen).equals("Rs 1,000"));   // earned
        assertEquals("Rs 5,000", text(report, R.id.tvRed));   // paid
        assertEquals("Rs 4,000", text(report, R.id.txt));
        assertEquals("Advance", text(report, R.id.tvDue));
    }

    @Test
    public void staffPaymentDeletedAfterItsSheetWasOnceClosedWithNo() {
        StaffLedger ledger = staffLedger(staffPresentAndPaidInAdvance()).get();
        RecyclerView list = page(ledger, PaymentFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) > 0);
        clickRow(list, "5,000");
        PaymetDetails detail = next(ledger, PaymetDetails.class);
        touch(detail.findViewById(R.id.linearDelete), detail.getString(R.string.delete));
        sheet(detail, "PaymetDetails").requireView().findViewById(R.id.No).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        touch(detail.findViewById(R.id.linearDelete), detail.getString(R.string.delete));   // the same button, tapped again
        sheet(detail, "PaymetDetails").requireView().findViewById(R.id.Yes).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(1.0, single("SELECT isDeleted FROM Salary WHERE amount = 5000"), 0);
    }

    @Test
    public void staffReportCountsAPaymentMadeLastMonthInItsDueOrAdvance() {
        LocalDate lastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        ActivityController<StaffHome> home = book(R.id.linearstaff, StaffHome.class);
        AddStaff add = staffForm(home.get(), "Bilal", "03001112223");
        ((EditText) add.findViewById(R.id.etsSallery)).setText("1000");
        ((EditText) add.findViewById(R.id.etsWorkingHour)).setText("8");
        add.findViewById(R.id.linearPerDay).performClick();
        add.findViewById(R.id.rlDate).performClick();
        pickDay(lastMonth);   // joined on the 1st of last month
        add.findViewById(R.id.btnadd).performClick();
        home.pause().resume();
        RecyclerView list = page(home.get(), StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        clickInRow(list, "Bilal", R.id.present);
        StaffLedger ledger = staffLedger(home.get()).get();
        PaymentFragment payments = page(ledger, PaymentFragment.class);
        payments.requireView().findViewById(R.id.linearPaySalary).performClick();
        GivePayments payment = next(ledger, GivePayments.class);
        ((EditText) payment.findViewById(R.id.etAmount)).setText("5000");
        payment.findViewById(R.id.rlDate).performClick();
        pickDay(lastMonth);   // paid 5,000 last month
        payment.findViewById(R.id.addcash).performClick();

        payments.requireView().findViewById(R.id.linearReport).performClick();
        SinglePaymentReport report = next(ledger, SinglePaymentReport.class);   // this month: 1,000 earned, 5,000 carried in advance
        await(() -> text(report, R.id.tvGreen).equals("Rs 1,000"));
        assertEquals("Rs 4,000", text(report, R.id.txt));
        assertEquals("Advance", text(report, R.id.tvDue));
    }

    /** The date picker just opened: the day set on it and OK tapped. */
    private static void pickDay(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void staffSalaryChangedFromTheProfile() {
        ActivityController<StaffLedger> ledger = staffLedger(staffPresentAndPaidInAdvance());
        shadowOf(ledger.get()).clickMenuItem(R.id.setting);
        StaffProfile profile = next(ledger.get(), StaffProfile.class);
        assertEquals("1000", text(profile, R.id.etSalary));
        ((EditText) profile.findViewById(R.id.etSalary)).setText("1200");
        profile.findViewById(R.id.save).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(1200.0, single("SELECT salary FROM Staff WHERE name = 'Bilal'"), 0);
        ledger.pause().resume();   // back on the ledger, which closes to the staff book
        assertTrue(ledger.get().isFinishing());
    }

    @Test
    public void staffPaymentReportNetsTheMonthsPayAgainstPayments() {
        StaffHome home = staffPresentAndPaidInAdvance();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        PaymentReport report = page(home, PaymentReport.class);
        await(report::isResumed);   // the tab loads its month when shown
        String row = screen(laidOut(report.requireView().findViewById(R.id.recyclerView)));
        assertTrue(row, row.contains("Bilal\n") && row.contains("Rs 1,000\nRs 5,000\n"));   // earned, paid
        assertTrue(((TextView) report.requireView().findViewById(R.id.tvGreen)).getText().toString().endsWith(" 4,000"));   // 5,000 paid - 1,000 earned
    }

    @Test
    public void olderEntriesReportCarriesTheBalanceToToday() {
        RecyclerView days = BooksMoreJobsTest.olderEntries().findViewById(R.id.recyclerView);
        // newest day first: 1000 in on the 1st, 300 out today
        assertEquals("Rs 700", ((TextView) laidOut(days).getChildAt(0).findViewById(R.id.tvBalance)).getText().toString());
    }

    @Test
    public void cashEntryFiledUnderAChosenCategory() {
        CashInOutActivity entry = manualEntry(register().get(), R.id.linearIN);
        entry.findViewById(R.id.rlCat).performClick();
        clickInRow(sheet(entry, "CashCatBottomSheet").requireView().findViewById(R.id.recyclerView), "rent", R.id.linearLayout);
        assertEquals("rent", text(entry, R.id.tvCat));
        keypad(entry, "200");
        entry.findViewById(R.id.btnSave).performClick();
        assertEquals(1.0, single("SELECT COUNT(*) FROM CashRegister JOIN CashCategory ON CashRegister.catId = CashCategory.offlineId WHERE CashCategory.name = 'rent'"), 0);
    }

    @Test
    public void expenseEntryTakesACategoryFromTheSheet() {
        ExpenseTrxActivity entry = expenseEntry(book(R.id.linearExpense, ExpenseActivity.class).get(), "Rent");
        entry.findViewById(R.id.rlCat).performClick();
        clickInRow(sheet(entry, "CashCatBottomSheet").requireView().findViewById(R.id.recyclerView), "food", R.id.linearLayout);
        assertEquals("food", text(entry, R.id.tvCat));

        entry.findViewById(R.id.rlCat).performClick();
        sheet(entry, "CashCatBottomSheet").requireView().findViewById(R.id.linearAdd).performClick();
        View add = sheet(entry, "AddCashCatBottomSheet").requireView();
        ((EditText) add.findViewById(R.id.eName)).setText("Fuel");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("Fuel", text(entry, R.id.tvCat));
        assertEquals(1.0, single("SELECT COUNT(*) FROM CashCategory WHERE name = 'Fuel'"), 0);
    }

    /** An expense entry saved for a day three days back, then opened for editing from its detail: its date picker opens on that day. */
    @Test
    public void expenseEntryEditedOpensItsDatePickerOnTheEntrysDay() {
        LocalDate day = LocalDate.now().minusDays(3);
        ExpenseActivity expenses = book(R.id.linearExpense, ExpenseActivity.class).get();
        ExpenseTrxActivity entry = expenseEntry(expenses, "Rent");
        entry.findViewById(R.id.linearDate).performClick();
        pickDay(day);
        expensePaid(entry, "400", "Repairs");

        ExpenseDetailActivity detail = expenseDetail(expenses, "Rent", "Repairs");
        detail.findViewById(R.id.linearEdit).performClick();
        next(detail, ExpenseTrxActivity.class).findViewById(R.id.linearDate).performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(day, LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
    }

    @Test
    public void categoryAddedInTheEditorIsListed() {
        signedInWithBusiness("Shop");
        EditCashCatActivity editor = Robolectric.buildActivity(EditCashCatActivity.class).setup().get();
        editor.findViewById(R.id.linearCreate).performClick();
        View add = sheet(editor, "AddCashCatBottomSheet").requireView();
        ((EditText) add.findViewById(R.id.eName)).setText("Fuel");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("New Category Added!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(laidOut(editor.findViewById(R.id.recycler_view))).contains("Fuel"));
    }

    /** The tab's fragment once the ViewPager2 has made its view. */
    static <F extends Fragment> F page(FragmentActivity host, Class<F> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static void clickInRow(RecyclerView list, String text, int button) {
        row(list, text).findViewById(button).performClick();
    }

    /**
     * Host stand-in: a phone's MediaStore decodes the photo chosen; under Robolectric's (legacy) graphics the decoder behind it gives a
     * blank 100x100 bitmap, while BitmapFactory keeps the photo's pixels, so this decodes with BitmapFactory.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cashOutSearchedAndDeletedFromTheRegisterLeavesTheDaysTotalsToTheCashIn() {
        ActivityController<CashRegisterActivity> book = register();
        cashEntry(book.get(), R.id.linearOUT, "450", "Rickshaw");   // the older, below the other in the whole list
        cashEntry(book.get(), R.id.linearIN, "2600", "Sale");
        CashRegisterActivity register = book.pause().resume().get();
        RecyclerView list = register.findViewById(R.id.recyclerView);
        await(() -> items(list) == 2);
        LedgerJobsTest.deletedWhileSearched(register, list, "Rickshaw", "450");

        await(() -> items(list) == 1 && text(register, R.id.tvOutTotal).equals("Rs 0"));
        assertEquals("Rs 2,600", text(register, R.id.tvTodayBalance));
        assertTrue(rows(list), rows(list).contains("2,600"));
    }
}
