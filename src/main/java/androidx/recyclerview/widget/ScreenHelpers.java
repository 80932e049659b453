package androidx.recyclerview.widget;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FirebaseStorage;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The app's small shared helpers (text, dialogs, cursors, maps) that its screens call. Not part
 * of the RecyclerView library.
 */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    // Appends s and shows the whole builder in the view.
    public static void showAppended(StringBuilder sb, String s, TextView textView) {
        textView.setText(sb.append(s).toString());
    }

    // Puts "<prefix><token>" under key, e.g. the Authorization header "Bearer <token>".
    public static void putAppended(StringBuilder sb, String token, HashMap<String, String> headers, String key) {
        headers.put(key, sb.append(token).toString());
    }

    public static void showAppendedAmount(Locale locale, double amount, StringBuilder sb, TextView textView) {
        textView.setText(sb.append(NumberFormat.getNumberInstance(locale).format(amount)).toString());
    }

    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }

    // A double column of the first row.
    public static double firstRowDouble(Cursor cursor, String column) {
        cursor.moveToFirst();
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    // Sizes the dialog's window and returns one of its views.
    public static View sizeAndFindView(Dialog dialog, int width, int height, int viewId) {
        dialog.getWindow().setLayout(width, height);
        return dialog.findViewById(viewId);
    }

    // Deletes a file from cloud storage.
    public static Task<Void> deleteStorageFile(String path) {
        return FirebaseStorage.getInstance().getReference().child(path).delete();
    }

    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    // A new push key under ref/parent/child.
    public static String newPushKey(DatabaseReference ref, String parent, String child) {
        return ref.child(parent).child(child).push().getKey();
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String appendReplaced(String text, String target, String replacement, StringBuilder sb, String suffix) {
        return sb.append(text.replace(target, replacement)).append(suffix).toString();
    }

    // Appends a stored setting to the builder, e.g. "Bearer " + the saved token.
    public static String appendSetting(String key, String defaultValue, StringBuilder sb) {
        return sb.append(SharedPreferenceClass.getValue(key, defaultValue)).toString();
    }

    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static String appendNow(SimpleDateFormat format, StringBuilder sb, String suffix) {
        return sb.append(format.format(new Date())).append(suffix).toString();
    }

    public static String formatAmountReplacing(Locale locale, double amount, String target, String replacement) {
        return NumberFormat.getNumberInstance(locale).format(amount).replace(target, replacement);
    }

    public static StringBuilder yearWithSeparator(int year, String separator) {
        return new StringBuilder().append(year).append(separator);
    }

    public static HashMap<String, Object> mapOf(String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> mapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, Object> map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static void setRetryAndCache(int timeoutMs, int retries, float backoff, StringRequest request, boolean shouldCache) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retries, backoff));
        request.setShouldCache(shouldCache);
    }

    // Gives the dialog a plain background of that colour and shows it.
    public static void showWithBackground(int color, Window window, Dialog dialog) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.show();
    }

    // Keeps only the character at index (a one-digit box that got a second digit).
    public static void keepCharAt(Editable s, int index, EditText editText) {
        editText.setText(String.valueOf(s.charAt(index)));
    }

    public static void setBackgroundColor(Window window, int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
