/*
 * Shows a bottom sheet of wallet report filter rows and marks the row that matches the current key
 * with text color and a checked radio button. A clicked row hands its key to the host through
 * report, then closes the sheet. The current key lives in filters: the constructor sets it,
 * onSaveInstanceState saves it and onCreate reads it back, so a sheet the system rebuilds with the
 * no-arg constructor still highlights the same row. The host context is not saved. onCreateView
 * takes it from getActivity when it is null, so the sheet only works when one of the two host
 * activities shows it.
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
import com.eldetec.digikhata.activity.wallet.WalletReportActivity;
import com.eldetec.digikhata.activity.wallet.WalletReportFilters;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet of wallet report filters. Each row sends a filter key to its host,
 * WalletReportActivity or WalletReportFilters, and closes the sheet. The key passed in decides
 * which row opens highlighted.
 */
public class ReportFilter extends BottomSheetDialogFragment {
    View view;
    /**
     * Receiver of the filter keys. It is null after the system recreates the sheet, until
     * onCreateView fills it from getActivity.
     */
    Context context;
    /**
     * Key of the filter currently applied, used only to choose which row starts highlighted. A
     * null key is turned into the empty key, which selects All.
     */
    String filters;
    /**
     * Row labels whose names do not match the keys: credit highlights tvThisMonth, debit tvSingle,
     * com tvLastWeek and cashout tvThisout.
     */
    TextView tvAll, tvThisMonth, tvSingle, tvLastWeek, txDuration, tvReversal, tvBills, tvVouchers,tvThisout;
    RelativeLayout rlAll, rlMoneyIn, rlEasyload, rlComission, rlMoneyout, rlReversal, rlBills, rlVouchers;
    /**
     * Radio buttons paired with the labels above. In this class they are only set, never read;
     * clicks are handled by the RelativeLayout rows.
     */
    RadioButton rbAll, rbThisMonth, rbSingle, rbLastWeek,rbout, rbReversal, rbBills, rbVouchers;
    String filter;
    /**
     * Color of the selected row's label, with colorGray used for the others. Both fields have no
     * initializer, so each constructor parses them.
     */
    private int colorOrange;
    private int colorGray;

    /**
     * Constructor the framework uses when it recreates the fragment. context and filters stay null
     * here, and onCreate and onCreateView fill them in.
     */
    public ReportFilter() {
        colorOrange = Color.parseColor("#e74425");
        colorGray = Color.parseColor("#4E4E4E");
    }

    /**
     * context is the WalletReportActivity or WalletReportFilters that gets the key. filters must
     * not be null, because onCreateView calls filters.equals on it. The two colors are parsed here
     * and in the no-arg constructor the system makes the sheet again with.
     */
    public ReportFilter(Context context, String filters) {
        this.context = context;
        this.filters = filters;
        colorOrange = Color.parseColor("#e74425");
        colorGray = Color.parseColor("#4E4E4E");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the sheet is being rebuilt, so the key saved by
        // onSaveInstanceState replaces whatever the constructor set. A missing entry yields null,
        // which onCreateView turns into the empty key.
        if (savedInstanceState != null) {
            filters = savedInstanceState.getString("filters");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "filters", the same name onCreate reads, so the highlighted row survives
        // the fragment being recreated.
        outState.putString("filters", filters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the dialog adds the
        // returned view itself.
        view = inflater.inflate(R.layout.fragment_report_filter, container, false);

        rlAll = (RelativeLayout) view.findViewById(R.id.rlAll);
        rlMoneyIn = (RelativeLayout) view.findViewById(R.id.rlMoneyIn);
        rlEasyload = (RelativeLayout) view.findViewById(R.id.rlEasyload);
        rlComission = (RelativeLayout) view.findViewById(R.id.rlComission);

        rbAll = (RadioButton) view.findViewById(R.id.rbAll);
        rbThisMonth = (RadioButton) view.findViewById(R.id.rbThisMonth);
        tvReversal = (TextView) view.findViewById(R.id.tvReversal);
        rbReversal = (RadioButton) view.findViewById(R.id.rbReversal);
        rlReversal = (RelativeLayout) view.findViewById(R.id.rlReversal);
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

        rlBills = (RelativeLayout) view.findViewById(R.id.rlBills);
        rlVouchers = (RelativeLayout) view.findViewById(R.id.rlVouchers);

        tvBills = (TextView) view.findViewById(R.id.tvBills);
        tvVouchers = (TextView) view.findViewById(R.id.tvVouchers);

        rbBills = (RadioButton) view.findViewById(R.id.rbBills);
        rbVouchers = (RadioButton) view.findViewById(R.id.rbVouchers);


        SharedPreferenceClass.getValue("language", "");
        // Turns a null key into the empty key before the equals chain below, so the chain cannot
        // throw. The empty key falls through to the final else and highlights All.
        if (filters == null) {
            filters = "";
        }
        // After recreation the context field is null, so the hosting activity takes its place.
        // report later casts it to one of the two host types.
        if (context == null) {
            context = getActivity();
        }

        // Each listener reports its key first and then dismisses the sheet. The rlMoneyIn row
        // sends credit, which is shown through tvThisMonth and rbThisMonth.
        rlMoneyIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report("credit");
                dismiss();
            }
        });

        // The All row sends the empty key, the same value a null filters becomes, so reopening the
        // sheet with it highlights All.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report("");
                dismiss();
            }
        });
        // The row named rlEasyload sends debit, which is shown through tvSingle and rbSingle.
        rlEasyload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report("debit");
                dismiss();
            }
        });
        rlBills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report("bills");
                dismiss();
            }
        });
        rlVouchers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report("vouchers");
                dismiss();
            }
        });
        // The row named rlComission sends com, which is highlighted through tvLastWeek and
        // rbLastWeek.
        rlComission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report("com");
                dismiss();
            }
        });
        // The rlMoneyout row sends cashout, which is highlighted through tvThisout and rbout.
        rlMoneyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report("cashout");
                dismiss();
            }
        });

        rlReversal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report("reversal");
                dismiss();
            }
        });

        // Picks the highlighted row from the key. The matching label gets colorOrange and its
        // radio is checked, while the labels listed in that branch get colorGray and their radios
        // are unchecked. For example, filters "bills" reaches the third branch, which turns
        // tvBills colorOrange and checks rbBills. Any key that no branch names, including the
        // empty key, lands in the final else.
        if (filters.equals("credit")) {
            tvThisMonth.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvReversal.setTextColor(colorGray);
            tvBills.setTextColor(colorGray);
            tvVouchers.setTextColor(colorGray);

            rbBills.setChecked(false);
            rbVouchers.setChecked(false);

            rbReversal.setChecked(false);
            rbThisMonth.setChecked(true);
            rbAll.setChecked(false);
            rbSingle.setChecked(false);
            rbLastWeek.setChecked(false);
        } else if (filters.equals("debit")) {
            tvSingle.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvReversal.setTextColor(colorGray);
            tvBills.setTextColor(colorGray);
            tvVouchers.setTextColor(colorGray);

            rbBills.setChecked(false);
            rbVouchers.setChecked(false);

            rbReversal.setChecked(false);
            rbSingle.setChecked(true);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbLastWeek.setChecked(false);
        } else if (filters.equals("bills")) {
            tvSingle.setTextColor(colorGray);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvReversal.setTextColor(colorGray);
            tvBills.setTextColor(colorOrange);
            tvVouchers.setTextColor(colorGray);

            rbBills.setChecked(true);
            rbVouchers.setChecked(false);

            rbReversal.setChecked(false);
            rbSingle.setChecked(false);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbLastWeek.setChecked(false);
        } else if (filters.equals("vouchers")) {
            tvSingle.setTextColor(colorGray);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvReversal.setTextColor(colorGray);
            tvBills.setTextColor(colorGray);
            tvVouchers.setTextColor(colorOrange);

            rbBills.setChecked(false);
            rbVouchers.setChecked(true);

            rbReversal.setChecked(false);
            rbSingle.setChecked(false);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbLastWeek.setChecked(false);
        }
        else if (filters.equals("cashout")) {
            // tvThisout ends up colorOrange because the later setTextColor call overrides the
            // earlier gray one.
            tvSingle.setTextColor(colorGray);
            tvThisout.setTextColor(colorGray);
            tvThisout.setTextColor(colorOrange);


            tvAll.setTextColor(colorGray);

            tvThisMonth.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvReversal.setTextColor(colorGray);
            tvBills.setTextColor(colorGray);
            tvVouchers.setTextColor(colorGray);

            rbBills.setChecked(false);
            rbVouchers.setChecked(false);

            rbReversal.setChecked(false);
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
            tvReversal.setTextColor(colorGray);
            tvBills.setTextColor(colorGray);
            tvVouchers.setTextColor(colorGray);

            rbBills.setChecked(false);
            rbVouchers.setChecked(false);

            rbReversal.setChecked(false);
            rbLastWeek.setChecked(true);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbSingle.setChecked(false);
        } else if (filters.equals("reversal")) {
            tvLastWeek.setTextColor(colorGray);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvReversal.setTextColor(colorOrange);
            tvBills.setTextColor(colorGray);
            tvVouchers.setTextColor(colorGray);

            rbBills.setChecked(false);
            rbVouchers.setChecked(false);

            rbReversal.setChecked(true);
            rbLastWeek.setChecked(false);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbSingle.setChecked(false);
        } else {
            // Fallback for the empty key and any key not matched above: tvAll and rbAll are
            // selected.
            tvAll.setTextColor(colorOrange);
            tvThisMonth.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvReversal.setTextColor(colorGray);
            tvBills.setTextColor(colorGray);
            tvVouchers.setTextColor(colorGray);

            rbBills.setChecked(false);
            rbVouchers.setChecked(false);


            rbReversal.setChecked(false);
            rbAll.setChecked(true);
            rbThisMonth.setChecked(false);
            rbSingle.setChecked(false);
            rbLastWeek.setChecked(false);
        }

        return view;

    }

    /**
     * Forwards key to the host's filterData. The host must be one of these two types, because any
     * context that is not a WalletReportActivity is cast to WalletReportFilters and any other type
     * makes that cast throw ClassCastException.
     */
    private void report(String key) {
        if (context instanceof WalletReportActivity) {
            ((WalletReportActivity) context).filterData(key);
        } else {
            ((WalletReportFilters) context).filterData(key);
        }
    }
}
