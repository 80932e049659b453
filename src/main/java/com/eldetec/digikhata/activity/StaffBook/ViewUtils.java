/*
 * Collects small static helpers: adding models to lists, building strings from locale-formatted
 * numbers and view text, setting text, caret position and backgrounds on views, filling
 * CommonModel amounts from a Cursor, building Firebase child paths, saving a bitmap and sorting a
 * list. Each helper works only on the arguments passed in and keeps no state of its own.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetec.digikhata.activity.applock.CreatePassCodeCustomKeyActivty;
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.model.CitiesModel;
import com.eldetec.digikhata.model.CommonModel;
import com.google.firebase.database.DatabaseReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public abstract class ViewUtils {
    public static void addBank(int i, String str, ArrayList arrayList) {
        arrayList.add(new BankModel(i, str));
    }

    public static void addCity(String str, ArrayList arrayList) {
        arrayList.add(new CitiesModel(str));
    }

    /**
     * Drops the sign before formatting, so -1234.5 with an English-locale number format appends
     * "1,234.5"; the return value is everything the builder holds, not just the new part.
     */
    public static String appendAbsFormatted(double d, NumberFormat numberFormat, StringBuilder sb) {
        sb.append(numberFormat.format(Math.abs(d)));
        return sb.toString();
    }

    /**
     * getNumberInstance applies the locale's grouping and decimal marks, e.g. 1234.5 becomes
     * "1,234.5" for English and "1.234,5" for German, before the suffix is appended.
     */
    public static void appendFormattedNumber(Locale locale, double d, StringBuilder sb, String str) {
        sb.append(NumberFormat.getNumberInstance(locale).format(d));
        sb.append(str);
    }

    /**
     * The prefix goes first, then the formatted number; the returned string is the whole builder
     * content.
     */
    public static String appendLocalizedNumber(StringBuilder sb, String str, Locale locale, double d) {
        sb.append(str);
        sb.append(NumberFormat.getNumberInstance(locale).format(d));
        return sb.toString();
    }

    /**
     * Unlike appendTrimmedText, keeps any leading and trailing spaces from the view's text.
     */
    public static void appendText(TextView textView, StringBuilder sb, String str) {
        sb.append(textView.getText().toString());
        sb.append(str);
    }

    public static String appendTextAndReturn(TextView textView, StringBuilder sb, String str) {
        sb.append(textView.getText().toString().trim());
        sb.append(str);
        return sb.toString();
    }

    public static void appendTrimmedText(TextView textView, StringBuilder sb, String str) {
        sb.append(textView.getText().toString().trim());
        sb.append(str);
    }

    /**
     * Descends four levels, e.g. root with "a", "b", "c", "d" yields the reference root/a/b/c/d.
     */
    public static DatabaseReference childPath(DatabaseReference databaseReference, String str, String str2, String str3, String str4) {
        return databaseReference.child(str).child(str2).child(str3).child(str4);
    }

    /**
     * Lower-cases only the model's name and compares str as given, so for the name "Ali", str
     * "ali" gives 0 while "Ali" gives -32, the gap between 'A' and 'a'.
     */
    public static int compareNameIgnoreCase(CommonModel commonModel, String str) {
        return str.compareTo(commonModel.getName().toLowerCase());
    }

    public static void copyText(TextView textView, TextView textView2) {
        textView2.setText(textView.getText().toString());
    }

    public static String formatLocalNumber(Locale locale, double d, StringBuilder sb) {
        sb.append(NumberFormat.getNumberInstance(locale).format(d));
        return sb.toString();
    }

    public static String formatLocalNumberWithSuffix(Locale locale, double d, StringBuilder sb, String str) {
        sb.append(NumberFormat.getNumberInstance(locale).format(d));
        sb.append(str);
        return sb.toString();
    }

    public static String formatNumberToString(NumberFormat numberFormat, double d, StringBuilder sb) {
        sb.append(numberFormat.format(d));
        return sb.toString();
    }

    /**
     * Trims first, so text made only of spaces counts as blank.
     */
    public static boolean isBlank(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /**
     * Stores d as the amount and the cursor's value in column str as the sub-amount;
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, before the
     * model is touched.
     */
    public static double loadAmounts(Cursor cursor, String str, CommonModel commonModel, double d) {
        double d2 = cursor.getDouble(cursor.getColumnIndexOrThrow(str));
        commonModel.setdAmount(d);
        commonModel.setdSubAmount(d2);
        return d2;
    }

    /**
     * Flushes and closes the stream the caller opened, so the caller must not write to it again,
     * then returns the file's path.
     */
    public static String saveBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int i, FileOutputStream fileOutputStream, File file) throws IOException {
        bitmap.compress(compressFormat, i, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
        return file.toString();
    }

    public static void setBusinessCardLayoutBackground(BusinessCardsActivity businessCardsActivity, int i, LinearLayout linearLayout) {
        linearLayout.setBackground(businessCardsActivity.getResources().getDrawable(i));
    }

    /**
     * The caret lands at str.length() + i, e.g. "12" with i = 1 puts it at 3; a position past the
     * text's length makes setSelection throw IndexOutOfBoundsException.
     */
    public static void setCursorPosition(String str, int i, EditText editText) {
        editText.setSelection(str.length() + i);
    }

    public static void setEditText(String str, String str2, EditText editText) {
        editText.setText(str + str2);
    }

    public static void setFormattedNumber(Locale locale, double d, TextView textView) {
        textView.setText(NumberFormat.getNumberInstance(locale).format(d));
    }

    public static void setLayoutBackgroundColor(Context context, int i, LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(context.getResources().getColor(i));
    }

    /**
     * replace swaps every literal occurrence of str3 in str2 for str4, with no pattern matching,
     * before storing the bill.
     */
    public static void setNotesAndBill(CommonModel commonModel, String str, String str2, String str3, String str4) {
        commonModel.setNotes(str);
        commonModel.setBill(str2.replace(str3, str4));
    }

    public static void setTextBackground(CreatePassCodeCustomKeyActivty createPassCodeCustomKeyActivty, int i, TextView textView) {
        textView.setBackground(createPassCodeCustomKeyActivty.getResources().getDrawable(i));
    }

    public static void setStaffProfileLayoutBackground(StaffProfile staffProfile, int i, LinearLayout linearLayout) {
        linearLayout.setBackground(staffProfile.getResources().getDrawable(i));
    }

    public static void setTextBackgroundRes(BankTransactionDetailActivity bankTransactionDetailActivity, int i, TextView textView) {
        textView.setBackground(bankTransactionDetailActivity.getResources().getDrawable(i));
    }

    public static void setTextColorRes(BankTransactionDetailActivity bankTransactionDetailActivity, int i, TextView textView) {
        textView.setTextColor(bankTransactionDetailActivity.getResources().getColor(i));
    }

    /**
     * The returned count does not depend on the text just set: str3 "hello" with i = 2 returns 3.
     */
    public static int setTextAndGetRemaining(String str, String str2, TextView textView, String str3, int i) {
        textView.setText(str + str2);
        return str3.length() - i;
    }

    public static void setTextConcat(String str, String str2, TextView textView) {
        textView.setText(str + str2);
    }

    /**
     * Collections.sort reorders the list in place and is stable, so items the comparator treats as
     * equal keep their order.
     */
    public static void sortList(int i, ArrayList arrayList) {
        Collections.sort(arrayList, new androidx.constraintlayout.core.utils.ContactNameComparator(i));
    }
}
