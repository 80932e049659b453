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
 * The app's small shared helpers (text, dialogs, cursors, maps) that its screens call by these
 * short names. Not part of the RecyclerView library.
 */
public final class a_2 {
    private a_2() {
    }

    // Appends s and shows the whole builder in the view.
    public static void A(StringBuilder sb, String s, TextView textView) {
        textView.setText(sb.append(s).toString());
    }

    // Puts "<prefix><token>" under key, e.g. the Authorization header "Bearer <token>".
    public static void B(StringBuilder sb, String token, HashMap<String, String> headers, String key) {
        headers.put(key, sb.append(token).toString());
    }

    public static void C(Locale locale, double amount, StringBuilder sb, TextView textView) {
        textView.setText(sb.append(NumberFormat.getNumberInstance(locale).format(amount)).toString());
    }

    public static boolean D(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }

    // A double column of the first row.
    public static double a(Cursor cursor, String column) {
        cursor.moveToFirst();
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }

    public static Bundle b(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    // Sizes the dialog's window and returns one of its views.
    public static View c(Dialog dialog, int width, int height, int viewId) {
        dialog.getWindow().setLayout(width, height);
        return dialog.findViewById(viewId);
    }

    // Deletes a file from cloud storage.
    public static Task<Void> e(String path) {
        return FirebaseStorage.getInstance().getReference().child(path).delete();
    }

    public static String f(EditText editText) {
        return editText.getText().toString().trim();
    }

    // A new push key under ref/parent/child.
    public static String h(DatabaseReference ref, String parent, String child) {
        return ref.child(parent).child(child).push().getKey();
    }

    public static String i(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String j(String text, String target, String replacement, StringBuilder sb, String suffix) {
        return sb.append(text.replace(target, replacement)).append(suffix).toString();
    }

    // Appends a stored setting to the builder, e.g. "Bearer " + the saved token.
    public static String k(String key, String defaultValue, StringBuilder sb) {
        return sb.append(SharedPreferenceClass.getValue(key, defaultValue)).toString();
    }

    public static String m(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static String n(SimpleDateFormat format, StringBuilder sb, String suffix) {
        return sb.append(format.format(new Date())).append(suffix).toString();
    }

    public static String o(Locale locale, double amount, String target, String replacement) {
        return NumberFormat.getNumberInstance(locale).format(amount).replace(target, replacement);
    }

    public static StringBuilder p(int year, String separator) {
        return new StringBuilder().append(year).append(separator);
    }

    public static HashMap<String, Object> r(String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> s(String key1, String value1, String key2, String value2) {
        HashMap<String, Object> map = r(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static void t(int timeoutMs, int retries, float backoff, StringRequest request, boolean shouldCache) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retries, backoff));
        request.setShouldCache(shouldCache);
    }

    // Gives the dialog a plain background of that colour and shows it.
    public static void u(int color, Window window, Dialog dialog) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.show();
    }

    // Keeps only the character at index (a one-digit box that got a second digit).
    public static void v(Editable s, int index, EditText editText) {
        editText.setText(String.valueOf(s.charAt(index)));
    }

    public static void w(Window window, int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
