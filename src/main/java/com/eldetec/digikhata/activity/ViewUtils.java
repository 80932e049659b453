/*
 * Static one-line wrappers around common Android and Java calls; callers pass views, builders,
 * calendars or snapshots and get back a string or an applied side effect. Several helpers append
 * to a StringBuilder the caller supplies and return its whole contents, so text already in the
 * builder stays at the front. The Calendar helpers change the calendar passed in.
 */
package com.eldetec.digikhata.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DataSnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

// Small static helpers for common view, string, date and intent operations; no state.
public abstract class ViewUtils {

    /**
     * FullImageActivity uses this to build its pre-R gallery folder path; the caller appends the
     * separator and folder name afterwards.
     */
    public static void appendExternalStorageDir(StringBuilder sb) {
        sb.append(Environment.getExternalStorageDirectory().toString());
    }

    public static void appendAndSetText(StringBuilder sb, String a, String b, TextView tv) {
        sb.append(a);
        sb.append(b);
        tv.setText(sb.toString());
    }

    /**
     * Sets setField to the largest value dateField can take for the calendar's current date, then
     * formats it. For example, DAY_OF_MONTH for both fields in a 30-day month gives the 30th. The
     * passed calendar keeps the change.
     */
    public static String formatActualMaximum(Calendar calendar, int dateField, int setField, SimpleDateFormat sdf) {
        calendar.set(setField, calendar.getActualMaximum(dateField));
        return sdf.format(calendar.getTime());
    }

    public static void setTextColorFromResource(Context c, int colorRes, TextView tv) {
        tv.setTextColor(c.getResources().getColor(colorRes));
    }

    public static int countLocationsMinus(LocationResult lr, int minus) {
        return lr.getLocations().size() - minus;
    }

    /**
     * Integer division happens before the multiply, so remainders are dropped: size 7, divisor 2,
     * multiplier 3 gives 3 * 3 = 9. A divisor of 0 throws ArithmeticException.
     */
    public static int scaleListSize(ArrayList arr, int divisor, int multiplier) {
        return (arr.size() / divisor) * multiplier;
    }

    /**
     * Holds exactly two string pairs; callers add further keys themselves, as FullImageActivity
     * does with RELATIVE_PATH.
     */
    public static ContentValues createContentValues(String k1, String v1, String k2, String v2) {
        ContentValues cv = new ContentValues();
        cv.put(k1, v1);
        cv.put(k2, v2);
        return cv;
    }

    public static Intent createTypedIntent(String action, String type) {
        Intent intent = new Intent(action);
        intent.setType(type);
        return intent;
    }

    public static View inflateLayout(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    /**
     * Always reads the first row; on an empty cursor moveToFirst fails and getString throws.
     * getColumnIndexOrThrow throws IllegalArgumentException for an unknown column.
     */
    public static String getCursorString(Cursor cursor, String columnName) {
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    public static String getTrimmedText(TextView tv) {
        return tv.getText().toString().trim();
    }

    public static String formatViewDateMonth(TextView tv, ParentClass p, String a, String b) {
        return p.dateFormat_month_eng(a, b, tv.getText().toString());
    }

    public static String appendViewText(TextView tv, StringBuilder sb, String suffix) {
        sb.append(tv.getText().toString());
        sb.append(suffix);
        return sb.toString();
    }

    public static String getTrimmedInputText(TextInputEditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * getValue returns null for a missing child, so toString then throws NullPointerException; the
     * same holds for storeSnapshotValue.
     */
    public static String getSnapshotValue(DataSnapshot snapshot, String key) {
        return snapshot.child(key).getValue().toString();
    }

    /**
     * toLowerCase uses the default locale, so case mapping can differ between device languages.
     */
    public static String toNormalizedLowerCase(CharSequence text) {
        return text.toString().toLowerCase().trim();
    }

    /**
     * Throws StringIndexOutOfBoundsException when beginIndex is negative or greater than the
     * source length, leaving sb unchanged.
     */
    public static String appendSubstring(String source, int beginIndex, StringBuilder sb) {
        sb.append(source.substring(beginIndex));
        return sb.toString();
    }

    public static String appendIntegerPreference(String key, int defaultValue, StringBuilder sb, String suffix) {
        sb.append(SharedPreferenceClass.getIntegerValue(key, defaultValue));
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendCurrentTimeMillis(StringBuilder sb, String suffix) {
        sb.append(System.currentTimeMillis());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The name the file-naming callers use: prefix, current time in ms, suffix ("JPEG_1700000000000_").
     */
    public static String buildFileName(StringBuilder sb, String suffix) {
        return appendCurrentTimeMillis(sb, suffix);
    }

    /**
     * Adds to the passed calendar in place, so repeated calls accumulate: adding DAY_OF_MONTH 1
     * twice moves it two days ahead.
     */
    public static String addAndFormatDate(Calendar calendar, int field, int amount, SimpleDateFormat sdf) {
        calendar.add(field, amount);
        return sdf.format(calendar.getTime());
    }

    public static StringBuilder concatStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Order matters because add runs before set: MONTH -1 followed by DAY_OF_MONTH 1 gives the
     * first day of the previous month.
     */
    public static Calendar createAdjustedCalendar(int field, int amount, int setField, int setValue) {
        Calendar cal = Calendar.getInstance();
        cal.add(field, amount);
        cal.set(setField, setValue);
        return cal;
    }

    public static void addCurrencyModel(int image, String symbol, String name, ArrayList list) {
        list.add(new CurrencyModel(image, symbol, name));
    }

    public static void setBackgroundFromResource(Context c, int resId, TextView tv) {
        tv.setBackground(c.getResources().getDrawable(resId));
    }

    /**
     * Filters on the trimmed text, so leading and trailing spaces typed by the user never reach
     * the filter.
     */
    public static void applyFilterToText(EditText editText, Filter filter) {
        filter.filter(editText.getText().toString().trim());
    }

    public static void startActivityOfClass(MoreActivity act, Class clazz) {
        act.startActivity(new Intent(act, clazz));
    }

    public static void storeSnapshotValue(DataSnapshot snapshot, String key, String prefKey) {
        SharedPreferenceClass.setValue(prefKey, snapshot.child(key).getValue().toString());
    }

    public static void showExceptionToast(Exception e, Context c, int duration) {
        Toast.makeText(c, e.getMessage(), duration).show();
    }

    public static void showExceptionToastFromActivity(Exception e, FragmentActivity act, int duration) {
        Toast.makeText(act, e.getMessage(), duration).show();
    }

    /**
     * The two parts are joined before storing, so the receiver sees a single string under key.
     */
    public static void putConcatExtra(String a, String b, Intent intent, String key) {
        intent.putExtra(key, a + b);
    }
}
