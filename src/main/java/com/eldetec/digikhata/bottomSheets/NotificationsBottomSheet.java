/*
 * Shows one money entry in a bottom sheet: the direction of the money, the amount, the party name,
 * the phone and a reformatted timestamp. The sign of the model's amount picks the wording and
 * colour, and every shown value is read from the model passed to the constructor.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationsBottomSheet extends BottomSheetDialogFragment {
    private Context context;
    private CommonModel model;

    /**
     * Leaves model null, which makes onCreateView close the sheet.
     */
    public NotificationsBottomSheet() {}

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into day, short month, year and a 12-hour time with
     * AM/PM, so an hour of 14:05 shows as 02:05 PM. Text that does not parse is returned
     * unchanged.
     */
    private String dateFormat_month_eng(String time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy • hh:mm aa", Locale.US);
        Date date;

        try {
            date = inputFormat.parse(time);

            if (date != null) {
                time = outputFormat.format(date);
            }
        } catch (ParseException ignored) {
        }

        return time;
    }

    private boolean isInstalled(String packageName) {
        PackageManager packageManager = context.getPackageManager();

        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    private void sendToWhatsApp(File file, String number, String message, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ViewUtils.putConcatExtra(number, "@s.whatsapp.net", intent, "jid");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        intent.setType("image/*");

        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no entry to show,
        // so it is closed instead.
        if (model == null) {
            dismiss();
            return null;
        }

        View view = inflater.inflate(R.layout.notifications_bottom_sheet, container, false);

        TextView tvStatus = view.findViewById(R.id.tvStatus);
        TextView tvAmount = view.findViewById(R.id.tvAmount);
        TextView tvDate = view.findViewById(R.id.tvDate);
        TextView tvBusinessName = view.findViewById(R.id.tvBusinessName);
        TextView tvPhone = view.findViewById(R.id.tvPhone);

        // The sign picks the branch: above zero is money received, shown in green, while zero or
        // below is money given, shown in red.
        double d_amount = model.getLong_amount();

        if (d_amount > 0) {
            tvAmount.setTextColor(Color.parseColor("#009900"));
            StringBuilder builder = new StringBuilder("Rs ");
            ScreenHelpers.showAppendedAmount(Locale.US, d_amount, builder, tvAmount);
            tvStatus.setText("You Got");
            tvBusinessName.setText("From " + model.getName());
        } else {
            tvAmount.setTextColor(Color.parseColor("#F00000"));
            // Shows the absolute value with US digit grouping, so -1500 displays as "Rs 1,500".
            tvAmount.setText("Rs " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(d_amount)));
            tvStatus.setText("You Gave");
            tvBusinessName.setText("To " + model.getName());
        }

        tvPhone.setText(model.getPhone());
        tvDate.setText(dateFormat_month_eng(model.getCreated_at()));

        return view;
    }

    /**
     * Constructor that callers use; model must be non-null, or onCreateView closes the sheet
     * instead of showing it.
     */
    public NotificationsBottomSheet(Context context, CommonModel model) {
        this.context = context;
        this.model = model;
    }
}
