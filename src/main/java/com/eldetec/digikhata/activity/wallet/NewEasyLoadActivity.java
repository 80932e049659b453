/*
 * Shows the airtime top-up hub: four carrier tiles, an advance entry, a report link and an
 * incentive-campaign progress card. onCreate binds the views and reads each carrier's status,
 * commission and bonus text from SharedPreferenceClass. It then enables or greys out the tiles,
 * wires click handlers that open the per-carrier screens, decides whether to show the
 * identity-verification reminder through Cnic(), and calls promotions() last. promotions() fetches
 * the campaign over Volley and fills the progress card in its response callback. The status
 * strings are read once in onCreate and kept in fields for the click listeners, so preference
 * changes made elsewhere show up only after the activity is recreated.
 */
package com.eldetec.digikhata.activity.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzActivity;
import com.eldetec.digikhata.activity.wallet.Promotions.Promotions;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivityLoad;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.ProgressBarAnimation;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class NewEasyLoadActivity extends ParentClass {
    LinearLayout linear_telenor, rlpromp, linearPromp, linear_zong, linear_jazz, linear_ufone, TargetLinear, linearAdvacne, linearReport;
    LinearProgressIndicator linearProgressIndicator;
    boolean Minimize;
    boolean cnicverification = false;
    ImageView jazz_icon, ivufone;
    TextView tvBonus, dates, tvDesc, tvTarget, tvAcheived, tvProgress;
    /**
     * Bonus texts per carrier, read from preferences in onCreate; each is appended after the bonus
     * label only when it is non-empty.
     */
    private String t_bounas;
    private String u_bounas;
    private String z_bounas;

    private String j_bounas;
    ImageButton btnBack;
    TextView one, three;
    /**
     * Carrier status strings; a tile is enabled when its string contains "1", so a value such as
     * "10" also enables it.
     */
    String t_status;
    String u_status;
    String z_status;
    String j_status;
    String lan;
    private String j_charges;
    TextView ufonebounas, telenorbounas, zongBounas, jBounas, jazzStatus;

    /**
     * Bundle flags read in onCreate; ufonebunble_off picks which of the two u_ screens opens, and
     * zongbunble_off is only stored.
     */
    String ufonebunble_off;
    String zongbunble_off;
    private String Telenorcharges;
    private String Ufonecharges;
    private String Zongcharges;
    private String jazzcharges;
    /**
     * Both are set together from the "time" preference; currentTime is the instant that Cnic()
     * formats as the deadline, and it stays 0 if the preference is empty.
     */
    long currentTime;
    long firebaseTime;
    /**
     * Reminder throttling values, all in milliseconds except the counts, because they are compared
     * with System.currentTimeMillis(): howManyTime is the maximum showings per cycle, counts the
     * showings so far, showDialogtime the minimum gap between showings, and howManyDay the lock
     * time after a cycle ends.
     */
    long howManyTime;
    long howManyDay;
    long counts;
    long showDialogtime;

    /**
     * Builds and shows the pending-verification dialog. The deadline text comes from currentTime,
     * not from the stored submission date, so onCreate must parse the "time" preference before
     * calling this.
     */
    public void Cnic() {
        final String date = SharedPreferenceClass.getValue("submissionDate", "");


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date result = new Date(currentTime);
        String mdientry_date = sdf.format(result);

        // Formats the millisecond instant with the full timestamp pattern, then hands it to the
        // inherited dateFormat_month_eng with a short day, month and year pattern for display.
        String date1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", mdientry_date);

        Dialog dialog = new Dialog(NewEasyLoadActivity.this);
        dialog.setContentView(R.layout.dialog_cnic_pendinf);
        final TextView date_text = dialog.findViewById(R.id.date);
        TextView btnSubmit = dialog.findViewById(R.id.btnComplete);
        TextView btn_skip = dialog.findViewById(R.id.btnskip);
        TextView date2 = dialog.findViewById(R.id.dat2);


        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        // Starts the live capture screen and finishes this activity, so Back from that screen does
        // not return to the hub.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent signup = new Intent(NewEasyLoadActivity.this, LiveFeed.class);
                startActivity(signup);
                finish();


            }
        });


        date_text.setText("Deadline: ");
        date2.setText(date1);

        // Makes the dialog span the full screen width while its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lan = loadLanguage();
        setContentView(R.layout.activity_new_easy_load);
        linear_telenor = findViewById(R.id.linear_telenor);
        tvBonus = findViewById(R.id.tvBonus);
        dates = findViewById(R.id.dates);
        tvDesc = findViewById(R.id.tvDesc);
        linearProgressIndicator = findViewById(R.id.linearProgressIndicator);
        tvTarget = findViewById(R.id.tvTarget);
        tvAcheived = findViewById(R.id.tvAcheived);
        TargetLinear = findViewById(R.id.TargetLinear);
        linearReport = findViewById(R.id.linearReport);
        tvProgress = findViewById(R.id.tvProgress);
        linear_zong = findViewById(R.id.linear_zong);
        jazz_icon = findViewById(R.id.jazz_icon);
        linear_jazz = findViewById(R.id.linear_jazz);
        btnBack = findViewById(R.id.btnBack);
        linearAdvacne = findViewById(R.id.linearAdvacne);
        jazzStatus = findViewById(R.id.four);
        jBounas = findViewById(R.id.jBounas);

        rlpromp = findViewById(R.id.rlpromp);
        linearPromp = findViewById(R.id.linearPromp);

        // Users who signed in with Google never see the advance entry; for the rest it shows only
        // when loan_status is exactly "1".
        if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
            linearAdvacne.setVisibility(View.GONE);
        } else {
            String loan_status = SharedPreferenceClass.getValue("loan_status", "");
            if (loan_status != null && loan_status.equals("1")) {
                linearAdvacne.setVisibility(View.VISIBLE);
            } else {
                linearAdvacne.setVisibility(View.GONE);
            }
        }
        linearAdvacne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users with a stored atUserId go straight to the loan screen; the others are sent
                // to the payment dashboard first.
                String value = SharedPreferenceClass.getValue("atUserId", "");
                if (value != null && !value.isEmpty()) {
                    startActivity(new Intent(NewEasyLoadActivity.this, LoanActivity.class));
                } else {
                    startActivity(new Intent(NewEasyLoadActivity.this, PaymentDashboardActivity.class));
                }

            }

        });

        ivufone = findViewById(R.id.ivufone);
        one = findViewById(R.id.one);
        three = findViewById(R.id.three);
        TextView two = findViewById(R.id.two);
        ufonebounas = findViewById(R.id.ufonebounas);
        telenorbounas = findViewById(R.id.telenorbounas);
        zongBounas = findViewById(R.id.zongBounas);
        linear_ufone = findViewById(R.id.linear_ufone);

        // All carrier values are read once here and kept in fields, because the click listeners
        // below check these same fields rather than reading preferences again.
        t_status = SharedPreferenceClass.getValue("Telenorstatus", "");
        t_bounas = SharedPreferenceClass.getValue("Telenorbounas", "");

        u_status = SharedPreferenceClass.getValue("Ufonestatus", "");
        u_bounas = SharedPreferenceClass.getValue("Ufonebounas", "");
        ufonebunble_off = SharedPreferenceClass.getValue("Ufonebundle_off", "");


        z_status = SharedPreferenceClass.getValue("Zongstatus", "");
        z_bounas = SharedPreferenceClass.getValue("Zongbounas", "");
        zongbunble_off = SharedPreferenceClass.getValue("Zongbundle_off", "");

        j_charges = SharedPreferenceClass.getValue("Jazzcharges", "");
        j_bounas = SharedPreferenceClass.getValue("Jazzbounas", "");
        j_status = SharedPreferenceClass.getValue("Jazzstatus", "");

        Telenorcharges = SharedPreferenceClass.getValue("Telenorcharges", "");
        Zongcharges = SharedPreferenceClass.getValue("Zongcharges", "");
        Ufonecharges = SharedPreferenceClass.getValue("Ufonecharges", "");

        // Tints the campaign progress bar with a fixed colour by applying a SRC_IN filter to its
        // drawable.
        linearProgressIndicator.getProgressDrawable().
                setColorFilter(Color.parseColor("#E74425"), PorterDuff.Mode.SRC_IN);
        if (SharedPreferenceClass.getBooleanValue("campaignActive", false)) {
            rlpromp.setVisibility(View.GONE);
        } else {
            rlpromp.setVisibility(View.GONE);
        }
        linearPromp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                Intent intent = new Intent(NewEasyLoadActivity.this, Promotions.class);
                startActivity(intent);
            }
        });
        // A disabled view does not deliver clicks, so an inactive tile's listener never runs; its
        // label switches from the commission text to the coming-soon string.
        if (u_status != null && u_status.contains("1")) {
            linear_ufone.setClickable(true);
            linear_ufone.setEnabled(true);
            ivufone.setImageResource(R.drawable.ic_ufone_6355);
            three.setText(getString(R.string.commission_2_0) + ": " + Ufonecharges);

        } else {
            linear_ufone.setClickable(false);
            linear_ufone.setEnabled(false);
            ivufone.setImageResource(R.drawable.ic_ufone_gray);
            three.setText(R.string.coming_soon);

        }
        if (t_status != null && t_status.contains("1")) {
            linear_telenor.setClickable(true);
            linear_telenor.setEnabled(true);
            one.setText(getString(R.string.commission_2_0) + ": " + Telenorcharges);

        } else {
            linear_telenor.setClickable(false);
            linear_telenor.setEnabled(false);
            one.setText(R.string.coming_soon);
        }
        if (z_status != null && z_status.contains("1")) {
            linear_zong.setClickable(true);
            linear_zong.setEnabled(true);
            two.setText(getString(R.string.commission_2_0) + ": " + Zongcharges);

        } else {
            linear_zong.setClickable(false);
            linear_zong.setEnabled(false);
            two.setText(R.string.coming_soon);
        }
        if (j_status != null && j_status.contains("1")) {
            linear_jazz.setClickable(true);
            linear_jazz.setEnabled(true);
            jazz_icon.setImageResource(R.drawable.jazzname);
            jBounas.setVisibility(View.GONE);
            jazzStatus.setText(getString(R.string.commission_2_0) + ": " + j_charges);

        } else {
            jazz_icon.setImageResource(R.drawable.ic_jazz_gray);
            linear_jazz.setClickable(false);
            linear_jazz.setEnabled(false);
            jBounas.setVisibility(View.GONE);
            jazzStatus.setText(R.string.coming_soon);
        }
        // When a bonus preference is empty, the label keeps whatever text the layout gives it.
        if (t_bounas != null && !t_bounas.isEmpty()) {
            telenorbounas.setText(getString(R.string.dg_bounas) + " " + t_bounas);
        }
        if (u_bounas != null && !u_bounas.isEmpty()) {
            ufonebounas.setText(getString(R.string.dg_bounas) + " " + u_bounas);
        }
        if (j_bounas != null && !j_bounas.isEmpty()) {
            jBounas.setText(getString(R.string.dg_bounas) + " " + j_bounas);
        }
        if (z_bounas != null && !z_bounas.isEmpty()) {
            zongBounas.setText(getString(R.string.dg_bounas) + " " + z_bounas);
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Before opening the top-up screen, the listener checks the status again and then
        // connectivity, and shows a toast for whichever check fails.
        linear_telenor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                String anInt = SharedPreferenceClass.getValue("devices_count", "");
                EnablePassCodeActivty.getPREF_PassCodeEnabled(NewEasyLoadActivity.this);

                boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                if (t_status != null && t_status.contains("1")) {
                    if (isOnline()) {
                        Minimize = false;
                        logFirebaseEvent("dg_cash_telenor_easyload_screen", MyApplication.phone_without_plus);

                        Intent intent = new Intent(NewEasyLoadActivity.this, EasyloadActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(NewEasyLoadActivity.this, "Check internet", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(NewEasyLoadActivity.this, "Unavailable right now", Toast.LENGTH_SHORT).show();
                }

            }

        });

        // Unlike tile enabling, which accepts any status containing "1", this listener needs the
        // status to be exactly "1"; otherwise a click does nothing and shows no toast.
        linear_zong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (z_status.equals("1") & z_status != null) {
                    if (isOnline()) {
                        logFirebaseEvent("dg_cash_telenor_easyload_screen", MyApplication.phone_without_plus);
                        Intent intent = new Intent(NewEasyLoadActivity.this, ZongActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(NewEasyLoadActivity.this, "Check internet", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Opens the screen with no status or connectivity check; it can only be reached while the
        // tile is enabled.
        linear_jazz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(NewEasyLoadActivity.this, JazzActivity.class);
                startActivity(intent);
            }
        });
        // Verification state from preferences; the reminder below is considered only for a
        // logged-in user (non-empty atUserId) whose cnic_status contains "n/a" or "blocked" and
        // whose prioritys contains "1".
        boolean cnic_verification = SharedPreferenceClass.getBooleanValue("isVerified", false);

        String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
        String cnic_front = SharedPreferenceClass.getValue("cnic_front", "");
        String cnic_back = SharedPreferenceClass.getValue("cnic_back", "");
        String profile_pic = SharedPreferenceClass.getValue("profile_pic", "");
        String title = SharedPreferenceClass.getValue("cnic_title", "");


        String prioritys = SharedPreferenceClass.getValue("prioritys", "");
        String count = SharedPreferenceClass.getValue("count", "");
        String dialogTime = SharedPreferenceClass.getValue("daily_interval", "");
        String weekly_interval = SharedPreferenceClass.getValue("days_interval", "");
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String time = SharedPreferenceClass.getValue("time", "");
        // Show the CNIC reminder dialog a limited number of times per interval
        if ((atUserId != null && !atUserId.isEmpty()) && ((cnic_status != null && cnic_status.contains("n/a")) || (cnic_status != null && cnic_status.contains("blocked"))) && (prioritys != null && prioritys.contains("1"))) {

            // Each numeric preference must hold a decimal long, because Long.parseLong throws
            // NumberFormatException otherwise; empty values leave the field at its previous value,
            // 0 on a fresh activity.
            if (time != null && !time.isEmpty()) {
                currentTime = (firebaseTime = Long.parseLong(time));
            }


            // If count is empty, howManyTime stays 0, so the dialog never shows and each visit
            // only pushes dialog_time forward by howManyDay.
            if (count != null && !count.isEmpty()) {
                howManyTime = Long.parseLong(count);
            }
            if (dialogTime != null && !dialogTime.isEmpty()) {
                showDialogtime = Long.parseLong(dialogTime);
            }
            if (weekly_interval != null && !weekly_interval.isEmpty()) {
                howManyDay = Long.parseLong(weekly_interval);
            }


            // Persisted state: dialog_time is the earliest instant a new cycle may start, counts
            // is the number of showings in this cycle, and in_a_day is the earliest instant of the
            // next showing. A missing key reads as 0, which lets the first visit pass.
            long xsX = SharedPreferenceClass.getLongValue("dialog_time", 0);
            counts = (SharedPreferenceClass.getLongValue("counts", 0));
            long in_a_day = (SharedPreferenceClass.getLongValue("in_a_day", 0));
            long current_X_min = (SharedPreferenceClass.getLongValue("interval_in_a_day", 0));

            // Example: count "3", daily_interval 3600000 and days_interval 604800000. The dialog
            // then shows on up to three visits at least an hour apart. On the next visit after the
            // third, this branch sees counts equal to 3 and locks the reminder for a week.
            if (System.currentTimeMillis() > xsX) {


                if (howManyTime > counts) {

                    // Within a cycle, visits before the gap has passed do nothing: counts is left
                    // unchanged and no dialog appears.
                    if (System.currentTimeMillis() > in_a_day) {
                        counts += 1;


                        SharedPreferenceClass.setLongValue("counts", counts);
                        // The counter and the next allowed instant are saved before the dialog
                        // shows, so a visit counts even if the user closes the dialog straight
                        // away.
                        SharedPreferenceClass.setLongValue("in_a_day", System.currentTimeMillis() + showDialogtime);

                        Cnic();
                    }

                } else {

                    // The cycle ends on the first visit after the limit is reached, not at the
                    // last showing; the counters reset so the next cycle starts fresh once the
                    // lock expires.
                    SharedPreferenceClass.setLongValue("dialog_time", System.currentTimeMillis() + howManyDay);
                    SharedPreferenceClass.setLongValue("in_a_day", 0);
                    SharedPreferenceClass.setLongValue("counts", 0);

                }
            }
        }

        // Requires the status to be exactly "1" and the device to be online. A bundle flag
        // containing "0" opens the load screen; any other value, including empty, opens the bundle
        // screen.
        linear_ufone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (u_status.equals("1") & u_status != null) {

                    if (isOnline()) {
                        logFirebaseEvent("dg_cash_telenor_easyload_screen", MyApplication.phone_without_plus);
                        if (ufonebunble_off != null && ufonebunble_off.contains("0")) {
                            Intent intent = new Intent(NewEasyLoadActivity.this, UfoneActivityLoad.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(NewEasyLoadActivity.this, UfoneActivity.class);
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(NewEasyLoadActivity.this, "Check internet", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


        // Opens the report filters with type "Easyload", so the filter screen can tell which
        // wallet section it was opened from.
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewEasyLoadActivity.this, WalletReportFilters.class);
                intent.putExtra("type", "Easyload");

                startActivity(intent);
            }
        });

        // Called last, so every view the callback writes to is already bound by findViewById.
        promotions();
    }

    /**
     * Fetches the airtime incentive campaign and, when the server marks it visible, fills the
     * target card. Volley delivers the callbacks on the main thread, which is why the listener can
     * update views directly. The request runs on every onCreate.
     */
    public void promotions() {

        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        final String android_id = SharedPreferenceClass.getValue("androidId", "");
        String str_model = Build.MODEL;
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        // The query carries the stored device id, a fixed walletId of 1 and the user id; the
        // bearer token travels separately in the header.
        final String url = Urls.urls + "api/getIncentiveCampaigns?device_id="+android_id + "&walletId=1&userId=" + userId;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // Only a code of 200 is handled; any other code leaves the card as the layout
                    // defines it, with no message shown.
                    if (code == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONObject data = jsonObject1.getJSONObject("AirTime");
                        String campaignVisible = data.getString("campaignVisible");
                        // Expects data.AirTime with campaignVisible, msg, target, targetSold,
                        // bonus and both dates. A missing key or a non-numeric amount throws
                        // JSONException, which the catch below absorbs, so the card is never
                        // shown.
                        if (campaignVisible.equals("visible")) {
                            String msg = data.getString("msg");
                            double target = data.getDouble("target");
                            double targetSold = data.getDouble("targetSold");
                            double bonus = data.getDouble("bonus");
                            String campaignStartDate = data.getString("campaignStartDate");
                            String campaignEndDate = data.getString("campaignEndDate");
                            String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "MMM dd", campaignEndDate);
                            String startDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "MMM dd", campaignStartDate);


                            if (msg != null && !msg.isEmpty()) {
                                tvDesc.setText(msg);
                            }
                            // Percent of target sold. Example: target 50000 and targetSold 12500
                            // give 25.0, shown as "25 %". A zero target makes the double division
                            // give Infinity, or NaN when targetSold is also 0, and Math.round maps
                            // these to Long.MAX_VALUE and 0.
                            double susu = targetSold / target * 100;
                            String live_balance_data = String.valueOf(susu);
                            tvProgress.setText((String.valueOf(Math.round(susu)) + " %"));

                            // Animates the bar from 0 to the rounded percent over one second each
                            // time the response arrives.
                            ProgressBarAnimation anim = new ProgressBarAnimation(linearProgressIndicator, 0, (Math.round(susu)));
                            anim.setDuration(1000L);
                            linearProgressIndicator.startAnimation(anim);
                            // US number format puts in grouping commas and drops a zero fraction,
                            // so 12500.0 shows as "Rs.12,500" and 12500.5 as "Rs.12,500.5".
                            tvAcheived.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(targetSold));
                            tvTarget.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(target));
                            dates.setText(startDate + " - " + date);
                            tvBonus.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(bonus));
                            // The card becomes visible only after every field is filled, so a
                            // partial parse failure never shows a half-filled card.
                            TargetLinear.setVisibility(View.VISIBLE);

                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the screen stays usable without the campaign
                    // card.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, and the card keeps its layout visibility.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            // Sends the stored token with a "Bearer " prefix; an empty token still sends the bare
            // prefix.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", atToken);
                return params;
            }
        };


        // All calls share one request queue.
        RequestQueue rQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000; // 150 seconds
        // Applies the 150-second socket timeout together with Volley's default backoff multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        // Caching is turned off so each visit shows current sales progress rather than a stored
        // response.
        request.setShouldCache(false);
        // Adds the request to the shared queue, which runs it in the background; nothing keeps a
        // handle to cancel it when the activity closes.
        rQueue.add(request);

    }
}
