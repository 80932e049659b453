package com.eldetec.digikhata.activity.cashRegister;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CashRegisterActivity extends ParentClass {
    RelativeLayout linearSearch;
    private String selectedDate = "";
    private String s = "";
    private LinearLayout linearArrow, linearNoEntry;
    private ImageView ivAnimation;
    private Animation anim_top_to_bottom;
    private RelativeLayout rlHead;
    private ArrayList<CashModel> arrayList;
    private TextView tvTodayBalance, tvCount, tvInTotal, tvOutTotal, tvBalance;
    private String bId = "";
    private RecyclerView recyclerView;

    private void setTotals() {
        if (arrayList.size() > 0) {
            // Day totals are read from the first entry only, so index 0 must carry the aggregates
            // for the whole list.
            double bal = arrayList.get(0).getDailyBalance();
            String balance = "";
            // A positive balance shows red and a negative one green, and zero uses the neutral
            // colour.
            if (bal > 0) {
                balance = com.eldetec.digikhata.activity.StaffBook.AmountFormatUtils.formatLocalNumber(Locale.US, bal, new StringBuilder()
                        .append(MyApplication.currencySymbol));
                tvTodayBalance.setTextColor(getResources().getColor(R.color.colorRed));
            } else if (bal < 0) {
                // The minus sign is dropped here, so the colour alone tells the direction.
                balance = com.eldetec.digikhata.activity.StaffBook.AmountFormatUtils.appendAbsFormatted(bal, NumberFormat.getNumberInstance(Locale.US), new StringBuilder()
                        .append(MyApplication.currencySymbol));
                tvTodayBalance.setTextColor(getResources().getColor(R.color.colorGreen));
            } else {
                balance = MyApplication.currencySymbol + "0";
                tvTodayBalance.setTextColor(getResources().getColor(R.color.Rscolor));
            }
            String inTotal = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(arrayList.get(0).getTotalCashIN());
            String outTotal = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(arrayList.get(0).getTotalCashOUT());
            int countt = arrayList.size();
            String countEntries = "";
            // Exactly one entry gets the singular string. Any other count is prefixed to the
            // suffix, so 3 becomes "3" followed by that string.
            if (countt == 1) {
                countEntries = getString(R.string.one_entry);
            } else {
                countEntries = countt + getString(R.string.emtries);
            }

            linearArrow.setVisibility(View.GONE);
            rlHead.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            linearNoEntry.setVisibility(View.GONE);
            linearSearch.setVisibility(View.VISIBLE);
            tvTodayBalance.setText(balance);
            tvCount.setText(countEntries);
            tvInTotal.setText(inTotal);
            tvOutTotal.setText(outTotal);


        } else {

            // The animation is loaded and started only on the first empty result. Later empty
            // refreshes keep it running and do not restart it.
            if (anim_top_to_bottom == null) {
                anim_top_to_bottom = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
                ivAnimation.startAnimation(anim_top_to_bottom);
            }
            linearArrow.setVisibility(View.VISIBLE);
            rlHead.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            linearNoEntry.setVisibility(View.VISIBLE);
            linearSearch.setVisibility(View.GONE);
            tvTodayBalance.setTextColor(getResources().getColor(R.color.Rscolor));

            // With no entries, all three amounts reset to the currency symbol plus "0", so stale
            // totals never stay on screen.
            ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", tvTodayBalance);

            tvCount.setText(R.string.zero_entries);

            ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", tvInTotal);

            ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", tvOutTotal);
        }
        // The time is pinned to the last second of the selected day, so the running balance
        // includes every entry on that day.
        String dateTime = selectedDate + " 23:59:59";
        double bal = MyApplication.DA.getBalanceTillDate(bId, dateTime);
        String currentMonth = "";
        // This default is only kept when the balance is exactly zero.
        currentMonth = MyApplication.currencySymbol + "0";
        if (bal > 0) {
            currentMonth = com.eldetec.digikhata.activity.StaffBook.AmountFormatUtils.formatLocalNumber(Locale.US, bal, new StringBuilder()
                    .append(MyApplication.currencySymbol));
            tvBalance.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (bal < 0) {
            currentMonth = com.eldetec.digikhata.activity.StaffBook.AmountFormatUtils.appendAbsFormatted(bal, NumberFormat.getNumberInstance(Locale.US), new StringBuilder()
                    .append(MyApplication.currencySymbol));
            tvBalance.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            tvBalance.setTextColor(getResources().getColor(R.color.Rscolor));
        }
        tvBalance.setText(currentMonth);


    }

    // Static bridge to a click handler registered in onCreate.
    public static void dispatchFirstCreateClick(CashRegisterActivity activity, View view) {
        activity.onFirstCreateClick(view);
    }

    private void tokenRefresh(final String bName, final String mobile) {
        // The success listener receives this activity together with the name and mobile. The error
        // listener receives this activity.
        Request<String> stringRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", new androidx.camera.core.processing.f(this, 8, bName, mobile), new CashRegisterAdListener(this, 4)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                // The token is read when Volley asks for headers, not when the request object is
                // built.
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off so a stored response is never returned in place of a fresh one.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    // Static bridge to a click handler registered in onCreate.
    public static void dispatchSixthCreateClick(CashRegisterActivity activity, View view) {
        activity.onSixthCreateClick(view);
    }

}
