/*
 * Shows the user's subscription status from the saved product id and end date, then offers either
 * a 7-day free trial or a path to buying a plan. onCreateView binds the views and then calls
 * LoadData, which fills them. Starting the trial writes the plan to Firebase Realtime Database,
 * mirrors it into SharedPreferences, and reports back to the hosting DashboardActivity.
 * onViewCreated shows the close button only when the isAdsSubscription preference is true. The
 * hosting activity is cast to ParentClass for the online check and event logging.
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.SubscriptionNewActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class SubscriptionBottomSheet extends BottomSheetDialogFragment {

    LinearLayout btn_next;
    Context context;
    TextView textView, textView2, tvSubName, tvExpires, descriptions, tvPrivacyPolicy, tv_T_and_C;
    Button btn_nextFreeTrial, btn_View;
    /**
     * eDates holds the formatted end date; eDates2 holds the label placed in front of it.
     */
    String eDates = "", eDates2 = "";
    String pID = "";
    String freeTrial = "";
    /**
     * The end date in epoch milliseconds, as read from preferences by LoadData.
     */
    long eDate = 0;
    /**
     * The default label, kept when the product id is missing or unrecognized.
     */
    String eName = "Free Trial";
    String textTop = "", textTopdescription = "";
    String description = "";
    ImageButton ibClose;
    ImageView ivLogo;
    LinearLayout linearBottom;
    private ProgressDialog progressDialog;
    boolean expire;

    public SubscriptionBottomSheet() {
    }

    public SubscriptionBottomSheet(Context context) {
        this.context = context;
    }

    /**
     * Writes into the bound TextViews, so it must run after the findViewById calls in
     * onCreateView.
     */
    public void LoadData() {
        pID = SharedPreferenceClass.getValue("productId", "");
        // The fallback used when no end date is saved also serves as a marker, and the check below
        // compares against it.
        eDate = SharedPreferenceClass.getLongValue("endDate", 1610218800000L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(eDate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        eDates = simpleDateFormat.format(calendar.getTime());
        eDates2 = "Expiry: ";

        // Maps known product ids to plan labels. An unrecognized non-empty id keeps the field's
        // "Free Trial" initial value.
        if (pID != null && !pID.isEmpty()) {
            if (pID.equals("sub_1month")) {
                eName = "1 Month plan";
            } else if (pID.equals("sub_3months")) {
                eName = "3 Month plan";
            } else if (pID.equals("sub_6months")) {
                eName = "6 Month plan";
            } else if (pID.equals("sub_1year")) {
                eName = "1 Year plan";
            } else if (pID.equals("free_trial")) {
                eName = "Free Trial";
            }
        } else {
            eName = "Free Trial";
        }
        tvSubName.setText(eName);
        // An end date equal to the fallback means nothing is stored, so the sheet offers the
        // trial.
        if (eDate == 1610218800000L) {
            tvExpires.setText("Redeem Now");
            textTop = "";
            textTopdescription = "Try for Free";
            description = "Start your Free trial for 7 days and enjoy Ledgerly " + "At the end of the free trial, you'll have the option to continue your premium experience by subscribing to our paid plan. " +
                    "However, there's absolutely no obligation to purchase. " +
                    "You can enjoy the free trial period without any strings attached.";
        } else {
            // Any stored end date reaches this branch, which shows the expiry text and the
            // ended-plan wording. It also hides the logo, the trial and next buttons and the
            // bottom links, leaving only btn_View to act on.
            tvExpires.setText(eDates2 + " " + eDates);
            textTop = "";
            if (pID != null && pID.equals("free_trial")) textTopdescription = "Your free trial has ended.";
            else textTopdescription = "Your current plan has ended.";
            description = "Your " + eName + " subscription has been expired on " + eDates
                    + ".To continue please buy a new subscription";
            ivLogo.setVisibility(View.GONE);
            btn_next.setVisibility(View.GONE);
            linearBottom.setVisibility(View.GONE);
            btn_nextFreeTrial.setVisibility(View.GONE);
            btn_View.setVisibility(View.VISIBLE);

            // The expiry event is logged only when the label is "Free Trial", which covers
            // "free_trial", an empty id and an unrecognized id.
            if (eName.equals("Free Trial")) {
                ((ParentClass) requireActivity()).logFirebaseEvent("free_trial_expired", MyApplication.phone_without_plus);
            }
        }
        this.textView.setText(textTop);
        this.textView2.setText(textTopdescription);
        this.descriptions.setText(description);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.subscription_bottom_sheet_new, container, false);
        btn_next = v.findViewById(R.id.btn_next);
        textView = v.findViewById(R.id.textView);
        textView2 = v.findViewById(R.id.textView2);
        tvSubName = v.findViewById(R.id.tvSubName);
        tvExpires = v.findViewById(R.id.tvExpires);
        descriptions = v.findViewById(R.id.descriptions);
        tvPrivacyPolicy = v.findViewById(R.id.tvPrivacyPolicy);
        tv_T_and_C = v.findViewById(R.id.tv_T_and_C);
        linearBottom = v.findViewById(R.id.linearBottom);
        btn_View = v.findViewById(R.id.btn_View);
        btn_nextFreeTrial = v.findViewById(R.id.btn_nextFreeTrial);
        ibClose = v.findViewById(R.id.ibClose);
        ivLogo = v.findViewById(R.id.ivLogo);
        LoadData();

        if (freeTrial != null && !freeTrial.isEmpty()) btn_nextFreeTrial.setVisibility(View.GONE);

        // Both policy links open in an external viewer through ACTION_VIEW.
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://ledgerly.example/privacy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        tv_T_and_C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://ledgerly.example/terms-of-services");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        btn_nextFreeTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trial is written only when the host reports it is online; otherwise only a
                // toast is shown.
                boolean isOnline = ((ParentClass) requireActivity()).isOnline();
                if (isOnline) {
                    try {
                        // If the progress dialog cannot be created, the failure is only logged and
                        // the write still goes ahead.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long sDate = System.currentTimeMillis();
                    // This local variable shadows the field. It sets the end to 7 × 24 × 60 × 60 ×
                    // 1000 = 604,800,000 ms after now, and the L keeps the multiplication in long.
                    long eDate = sDate + (7L * 24 * 60 * 60 * 1000);
                    // Dates are stored as strings, and updateChildren merges only these three keys
                    // under Users/<phone>/Subscription/android.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("productId", "free_trial");
                    map.put("startDate", String.valueOf(sDate));
                    map.put("endDate", String.valueOf(eDate));
                    FirebaseDatabase.getInstance().getReference().
                            child("Users").child(MyApplication.phone_without_plus).
                            child("Subscription").child("android").
                            updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            // Saves the trial in preferences so the next LoadData sees the new
                            // product id and end date instead of the fallback.
                            SharedPreferenceClass.setValue("productId", "free_trial");
                            SharedPreferenceClass.setLongValue("endDate", eDate);
                            SharedPreferenceClass.setBooleanValue("showSubscription", true);
                            // Raises a shared trial counter by one on the server, so concurrent
                            // trials do not overwrite each other's count.
                            FirebaseDatabase.getInstance().getReference("Subscription")
                                    .child("free_trial")
                                    .setValue(ServerValue.increment(1));
                            // The cast to DashboardActivity sits inside try, so a different host
                            // only logs the exception and the sheet is not dismissed.
                            try {
                                ((ParentClass) requireActivity()).logFirebaseEvent("free_trial", MyApplication.phone_without_plus);
                                progressDialog.dismiss();
                                Calendar cal = Calendar.getInstance();
                                cal.setTimeInMillis(eDate);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                                String dateText = simpleDateFormat.format(cal.getTime());
                                ((DashboardActivity) requireActivity()).showCompletion("Expiry: " + dateText);
                                dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else Toast.makeText(requireActivity(), "Connect to internet!", Toast.LENGTH_SHORT).show();
            }
        });

        // btn_next serves the trial-offer state and btn_View the expired state; both open
        // SubscriptionNewActivity.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), SubscriptionNewActivity.class);
                startActivity(intent);
            }
        });

        btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), SubscriptionNewActivity.class);
                startActivity(intent);
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close button appears only for an ads subscription; otherwise it stays hidden.
        boolean isAdsSub = SharedPreferenceClass.getBooleanValue("isAdsSubscription", false);
        if (isAdsSub) {
            ibClose.setVisibility(View.VISIBLE);
            ibClose.setOnClickListener(v -> dismiss());
        }
        else ibClose.setVisibility(View.GONE);
    }

    // Static entry point of MultiTargetClickListener.
    public static void dismissSheet(SubscriptionBottomSheet a, View v) { a.dismiss(); }
}
