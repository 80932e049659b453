/*
 * Lets the user choose between a report ordered by most recent or by highest entries and asks the
 * host OldEntriesActivity to build it. The two rows act as one radio choice through their own
 * click handlers, changing text colours and check states together. The report button reads the
 * checked radio button: recent passes true to makeReport and highest passes false. With neither
 * checked, a toast asks for a choice and the sheet stays open.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CashReportBottomSheet extends BottomSheetDialogFragment {

    private RadioButton  rbRecent, rbHighest;
    private LinearLayout linearReport;
    private Context context;
    /**
     * Fixed gray and orange used to mark the row that is not chosen and the one that is chosen.
     */
    private int colorOrange, colorGray;
    private TextView tvRecent, tvHighest, txSortBy;


    public CashReportBottomSheet() {
    }

    /**
     * The colours are set here. With the no-arg constructor onCreateView sets them and context.
     */
    public CashReportBottomSheet(Context context) {
        this.context = context;
        colorGray = Color.parseColor("#4E4E4E");
        colorOrange = Color.parseColor("#e74425");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cash_report_bottom_sheet,container,false);
        // A sheet recreated by the system has no context from a constructor, so the host activity
        // and the same two colours are set here before any handler uses them.
        if (context == null) {
            context = requireActivity();
            colorGray = Color.parseColor("#4E4E4E");
            colorOrange = Color.parseColor("#e74425");
        }

        txSortBy = v.findViewById(R.id.txSortBy);
        linearReport = v.findViewById(R.id.linearReport);
        tvRecent = v.findViewById(R.id.tvRecent);
        rbRecent = v.findViewById(R.id.rbRecent);
        tvHighest = v.findViewById(R.id.tvHighest);
        rbHighest = v.findViewById(R.id.rbHighest);
        RelativeLayout rlRecent = v.findViewById(R.id.rlRecent);
        RelativeLayout rlHighest = v.findViewById(R.id.rlHighest);

        SharedPreferenceClass.getValue("language", "");

        // The radio buttons are separate views, so each row handler clears the other one to keep a
        // single choice.
        rlRecent.setOnClickListener(v1 -> {
            tvRecent.setTextColor(colorOrange);
            tvHighest.setTextColor(colorGray);
            rbHighest.setChecked(false);
            rbRecent.setChecked(true);
        });


        rlHighest.setOnClickListener(v12 -> {
            tvRecent.setTextColor(colorGray);
            tvHighest.setTextColor(colorOrange);
            rbHighest.setChecked(true);
            rbRecent.setChecked(false);
        });

        linearReport.setOnClickListener(v13 -> {
            if (rbRecent.isChecked()) {
                ((OldEntriesActivity)context).makeReport(true);
                dismiss();
            }
            else if (rbHighest.isChecked()) {
                ((OldEntriesActivity)context).makeReport(false);
                dismiss();
            }
            else {
                Toast.makeText(context, "Select report type!", Toast.LENGTH_SHORT).show();
            }
        });

        return v;
    }

}
