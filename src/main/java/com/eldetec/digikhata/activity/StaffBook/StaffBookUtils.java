package com.eldetec.digikhata.activity.StaffBook;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eldetec.digikhata.model.CommonModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;

/**
 * The StaffBook formatting and view helpers of ViewUtils, with the names the ledgers and reports
 * call. The helper classes beside it (FormatUtils, UiHelper, ...) are the same helpers under the
 * names their callers use.
 */
public abstract class StaffBookUtils extends ViewUtils {

    // Paints the balance badge with a colour resource.
    public static void setLayoutColor(Context context, int colorRes, LinearLayout linearLayout) {
        setLayoutBackgroundColor(context, colorRes, linearLayout);
    }

    public static String appendFormattedNumber(NumberFormat numberFormat, double d, StringBuilder sb) {
        return formatNumberToString(numberFormat, d, sb);
    }

    // An empty or blank search field.
    public static boolean isEmpty(EditText editText) {
        return isBlank(editText);
    }

    public static boolean isInputEmpty(EditText editText) {
        return isBlank(editText);
    }

    public static void loadNoteAndBill(CommonModel commonModel, String notes, String bill, String target, String replacement) {
        setNotesAndBill(commonModel, notes, bill, target, replacement);
    }

    // The quality argument chooses the thumbnail size on disk; the path of the written file is returned.
    public static String saveThumbnail(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality, FileOutputStream out, File file) throws IOException {
        return saveBitmap(bitmap, compressFormat, quality, out, file);
    }
}
