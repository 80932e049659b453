package com.eldetec.digikhata;

import static com.eldetec.digikhata.LedgerJobsTest.customer;
import static com.eldetec.digikhata.LedgerJobsTest.entry;
import static com.eldetec.digikhata.LedgerJobsTest.ledger;
import static com.eldetec.digikhata.LedgerJobsTest.longPress;
import static com.eldetec.digikhata.LedgerJobsTest.rows;
import static com.eldetec.digikhata.LedgerJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.collections.ReminderActivity;
import com.eldetec.digikhata.activity.collections.fragments.FutureFragment;
import com.eldetec.digikhata.activity.collections.fragments.PreviousFragment;
import com.eldetec.digikhata.activity.collections.fragments.TodayFragment;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.notifications.fragment.EntryNotification;
import com.eldetec.digikhata.service.MyFirebaseMessagingService;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Collection dates, SMS reminders and the notifications list. */
public class CollectionsJobsTest extends JobTestBase {

    /** Screens leave these one-shot flags in MyApplication's statics (AddSupplierActivity sets goBack); a fresh start has them clear. */
    @Before
    public void noPendingGoBack() {
        MyApplication.goBack = MyApplication.goBacks = false;
    }

    private static int items(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void payDatesSortCustomersIntoPastTodayAndUpcoming() {
        String business = signedInWithBusiness("Shop");
        String ali = customer(business, "Ali", "03001112223"), bilal = customer(business, "Bilal", "03004445556");
        String omar = customer(business, "Omar", "03007778889");
        String hamid = String.valueOf(db().insertClient(business, 1, "Hamid", "fb-Hamid", LedgerJobsTest.now(), "03009990001"));   // a supplier
        for (String id : new String[]{ali, bilal, omar, hamid}) entry(id, "100", "0");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        db().SavePayDate(day.format(new Date()), bilal);   // set before: due today
        db().SavePayDate(day.format(new Date(System.currentTimeMillis() - 86400000L)), omar);   // due yesterday
        db().SavePayDate(day.format(new Date()), hamid);   // suppliers are not collected from
        CustomerLedgerActivity ledger = ledger(ali, "Ali", "03001112223").get();

        ledger.findViewById(R.id.linearSetDate).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) ledger.getSupportFragmentManager().findFragmentByTag("LedgerPayDateBottomSheet");
        sheet.requireView().findViewById(R.id.linearWeek).performClick();   // a week from today

        CollectionsActivity collections = Robolectric.buildActivity(CollectionsActivity.class).setup().get();   // as the dashboard opens it
        RecyclerView past = shown(collections, PreviousFragment.class).requireView().findViewById(R.id.recyclerView);
        RecyclerView today = shown(collections, TodayFragment.class).requireView().findViewById(R.id.recyclerView);
        RecyclerView upcoming = shown(collections, FutureFragment.class).requireView().findViewById(R.id.recyclerView);
        await(() -> items(past) == 1 && items(today) == 1 && items(upcoming) == 1);   // the lists are set 100 ms after the first resume
        assertTrue(rows(past).contains("Omar"));
        assertTrue(rows(today).contains("Bilal"));
        assertTrue(rows(upcoming).contains("Ali"));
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
        SharedPreferenceClass.setIntegerValue("SMSCount", 10);   // SMS credit, as bought
        ReminderActivity reminders = Robolectric.buildActivity(ReminderActivity.class).setup().get();   // as the reminder notification opens it
        RecyclerView list = reminders.findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);

        longPress(list, "Ali");
        reminders.findViewById(R.id.linearReminder).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) reminders.getSupportFragmentManager().findFragmentByTag("BulkReminderBottomSheet");
        sheet.requireView().findViewById(R.id.linearSMS).performClick();

        await(() -> {
            try {
                return serverHolds("smsSent").contains("\"sentTo\":923005556667");
            } catch (Exception e) {
                return false;
            }
        });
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

    /** Kashif's entry of 250, as the messaging service receives it from FCM (an entry without details). */
    static void kashifsEntryArrives() {
        RemoteMessage message = new RemoteMessage.Builder("ledger@fcm.example").addData("type", "0").addData("cName", "Kashif")
                .addData("cPhone", "923004445556").addData("amount", "250").addData("balance", "250").addData("currency", "Rs")
                .addData("entryDate", "2026-12-14 10:00:00").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }
}
