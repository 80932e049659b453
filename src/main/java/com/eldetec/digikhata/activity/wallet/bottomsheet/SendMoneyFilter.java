/*
 * Lets the user pick a status filter for send-money records from a bottom sheet. Each row passes a
 * fixed key (pending, all, debit, com or success) to the host's filterData and closes the sheet.
 * The key passed in decides, in onCreateView, which row starts highlighted: its label turns
 * colorOrange and its radio is checked, while the others are grayed and unchecked.
 * onSaveInstanceState keeps the key and onCreateView reads it back when the field is null. The
 * host is not saved and is taken from getActivity after recreation.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SeeOldActivities;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SendMoneyActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SendMoneyFilter extends BottomSheetDialogFragment {
    View view;
    Context context;
    /**
     * Key of the current filter. Null, the empty key, "all" and any other key that no branch in
     * onCreateView names all highlight All.
     */
    String filters;
    /**
     * Labels whose names do not match their keys: pending uses tvThisMonth, debit tvSingle, com
     * tvLastWeek and success tvThisout.
     */
    TextView tvAll, tvThisMonth, tvSingle, tvLastWeek, txDuration, tvThisout;
    RelativeLayout rlAll, rlMoneyIn, rlEasyload, rlComission, rlMoneyout;
    RadioButton rbAll, rbThisMonth, rbSingle, rbLastWeek, rbout;
    String filter;
    private int colorOrange;
    private int colorGray;

    /**
     * Constructor the system uses when it rebuilds the sheet. filters then comes from the saved
     * bundle and context from getActivity in onCreateView.
     */
    public SendMoneyFilter() {
        colorOrange = Color.parseColor("#e74425");
        colorGray = Color.parseColor("#4E4E4E");
    }

    /**
     * filters is kept across recreation; a null one shows All selected. context decides which host
     * receives the chosen key.
     */
    public SendMoneyFilter(Context context, String filters) {
        this.context = context;
        this.filters = filters;
        colorOrange = Color.parseColor("#e74425");
        colorGray = Color.parseColor("#4E4E4E");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "filters", the name onCreateView reads back.
        outState.putString("filters", filters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_send_money_filter, container, false);
        // The bundle is used only when the field is null, so a key the constructor set on this
        // instance is kept. After recreation the field starts null and the saved key is used.
        if (filters == null && savedInstanceState != null) {
            filters = savedInstanceState.getString("filters");
        }
        // Guarantees a non-null key for the equals chain. The empty key ends in the All branch.
        if (filters == null) {
            filters = "";
        }
        // Falls back to the hosting activity when the no-arg constructor left context null. Each
        // listener below casts it.
        if (context == null) {
            context = getActivity();
        }

        rlAll = (RelativeLayout) view.findViewById(R.id.rlAll);
        rlMoneyIn = (RelativeLayout) view.findViewById(R.id.rlMoneyIn);
        rlEasyload = (RelativeLayout) view.findViewById(R.id.rlEasyload);
        rlComission = (RelativeLayout) view.findViewById(R.id.rlComission);

        rbAll = (RadioButton) view.findViewById(R.id.rbAll);
        rbThisMonth = (RadioButton) view.findViewById(R.id.rbThisMonth);
        rbSingle = (RadioButton) view.findViewById(R.id.rbSingle);
        rbLastWeek = (RadioButton) view.findViewById(R.id.rbLastWeek);


        tvAll = (TextView) view.findViewById(R.id.tvAll);
        tvThisMonth = (TextView) view.findViewById(R.id.tvThisMonth);
        tvSingle = (TextView) view.findViewById(R.id.tvSingle);
        tvLastWeek = (TextView) view.findViewById(R.id.tvLastWeek);
        txDuration = (TextView) view.findViewById(R.id.txDuration);
        rlMoneyout = (RelativeLayout) view.findViewById(R.id.rlMoneyout);
        tvThisout = (TextView) view.findViewById(R.id.tvThisout);
        tvThisout = (TextView) view.findViewById(R.id.tvThisout);
        rbout = (RadioButton) view.findViewById(R.id.rbout);


        SharedPreferenceClass.getValue("language", "");

        // The rlMoneyIn row sends pending. Every listener calls filterData on SendMoneyActivity
        // when the host is one, and otherwise casts the host to SeeOldActivities, so a host of any
        // other type makes the click throw ClassCastException. The sheet closes after the call.
        rlMoneyIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (context instanceof SendMoneyActivity) {
                    ((SendMoneyActivity) context).filterData("pending");
                } else {
                    ((SeeOldActivities) context).filterData("pending");
                }
                dismiss();
            }
        });

        // The All row sends "all". No highlight branch names it, so reopening the sheet with it
        // reaches the else branch and still highlights All.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof SendMoneyActivity) {
                    ((SendMoneyActivity) context).filterData("all");
                } else {
                    ((SeeOldActivities) context).filterData("all");
                }
                dismiss();
            }
        });
        // rlEasyload sends debit, which is shown through tvSingle and rbSingle.
        rlEasyload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof SendMoneyActivity) {
                    ((SendMoneyActivity) context).filterData("debit");
                } else {
                    ((SeeOldActivities) context).filterData("debit");
                }
                dismiss();
            }
        });
        // rlComission sends com, which is shown through tvLastWeek and rbLastWeek.
        rlComission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof SendMoneyActivity) {
                    ((SendMoneyActivity) context).filterData("com");
                } else {
                    ((SeeOldActivities) context).filterData("com");
                }
                dismiss();
            }
        });
        // rlMoneyout sends success, which is shown through tvThisout and rbout.
        rlMoneyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof SendMoneyActivity) {
                    ((SendMoneyActivity) context).filterData("success");
                } else {
                    ((SeeOldActivities) context).filterData("success");
                }
                dismiss();
            }
        });


        // Chooses the highlighted row. For filters "pending", tvThisMonth turns colorOrange and
        // rbThisMonth is checked, while tvAll, tvSingle and tvLastWeek are grayed and their radios
        // unchecked.
        if (filters.equals("pending")) {
            tvThisMonth.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);

            rbThisMonth.setChecked(true);
            rbAll.setChecked(false);
            rbSingle.setChecked(false);
            rbLastWeek.setChecked(false);
        } else if (filters.equals("debit")) {
            tvSingle.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);

            rbSingle.setChecked(true);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbLastWeek.setChecked(false);
        }
        else if (filters.equals("success")) {
            tvSingle.setTextColor(colorGray);
            tvThisout.setTextColor(colorGray);
            // tvThisout ends up colorOrange because this call follows the gray one.
            tvThisout.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);

            rbSingle.setChecked(false);
            rbAll.setChecked(false);
            rbout.setChecked(true);
            rbThisMonth.setChecked(false);
            rbLastWeek.setChecked(false);
        }

        else if (filters.equals("com")) {
            tvLastWeek.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);

            rbLastWeek.setChecked(true);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbSingle.setChecked(false);
        } else {
            // Reached by the empty key, "all" and any other unmatched key.
            tvAll.setTextColor(colorOrange);
            tvThisMonth.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);

            rbAll.setChecked(true);
            rbThisMonth.setChecked(false);
            rbSingle.setChecked(false);
            rbLastWeek.setChecked(false);
        }

        return view;

    }

}
