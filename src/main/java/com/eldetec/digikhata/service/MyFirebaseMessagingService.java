/*
 * Turns incoming Firebase Cloud Messaging pushes into Android notifications, in-app broadcasts and
 * local ledger writes. onMessageReceived routes each message by its payload. Data payloads go to
 * showNotification, which branches on the "type" and "title" keys. Notification-only payloads go
 * to the general or KYC display methods, or to a login broadcast. The display paths share two
 * fields: initChannels fills notificationManager, and one of the set*Builder methods replaces
 * builder before a content intent is attached and the notification is posted. onNewToken keeps the
 * latest registration token in shared preferences.
 */
package com.eldetec.digikhata.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Filled by initChannels. Paths that never call initChannels, such as the KYC one, use their
     * own local manager instead; the null checks before notify skip posting if it was never set.
     */
    private NotificationManager notificationManager;
    /**
     * Shared, mutable builder. Each set*Builder call replaces it wholesale, so the caller must
     * attach the content intent and call build() after that call and before any other path
     * rebuilds it.
     */
    private NotificationCompat.Builder builder;

    /**
     * Used when a marketing image loaded. The bitmap fills three places: the collapsed large icon,
     * the expanded big picture and the expanded large icon.
     */
    private void setImageNotificationBuilder(String title, String message, Bitmap bitmap) {
        builder = new NotificationCompat.Builder(this, "default");
        builder.setSmallIcon(R.drawable.fcm_logo_new);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setLights(0xFFFFFFFF, 500, 500);
        builder.setAutoCancel(true);
        builder.setLargeIcon(bitmap);
        builder.setStyle(new NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .bigLargeIcon(bitmap));
    }

    /**
     * Builder for generic pushes. It stamps the current time as the notification time and uses the
     * decorated custom-view style, and sets no content intent; showFCMNotification adds that.
     */
    private void setNotificationBuilder(String title, String message) {
        builder = new NotificationCompat.Builder(this, "default");
        builder.setSmallIcon(R.drawable.fcm_logo_new);

        builder.setContentTitle(title);
        builder.setContentText(message);

        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setLights(0xFFFFFFFF, 500, 500);
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setWhen(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * BigTextStyle repeats the message so that long payment texts wrap fully when expanded instead
     * of being cut to one line.
     */
    private void setPaymentNotificationBuilder(String title, String message) {
        builder = new NotificationCompat.Builder(this, "default");
        builder.setSmallIcon(R.drawable.fcm_logo_new);

        builder.setContentTitle(title);
        builder.setContentText(message);

        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setLights(0xFFFFFFFF, 500, 500);
        builder.setAutoCancel(true);
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message));

    }

    /**
     * Same layout as the payment builder: big-text style, sound, white light blinking 500 ms on
     * and 500 ms off, and auto-cancel on tap.
     */
    private void setTransactionNotificationBuilder(String title, String message, String phone) {
        builder = new NotificationCompat.Builder(this, "default");
        builder.setSmallIcon(R.drawable.fcm_logo_new);

        builder.setContentTitle(title);
        builder.setContentText(message);

        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setLights(0xFFFFFFFF, 500, 500);
        builder.setAutoCancel(true);
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message));
    }

    /**
     * A null or empty message posts nothing at all. Otherwise the lowercased message picks the tap
     * target, first match wins: "update your digiwallet" contains "update", so it opens the store
     * listing, not the payment dashboard.
     */
    private void showFCMNotification(String title, String message) {
        if(message!=null && !message.isEmpty()) {
            initChannels(this);
            setNotificationBuilder(title, message);

            Intent intent = null;
            // The contains checks are plain substring tests, so "updated" or "versions" also match
            // this first branch.
            if (message.toLowerCase().contains("version") || message.toLowerCase().contains("playstore") || message.toLowerCase().contains("update")) {
                try {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.eldetec.digikhata"));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (message.toLowerCase().contains("digicash") || message.toLowerCase().contains("airtime") || message.toLowerCase().contains("digiwallet")) {
                try {
                    intent = new Intent(this, PaymentDashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Fallback tap target for any message matching neither keyword group.
                intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
            taskStackBuilder.addNextIntent(intent);
            // Request code 1 is shared by the tap targets in this class that are built through a
            // TaskStackBuilder, except the transaction one. FLAG_ONE_SHOT lets each one fire only once.
            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);

            Random random = new Random();
            // nextInt(8999) yields 0..8998, so ids fall in 1000..9998. A collision with a
            // still-visible notification replaces it.
            int notificationId = random.nextInt(8999) + 1000;
            if (notificationManager != null) {
                notificationManager.notify(notificationId, builder.build());
            }
        }

    }

    /**
     * Shows a KYC notification with a tap target and two action buttons. It neither calls
     * initChannels nor touches the shared builder, so it is independent of the other display
     * paths' state.
     */
    private void showFCMNotificationKyc(String title, String message) {
        PendingIntent pendingIntentKyc = null;

        Intent intent = null;
        try {
            intent = new Intent(this, NewKyc.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }catch (Exception e){
            e.printStackTrace();
        }
        // If building the intent threw, the notification is still posted, just with no content
        // intent.
        if(intent!=null){
            pendingIntentKyc =
                    PendingIntent.getActivity(this, 0, intent
                            , PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }


        // ACTION_DIAL only opens the dialer prefilled with the support number; the user still has
        // to place the call.
        Intent intent0 = new Intent(Intent.ACTION_DIAL);
        intent0.setData(Uri.parse("tel:03001234567"));
        PendingIntent contactIntent =
                PendingIntent.getActivity(this, 1, intent0
                        , PendingIntent.FLAG_IMMUTABLE);

        // Distinct request codes 0, 1 and 2 keep the three PendingIntents apart. The tap and
        // "Update KYC" intents target the same activity with the same flags, so equal request
        // codes would make them resolve to one PendingIntent.
        PendingIntent pendingIntentKycUpdate = null;
        try {
            Intent intent4 = new Intent(this, NewKyc.class);
            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            pendingIntentKycUpdate =
                    PendingIntent.getActivity(this, 2, intent4
                            , PendingIntent.FLAG_IMMUTABLE);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Builds with channel id "Default" and a vibration pattern of 500 ms wait, 500 ms on, 500
        // ms off.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "Default");
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        mBuilder.setSmallIcon(R.drawable.fcm_logo_new)
                .setContentTitle(title)
                .setVibrate(new long[] { 500, 500, 500 })
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntentKyc)
                .addAction(R.drawable.call_us,
                        "Call Customer Support", contactIntent)
                .addAction(R.drawable.ic_id_card1__2_,"Update KYC",pendingIntentKycUpdate);

        // On Android O and later the KYC channel is registered right before posting, so it exists
        // by the time notify runs.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationAndReceiverHelper.createKycChannel());
        }
        Random random = new Random();
        int notificationId = random.nextInt(8999) + 1000;
        notificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Handles data payloads. Missing keys come back as null. Any exception inside the non-"PF-CC"
     * branches, such as parsing a null or non-numeric "amount", is caught at the end, and then no
     * notification is shown.
     */
    private void showNotification(Map<String, String> data) {
        initChannels(this);
        // Local alias of the field that initChannels just filled; the Glide callbacks further down
        // read the field directly instead.
        NotificationManager notificationManager1 = notificationManager;

        String name = data.get("cName");
        String phone = data.get("cPhone");
        String amount = data.get("amount");
        String transaction_balance = data.get("balance");
        String remarks = data.get("details");
        String transaction_date = data.get("entryDate");
        String currency = data.get("currency");
        String type = data.get("type");
        String cid = data.get("cid");
        String title = data.get("title");
        String ledgerLink = data.get("ledgerLink");
        // "PF-CC" messages post no notification; they are forwarded as a broadcast carrying the
        // action, code, msg and availableCash values.
        if (title != null && title.equalsIgnoreCase("PF-CC")) {
            String action = data.get("body");
            String code = data.get("code");
            String msg = data.get("msg");
            String availableCash = data.get("availableCash");
            Intent intent = new Intent("PF-CC");
            intent.putExtra("action", action);
            intent.putExtra("code", code);
            intent.putExtra("msg", msg);
            intent.putExtra("availableCash", availableCash);
            // Setting the package makes the implicit broadcast go only to receivers inside this
            // app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else {
            try {
                // Called before the static getValue calls below, the same order onNewToken uses
                // before setValue.
                SharedPreferenceClass.getInstance(getApplicationContext());
                // Each payment-related type is an exact, case-sensitive match, while
                // "account_verified" and "marketing" below are compared ignoring case. Any other
                // type, including null, falls to the ledger-entry branch at the end.
                if (type != null && !type.isEmpty() && type.equals("payment_request")) {
                    double amountD = Double.parseDouble(amount);
                    title = "Payment Request!";
                    String message = name + " (" + phone + ") requests you for payment of Rs." + NumberFormat.getNumberInstance(Locale.US).format(amountD);
                    setPaymentNotificationBuilder(title, message);

                    Random random = new Random();
                    int notificationId = random.nextInt(8999) + 1000;
                    if (notificationManager1 != null) {
                        notificationManager1.notify(notificationId, builder.build());
                    }
                } else if (type != null && !type.isEmpty() && type.equals("requested_payment_received")) {

                    // A cid of "Empty" or null skips the local lookup. clientId then stays null,
                    // the ledger writes below are skipped, and only the notification is shown.
                    String clientId = null;
                    if (cid != null && !cid.equals("Empty")) {
                        DatabaseAssist databaseAssist = new DatabaseAssist(getApplicationContext());
                        clientId = databaseAssist.getClientId(cid);
                    }
                    // Grouped with Locale.US, for example "2500.5" is shown as "Rs.2,500.5".
                    double amountD = Double.parseDouble(amount);
                    title = "Payment Received!";
                    String message = name + " (" + phone + ") sent you Rs." + NumberFormat.getNumberInstance(Locale.US).format(amountD);
                    setPaymentNotificationBuilder(title, message);

                    // Tap opens the wallet detail screen, with a "from" extra that lets that
                    // screen know it was opened from a notification.
                    Intent intent = new Intent(this, WalletDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "notification");

                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                    taskStackBuilder.addNextIntent(intent);
                    PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);

                    final DatabaseAssist databaseAssist = new DatabaseAssist(getApplicationContext());

                    // Only the first character is dropped, and only when the stored phone contains
                    // "+", so "+123" becomes "123". The result is a static field shared app-wide
                    // and is used as a key in the database path.
                    String ph = SharedPreferenceClass.getValue("phone", "");
                    if (ph.contains("+")) {
                        MyApplication.phone_without_plus = ph.substring(1);
                    } else {
                        MyApplication.phone_without_plus = ph;
                    }
                    final String currency1 = data.get("account");
                    final String bal = data.get("BankName");

                    // One timestamp serves as the transaction date, created_at and updated_at,
                    // both locally and in the remote record.
                    final String created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                    // Remote path is Users/<phone without plus>/Business. Each customer's
                    // transactions sit under <cid>/Transactions.
                    final DatabaseReference dRef = FirebaseDatabase.getInstance().getReference().child("Users").child(MyApplication.phone_without_plus).child("Business");
                    if (clientId != null && !clientId.isEmpty()) {
                        // push() creates a new child with a client-generated unique key and does
                        // no network write by itself; the key is only used after the local insert
                        // succeeds.
                        DatabaseReference pushRef = dRef.child(cid).child("Transactions").push();

                        String tkey = pushRef.getKey();


                        String syncedUid = cid, syncedTkey = tkey;

                        final String transactionTime = created_at;

                        // Stores the remote location relative to Business, such as
                        // "<cid>/Transactions/<key>", in the local row so the two records can be
                        // matched later.
                        String syncedTransactionId = cid + "/Transactions/" + syncedTkey;

                        // The received amount goes in the second amount column while the first is
                        // "0", the same split written remotely as amount "0" and subamount.
                        final long tid = databaseAssist.insertTransaction(clientId, "0", amount, "", transactionTime, syncedTransactionId, "Online", transactionTime, null, null, "");
                        // A non-positive id is treated as a failed insert: no balance update and
                        // no remote write happen.
                        if (tid > 0) {

                            // Recomputes the customer's total from all stored transactions rather
                            // than adding the amount to a cached balance.
                            double tran_balance = databaseAssist.getTotalBalance(clientId);

                            try {
                                databaseAssist.updateCustomerBalance(clientId, tran_balance, transactionTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The remote write needs a non-empty key, since the target path is
                            // built from it.
                            if (syncedTkey != null && !syncedTkey.isEmpty()) {
                                HashMap<String, Object> taskMap = new HashMap<>();
                                taskMap.put("amount", "0");
                                taskMap.put("subamount", amount);
                                taskMap.put("date", transactionTime);
                                taskMap.put("ref", "Online");
                                taskMap.put("created_at", transactionTime);
                                taskMap.put("updated_at", transactionTime);

                                // Resolves to the same node pushRef points at, written with
                                // updateChildren so only these six fields are set.
                                final DatabaseReference reference = dRef.child(syncedUid + "/Transactions/" + syncedTkey);

                                final long finalTid = tid;
                                // The local status is changed only after the server confirms the
                                // write. On failure nothing runs, and the row keeps the status it
                                // was inserted with.
                                reference.updateChildren(taskMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(@NonNull Void unused) {
                                        try {
                                            databaseAssist.changeStatusOfTransaction(String.valueOf(finalTid));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }

                    // Posted whether or not the ledger writes above ran.
                    Random random = new Random();
                    int notificationId = random.nextInt(8999) + 1000;
                    if (notificationManager1 != null) {
                        notificationManager1.notify(notificationId, builder.build());
                    }
                } else if (type != null && type.equalsIgnoreCase("account_verified")) {
                    // Uses the "title" and "body" values from the data payload as given; tap opens
                    // the payment dashboard.
                    setPaymentNotificationBuilder(title, data.get("body"));

                    Intent intent = new Intent(this, PaymentDashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "notification");

                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                    taskStackBuilder.addNextIntent(intent);
                    PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);

                    Random random = new Random();
                    int notificationId = random.nextInt(8999) + 1000;
                    if (notificationManager1 != null) {
                        notificationManager1.notify(notificationId, builder.build());
                    }
                } else if (type != null && type.equalsIgnoreCase("marketing")) {
                    // Marketing pushes are stored locally first, then shown either with a
                    // downloaded picture or as plain text.
                    String screen = data.get("screen");
                    String appLink = data.get("link");
                    String imageUrl = data.get("imageUrl");
                    String body = data.get("body");

                    // The insert happens before and regardless of the image download, so the entry
                    // is saved even when no notification ends up posted.
                    DatabaseAssist assist = new DatabaseAssist(getApplicationContext());
                    String created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                    String ph = SharedPreferenceClass.getValue("phone", "");
                    if (ph.contains("+")) {
                        MyApplication.phone_without_plus = ph.substring(1);
                    } else {
                        MyApplication.phone_without_plus = ph;
                    }

                    // The same timestamp is passed for both time arguments.
                    assist.insertMarketingNotification(created_at, screen, MyApplication.phone_without_plus, imageUrl, appLink, type, body, created_at);

                    // Glide loads the bitmap asynchronously. showNotification returns before
                    // either callback runs, and the callbacks rebuild the shared builder when they
                    // fire.
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        final String finalTitle = title;
                        // Glide.with(this) on a Service is tied to the application context, so the
                        // load is not cancelled by activity lifecycle events.
                        Glide.with(this)
                                .asBitmap()
                                .load(imageUrl)
                                .into(new CustomTarget<Bitmap>() {
                                    // A failed download falls back to the text-only payment style,
                                    // with the same tap target the success path uses.
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        setPaymentNotificationBuilder(finalTitle, body);

                                        Intent intent;
                                        // A non-empty "atUserId" preference sends taps to the
                                        // notifications list; otherwise they go to the payment
                                        // dashboard.
                                        String atId = SharedPreferenceClass.getValue("atUserId", "");
                                        if (atId != null && !atId.isEmpty()) {
                                            intent = new Intent(MyFirebaseMessagingService.this, NotificationsActivity.class);
                                        } else {
                                            intent = new Intent(MyFirebaseMessagingService.this, PaymentDashboardActivity.class);
                                        }
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("from", "notification");

                                        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                                        taskStackBuilder.addNextIntent(intent);
                                        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                                        builder.setContentIntent(pendingIntent);

                                        Random random = new Random();
                                        int notificationId = random.nextInt(8999) + 1000;
                                        if (notificationManager != null) {
                                            notificationManager.notify(notificationId, builder.build());
                                        }

                                    }

                                    // Success path: unlike the failure path, posting is wrapped in
                                    // a try, because the outer catch has already returned by the
                                    // time this callback runs.
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        setImageNotificationBuilder(finalTitle, body, resource);

                                        Intent intent;
                                        String atId = SharedPreferenceClass.getValue("atUserId", "");
                                        if (atId != null && !atId.isEmpty()) {
                                            intent = new Intent(MyFirebaseMessagingService.this, NotificationsActivity.class);
                                        } else {
                                            intent = new Intent(MyFirebaseMessagingService.this, PaymentDashboardActivity.class);
                                        }

                                        try {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("from", "notification");

                                            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                                            taskStackBuilder.addNextIntent(intent);
                                            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                                            builder.setContentIntent(pendingIntent);

                                            Random random = new Random();
                                            int notificationId = random.nextInt(8999) + 1000;
                                            if (notificationManager != null) {
                                                notificationManager.notify(notificationId, builder.build());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // The bitmap is handed to the notification and no view holds
                                    // it, so there is nothing to release when Glide clears the
                                    // target.
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    } else {
                        // No image URL: same text-only result and target choice as the failed-load
                        // callback, built synchronously.
                        setPaymentNotificationBuilder(title, body);

                        Intent intent;
                        String atId = SharedPreferenceClass.getValue("atUserId", "");
                        if (atId != null && !atId.isEmpty()) {
                            intent = new Intent(this, NotificationsActivity.class);
                        } else {
                            intent = new Intent(this, PaymentDashboardActivity.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "notification");

                        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                        taskStackBuilder.addNextIntent(intent);
                        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        builder.setContentIntent(pendingIntent);

                        Random random = new Random();
                        int notificationId = random.nextInt(8999) + 1000;
                        if (notificationManager != null) {
                            notificationManager.notify(notificationId, builder.build());
                        }
                    }

                } else {
                    // A trailing space is added so the currency reads "PKR 500"; a missing or
                    // empty currency becomes "Rs ".
                    if (currency != null && !currency.isEmpty()) {
                        currency += " ";
                    } else {
                        currency = "Rs ";
                    }

                    // Both "amount" and "balance" must parse. A null or non-numeric value throws,
                    // and the outer catch then drops the notification and the insert below.
                    double amountD = Double.parseDouble(amount);
                    double transactionBalanceD = Double.parseDouble(transaction_balance);
                    String bal;
                    // A positive balance is shown in parentheses and a negative one as its
                    // absolute value: 1500 gives "(PKR 1,500)", -250 gives "PKR 250", and 0 gives
                    // "PKR 0".
                    if (transactionBalanceD > 0) {
                        bal = "(" + currency + NumberFormat.getNumberInstance(Locale.US).format(transactionBalanceD) + ")";
                    } else if (transactionBalanceD < 0) {
                        bal = currency + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(transactionBalanceD));
                    } else {
                        bal = currency + "0";
                    }

                    // Wrapped remarks such as " (rent)" are not used in the message text; they
                    // only reach the stored notification record.
                    if (remarks != null && !remarks.isEmpty()) {
                        remarks = " (" + remarks + ")";
                    }

                    // The sign of the amount picks the wording: "-200" uses the negative text with
                    // "200", and exactly 0 also takes the negative text.
                    String messagePositive = "Aapko " + currency + NumberFormat.getNumberInstance(Locale.US).format(amountD) + " mile." + "\nBalance " + bal;
                    String messageNegative = "Aapne " + currency + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amountD)) + " diye." + "\nBalance " + bal;
                    // Type "1" swaps both texts for payment and purchase wording, keeping the same
                    // balance suffix.
                    if (type != null && !type.isEmpty() && type.equals("1")) {
                        messagePositive = "Aapko " + currency + NumberFormat.getNumberInstance(Locale.US).format(amountD) + " ki payment ki he." + "\nBalance " + bal;
                        messageNegative = "Aapse " + currency + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amountD)) + " ki purchase ki he.\nBalance " + bal;
                    }
                    // The title is the uppercased customer name, so a missing "cName" throws here
                    // and nothing is posted or stored.
                    setTransactionNotificationBuilder(name.toUpperCase(), amountD > 0 ? messagePositive : messageNegative, phone);


                    // Tap opens the notifications list, with the "from" extra set.
                    Intent intent = new Intent(this, NotificationsActivity.class);
                    intent.putExtra("from", "notification");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    Random random = new Random();
                    int notificationId = random.nextInt(8999) + 1000;

                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                    taskStackBuilder.addNextIntent(intent);
                    // The random notification id doubles as the request code, so taps on separate
                    // ledger notifications keep separate PendingIntents.
                    PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);

                    DatabaseAssist databaseAssist = new DatabaseAssist(getApplicationContext());
                    String created_at = transaction_date;
                    String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                    // Stores the server's "entryDate" as created_at and the local current time as
                    // the timestamp, along with the formatted currency and remarks.
                    databaseAssist.insertNotifications(created_at, name, phone, amount, transaction_balance, currency, remarks, timestamp, ledgerLink);

                    if (notificationManager1 != null) {
                        notificationManager1.notify(notificationId, builder.build());
                    }
                }

            } catch (Exception e) {
                // Catches anything thrown by the branches above, so a malformed payload is logged
                // and the service keeps running.
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when Firebase issues or rotates the registration token; it is saved under "fcmToken",
     * replacing any earlier value.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        // the token the payment sign-ins hand to the server, which pushes their result to this phone
        SharedPreferenceClass.getInstance(getApplicationContext());
        SharedPreferenceClass.setValue("fcmToken", s);
    }

    /**
     * Same 24-hour pattern with seconds as the timestamps built inline above; Locale.US keeps the
     * digits ASCII whatever the device locale.
     */
    public String current_date_time() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentDateandTime = sdf.format(new Date());
        return currentDateandTime;
    }

    /**
     * Must run before the display paths that read the notificationManager field. Below Android O
     * it only fetches the manager, since channels do not exist there.
     */
    public void initChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return;
        }
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The helper steps run in this order on one channel object before registration. Once
        // created, a channel's behaviour settings are owned by the user, so changes here may not
        // reach existing installs.
        NotificationChannel notificationChannel = NotificationAndReceiverHelper.createMessagingChannel();
        NotificationAndReceiverHelper.prepareChannel(notificationChannel);
        NotificationAndReceiverHelper.configureChannel(notificationChannel);
        NotificationAndReceiverHelper.adjustChannel(notificationChannel);
        NotificationAndReceiverHelper.finishChannel(notificationChannel);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Routes by payload shape. A notification with data goes to showNotification, and so does data
     * alone. A notification alone is split by title.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // With a notification block present, any data map takes priority, and the notification's
        // own title and body are ignored.
        if (message.getNotification() != null) {
            message.getNotification().toString();
            if (!message.getData().isEmpty()) {
                message.getData().toString();
                Map<String, String> data = message.getData();
                data.toString();
                showNotification(data);
            } else {
                // Title and body may be null. showFCMNotification skips a null body, while the KYC
                // path posts anyway.
                String title = message.getNotification().getTitle();
                String text = message.getNotification().getBody();
                Uri imageUrl = message.getNotification().getImageUrl();
                try {
                    imageUrl.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The title "identifier", matched ignoring case, posts no notification; the body
                // is broadcast as the "action" extra, only to this app's receivers.
                if (title != null && title.equalsIgnoreCase("identifier")) {
                    Intent intent = new Intent("EASY-LOGIN");
                    intent.putExtra("action", text);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                } else {
                    // Any title containing "kyc" in any case, such as "Update your KYC", takes the
                    // KYC notification with its call and update buttons.
                    if (title != null && title.toLowerCase().contains("kyc")) {
                        showFCMNotificationKyc(title, text);
                    } else {
                        showFCMNotification(title, text);
                    }

                }
            }
        } else {
            // Data-only messages with an empty map are dropped silently.
            if (!message.getData().isEmpty()) {
                message.getData().toString();
                showNotification(message.getData());
            }
        }
    }


}
