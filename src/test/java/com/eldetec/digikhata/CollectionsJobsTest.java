package com.eldetec.digikhata;

import static com.eldetec.digikhata.LedgerJobsTest.customer;
import static com.eldetec.digikhata.LedgerJobsTest.entry;
import static com.eldetec.digikhata.LedgerJobsTest.ledger;
import static com.eldetec.digikhata.LedgerJobsTest.longPress;
import static com.eldetec.digikhata.LedgerJobsTest.shown;
import static com.eldetec.digikhata.localserver.LocalServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.BuyActivity;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.collections.ReminderActivity;
import com.eldetec.digikhata.activity.collections.fragments.FutureFragment;
import com.eldetec.digikhata.activity.collections.fragments.PreviousFragment;
import com.eldetec.digikhata.activity.collections.fragments.TodayFragment;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.notifications.fragment.EntryNotification;
import com.eldetec.digikhata.service.MyFirebaseMessagingService;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Collection dates, SMS reminders and the notifications list. */
public class CollectionsJobsTest extends JobTestBase {

    @Test
    public void payDatesSortCustomersIntoPastTodayAndUpcoming() throws Exception {
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        String ali = restoredAccount(new String[]{"Ali", "923001112223", "0", "", "100"}, new String[]{"Bilal", "923004445556", "0", today, "100"},
                new String[]{"Omar", "923007778889", "0", yesterday, "100"}, new String[]{"Hamid", "923009990001", "1", today, "100"})[0];   // Hamid: a supplier, not collected from
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "+92-3001112223").get();

        ledger.findViewById(R.id.linearSetDate).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) ledger.getSupportFragmentManager().findFragmentByTag("LedgerPayDateBottomSheet");
        sheet.requireView().findViewById(R.id.linearWeek).performClick();   // a week from today

        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().get();   // as the dashboard opens it
        RecyclerView past = shown(collections, PreviousFragment.class).requireView().findViewById(R.id.recyclerView);
        RecyclerView todays = shown(collections, TodayFragment.class).requireView().findViewById(R.id.recyclerView);
        RecyclerView upcoming = shown(collections, FutureFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(past) == 1 && items(todays) == 1 && items(upcoming) == 1);   // the lists are set 100 ms after the first resume
        assertTrue(rows(past).contains("Omar"));
        assertTrue(rows(todays).contains("Bilal"));
        assertTrue(rows(upcoming).contains("Ali"));
    }

    @Test
    public void payDatesSetOnTheCollectionsScreenListOnlyCustomers() throws Exception {
        String yesterday = LocalDate.now().minusDays(1).toString();
        restoredAccount(new String[]{"Omar", "923007778889", "0", yesterday, "100"}, new String[]{"Kamran", "923005556667", "0", yesterday, "100"},
                new String[]{"Hamid", "923009990001", "1", LocalDate.now().toString(), "100"}, new String[]{"Zafar", "923008887776", "1", LocalDate.now().plusDays(3).toString(), "100"});   // suppliers
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        PreviousFragment pending = shown(collections, PreviousFragment.class);
        RecyclerView past = pending.requireView().findViewById(R.id.recyclerView);
        RecyclerView todays = shown(collections, TodayFragment.class).requireView().findViewById(R.id.recyclerView);
        RecyclerView upcoming = shown(collections, FutureFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(past) == 2);

        row(past, "Omar").findViewById(R.id.rlAmount).performClick();   // his date: a week from today
        ShadowLooper.idleMainLooper();
        ((DialogFragment) pending.getChildFragmentManager().findFragmentByTag("SinglePayDateBottomSheet")).requireView().findViewById(R.id.linearWeek).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, items(upcoming));
        assertTrue(rows(upcoming).contains("Omar"));

        row(past, "Kamran").findViewById(R.id.rlAmount).performClick();   // his: today, on the sheet's calendar as it opens
        ShadowLooper.idleMainLooper();
        ((DialogFragment) pending.getChildFragmentManager().findFragmentByTag("SinglePayDateBottomSheet")).requireView().findViewById(R.id.linearCalender).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, items(todays));
        assertTrue(rows(todays).contains("Kamran"));
    }

    @Test
    public void collectionsShowNothingToCollectOnceTheLastBalanceIsPaid() throws Exception {
        String omar = restoredAccount(new String[]{"Omar", "923007778889", "0", LocalDate.now().minusDays(1).toString(), "100"})[0];
        ActivityController<CollectionsActivity> collections = Robolectric.buildActivity(CollectionsActivity.class).setup();
        RecyclerView past = shown(collections.get(), PreviousFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(past) == 1);
        collections.pause().stop();

        entry(omar, "0", "100");   // Omar pays his 100
        collections.restart().resume();
        assertEquals(View.VISIBLE, collections.get().findViewById(R.id.linearNoTransaction).getVisibility());
    }

    @Test
    public void moneyRequestedFromTheCollectionsScreenNamesTheCustomer() throws Exception {
        restoredAccount(new String[]{"Ali & Sons", "923001112223", "0", LocalDate.now().minusDays(1).toString(), "500"});
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        RecyclerView past = shown(collections, PreviousFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(past) == 1);
        row(past, "Ali & Sons").findViewById(R.id.sendReq).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = ((DialogFragment) collections.getSupportFragmentManager().findFragmentByTag("RequestBottomSheet")).getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.edAmount)).setText("500");
        sheet.findViewById(R.id.linearShare).performClick();
        await(() -> "Request Sent Successfully".equals(ShadowToast.getTextOfLatestToast()));
        String kept = serverHolds("payRequests");
        assertTrue(kept, kept.contains("\"req_from_userName\":\"Ali & Sons\""));
    }

    /** Share sends the request as the app's SMS, as from the ledger: the phone's own messaging app does not open for a second one. */
    @Test
    public void moneyRequestSharedFromTheCollectionsScreenOpensNoMessagingApp() throws Exception {
        restoredAccount(new String[]{"Omar", "923007778889", "0", LocalDate.now().minusDays(1).toString(), "300"});
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        RecyclerView past = shown(collections, PreviousFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(past) == 1);
        row(past, "Omar").findViewById(R.id.sendReq).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = ((DialogFragment) collections.getSupportFragmentManager().findFragmentByTag("RequestBottomSheet")).getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.edAmount)).setText("300");
        sheet.findViewById(R.id.linearShare).performClick();
        await(() -> "Request Sent Successfully".equals(ShadowToast.getTextOfLatestToast()));
        for (Intent i; (i = org.robolectric.Shadows.shadowOf(collections).getNextStartedActivity()) != null; ) {
            assertTrue(i.toString(), !Intent.ACTION_SENDTO.equals(i.getAction()));
        }
    }

    /**
     * A returning account whose books the server keeps, as its other phone's backup posted them: the business "Shop" and its
     * parties, each {name, number, type (0 customer, 1 supplier), pay date or "", amount given}. This phone signs in through the
     * OTP screen and the dashboard restores them; returns the parties' ids on this phone, in order.
     */
    static String[] restoredAccount(String[]... parties) throws Exception {
        FirebaseDatabase.getInstance().getReference("Users/" + PHONE.substring(1) + "/userMigrated").setValue("1");
        String user = backedUp("users", obj("phone", PHONE.substring(1)));
        String at = LocalDate.now() + " 09:00:00";
        String business = backedUp("business", obj("user_id", user, "name", "Shop", "owner", "Owner", "currency", "Pakistan Rupee-Rs", "offline_id", "1",
                "created_at", at, "updated_at", at));
        for (String[] p : parties) {
            String client = backedUp("clients", obj("business_id", business, "name", p[0], "country_code", p[1].substring(0, 2), "phone", p[1].substring(2),
                    "type", Integer.parseInt(p[2]), "paydate", p[3], "offline_id", p[0], "created_at", at, "updated_at", at));
            backedUp("transactions", obj("client_id", client, "amount", p[4], "subamount", "0", "date", LocalDate.now().toString(), "offline_id", "t" + p[0],
                    "created_at", at, "updated_at", at));
        }
        next(otpSignIn("03001234567"), DashboardActivity.class);
        await(() -> SharedPreferenceClass.getBooleanValue("restoreDone", false));
        String[] ids = new String[parties.length];
        for (int i = 0; i < ids.length; i++) ids[i] = DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT id FROM Clients WHERE name = ?", new String[]{parties[i][0]});
        return ids;
    }

    /** Posts a record of the kind to the server's backup route; returns the id the server gave it. */
    private static String backedUp(String kind, JsonObject record) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("digikhata.server") + "/api/v1/" + kind + "/bulkCreateUpdate").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "Bearer other-phone");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("[" + record + "]").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray().get(0).getAsJsonObject();
            return reply.getAsJsonArray("data").get(0).getAsJsonObject().get("serverId").getAsString();
        }
    }

    /** The customer's pay date set to today on the ledger's pay-date sheet: its calendar, as it opens on today. */
    static void dueToday(String client, String name, String phone) {
        CustomerLedgerActivity ledger = ledger(client, name, phone).get();
        ledger.findViewById(R.id.linearSetDate).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) ledger.getSupportFragmentManager().findFragmentByTag("LedgerPayDateBottomSheet")).requireView().findViewById(R.id.linearCalender).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Every record of the kind the local server keeps (a listing route matched on a field none of them has). */
    static String serverHolds(String kind) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("digikhata.server") + "/api/v1/" + kind + "/getAllPaginatedByAnyId/0").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "Bearer test");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("[{\"none\":[\"\"]}]".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void bulkSmsReminderIsPostedToTheSmsRoute() throws Exception {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "03005556667");
        entry(ali, "500", "0");
        smsPlanBought();
        bulkSmsSent("Ali");

        await(() -> {
            try {
                return serverHolds("smsSent").contains("\"sentTo\":923005556667");
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** A bulk SMS reminder that the server does not take shows its failure and the send row again, not the sent sheet. */
    @Test
    public void bulkSmsReminderThatFailsShowsNoSentSheet() {
        entry(customer(signedInWithBusiness("Shop"), "Ali", "03005556667"), "500", "0");
        smsPlanBought();
        localServer.down = true;
        ReminderActivity reminders = bulkSmsSent("Ali");

        await(() -> reminders.getSupportFragmentManager().findFragmentByTag("BulkReminderSuccessBottomSheet") != null
                || "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);   // past the bar's animation
        assertNull(reminders.getSupportFragmentManager().findFragmentByTag("BulkReminderSuccessBottomSheet"));
        DialogFragment sheet = (DialogFragment) reminders.getSupportFragmentManager().findFragmentByTag("BulkReminderBottomSheet");
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.linearSend).getVisibility());
    }

    /** The reminders screen, as the reminder notification opens it, listing just the named customers: each long-pressed, and their reminder sent by SMS from its sheet. */
    static ReminderActivity bulkSmsSent(String... names) {
        return bulkSmsSent(Robolectric.buildActivity(ReminderActivity.class).setup(), names);
    }

    /** As above, on the reminders screen given. */
    static ReminderActivity bulkSmsSent(ActivityController<ReminderActivity> screen, String... names) {
        ReminderActivity reminders = screen.get();
        RecyclerView list = reminders.findViewById(R.id.recyclerView);
        await(() -> items(list) == names.length);
        for (String name : names) longPress(list, name);
        reminders.findViewById(R.id.linearReminder).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) reminders.getSupportFragmentManager().findFragmentByTag("BulkReminderBottomSheet");
        sheet.requireView().findViewById(R.id.linearSMS).performClick();
        return reminders;
    }

    /** The reminders' filter sheet, open when the phone is turned, comes back showing the Recent sort in orange. */
    @Test
    public void reminderFiltersSheetComesBackAfterThePhoneIsTurned() {
        ActivityController<ReminderActivity> reminders = Robolectric.buildActivity(ReminderActivity.class).setup();
        reminders.get().findViewById(R.id.ibFilters).performClick();
        sheetView(reminders.get(), "ReminderFiltersBottomSheet");

        reminders.recreate();   // turned
        View sheet = sheetView(reminders.get(), "ReminderFiltersBottomSheet");
        assertTrue(((CompoundButton) sheet.findViewById(R.id.rbRecent)).isChecked());
        assertEquals(Color.parseColor("#e74425"), ((TextView) sheet.findViewById(R.id.tvRecent)).getCurrentTextColor());
    }

    @Test
    public void payDateSheetOfTheChosenRemindersClosesItselfWhenThePhoneIsTurned() {
        entry(customer(signedInWithBusiness("Shop"), "Ali", "03005556667"), "500", "0");
        ActivityController<ReminderActivity> reminders = Robolectric.buildActivity(ReminderActivity.class).setup();
        RecyclerView list = reminders.get().findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);
        longPress(list, "Ali");
        reminders.get().findViewById(R.id.linearSetDate).performClick();
        sheetClosesWhenTurned(reminders, "AllCollectionsPayDateBottomSheet");
    }

    @Test
    public void bulkReminderSentSheetClosesItselfWhenThePhoneIsTurned() {
        entry(customer(signedInWithBusiness("Shop"), "Ali", "03005556667"), "500", "0");
        smsPlanBought();
        ActivityController<ReminderActivity> reminders = Robolectric.buildActivity(ReminderActivity.class).setup();
        bulkSmsSent(reminders, "Ali");
        await(() -> reminders.get().getSupportFragmentManager().findFragmentByTag("BulkReminderSuccessBottomSheet") != null);
        sheetClosesWhenTurned(reminders, "BulkReminderSuccessBottomSheet");
    }

    @Test
    public void reminderSheetOfACustomerDueTodayClosesItselfWhenThePhoneIsTurned() {
        String ali = customer(signedInWithBusiness("Shop"), "Ali", "03005556667");
        entry(ali, "500", "0");
        dueToday(ali, "Ali", "+92-3005556667");
        ActivityController<CollectionsActivity> collections = Robolectric.buildActivity(CollectionsActivity.class).setup();
        RecyclerView todays = shown(collections.get(), TodayFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(todays) == 1);
        row(todays, "Ali").findViewById(R.id.rlAmount).performClick();
        sheetClosesWhenTurned(collections, "ReminderBottomSheet");
    }

    /** The sheet, open on the screen (or on one of its tabs) when the phone is turned: the screen comes back without it, as the sheet made again closes itself. */
    static void sheetClosesWhenTurned(ActivityController<? extends FragmentActivity> screen, String tag) {
        ShadowLooper.idleMainLooper();
        assertTrue(tag, sheetOn(screen.get(), tag));
        screen.recreate();   // turned
        ShadowLooper.idleMainLooper();
        assertFalse(tag, sheetOn(screen.get(), tag));
    }

    private static boolean sheetOn(FragmentActivity screen, String tag) {
        if (screen.getSupportFragmentManager().findFragmentByTag(tag) != null) return true;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f.getChildFragmentManager().findFragmentByTag(tag) != null) return true;
        return false;
    }

    /** Customers chosen on the collections screen's pending tab and given next week from its date button move to the upcoming tab. */
    @Test
    public void payDateSetForTheChosenPendingCollectionsMovesThemToUpcoming() throws Exception {
        restoredAccount(new String[]{"Omar", "923007778889", "0", LocalDate.now().minusDays(1).toString(), "100"});
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        PreviousFragment pending = shown(collections, PreviousFragment.class);
        RecyclerView past = pending.requireView().findViewById(R.id.recyclerView);
        RecyclerView upcoming = shown(collections, FutureFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(past) == 1);
        longPress(past, "Omar");
        collections.findViewById(R.id.ibDate).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) pending.getChildFragmentManager().findFragmentByTag("AllCollectionsPayDateBottomSheet")).requireView().findViewById(R.id.linearWeek).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);   // the sheet saves after half a second

        await(() -> items(past) == 0 && items(upcoming) == 1);
        assertTrue(rows(upcoming).contains("Omar"));
        assertEquals(LocalDate.now().plusDays(7).toString(), DatabaseUtils.stringForQuery(db().getReadableDatabase(), "SELECT paydate FROM Clients WHERE name = 'Omar'", null));
    }

    @Test
    public void entryNotificationFromFcmIsStoredAndListed() {
        signedInWithBusiness("Shop");
        kashifsEntryArrives();

        Intent tapped = new Intent(context(), NotificationsActivity.class).putExtra("from", "notification");   // the notification's intent
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class, tapped).setup().get();
        ((TabLayout) notifications.findViewById(R.id.tabLayout)).getTabAt(0).select();
        RecyclerView list = shown(notifications, EntryNotification.class).requireView().findViewById(R.id.recyclerView);

        await(() -> items(list) == 1);
        assertTrue(rows(list).contains("Kashif"));
        assertEquals(1, db().getNotifications(0).size());
    }

    /** SMS credit bought as the collections screen sells it: its Buy, the wallet's SMS plan paid from airtime paid in (payments approved). */
    static void smsPlanBought() {
        localServer.moneyIn(PHONE.substring(1), 1000);
        localServer.paymentsApproved = true;
        walletHome("1000.00");
        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        collections.findViewById(R.id.linearBuy).performClick();
        BuyActivity buy = next(collections, BuyActivity.class);
        await(() -> buy.findViewById(R.id.btnBuy).isEnabled());
        buy.findViewById(R.id.btnBuy).performClick();
        await(() -> SharedPreferenceClass.getIntegerValue("SMSCount", 0) == 500);   // the wallet's account check after the purchase
    }

    @Test
    public void secondEntryNotificationTouchedAfterTheFirstOpensTheNotifications() throws Exception {
        signedInWithBusiness("Shop");
        kashifsEntryArrives();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("ledger@fcm.example").addData("type", "0")
                .addData("cName", "Ali").addData("cPhone", "923005556667").addData("amount", "300").addData("balance", "300").addData("currency", "Rs")
                .addData("entryDate", "2026-12-14 11:00:00").build());
        List<Notification> pushed = Shadows.shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, pushed.size());

        pushed.get(0).contentIntent.send();   // the first touched
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pushed.get(1).contentIntent.send();   // then the second
        assertEquals(NotificationsActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Kashif's entry of 250, as the messaging service receives it from FCM (an entry without details). */
    static void kashifsEntryArrives() {
        RemoteMessage message = new RemoteMessage.Builder("ledger@fcm.example").addData("type", "0").addData("cName", "Kashif")
                .addData("cPhone", "923004445556").addData("amount", "250").addData("balance", "250").addData("currency", "Rs")
                .addData("entryDate", "2026-12-14 10:00:00").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }
}
