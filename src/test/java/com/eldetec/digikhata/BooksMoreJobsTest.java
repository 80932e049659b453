package com.eldetec.digikhata;

import static android.os.Looper.getMainLooper;
import static com.eldetec.digikhata.BooksJobsTest.page;
import static com.eldetec.digikhata.BooksJobsTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.StaffBook.AddStaff;
import com.eldetec.digikhata.activity.StaffBook.Fragment.AttandanceFragment;
import com.eldetec.digikhata.activity.StaffBook.Fragment.StaffHomeFragment;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.activity.bankbook.BankAccountReportActivity;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.bankbook.SelectCountryActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.cashRegister.EntryDetailActivity;
import com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity;
import com.eldetec.digikhata.activity.cashRegister.PreviousDateActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.expense.ExpenseDetailActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerReportActivity;
import com.eldetec.digikhata.activity.expense.ExpenseReportActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The books' further jobs: the older entries' PDF and a past day, staff added from the contacts screen, a bank entry's new party; the
 * expense and bank reports' PDFs; an expense's voice note played before Save.
 */
@Config(shadows = PrintingWebView.class)
public class BooksMoreJobsTest extends JobTestBase {

    /** The cash register's older entries of this month: 1000 in on the 1st, 300 out today. */
    static OldEntriesActivity olderEntries() {
        CashRegisterActivity register = BooksJobsTest.register().get();
        BooksJobsTest.cashOnDay(register, LocalDate.now().withDayOfMonth(1), R.id.linearIN, "1000");
        BooksJobsTest.cashEntry(register, R.id.linearOUT, "300", "");
        register.findViewById(R.id.rlOlderEntries).performClick();
        OldEntriesActivity report = next(register, OldEntriesActivity.class);
        RecyclerView days = report.findViewById(R.id.recyclerView);
        await(() -> items(days) == LocalDate.now().getDayOfMonth());
        return report;
    }

    @Test
    public void olderEntriesReportIsWrittenAsAPdfAndOpened() throws Exception {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OldEntriesActivity report = olderEntries();
        report.findViewById(R.id.linearReport).performClick();
        View options = sheet(report, "CashReportBottomSheet").requireView();
        options.findViewById(R.id.rlRecent).performClick();
        options.findViewById(R.id.linearReport).performClick();

        await(() -> {
            Intent opened = shadowOf(report).peekNextStartedActivity();
            return opened != null && "application/pdf".equals(opened.getType());   // opened in a PDF viewer
        });
        String pdf = PrintingWebView.pdfWritten(report.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Cash_Report_");
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("1,000") && pdf.contains("300") && pdf.contains("700"));
    }

    /** The report's PDF, once written and opened in a PDF viewer. */
    private static String pdfOf(Activity report, int button, String prefix) throws Exception {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        report.findViewById(button).performClick();
        await(() -> {
            Intent opened = shadowOf(report).peekNextStartedActivity();
            return opened != null && "application/pdf".equals(opened.getType());
        });
        return PrintingWebView.pdfWritten(report.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), prefix);
    }

    /** The expense book opened from the dashboard (bills, then expenses), with a Rent account that paid 1,200 for May rent on its ledger. */
    private static ExpenseActivity rentPaidFromTheDashboard() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        page(dashboard, AllFragment.class).requireView().findViewById(R.id.linearBill).performClick();
        InvoiceActivity bills = next(dashboard, InvoiceActivity.class);
        bills.findViewById(R.id.linearExpense).performClick();
        ExpenseActivity expenses = next(bills, ExpenseActivity.class);
        BooksJobsTest.expensePaid(BooksJobsTest.expenseEntry(expenses, "Rent"), "1200", "May rent");
        return expenses;
    }

    /** The Rent account's report, opened from its ledger in the expense book, with its one entry listed. */
    private static ExpenseLedgerReportActivity rentAccountReport() {
        ExpenseActivity expenses = rentPaidFromTheDashboard();
        clickRow(expenses.findViewById(R.id.recyclerView), "Rent");
        ExpenseLedgerActivity ledger = next(expenses, ExpenseLedgerActivity.class);
        ledger.findViewById(R.id.linearReport).performClick();
        ExpenseLedgerReportActivity report = next(ledger, ExpenseLedgerReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("1"));
        return report;
    }

    @Test
    public void expenseReportIsWrittenAsAPdfOfItsRows() throws Exception {
        ExpenseActivity expenses = rentPaidFromTheDashboard();
        expenses.findViewById(R.id.rlReport).performClick();
        ExpenseReportActivity report = next(expenses, ExpenseReportActivity.class);
        await(() -> text(report, R.id.repoName).equals("1"));
        String pdf = pdfOf(report, R.id.linearReport, "Item_Report_");
        assertTrue(pdf, pdf.contains(" Rent May rent 0 1,200 1,200 ") && pdf.contains("Total: Rs 1,200"));
    }

    @Test
    public void expenseDetailReadsOutWithTheOutMark() {
        ExpenseDetailActivity detail = BooksJobsTest.expenseDetail(rentPaidFromTheDashboard(), "Rent", "May rent");
        assertEquals("Out", text(detail, R.id.tvInOut));
        assertTrue(((ImageView) detail.findViewById(R.id.ivInOut)).getDrawable() != null);
    }

    @Test
    public void expenseAccountsReportIsWrittenAsAPdfOfItsRows() throws Exception {
        ExpenseLedgerReportActivity report = rentAccountReport();
        String pdf = pdfOf(report, R.id.linearReport, "Item_Report_");
        assertTrue(pdf, pdf.contains(" Rent Start - End (All) ") && pdf.contains(" May rent 0 1,200 1,200 ") && pdf.contains("Total: Rs 1,200"));
    }

    /** The account's report narrowed to money in (none: its one entry paid out), then the period's "All" chosen: still no entry listed. */
    @Test
    public void expenseAccountReportKeepsItsInFilterWhenAllIsChosen() {
        ExpenseLedgerReportActivity report = rentAccountReport();
        report.findViewById(R.id.btnIn).performClick();
        assertEquals("0", text(report, R.id.repoName));
        ((Spinner) report.findViewById(R.id.reportSpinner)).setSelection(1);   // "All"
        shadowOf(getMainLooper()).idle();
        assertEquals("0", text(report, R.id.repoName));
    }

    @Test
    public void bankReportPdfPrintsEachRowsBalanceWithTheSignTheScreenShows() throws Exception {
        BankLedgerActivity ledger = BooksJobsTest.bankAddedFromTheDashboard();
        BooksJobsTest.bankEntry(ledger, R.id.linearGot, "9000");   // a deposit
        BooksJobsTest.bankEntry(ledger, R.id.linearGave, "2000");  // a withdrawal
        ledger.findViewById(R.id.linearReport).performClick();
        BankAccountReportActivity report = next(ledger, BankAccountReportActivity.class);
        String pdf = pdfOf(report, R.id.ibPrint, "Bank_Account_Report_");
        assertTrue(pdf, pdf.contains(" 9,000 0 9,000 ") && pdf.contains(" 0 2,000 7,000 ") && pdf.contains("Rs 7,000"));   // in, out, balance
    }

    @Test
    public void olderEntriesFilteredToCashOutListOnlyTheDayWithIt() {
        OldEntriesActivity report = olderEntries();
        report.findViewById(R.id.rlFilters).performClick();
        View filters = sheet(report, "CashCatFilterBottomSheet").requireView();
        filters.findViewById(R.id.linearOut).performClick();
        filters.findViewById(R.id.btnResult).performClick();
        RecyclerView days = report.findViewById(R.id.recyclerView);
        await(() -> items(days) == 1);   // today, the one day with cash out
        assertEquals("Rs 300", ((TextView) laidOut(days).getChildAt(0).findViewById(R.id.tvEntries)).getText().toString());   // the day's cash out
    }

    /** The older entries of olderEntries(), with the sheet that the control opens open when the phone is turned. */
    private static OldEntriesActivity olderEntriesTurnedWithSheetOpen(int control, String tag) {
        CashRegisterActivity register = BooksJobsTest.register().get();
        BooksJobsTest.cashOnDay(register, LocalDate.now().withDayOfMonth(1), R.id.linearIN, "1000");
        BooksJobsTest.cashEntry(register, R.id.linearOUT, "300", "");
        register.findViewById(R.id.rlOlderEntries).performClick();
        ActivityController<OldEntriesActivity> report = LedgerJobsTest.opened(register, OldEntriesActivity.class);
        await(() -> items(report.get().findViewById(R.id.recyclerView)) == LocalDate.now().getDayOfMonth());
        OldEntriesActivity again = BooksJobsTest.turnedWithSheetOpen(report, control, tag);
        await(() -> items(again.findViewById(R.id.recyclerView)) == LocalDate.now().getDayOfMonth());
        return again;
    }

    /** The older entries' filter sheet made again when the phone turned still filters the days to those with cash out. */
    @Test
    public void olderEntriesFilterSheetTurnedStillFiltersToCashOut() {
        OldEntriesActivity report = olderEntriesTurnedWithSheetOpen(R.id.rlFilters, "CashCatFilterBottomSheet");
        View filters = sheet(report, "CashCatFilterBottomSheet").requireView();
        filters.findViewById(R.id.linearOut).performClick();
        filters.findViewById(R.id.btnResult).performClick();
        await(() -> items(report.findViewById(R.id.recyclerView)) == 1);   // today, the one day with cash out
    }

    /** The older entries' report sheet made again when the phone turned marks the row picked in orange and writes the report. */
    @Test
    public void olderEntriesReportSheetTurnedStillWritesTheReport() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OldEntriesActivity report = olderEntriesTurnedWithSheetOpen(R.id.linearReport, "CashReportBottomSheet");
        View options = sheet(report, "CashReportBottomSheet").requireView();
        options.findViewById(R.id.rlRecent).performClick();
        assertEquals(Color.parseColor("#e74425"), ((TextView) options.findViewById(R.id.tvRecent)).getCurrentTextColor());
        options.findViewById(R.id.linearReport).performClick();
        await(() -> {
            Intent opened = shadowOf(report).peekNextStartedActivity();
            return opened != null && "application/pdf".equals(opened.getType());   // opened in a PDF viewer
        });
    }

    @Test
    public void pastDayFromTheOlderEntriesShowsThatDaysTotals() {
        OldEntriesActivity report = olderEntries();
        RecyclerView days = report.findViewById(R.id.recyclerView);
        rows(days);
        days.getChildAt(0).performClick();   // newest first: today
        PreviousDateActivity day = next(report, PreviousDateActivity.class);

        await(() -> text(day, R.id.tvOutTotal).equals("Rs 300"));
        assertEquals("Rs 0", text(day, R.id.tvInTotal));
        assertEquals("Rs 700", text(day, R.id.tvBalance));
    }

    @Test
    public void staffAddedFromTheStaffContactsScreen() {
        AddStaff add = BooksJobsTest.staffForm(BooksJobsTest.book(R.id.linearstaff, StaffHome.class).get(), "Bilal", "03001112223");
        assertEquals("+92-3001112223", text(add, R.id.etsNum));
        ((EditText) add.findViewById(R.id.etsSallery)).setText("1500");
        ((EditText) add.findViewById(R.id.etsWorkingHour)).setText("8");
        add.findViewById(R.id.linearWeekly).performClick();
        add.findViewById(R.id.btnadd).performClick();
        try (Cursor c = db().getReadableDatabase().rawQuery("SELECT number, salary, time_period FROM Staff WHERE name = ?", new String[]{"Bilal"})) {
            assertTrue(c.moveToFirst());
            assertEquals("+92-3001112223 1500.0 Weekly", c.getString(0) + " " + c.getDouble(1) + " " + c.getString(2));
        }
    }

    @Test
    public void overtimeAddedFromTheStaffBookRaisesTheDaysPay() {
        StaffHome home = BooksJobsTest.staffPresentToday().get();   // on 1,000 a day, 8 hours
        RecyclerView list = page(home, StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView);
        rows(list);
        list.getChildAt(0).findViewById(R.id.givegot).performClick();

        View overtime = sheet(home, "OverTimeBottomSheet").requireView();
        overtime.findViewById(R.id.linearOverTimeButton).performClick();
        ((EditText) overtime.findViewById(R.id.etHour)).setText("2");
        overtime.findViewById(R.id.addOver).performClick();
        try (Cursor c = db().getReadableDatabase().rawQuery("SELECT overtime_hour, overtime_salary, totalSalary FROM Attendance", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("2:00", c.getString(0));
            assertEquals(250, c.getDouble(1), 0.001);   // the day's pay by 8 hours, for 2 hours
            assertEquals(1250, c.getDouble(2), 0.001);
        }
    }

    /** The staff book's overtime sheet, open when the phone is turned, closes (the day it was for went with the old screen) instead of crashing the screen. */
    @Test
    public void overtimeSheetClosesWhenThePhoneIsTurned() {
        ActivityController<StaffHome> home = BooksJobsTest.staffPresentToday();
        RecyclerView list = page(home.get(), StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView);
        rows(list);
        list.getChildAt(0).findViewById(R.id.givegot).performClick();
        sheet(home.get(), "OverTimeBottomSheet").requireView();

        home.recreate();   // turned
        assertNull(sheet(home.get(), "OverTimeBottomSheet"));
    }

    /** Bilal present today (8 hours), then 2 hours' overtime and 45 minutes late added from the staff book's sheet. */
    static StaffHome staffOvertimeAndLate() {
        StaffHome home = BooksJobsTest.staffPresentToday().get();
        RecyclerView list = page(home, StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView);
        rows(list);
        list.getChildAt(0).findViewById(R.id.givegot).performClick();
        View sheet = sheet(home, "OverTimeBottomSheet").requireView();
        sheet.findViewById(R.id.linearOverTimeButton).performClick();
        ((EditText) sheet.findViewById(R.id.etHour)).setText("2");
        sheet.findViewById(R.id.addOver).performClick();
        shadowOf(getMainLooper()).idle();
        rows(list);
        list.getChildAt(0).findViewById(R.id.givegot).performClick();
        sheet = sheet(home, "OverTimeBottomSheet").requireView();
        sheet.findViewById(R.id.lateFine).performClick();
        ((EditText) sheet.findViewById(R.id.etMinutLate)).setText("45");
        sheet.findViewById(R.id.addOverLate).performClick();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    @Test
    public void staffBookShowsOvertimeLessLateInHoursAndMinutes() {
        StaffHome home = staffOvertimeAndLate();
        String row = rows(page(home, StaffHomeFragment.class).requireView().findViewById(R.id.recyclerView));
        assertTrue(row, row.contains("8[+1:15] Hrs"));   // 2:00 overtime less 0:45 late
    }

    @Test
    public void staffLedgerShowsOvertimeLessLateInHoursAndMinutes() {
        StaffLedger ledger = BooksJobsTest.staffLedger(staffOvertimeAndLate()).get();
        RecyclerView days = page(ledger, AttandanceFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(days) > 0);
        String row = rows(days);
        assertTrue(row, row.contains("[+1:15] Hrs"));   // 2:00 overtime less 0:45 late
    }

    @Test
    public void bankEntryForANewPartyTakesTheChosenCountrysCode() {
        BankLedgerActivity ledger = BooksJobsTest.bankAddedFromTheDashboard();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ledger.findViewById(R.id.linearGave).performClick();
        BankTransactionActivity trx = next(ledger, BankTransactionActivity.class);

        trx.findViewById(R.id.rlClient).performClick();
        Dialog party = ShadowDialog.getLatestDialog();
        ((EditText) party.findViewById(R.id.etSearch)).setText("John");
        party.findViewById(R.id.rlAddNew).performClick();
        party.findViewById(R.id.rlCountryCode).performClick();
        SelectCountryActivity countries = next(trx, SelectCountryActivity.class);
        ((EditText) countries.findViewById(R.id.etSearch)).setText("United Kingdom");
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        rows(list);
        list.getChildAt(0).performClick();
        shadowOf(trx).receiveResult(new Intent(context(), SelectCountryActivity.class), Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        ((EditText) party.findViewById(R.id.etNumber)).setText("7700900123");
        party.findViewById(R.id.btnContinue).performClick();
        trx.findViewById(R.id.btn_4).performClick();
        trx.findViewById(R.id.btn_0).performClick();
        trx.findViewById(R.id.btnsave).performClick();

        try (Cursor c = db().getReadableDatabase().rawQuery("SELECT phone FROM Clients WHERE name = ?", new String[]{"John"})) {
            assertTrue(c.moveToFirst());
            assertEquals("+44-7700900123", c.getString(0));
        }
    }

    /** Editing a saved cash-in, Back: "Exit without saving?" stands above its No and Yes. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void exitWithoutSavingAsksItsQuestionAboveItsAnswers() {
        EntryDetailActivity detail = BooksJobsTest.cashEntryDetail();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));   // the saved entry's screen has closed
        detail.findViewById(R.id.linearEdit).performClick();
        CashInOutActivity edit = next(detail, CashInOutActivity.class);
        edit.onBackPressed();   // the phone's Back
        Dialog exit = ShadowDialog.getLatestDialog();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));   // the dialog laid out
        View question = exit.findViewById(R.id.tvMsg), no = exit.findViewById(R.id.btnNO), yes = exit.findViewById(R.id.btnYes);
        onScreen(question, "Exit without saving?");
        onScreen(no, "No");
        onScreen(yes, "Yes");
        int[] asked = new int[2], noAt = new int[2], yesAt = new int[2];
        question.getLocationOnScreen(asked);
        no.getLocationOnScreen(noAt);
        yes.getLocationOnScreen(yesAt);
        assertTrue(asked[1] < noAt[1] && asked[1] < yesAt[1]);
    }

    /** A voice note recorded on a new expense plays before Save: its play button stands on the screen and, touched, plays it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void expensesRecordedNotePlaysBeforeSave() {
        ExpenseTrxActivity entry = BooksJobsTest.expenseEntry(BooksJobsTest.book(R.id.linearExpense, ExpenseActivity.class).get(), "Rent");
        shadowOf((Application) context()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(recorded -> new ShadowMediaPlayer.MediaInfo(3000, 0));   // the phone's player reads the recording: 3 s
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        drag(entry.findViewById(R.id.btnSave), 1300);   // scrolled down to the voice note
        touch(entry.findViewById(R.id.rlAudio), "Start recording");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));   // the recording's dialog laid out
        touch(dialogShown().findViewById(R.id.StopButton), "");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        ImageView play = entry.findViewById(R.id.ivPlayPause);
        touch(play, "");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(R.drawable.pause_svgrepo_com, shadowOf(play.getDrawable()).getCreatedFromResId());   // playing: its pause shows
    }
}
