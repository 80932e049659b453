/*
 * Static helpers shared across activities. Some read a Firebase DataSnapshot child as trimmed text
 * and store it through SharedPreferenceClass as a string, boolean or int. Others append formatted
 * amounts to a builder the caller owns and return or display the text, apply color and drawable
 * resources to views, or attach a layout manager to a RecyclerView and return an empty list. The
 * class keeps no state: each effect lands on the passed arguments, shared preferences, the
 * dashboard log or a new Handler.
 */
package com.eldetec.digikhata.activity.business;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierProfileActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.BuyAirtimeActivity;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.firebase.database.DataSnapshot;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Declared abstract and given only static methods, so callers use it through the class name
 * instead of creating instances.
 */
public abstract class BusinessUtils {

    public static RequestQueue getVolleyRequestQueue(DashboardActivity dashboardActivity) {
        // Passing the application context rather than the activity keeps whatever the singleton
        // builds from holding on to this activity.
        return VolleySingleton.getInstance(dashboardActivity.getApplicationContext())
                .getRequestQueue();
    }

    public static Handler setButtonVisibilityWithHandler(Button button, int visibility) {
        button.setVisibility(visibility);
        // The no-argument Handler attaches to the calling thread's Looper, so call this from the
        // main thread if the handler will post view updates.
        return new Handler();
    }

    public static void saveStringFromSnapshot(DataSnapshot dataSnapshot, String childName, String key) {
        // The child must exist: for a missing child getValue() returns null and toString() throws
        // before anything is saved.
        String value = dataSnapshot.child(childName).getValue().toString().trim();
        SharedPreferenceClass.setValue(key, value);
    }

    public static void saveSnapshotEqualsFlag(DataSnapshot dataSnapshot, String childName,
                                              String expectedValue, String key) {
        String value = dataSnapshot.child(childName).getValue().toString().trim();
        // The flag is true only on an exact, case-sensitive match after trimming; for example "
        // yes " against "yes" stores true, while "Yes" stores false.
        SharedPreferenceClass.setBooleanValue(key, value.equals(expectedValue));
    }

    public static void saveIntegerFromSnapshot(DataSnapshot dataSnapshot, String childName,
                                               String key) {
        String countText = dataSnapshot.child(childName).getValue().toString().trim();
        // The trimmed text must be a plain integer; for example "12" stores 12, while "12.0" or an
        // empty value makes parseInt throw and nothing is saved.
        SharedPreferenceClass.setIntegerValue(key, Integer.parseInt(countText));
    }

    public static void logErrorToDashboard(String prefix, Exception exception,
                                           DashboardActivity dashboardActivity) {
        // Concatenation uses the exception's toString(), so the log reads like "load:
        // java.io.IOException: message".
        dashboardActivity.migLogs(prefix + exception);
    }

    // Fills the model's PDF fields and returns the string form of the first uri.
    public static String setModelPdfDetails(Uri modelPdfUir, ImageModel modelObj, Uri downloadUri,
                                            String fileName, boolean downloading) {
        // The returned text comes from modelPdfUir, but the model stores downloadUri, so the two
        // can differ.
        String uriText = modelPdfUir.toString();
        modelObj.setPdfUir(downloadUri);
        modelObj.setFileName(fileName);
        modelObj.setDownloading(downloading);
        return uriText;
    }

    public static void setFormattedTextView(NumberFormat displayFormat, double amount,
                                            StringBuilder displayText, TextView textView) {
        // Appends to whatever the builder already holds, so the view shows the whole builder and
        // not just this amount.
        displayText.append(displayFormat.format(amount));
        textView.setText(displayText.toString());
    }

    public static void setConcatenatedText(String first, String second, TextView textView) {
        // A null argument is concatenated as the text "null".
        String value = first + second;
        textView.setText(value);
    }

    public static void setAirtimeViewBackgroundColor(BuyAirtimeActivity buyAirtimeActivity,
                                                     int colorRes, View view) {
        // colorRes must name a color resource in this activity's resources, or the lookup throws
        // Resources.NotFoundException.
        view.setBackgroundColor(buyAirtimeActivity.getResources().getColor(colorRes));
    }

    public static void setOtpTextBackgroundDrawable(NewOTPActivity newOTPActivity, int drawableRes,
                                                    TextView textView) {
        textView.setBackground(newOTPActivity.getResources().getDrawable(drawableRes));
    }

    public static void savePrefixedValue(String prefix, String keySuffix, String value) {
        // The key is plain concatenation, for example "shop_" and "name" give the key "shop_name".
        SharedPreferenceClass.setValue(prefix + keySuffix, value);
    }

    public static void setAirtimeTextBackgroundDrawable(BuyAirtimeActivity buyAirtimeActivity,
                                                        int drawableRes, TextView textView) {
        textView.setBackground(buyAirtimeActivity.getResources().getDrawable(drawableRes));
    }

    public static String getTrimmedChildValue(DataSnapshot dataSnapshot, String childName) {
        // Same missing-child rule as the savers above: a null value throws on toString().
        return dataSnapshot.child(childName).getValue().toString().trim();
    }

    public static String appendCustomerName(CustomerProfileActivity customerProfileActivity,
                                            StringBuilder outputMsg, String shopCode) {
        // Name and shopCode are joined with no separator, and the whole builder, including earlier
        // content, is returned.
        outputMsg.append(customerProfileActivity.name);
        outputMsg.append(shopCode);
        return outputMsg.toString();
    }

    public static String formatAbsoluteAmount(double amount, NumberFormat displayFormat,
                                              StringBuilder displayText, String shopCode) {
        // The sign is dropped, so -250.5 and 250.5 format the same way and the caller must show
        // debit or credit by other means.
        displayText.append(displayFormat.format(Math.abs(amount)));
        displayText.append(shopCode);
        return displayText.toString();
    }

    public static String appendSupplierName(SupplierProfileActivity supplierProfileActivity,
                                            StringBuilder emailBodyMsg, String shopCode) {
        emailBodyMsg.append(supplierProfileActivity.name);
        emailBodyMsg.append(shopCode);
        return emailBodyMsg.toString();
    }

    public static boolean isCharAtEqual(String value, int index, String expectedValue) {
        // index must be inside the string, or charAt throws; the result can only be true when
        // expectedValue is one character, for example "A1", 0, "A" gives true.
        return String.valueOf(value.charAt(index)).equals(expectedValue);
    }

    public static String formatAndAppendAmount(NumberFormat displayFormat, double amount,
                                               StringBuilder displayText, String shopCode) {
        displayText.append(displayFormat.format(amount));
        displayText.append(shopCode);
        return displayText.toString();
    }

    public static ArrayList setLayoutManagerAndCreateList(RecyclerView recyclerView,
                                                          WrapContentLinearLayoutManager layoutManager) {
        // Returns a raw list; initRecyclerList below does the same with a typed list and any
        // layout manager.
        recyclerView.setLayoutManager(layoutManager);
        return new ArrayList();
    }

    public static Iterator getChildrenIterator(DataSnapshot dataSnapshot, String childName) {
        // Iterates only the direct children of the named child; a missing child gives an empty
        // snapshot, so the iterator has no elements.
        return dataSnapshot.child(childName).getChildren().iterator();
    }

    public static void appendDoubleAndStrings(StringBuilder stringBuilder, double amount, String label,
                                              String delimiter) {
        // The double is appended unformatted, so 100 becomes "100.0", followed by the label and
        // delimiter in that order.
        stringBuilder.append(amount);
        stringBuilder.append(label);
        stringBuilder.append(delimiter);
    }

    public static void appendLongAndStrings(StringBuilder stringBuilder, String prefix,
                                            String separator, long amount) {
        // Order is prefix, separator, then amount; for example "Qty", ": ", 3 gives "Qty: 3".
        stringBuilder.append(prefix);
        stringBuilder.append(separator);
        stringBuilder.append(amount);
    }

    public static void setViewBackgroundColorFromResource(NewCatTypeActivity newCatTypeActivity,
                                                          int colorRes, View view) {
        view.setBackgroundColor(newCatTypeActivity.getResources().getColor(colorRes));
    }

    public static void setLayoutBackgroundDrawable(NewCatTypeActivity newCatTypeActivity,
                                                   int drawableRes, LinearLayout linearLayout) {
        // drawableRes is resolved through the activity's resources, so it must name a drawable
        // there.
        linearLayout.setBackground(newCatTypeActivity.getResources().getDrawable(drawableRes));
    }

    public static void setTextViewBackgroundDrawable(TransactionDetailActivity transactionDetailActivity,
                                                     int drawableRes, TextView textView) {
        textView.setBackground(transactionDetailActivity.getResources().getDrawable(drawableRes));
    }

    public static void appendLocalizedNumber(StringBuilder stringBuilder, String label, Locale locale,
                                             double amount) {
        stringBuilder.append(label);
        // Uses the locale's grouping and at most three fraction digits; for example "Total: ",
        // Locale.US and 1234.5 give "Total: 1,234.5".
        stringBuilder.append(NumberFormat.getNumberInstance(locale).format(amount));
    }

    public static void setTextColorFromResource(TransactionDetailActivity transactionDetailActivity,
                                                int colorRes, TextView textView) {
        textView.setTextColor(transactionDetailActivity.getResources().getColor(colorRes));
    }

    public static void setTextViewBackgroundColor(Context context, int colorRes, TextView textView) {
        // Takes any Context, so fragments and adapters can use it as well as activities.
        textView.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    public static void appendFormattedAmount(NumberFormat displayFormat, double amount,
                                             StringBuilder displayText, String shopCode) {
        // Unlike formatAndAppendAmount, this returns nothing; the caller reads the builder itself.
        displayText.append(displayFormat.format(amount));
        displayText.append(shopCode);
    }

    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void setBackgroundRes(Context context, int drawableRes, View view) {
        view.setBackground(context.getResources().getDrawable(drawableRes));
    }

    public static void appendFormatted(NumberFormat format, double amount, StringBuilder builder, String suffix) {
        // Same effect as appendFormattedAmount, written as a chained call.
        builder.append(format.format(amount)).append(suffix);
    }

    public static String appendFormattedToString(NumberFormat format, double amount, StringBuilder builder, String suffix) {
        return builder.append(format.format(amount)).append(suffix).toString();
    }

    public static String formatAmountText(NumberFormat format, double amount, StringBuilder builder, String suffix) {
        // Delegates unchanged, so both methods always return the same text for the same builder.
        return appendFormattedToString(format, amount, builder, suffix);
    }

    public static boolean charAtEquals(String text, int index, String expected) {
        // Same check as isCharAtEqual, with the same index rule and the one-character expected
        // value.
        return String.valueOf(text.charAt(index)).equals(expected);
    }

    public static void appendParts(StringBuilder builder, String first, String separator, long last) {
        // Produces the same text as appendLongAndStrings, with the long appended last.
        builder.append(first).append(separator).append(last);
    }

    public static void appendValues(StringBuilder builder, double value, String separator, String last) {
        // Produces the same text as appendDoubleAndStrings; for example 2.0, " x ", "kg" gives
        // "2.0 x kg".
        builder.append(value).append(separator).append(last);
    }

    // Gives the recycler view its layout manager and returns a new, empty list for its adapter.
    public static <T> ArrayList<T> initRecyclerList(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // The element type comes from the caller, for example ArrayList<String>, so adapters need
        // no casts.
        recyclerView.setLayoutManager(layoutManager);
        return new ArrayList<>();
    }
}
