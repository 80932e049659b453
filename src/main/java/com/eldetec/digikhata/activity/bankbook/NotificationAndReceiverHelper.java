/*
 * Gathers small static helpers for building notification channels and registering broadcast
 * receivers. The channel factories only build NotificationChannel objects, and the setters only
 * change them. The system records a channel only once it is passed to
 * NotificationManager.createNotificationChannel, so a caller must apply the setters before that
 * call. The receiver helpers all register with Context.RECEIVER_EXPORTED, which needs API 33,
 * while NotificationChannel needs API 26.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.eldetec.digikhata.activity.business.BusinessActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerReportActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.SingleItemLedgerActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.supplier.SupplierReportActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.DebitCredit.DebitCard;
import com.eldetec.digikhata.receiver.PaymentDashboardSMSReceiver;
import com.eldetec.digikhata.receiver.SMSReceiver;
import com.eldetec.digikhata.utilis.HtmlViewBottomSheet;
import com.eldetec.digikhata.utilis.ParentClass;

/**
 * The class is abstract and has only static members, so it is never instantiated and is used only
 * through its static calls.
 */
public abstract class NotificationAndReceiverHelper {
    /**
     * The channel id is the key the system stores a channel under. Passing a channel with an id
     * that already exists to createNotificationChannel updates its name and description but does
     * not reset its importance.
     */
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("default_channel_id", "Default Channel", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void disableBadge(NotificationChannel channel) {
        // A channel with badges disabled keeps its notifications from adding to the launcher icon
        // badge.
        channel.setShowBadge(false);
    }

    public static NotificationChannel createQuickEntryChannel() {
        return new NotificationChannel("quick_entry_id", "quick_entry_channel", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Importance is fixed once the channel is created with the system, so raising it here only
     * works on a channel not yet passed to createNotificationChannel.
     */
    public static void setHighImportance(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * The id "default" differs from "Default" and from "default_channel_id", because channel ids
     * are case-sensitive strings, so these create separate channels.
     */
    public static NotificationChannel createGeneralChannel() {
        return new NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Channel description");
    }

    public static void registerReceiverForContext(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver. Registering
        // without an export flag throws on apps targeting API 34 when the filter covers non-system
        // broadcasts.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        // With a null preferred color space, the decoder uses the color space embedded in the
        // image or the one best suited to the chosen bitmap config.
        options.inPreferredColorSpace = null;
    }

    /**
     * Each typed register method below makes the same exported registration for one caller type. A
     * receiver registered on an activity must be unregistered with the same instance before the
     * activity is destroyed, or Android reports a leaked receiver.
     */
    public static void registerBankLedgerReceiver(BankLedgerActivity activity, BroadcastReceiver receiver, IntentFilter filter){
        activity.registerReceiver(receiver,filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerBusinessReceiver(BusinessActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerCashRegisterReceiver(CashRegisterActivity activity, BroadcastReceiver receiver, IntentFilter filter){
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerCustomerLedgerReceiver(CustomerLedgerActivity activity, BroadcastReceiver receiver, IntentFilter filter){
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerCustomerReportReceiver(CustomerReportActivity activity, BroadcastReceiver receiver, IntentFilter filter){
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerInvoiceReceiver(InvoiceActivity activity, BroadcastReceiver receiver, IntentFilter filter){
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerSingleItemLedgerReceiver(SingleItemLedgerActivity activity, BroadcastReceiver receiver, IntentFilter filter){
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerStockReceiver(StockManagementActivity activity, BroadcastReceiver receiver, IntentFilter filter){
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerPaymentReceiver(PaymentDashboardActivity activity, PaymentDashboardSMSReceiver smsReceiver, IntentFilter filter) {
        // Only the receiver type differs here: the parameter must be a PaymentDashboardSMSReceiver
        // rather than any BroadcastReceiver.
        activity.registerReceiver(smsReceiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerSupplierLedgerReceiver(SupplierLedgerActivity activity, BroadcastReceiver receiver, IntentFilter filter){
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerSupplierReportReceiver(SupplierReportActivity activity, BroadcastReceiver receiver, IntentFilter filter){
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerOtpReceiver(NewOTPActivity activity, SMSReceiver receiver, IntentFilter filter) {
        // As with the payment variant, the receiver must be an SMSReceiver.
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerDebitCardReceiver(DebitCard activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerHtmlSheetReceiver(HtmlViewBottomSheet activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter,Context.RECEIVER_EXPORTED);
    }

    public static void registerParentReceiver(ParentClass activity, BroadcastReceiver receiver, IntentFilter filter){
        // Because it takes ParentClass, this covers any activity built on that base, not only the
        // caller types listed above.
        activity.registerReceiver(receiver,filter,Context.RECEIVER_EXPORTED);
    }

    public static NotificationChannel createFallbackChannel() {
        // This builds the same id, name and importance as createKycChannel, so registering both
        // produces one channel, not two.
        return new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setDefaultLightColor(NotificationChannel channel){
        // A light color is used only on a channel that also has lights enabled and on a device
        // that has a notification light.
        channel.setLightColor(Color.WHITE);
    }

    // Channels of MyFirebaseMessagingService: the KYC notice posts on "Default", the other messages on "default".
    public static NotificationChannel createKycChannel() {
        // Identical to createFallbackChannel. Both map to the single system channel keyed
        // "Default".
        return new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createMessagingChannel() {
        // Identical to createGeneralChannel, so messages and general notices share the channel
        // keyed "default".
        return new NotificationChannel("default", "Channel name", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void prepareChannel(NotificationChannel channel) {
        // Same effect as setChannelDescription. The description is the text users see in the
        // channel's settings.
        channel.setDescription("Channel description");
    }

    public static void configureChannel(NotificationChannel channel) {
        // Enabling lights is what lets a light color set later take effect.
        channel.enableLights(true);
    }

    public static void adjustChannel(NotificationChannel channel) {
        channel.setLightColor(Color.WHITE);
    }

    public static void finishChannel(NotificationChannel channel) {
        // Vibration is a channel setting too, so it must be enabled before the channel is created
        // with the system.
        channel.enableVibration(true);
    }
}
