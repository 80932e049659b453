/*
 * Runs as a WorkManager background job that reads preferences and the local ledger database to
 * decide which reminders and notifications fit the current hour. doWork does nothing unless a
 * phone number and username are stored. Between 10:00 and 20:59 it runs one SMS reminder pass per
 * day through sendSMS, which posts each reminder to a web endpoint via sendMessage and then calls
 * autoEntryInLedgers to add due installment entries. Once the app has been open for at least two
 * hours, doWork also fires hour-specific notifications. Each slot is guarded by a preference that
 * holds the date it last fired. Image notifications are posted later from Glide callbacks, through
 * the shared builder and notificationManager fields that initChannels and the
 * setNotificationBuilder overloads fill.
 */
package com.eldetec.digikhata.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.applock.AppLockActivity;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.collections.ReminderActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Work done here runs synchronously inside doWork, but Glide image loads and Volley requests
 * started from it finish on their own after doWork has already returned.
 */
public class SendReminderMessageWorker extends Worker {
    /**
     * Kept from the constructor and used for Glide, intents, RemoteViews and system services,
     * including inside callbacks that fire after doWork returns.
     */
    private final Context context;
    private int clientIndex = 0;
    /**
     * Shared between methods: setNotificationBuilder and the custom-notification paths overwrite
     * it, and the code right after each assignment reads it back to post. It must therefore be
     * used before the next assignment.
     */
    private NotificationCompat.Builder builder;
    /**
     * Null until initChannels runs. downloadImage and sendReminderNotification null-check it,
     * while the custom-notification paths depend on their own earlier initChannels call.
     */
    private NotificationManager notificationManager;

    /**
     * WorkManager builds the worker with these arguments; the context is stored so that later
     * callbacks can reach it.
     */
    public SendReminderMessageWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    /**
     * Returns success once control reaches the end. Failures inside each hour slot are printed and
     * swallowed, so one failing slot does not stop the later slots.
     */
    @NonNull
    @Override
    public Result doWork() {

        // Initialises the preference singleton so that the static getValue and setValue calls
        // below have a backing store; this call must come first.
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Date of the last SMS pass that found rows; sendSMS writes it, so an empty or older value
        // means today's pass has not run yet.
        String reminderDate = SharedPreferenceClass.getValue("reminderSentDate", "");

        // Formats use Locale.US so the output is ASCII digits that Integer.parseInt accepts. The
        // pattern HH gives the 24-hour clock in the device's default time zone.
        String Hour = new SimpleDateFormat("HH", Locale.US).format(new Date());
        String minute = new SimpleDateFormat("mm", Locale.US).format(new Date());
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Subtracts 86,400,000 ms from now, giving the previous calendar date in the same
        // yyyy-MM-dd form that getCashCount receives.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));

        int mHour = Integer.parseInt(Hour);
        int mMinute = Integer.parseInt(minute);

        // All later work needs both a stored phone and a stored username; when either is empty the
        // job returns success without doing anything.
        if (!date.isEmpty() && !SharedPreferenceClass.getValue("phone", "").isEmpty() &&
                !SharedPreferenceClass.getValue("username", "").isEmpty()) {

            // One pass per day. If the query finds no rows, sendSMS does not write
            // reminderSentDate, so every run inside the window queries again.
            if (!reminderDate.equals(date)) {
                // Allows hours 10 to 20 inclusive. For example, 09:59 gives 9 and is skipped,
                // 20:59 gives 20 and runs, and 21:00 gives 21 and is skipped.
                if (mHour > 9 && mHour < 21) {
                    // Reset to zero before each SMS pass.
                    clientIndex = 0;
                    sendSMS(date);
                }
            }

            // A missing firstOpen defaults to now, which makes the difference zero and skips every
            // hour slot below.
            long firstOpen = SharedPreferenceClass.getLongValue("firstOpen", System.currentTimeMillis());
            long differenceSeconds = System.currentTimeMillis() - firstOpen;
            // The difference is in milliseconds and conversion to hours truncates, so the check
            // passes only after two full hours. For example, 1h59m gives 1 and is skipped, while
            // 2h00m gives 2 and passes.
            long differenceHours = TimeUnit.HOURS.convert(differenceSeconds, TimeUnit.MILLISECONDS);
            if (differenceHours > 1) {

                // Each slot needs its exact hour and a stored date that is not today. Because the
                // job may run several times within that hour, the stored date limits the slot to
                // one firing per day.
                if (mHour == 9 && !date.equals(SharedPreferenceClass.getValue("notification_9_am", ""))) {

                    try {
                        // Written before the query, so a failure below still marks the slot done
                        // and it is not retried later the same day.
                        SharedPreferenceClass.setValue("notification_9_am", date);

                        DatabaseAssist dbh = new DatabaseAssist(getApplicationContext());
                        // Uses the getNotification overload that takes no arguments, unlike the
                        // date-taking overload that sendSMS calls.
                        Cursor cursor_ = dbh.getNotification();
                        if (cursor_ != null && cursor_.getCount() > 0) {
                            while (cursor_.moveToNext()) {
                                double t_amount = cursor_.getDouble(cursor_.getColumnIndexOrThrow("total_amount"));
                                double st_amount = cursor_.getDouble(cursor_.getColumnIndexOrThrow("total_subamount"));
                                // Outstanding balance is total_amount minus total_subamount; for
                                // example, 500 minus 200 leaves 300, which counts as pending.
                                double amount = t_amount - st_amount;
                                if (amount > 0) {
                                    String paydate = cursor_.getString(cursor_.getColumnIndexOrThrow("paydate"));
                                    // Only customers with a balance and no pay date qualify here.
                                    // Rows that do have a pay date are handled by the 8 AM slot
                                    // instead.
                                    if(paydate==null || paydate.isEmpty()) {
                                        Intent notificationIntent = new Intent(context, CollectionsActivity.class);
                                        // The isDC flag picks between two title and image
                                        // variants; the same choice repeats in every image slot
                                        // below.
                                        if (SharedPreferenceClass.getBooleanValue("isDC", false))
                                            downloadImage("Pending Collection!", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Freminder.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                                        else
                                            downloadImage("Pending Collection!", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Freminder_eng.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                                        // Stops at the first qualifying customer, so this slot
                                        // posts at most one notification however many customers
                                        // match.
                                        break;
                                    }
                                }
                            }
                        }
                        if (cursor_ != null) cursor_.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // For each row from getReminderNotify(today) with a positive balance and a pay
                // date, posts a separate text notification.
                if (mHour == 8 && !date.equals(SharedPreferenceClass.getValue("notification_8_am", ""))) {
                    try {
                        SharedPreferenceClass.setValue("notification_8_am", date);
                        DatabaseAssist dbh = new DatabaseAssist(getApplicationContext());
                        Cursor cursor_ = dbh.getReminderNotify(date);
                        if (cursor_ != null && cursor_.getCount() > 0) {
                            Intent notificationIntent = new Intent(context, ReminderActivity.class);
                            String currency = SharedPreferenceClass.getValue("currency", "Rs");
                            // Swaps the rupee glyph for the letters Rs and adds a trailing space,
                            // so a stored "₨" becomes "Rs ".
                            currency = currency.replace("₨", "Rs");
                            currency = currency + " ";
                            while (cursor_.moveToNext()) {
                                double t_amount = cursor_.getDouble(cursor_.getColumnIndexOrThrow("total_amount"));
                                double st_amount = cursor_.getDouble(cursor_.getColumnIndexOrThrow("total_subamount"));
                                double amount = t_amount - st_amount;
                                if (amount > 0) {
                                    String paydate = cursor_.getString(cursor_.getColumnIndexOrThrow("paydate"));
                                    if(paydate!=null && !paydate.isEmpty()) {
                                        String name = cursor_.getString(cursor_.getColumnIndexOrThrow("name"));
                                        // US grouping formats 12500.5 as "12,500.5". These
                                        // notifications are posted synchronously, one per
                                        // customer, and share the payment_group group.
                                        sendReminderNotification("Collection Reminder!", "You have a pending payment of " + currency + NumberFormat.getNumberInstance(Locale.US).format(amount) + " from " + name + " today.", notificationIntent);
                                    }
                                }
                            }
                        }
                        if (cursor_ != null) cursor_.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Posts the cash-tracking prompt only when getCashCount, given today and
                // yesterday, returns zero.
                if (mHour == 15 && !date.equals(SharedPreferenceClass.getValue("notification_3_pm", ""))) {
                    try {
                        SharedPreferenceClass.setValue("notification_3_pm", date);
                        DatabaseAssist dbh = new DatabaseAssist(getApplicationContext());
                        int count = dbh.getCashCount(date, yesterday);

                        if (count == 0) {
                            Intent notificationIntent = new Intent(context, CashRegisterActivity.class);
                            if (SharedPreferenceClass.getBooleanValue("isDC", false))
                                downloadImage("'Cash In Hand' ka hisaab rakhen!", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fcash.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                            else
                                downloadImage("Monitor Your Cash In Hand!", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fcash_eng.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Fires only on Mondays and Saturdays. English day names are safe to compare
                // because the format uses Locale.US.
                if (mHour == 10 && !date.equals(SharedPreferenceClass.getValue("notification_10_am", ""))) {
                    try {
                        SharedPreferenceClass.setValue("notification_10_am", date);
                        String currentDay = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
                        if (currentDay.equalsIgnoreCase("Monday") || currentDay.equalsIgnoreCase("Saturday")) {
                            // The lock prompt appears only when the value stored under the key
                            // "false" does not contain "true" and the fingerprint flag is off.
                            String password = SharedPreferenceClass.getValue("false", "");
                            boolean finger_print = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                            if (!password.contains("true") && !finger_print) {
                                Intent notificationIntent = new Intent(context, AppLockActivity.class);
                                if (SharedPreferenceClass.getBooleanValue("isDC", false))
                                    downloadImage("Security Alert! App Lock lagayen!", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fapp_lock.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                                else
                                    downloadImage("Security Alert! Enable App Lock Now!", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fapp_lock_eng.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Fires on Mondays only, and only while the nightM flag is false.
                if (mHour == 11 && !date.equals(SharedPreferenceClass.getValue("notification_11_am", ""))) {
                    try {
                        SharedPreferenceClass.setValue("notification_11_am", date);
                        String currentDay = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
                        if (currentDay.equalsIgnoreCase("Monday") && !SharedPreferenceClass.getBooleanValue("nightM", false)) {
                            Intent notificationIntent = new Intent(context, MoreActivity.class);
                            if (SharedPreferenceClass.getBooleanValue("isDC", false))
                                downloadImage("Kya apne Dark Mode try kiya?", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fdark_mode.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                            else
                                downloadImage("Have You Tried Dark Mode?", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fdark_mode_eng.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


                // When getCountOfTodayEntries reports no entries for today, posts a notification
                // that opens SplashActivity.
                if (mHour == 18 && !date.equals(SharedPreferenceClass.getValue("notification_6_pm", ""))) {
                    try {
                        SharedPreferenceClass.setValue("notification_6_pm", date);
                        DatabaseAssist dh = new DatabaseAssist(getApplicationContext());
                        boolean today = dh.getCountOfTodayEntries(date);
                        if (!today) {
                            Intent notificationIntent = new Intent(context, SplashActivity.class);
                            if (SharedPreferenceClass.getBooleanValue("isDC", false))
                                downloadImage("We Missed You! \u2639", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fno_entry.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                            else
                                downloadImage("We Missed You! \u2639", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fno_entry_eng.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Counts unsynced entries, passing the isMigrated flag through; any positive count
                // posts a notification that opens BackupActivity.
                if (mHour == 20 && !date.equals(SharedPreferenceClass.getValue("notification_8_pm", ""))) {
                    try {
                        SharedPreferenceClass.setValue("notification_8_pm", date);

                        DatabaseAssist dh = new DatabaseAssist(getApplicationContext());
                        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
                        int fbCount = dh.getCountOfNotSynced(isMigrated);

                        if (fbCount > 0) {
                            Intent notificationIntent = new Intent(context, BackupActivity.class);
                            if (SharedPreferenceClass.getBooleanValue("isDC", false))
                                downloadImage("⚠️ Data backup mukammal nahi hua!", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fbackup.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                            else
                                downloadImage("⚠️ Data Backup Incomplete!", "", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Fbackup_eng.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", notificationIntent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Daily report for the stored business_id (defaulting to "1") built from
                // getCustomersDataForNotification for today.
                if (mHour == 22 && !date.equals(SharedPreferenceClass.getValue("notification_10_pm", ""))) {
                    try {
                        SharedPreferenceClass.setValue("notification_10_pm", date);

                        DatabaseAssist dh = new DatabaseAssist(getApplicationContext());
                        String businessPK = SharedPreferenceClass.getValue("business_id", "1");
                        Cursor cursor = dh.getCustomersDataForNotification(businessPK, date);

                        // Sums across every row: rows (100, 0) and (50, 30) give amount1 = 150 and
                        // amount2 = 30.
                        double amount1 = 0;
                        double amount2 = 0;
                        if (cursor != null && cursor.getCount() > 0) {
                            while (cursor.moveToNext()) {
                                amount1 = amount1 + cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                                amount2 = amount2 + cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                            }
                        }
                        if (cursor != null) cursor.close();

                        // If either sum is positive, the detailed report is shown. Otherwise the
                        // literal "0" strings make showCustomNotification choose its no-entries
                        // image branch, so those exact values matter.
                        if (amount1 > 0 || amount2 > 0) {
                            String shopName = "Report for " + SharedPreferenceClass.getValue("username", "");
                            String currency = SharedPreferenceClass.getValue("currency", "Rs");
                            currency = currency.replace("₨", "Rs");
                            currency = currency + " ";
                            // The arguments are, in order: title, gave text, got text, day, short
                            // month, year, gave amount, got amount. A value such as "Gave Rs 150"
                            // never equals "0", so the detailed branch runs.
                            showCustomNotification(shopName, "Gave " + currency + NumberFormat.getNumberInstance(Locale.US).format(amount1), "Got " + currency + NumberFormat.getNumberInstance(Locale.US).format(amount2), new SimpleDateFormat("dd", Locale.US).format(new Date()), new SimpleDateFormat("MMM", Locale.US).format(new Date()), new SimpleDateFormat("yyyy", Locale.US).format(new Date()), currency + NumberFormat.getNumberInstance(Locale.US).format(amount1), currency + NumberFormat.getNumberInstance(Locale.US).format(amount2));
                        } else {
                            String shopName = "Report for " + SharedPreferenceClass.getValue("username", "");
                            showCustomNotification(shopName, "0", "0", new SimpleDateFormat("dd", Locale.US).format(new Date()), new SimpleDateFormat("MMM", Locale.US).format(new Date()), new SimpleDateFormat("yyyy", Locale.US).format(new Date()), "0", "0");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // WorkManager treats this as success and does not retry the job.
        return Result.success();
    }

    /**
     * For each client whose payment_mode JSON has active "1", amount > 0, total > 0, a start_date
     * already past, an interval of at least one day, and a last_entry_date at least one interval
     * old, inserts one "Installment" transaction. It then decrements total and stores the new
     * last_entry_date back on the client.
     */
    private void autoEntryInLedgers() {
        try {
            // Points the shared application-wide database handle at the instance this method uses.
            MyApplication.DA = DatabaseAssist.getInstance(getApplicationContext());
            Cursor c = MyApplication.DA.getClientsPaymentMode();
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    // One timestamp is shared by every entry and update made in this pass.
                    String tDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                    while (c.moveToNext()) {
                        String payment_mode = c.getString(c.getColumnIndexOrThrow("payment_mode"));
                        // Wraps each row separately, so malformed JSON or a missing key skips only
                        // that client and the loop continues.
                        try {
                            if (payment_mode != null && !payment_mode.isEmpty()) {
                                JSONObject object = new JSONObject(payment_mode);
                                // Compares active as the string "1"; Android's org.json getString
                                // also turns a numeric 1 into "1".
                                if (object.has("active") && object.getString("active").equals("1")) {
                                    if (object.has("amount")) {
                                        double amount = object.getDouble("amount");
                                        if (amount > 0) {
                                            // Holds the number of installments left. Each
                                            // successful entry lowers it by one, and at zero the
                                            // client is skipped.
                                            int total = object.getInt("total");
                                            if (total > 0) {
                                                // start_date, last_entry_date and interval are epoch
                                                // milliseconds, compared directly with the current
                                                // time.
                                                long start_date = object.getLong("start_date");
                                                if (start_date <= System.currentTimeMillis()) {
                                                    if (object.has("interval")) {
                                                        long interval = object.getLong("interval");
                                                        if (interval >= 86400000) { ///24 * 60 * 60 * 1000 -> 1 day
                                                            // A client without last_entry_date is skipped, so
                                                            // the first entry depends on that key already being
                                                            // present.
                                                            if (object.has("last_entry_date")) {
                                                                long last_entry_date = object.getLong("last_entry_date");
                                                                long currentDate = System.currentTimeMillis();
                                                                long diff = currentDate - last_entry_date;
                                                                // With a 7-day interval (604,800,000 ms) and a last
                                                                // entry 6 days ago, diff is 518,400,000, so nothing
                                                                // happens. At 7 days one entry is added, and at most
                                                                // one per run even if several intervals have passed.
                                                                if (diff >= interval) {
                                                                    String clientId = c.getString(c.getColumnIndexOrThrow("id"));
                                                                    NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                                                                    // Formats with grouping and then strips everything
                                                                    // except digits and dots. For example, 1234.5
                                                                    // becomes "1,234.5" and then "1234.5"; NumberFormat
                                                                    // keeps at most three decimals.
                                                                    String amount_ = nf.format(amount).replaceAll("[^0-9.]", "");

                                                                    // nextInt gives 0 to 999,998, and values below
                                                                    // 100,000 are raised by 100,000. This keeps the
                                                                    // suffix six digits long: 4,321 becomes 104,321.
                                                                    int uuidRandom = new Random().nextInt(999999);
                                                                    if (uuidRandom < 100000) {
                                                                        uuidRandom = uuidRandom + 100000;
                                                                    }
                                                                    // The id joins the millisecond timestamp with the
                                                                    // six-digit suffix, as in a 13-digit time followed
                                                                    // by "104321".
                                                                    String uuid = System.currentTimeMillis() + String.valueOf(uuidRandom);

                                                                    String fbDocId = c.getString(c.getColumnIndexOrThrow("fb_id"));
                                                                    // Builds the remote document path for the entry as
                                                                    // the client's fb_id, then "/Transactions/", then
                                                                    // the new id.
                                                                    fbDocId = fbDocId + "/Transactions/" + uuid;
                                                                    // The code treats -1 as a failed insert and leaves
                                                                    // the payment mode unchanged in that case.
                                                                    long entryId = MyApplication.DA.insertTransaction(clientId, amount_, "0", "", tDate, fbDocId,
                                                                            "Installment", tDate, null, uuid, "");
                                                                    if (entryId != -1) {
                                                                        // The new last_entry_date and the lowered total are
                                                                        // written into the same JSON object, then saved to
                                                                        // the client as one string.
                                                                        object.put("last_entry_date", System.currentTimeMillis());
                                                                        total = total - 1;
                                                                        object.put("total", total);
                                                                        int id = MyApplication.DA.updateClientPaymentMode(clientId, object.toString(), tDate);
                                                                        // roll back the entry when the payment mode could not be updated
                                                                        if (id <= 0) {
                                                                            MyApplication.DA.deleteAutoEntry(String.valueOf(entryId));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                c.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Loads the image asynchronously and posts the notification only from onResourceReady, which
     * runs after doWork may already have returned. If the load fails, this target posts nothing.
     */
    private void downloadImage(final String title, final String message, final String imageUrl, final Intent intent) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Sets notificationManager and, on Android 8+, registers the channel
                        // before posting.
                        initChannels(context);
                        // Fills the shared builder field, which the lines below read back.
                        setNotificationBuilder(title, message, resource);

                        // Tags the launch intent with from=notification for whichever activity it
                        // opens.
                        intent.putExtra("from", "notification");

                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target
                        // activity forward and clears the activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                        taskStackBuilder.addNextIntent(intent);
                        // Android 12+ requires an explicit mutability flag. FLAG_ONE_SHOT lets the
                        // PendingIntent be sent only once.
                        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                        builder.setContentIntent(pendingIntent);
                        Random random = new Random();
                        // The random id falls in 1000 to 9998, so separate notifications usually
                        // stack instead of replacing each other; two can still collide.
                        int id = random.nextInt(8999) + 1000;
                        if (notificationManager != null) notificationManager.notify(id, builder.build());

                        resource.recycle();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Scans the rows from getNotification(cDate) and sends one payment-request message per
     * qualifying customer through sendMessage. It sums count and balance into a summary
     * notification, then closes the cursor and runs autoEntryInLedgers.
     */
    private void sendSMS(String cDate) {

        boolean sendReminders;

        DatabaseAssist dbh = new DatabaseAssist(getApplicationContext());

        Cursor cursor = dbh.getNotification(cDate);
        if (cursor != null && cursor.getCount() > 0) {

            // Marks today as sent before any message goes out, so a crash partway through does not
            // resend today's reminders.
            SharedPreferenceClass.setValue("reminderSentDate", cDate);
            String from = SharedPreferenceClass.getValue("phone", "");
            // Keeps only digits of the user's phone, so "+92 300-1234567" becomes "923001234567".
            from = from.replaceAll("[^0-9]", "");
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");
            SharedPreferenceClass.getBooleanValue("payLink", false);
            double total = 0;
            int count = 0;
            // Carries over between rows, so the summary notification uses the currency of the last
            // customer processed.
            String totalCurrency = "Rs";
            while (cursor.moveToNext()) {

                try {
                    // Rows whose type is not 0 are skipped. If the type column is missing, the
                    // exception is ignored and the row is still processed.
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    if (type != 0) {
                        continue;
                    }
                } catch (Exception ignored) {
                }

                String notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
                // This is a substring check, so any notification value containing "reminder", such
                // as "sms,reminder", enables SMS for the customer.
                if (notification != null && notification.contains("reminder")) {
                    sendReminders = true;
                } else {
                    sendReminders = false;
                }

                if (sendReminders) {
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    // The length check runs on the raw value before non-digits are removed;
                    // "0300-1234567" has 12 characters and passes.
                    if (phone != null && !phone.isEmpty() && phone.length() > 9) {
                        double t_amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                        double st_amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                        double t = t_amount - st_amount;
                        if (t > 0) {

                            String name = cursor.getString(cursor.getColumnIndexOrThrow("bName"));
                            // total and count are updated here, before the payload is built, so
                            // both include customers whose send is skipped further down.
                            total = total + t;

                            String businessPhone = cursor.getString(cursor.getColumnIndexOrThrow("bPhone"));
                            count++;

                            String currency = cursor.getString(cursor.getColumnIndexOrThrow("bCurrency"));
                            // Limits the business name to its first 50 characters.
                            if (name.length() > 50) {
                                name = name.substring(0, 50);
                            }

                            // Falls back to the user's own stored phone when the business has
                            // none.
                            if (businessPhone == null || businessPhone.isEmpty()) {
                                SharedPreferenceClass.getInstance(getApplicationContext());
                                businessPhone = SharedPreferenceClass.getValue("phone", "");
                            }
                            businessPhone = businessPhone.replaceAll("[^0-9]", "");
                            // A leading 0 becomes 92 and a leading 3 becomes 923. Both
                            // "03001234567" and "3001234567" end up as "923001234567".
                            if (businessPhone.startsWith("0")) {
                                businessPhone = businessPhone.replaceFirst("0", "92");
                            } else if (businessPhone.startsWith("3")) {
                                businessPhone = businessPhone.replaceFirst("3", "923");
                            }

                            if (currency != null && !currency.isEmpty()) {
                                // Takes the text after the last hyphen. A value like "X - ₨"
                                // yields "₨", which becomes "Rs"; a value without a hyphen is used
                                // whole.
                                String[] parts = currency.split("-");
                                totalCurrency = parts[parts.length - 1].trim().replace("₨", "Rs");
                            } else {
                                totalCurrency = "Rs";
                            }

                            // Gives text such as "Rs 1,250" for a balance of 1250.
                            String amount = totalCurrency.replace("₨", "Rs") + " " + NumberFormat.getNumberInstance(Locale.US).format(t);

                            // normalise the customer's number to the 92XXXXXXXXXX form
                            phone = phone.replaceAll("[^0-9]", "");
                            // 13 digits drops the first one ("0923001234567" becomes
                            // "923001234567"). 11 digits drops the leading 0 and prefixes 92. 10
                            // digits is prefixed with 92. 14 digits drops the first two
                            // ("00923001234567" becomes "923001234567"). Any other length is left
                            // as is.
                            if (phone.length() == 13) {
                                phone = phone.substring(1);
                            } else if (phone.length() == 11) {
                                phone = phone.substring(1);
                                phone = "92" + phone;
                            } else if (phone.length() == 10) {
                                phone = "92" + phone;
                                phone = phone.trim();
                            } else if (phone.length() == 14) {
                                phone = phone.substring(2);
                            }

                            // The message holds the uppercased business name, the business phone,
                            // the balance text and an install link from the smsLink preference,
                            // with a fallback link.
                            String message = "PAYMENT REQUEST:\n" +
                                    "\n" + name.toUpperCase() + "\n" + businessPhone +
                                    "\n\nDear,\nBalance " + amount + " ap ke zima wajib-ul-ada hein. Ap ke tawon ka shukriya." +
                                    "\n\nFree LedgerBook App\n" + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install");

                            // This JSON payload is what sendMessage posts; it carries the balance
                            // as a number and the currency text separately from the message
                            // string.
                            JSONObject object = new JSONObject();
                            try {
                                object.put("currency", totalCurrency);
                                object.put("amount", t);
                                object.put("bName", name);
                                // These are sent as numbers, so leading zeros are lost. A
                                // non-numeric or empty value makes Long.parseLong throw
                                // NumberFormatException, which skips this customer's reminder.
                                object.put("bPhone", Long.parseLong(businessPhone));
                                object.put("sentTo", Long.parseLong(phone));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                                continue;
                            }

                            if (atUserId == null || atUserId.isEmpty()) {
                                try {
                                    object.put("ledger", "");
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                sendMessage(message, from, phone, object);
                            } else {
                                try {
                                    object.put("ledger", "");
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                sendMessage(message, from, phone, object);
                            }
                        }
                    }
                }
            }
            // Posts the summary only when at least one customer was counted with a positive
            // running total.
            if (count > 0 && total > 0) {
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                String t_ = nf.format(total);
                sendNotification(String.valueOf(count), t_, totalCurrency);
            }

        }
        // autoEntryInLedgers runs after every SMS pass, even when the query returned no rows, and
        // therefore only inside the 10:00 to 20:59 window.
        if (cursor != null) cursor.close();
        autoEntryInLedgers();
    }

    /**
     * With a non-empty key, posts a Base64 path built from the user's phone and the business key,
     * plus the fcmToken, to a link-shortening endpoint. On a body containing "url" it stores that
     * url in ledger and sends the message without the install link; on any other response or error
     * it sends the linked text with an empty ledger. Without a key, it sends the linked text at
     * once.
     */
    private void getLedgerURL(String key, final String sms_message, final String from, final String to, final JSONObject object) {
        final String sms = sms_message + "\n\nFree LedgerBook App\n" +
                SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install");
        if (key != null && !key.isEmpty()) {
            String path = "Users/" + MyApplication.phone_without_plus + "/Business/" + key;
            // NO_WRAP keeps the Base64 text on one line so that it fits in a single form field.
            final String base64 = Base64.encodeToString(path.getBytes(), Base64.NO_WRAP);
            String fb = SharedPreferenceClass.getValue("fcmToken", "");
            StringRequest m = new StringRequest(Request.Method.POST, "https://ledgerbook.example/api/url/shorten", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        if (s.contains("url")) {
                            String url = new JSONObject(s).getString("url");
                            SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install");
                            object.put("ledger", url);

                            // Sends sms_message, not sms, so the shortened url in the payload
                            // takes the place of the install link.
                            sendMessage(sms_message, from, to, object);
                        } else {
                            object.put("ledger", "");

                            sendMessage(sms, from, to, object);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    try {
                        object.put("ledger", "");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    sendMessage(sms, from, to, object);
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("link", base64);
                    hashMap.put("fcm", fb);
                    return hashMap;
                }
            };
            // Builds a new request queue on each call, whereas sendMessage uses the shared queue
            // from VolleySingleton.
            RequestQueue newRequestQueue = Volley.newRequestQueue(getApplicationContext());
            // Volley's policy here means a 30-second timeout, and a maximum retry count of -1
            // means the first failure is reported without retrying.
            m.setRetryPolicy(new DefaultRetryPolicy(30000, -1, 1.0f));
            newRequestQueue.add(m);
            return;
        }
        try {
            object.put("ledger", "");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        sendMessage(sms, from, to, object);
    }


    /**
     * Wraps the payload under "data" along with dk_number (the user's phone digits as a number)
     * and ver, then posts it as JSON. Success and error callbacks do nothing with the result.
     */
    private void sendMessage(String message, final String from, final String to, JSONObject object) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Long.parseLong throws on an empty or non-numeric phone. The catch below then skips
            // the remaining puts, including the wrapping under "data".
            object.put("dk_number", Long.parseLong(SharedPreferenceClass.getValue("phone", "").replaceAll("[^0-9]", "")));
            object.put("ver", "9.2.0");
            jsonObject.put("data", object);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        JsonObjectRequest m = new JsonObjectRequest(Request.Method.POST, "https://api.ledgerbook.example/api/sms/reminder", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                response.toString();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.toString();
            }
        });

        // One request queue is shared by every message sent.
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Uses the same 30-second timeout with no retries as the link request.
        m.setRetryPolicy(new DefaultRetryPolicy(30000, -1, 1f));
        requestQueue.add(m);
    }


    /**
     * Posts a text summary such as "Collect Rs 12,500 from 3 customers." that opens
     * CollectionsActivity. It creates its own manager and channel here instead of going through
     * initChannels.
     */
    private void sendNotification(String count, String amount, String currency) {

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "default")
                        .setSmallIcon(R.drawable.fcm_logo_new)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText("Collect " + currency + " " + amount + " from " + count + " customers."))
                        .setContentTitle("Today's Collection!")
                        .setContentText("Collect " + currency + " " + amount + " from " + count + " customers.")
                        .setAutoCancel(true);

        Intent notificationIntent = new Intent(context, CollectionsActivity.class);

        notificationIntent.putExtra("from", "notification");

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(notificationIntent);
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8+ a notification needs a registered channel. Registering a channel id that
        // already exists is allowed, so repeating this call is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationAndReceiverHelper.createGeneralChannel();
            manager.createNotificationChannel(channel);
        }

        Random random = new Random();
        // Uses the same 1000 to 9998 id range as the image notifications.
        int id = random.nextInt(8999) + 1000;
        manager.notify(id, notificationBuilder.build());
    }


    /**
     * Fills notificationManager on every API level. On Android 8+ it also builds the general
     * channel and sets its description, light, badge and importance before registering it, since
     * an app cannot change a channel's importance once the channel exists.
     */
    private void initChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return;
        }
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = NotificationAndReceiverHelper.createGeneralChannel();
        NotificationAndReceiverHelper.setChannelDescription(channel);
        NotificationAndReceiverHelper.setDefaultLightColor(channel);
        NotificationAndReceiverHelper.disableBadge(channel);
        NotificationAndReceiverHelper.setHighImportance(channel);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Image variant that puts the bitmap in BigPictureStyle, with default sound and a white light
     * blinking 500 ms on and 500 ms off.
     */
    private void setNotificationBuilder(String title, String message, Bitmap myBitmap) {
        builder = new NotificationCompat.Builder(context, "default");
        builder.setSmallIcon(R.drawable.fcm_logo_new);

        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setLights(Color.WHITE, 500, 500);

        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(myBitmap));

        builder.setAutoCancel(true);
        builder.setWhen(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Text-only variant for per-customer reminders. setGroup puts several 8 AM reminders into one
     * payment_group bundle.
     */
    private void setNotificationBuilder(String title, String message) {
        builder = new NotificationCompat.Builder(context, "default");
        builder.setSmallIcon(R.drawable.fcm_logo_new);

        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setLights(Color.WHITE, 500, 500);

        builder.setAutoCancel(true);
        builder.setGroup("payment_group");

        builder.setWhen(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Posts synchronously, unlike downloadImage, so each call in the 8 AM loop shows its own
     * notification at once.
     */
    private void sendReminderNotification(final String title, final String message, final Intent intent) {

        initChannels(context);
        setNotificationBuilder(title, message);

        intent.putExtra("from", "notification");

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(intent);
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);
        Random random = new Random();
        int id = random.nextInt(8999) + 1000;
        if (notificationManager != null) notificationManager.notify(id, builder.build());

    }


    /**
     * Fills the small and expanded report layouts. When p_gave and p_got are both "0", it loads an
     * image asynchronously and shows only an info line; otherwise it shows the gave and got values
     * at once. Taps open SplashActivity.
     */
    public void showCustomNotification(String title, String p_gave, String p_got, String day, String mon, String year, String p_GaveAmount, String p_GotAmount) {

        initChannels(context);
        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.notification_small);
        RemoteViews notificationLayoutExpanded = new RemoteViews(context.getPackageName(), R.layout.notification_large);


        notificationLayout.setTextViewText(R.id.tvTitle, title);
        notificationLayoutExpanded.setTextViewText(R.id.tvTitle, title);

        // Default info line for the expanded view; the no-entries branch sets its own text on the
        // small view.
        notificationLayoutExpanded.setTextViewText(R.id.tvInfo, "Add daily transactions for faster collection \uD83D\uDCB0");


        // Only the exact "0" strings from doWork's no-data case select this branch; any formatted
        // amount goes to the else branch.
        if (p_gave.equals("0") && p_got.equals("0")) {

            String t = "No entries made yet today";
            String imageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Freport_eng.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            if (SharedPreferenceClass.getBooleanValue("isDC", false)) {
                t = "Aaj ap ne koi entry nahi ki.";
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2Freport.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }

            // Copied into a final variable so the anonymous Glide target can read it.
            final String finalT = t;
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            notificationLayout.setTextViewText(R.id.tvInfo, finalT);
                            notificationLayoutExpanded.setImageViewBitmap(R.id.image_view_expanded, resource);

                            // Shows the info line and hides linearInfo on the small view, and
                            // hides linearDetails on the expanded view, so only the image and the
                            // message remain.
                            notificationLayout.setViewVisibility(R.id.tvInfo, View.VISIBLE);
                            notificationLayout.setViewVisibility(R.id.linearInfo, View.GONE);
                            notificationLayoutExpanded.setViewVisibility(R.id.linearDetails, View.GONE);

                            notificationLayout.setTextViewText(R.id.tvDay, day);
                            notificationLayoutExpanded.setTextViewText(R.id.tvDay, day);
                            notificationLayout.setTextViewText(R.id.tvMonth, mon);
                            notificationLayoutExpanded.setTextViewText(R.id.tvMonth, mon);

                            builder = new NotificationCompat.Builder(context, "default")
                                    .setSmallIcon(R.drawable.fcm_logo_new)
                                    .setCustomContentView(notificationLayout)
                                    .setCustomBigContentView(notificationLayoutExpanded)
                                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                            builder.setDefaults(Notification.DEFAULT_SOUND);
                            builder.setLights(Color.WHITE, 500, 500);
                            builder.setAutoCancel(true);
                            builder.setWhen(Calendar.getInstance().getTimeInMillis());

                            Intent notificationIntent = new Intent(context, SplashActivity.class);
                            notificationIntent.putExtra("from", "notification");
                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                            taskStackBuilder.addNextIntent(notificationIntent);
                            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            builder.setContentIntent(pendingIntent);

                            Random random = new Random();
                            // This id comes from 0 to 99998, a wider range that can overlap the
                            // ids other paths use.
                            int rand = random.nextInt(99999);
                            // Relies on the initChannels call at the start of the method having
                            // set the manager before this callback runs.
                            notificationManager.notify(rand, builder.build());
                            resource.recycle();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });


        } else {
            // The small view reads as the label followed by the passed text, for example "You "
            // followed by "Gave Rs 150".
            notificationLayout.setTextViewText(R.id.tvYouGave, "You ");
            notificationLayout.setTextViewText(R.id.tvGave, p_gave);
            notificationLayout.setTextViewText(R.id.tvYouGot, " You ");
            notificationLayout.setTextViewText(R.id.tvGot, p_got);
            notificationLayout.setTextViewText(R.id.tvDay, day);
            notificationLayoutExpanded.setTextViewText(R.id.tvDay, day);
            notificationLayout.setTextViewText(R.id.tvMonth, mon);
            notificationLayoutExpanded.setTextViewText(R.id.tvMonth, mon);

            notificationLayoutExpanded.setTextViewText(R.id.tvName, SharedPreferenceClass.getValue("username", ""));
            notificationLayoutExpanded.setTextViewText(R.id.tvDate, day + " " + mon + " " + year);
            // Green shows the received amount and red the given amount, both passed already
            // formatted with currency.
            notificationLayoutExpanded.setTextViewText(R.id.tvGreen, p_GotAmount);
            notificationLayoutExpanded.setTextViewText(R.id.tvRed, p_GaveAmount);

            notificationLayoutExpanded.setTextViewText(R.id.tvGave, "You Gave");
            notificationLayoutExpanded.setTextViewText(R.id.tvGot, "You Got");
            notificationLayoutExpanded.setTextViewText(R.id.tvDailyReport, "Daily Report");

            builder = new NotificationCompat.Builder(context, "default")
                    .setSmallIcon(R.drawable.fcm_logo_new)
                    .setCustomContentView(notificationLayout)
                    .setCustomBigContentView(notificationLayoutExpanded)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setLights(Color.WHITE, 500, 500);
            builder.setAutoCancel(true);
            builder.setWhen(Calendar.getInstance().getTimeInMillis());

            Intent notificationIntent = new Intent(context, SplashActivity.class);
            notificationIntent.putExtra("from", "notification");
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntent(notificationIntent);
            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);

            Random random = new Random();
            int rand = random.nextInt(99999);
            notificationManager.notify(rand, builder.build());

        }
    }

    /**
     * Same two-layout flow as showCustomNotification, but with cash labels and one fixed image and
     * message for the no-entries case. Taps open CashRegisterActivity.
     */
    public void showCashCustomNotification(String title, String p_gave, String p_got, String day, String mon, String year, String p_GaveAmount, String p_GotAmount) {

        initChannels(context);
        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.notification_small);
        RemoteViews notificationLayoutExpanded = new RemoteViews(context.getPackageName(), R.layout.notification_large);


        notificationLayout.setTextViewText(R.id.tvTitle, title);
        notificationLayoutExpanded.setTextViewText(R.id.tvTitle, title);

        notificationLayoutExpanded.setTextViewText(R.id.tvInfo, "Add cash entries in Cash Register \uD83D\uDCB5");


        if (p_gave.equals("0") && p_got.equals("0")) {

            String t = "Aaj ap ne cash ki koi entry nahi ki.";
            String imageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/AutoNotifications%2F2.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            // Copied into a final variable so the anonymous Glide target can read it.
            final String finalT = t;
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            notificationLayout.setTextViewText(R.id.tvInfo, finalT);
                            notificationLayoutExpanded.setImageViewBitmap(R.id.image_view_expanded, resource);

                            notificationLayout.setViewVisibility(R.id.tvInfo, View.VISIBLE);
                            notificationLayout.setViewVisibility(R.id.linearInfo, View.GONE);
                            notificationLayoutExpanded.setViewVisibility(R.id.linearDetails, View.GONE);

                            notificationLayout.setTextViewText(R.id.tvDay, day);
                            notificationLayoutExpanded.setTextViewText(R.id.tvDay, day);
                            notificationLayout.setTextViewText(R.id.tvMonth, mon);
                            notificationLayoutExpanded.setTextViewText(R.id.tvMonth, mon);

                            builder = new NotificationCompat.Builder(context, "default")
                                    .setSmallIcon(R.drawable.fcm_logo_new)
                                    .setCustomContentView(notificationLayout)
                                    .setCustomBigContentView(notificationLayoutExpanded)
                                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                            builder.setDefaults(Notification.DEFAULT_SOUND);
                            builder.setLights(Color.WHITE, 500, 500);
                            builder.setAutoCancel(true);
                            builder.setWhen(Calendar.getInstance().getTimeInMillis());

                            Intent notificationIntent = new Intent(context, CashRegisterActivity.class);
                            notificationIntent.putExtra("from", "notification");
                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                            taskStackBuilder.addNextIntent(notificationIntent);
                            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            builder.setContentIntent(pendingIntent);

                            Random random = new Random();
                            int rand = random.nextInt(99999);
                            notificationManager.notify(rand, builder.build());
                            resource.recycle();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });


        } else {
            // The small view pairs a "Cash " label with each passed value, just as the report uses
            // "You ".
            notificationLayout.setTextViewText(R.id.tvYouGave, "Cash ");
            notificationLayout.setTextViewText(R.id.tvGave, p_gave);
            notificationLayout.setTextViewText(R.id.tvYouGot, " Cash ");
            notificationLayout.setTextViewText(R.id.tvGot, p_got);
            notificationLayout.setTextViewText(R.id.tvDay, day);
            notificationLayoutExpanded.setTextViewText(R.id.tvDay, day);
            notificationLayout.setTextViewText(R.id.tvMonth, mon);
            notificationLayoutExpanded.setTextViewText(R.id.tvMonth, mon);

            notificationLayoutExpanded.setTextViewText(R.id.tvName, SharedPreferenceClass.getValue("username", ""));
            notificationLayoutExpanded.setTextViewText(R.id.tvDate, day + " " + mon + " " + year);
            notificationLayoutExpanded.setTextViewText(R.id.tvGreen, p_GotAmount);
            notificationLayoutExpanded.setTextViewText(R.id.tvRed, p_GaveAmount);

            // In the expanded view, "Cash Out" goes over the given amount and "Cash In" over the
            // received amount.
            notificationLayoutExpanded.setTextViewText(R.id.tvGave, "Cash Out");
            notificationLayoutExpanded.setTextViewText(R.id.tvGot, "Cash In");
            notificationLayoutExpanded.setTextViewText(R.id.tvDailyReport, "Daily Cash Report");

            builder = new NotificationCompat.Builder(context, "default")
                    .setSmallIcon(R.drawable.fcm_logo_new)
                    .setCustomContentView(notificationLayout)
                    .setCustomBigContentView(notificationLayoutExpanded)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setLights(Color.WHITE, 500, 500);
            builder.setAutoCancel(true);
            builder.setWhen(Calendar.getInstance().getTimeInMillis());

            Intent notificationIntent = new Intent(context, CashRegisterActivity.class);
            notificationIntent.putExtra("from", "notification");
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntent(notificationIntent);
            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);

            Random random = new Random();
            int rand = random.nextInt(99999);
            notificationManager.notify(rand, builder.build());

        }
    }
}
