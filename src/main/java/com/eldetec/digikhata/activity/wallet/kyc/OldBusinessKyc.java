package com.eldetec.digikhata.activity.wallet.kyc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldetec.digikhata.databinding.ActivityOldBusinessKycBinding;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

/**
 * The business information already sent for KYC (as NewKyc2 stored it from the KYC status):
 * business name, shop ownership and its duration, and the pictures of the shop, NTN, utility bill
 * and visiting card. Shown read-only (extra "show" true).
 */
public class OldBusinessKyc extends ParentClass {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOldBusinessKycBinding b = ActivityOldBusinessKycBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        b.ibBack.setOnClickListener(v -> finish());
        b.tieBusinessName.setText(SharedPreferenceClass.getValue("businessName", ""));
        b.tieDuration.setText(SharedPreferenceClass.getValue("duration", ""));
        String ownership = SharedPreferenceClass.getValue("shopOwnership", "");
        b.owned.setChecked(ownership.equalsIgnoreCase("owned"));
        b.rented.setChecked(ownership.equalsIgnoreCase("rented"));
        image(b.imvOutside, "businessImageOutside");
        image(b.imvInside, "businessImageInside");
        image(b.imvNtn, "ntnImage");
        image(b.imvUtility, "utilityBill");
        image(b.imvVisiting, "visitingCardImage");
        if (getIntent().getBooleanExtra("show", false)) {
            b.tieBusinessName.setEnabled(false);
            b.tieDuration.setEnabled(false);
            for (int i = 0; i < b.radioGroup.getChildCount(); i++) b.radioGroup.getChildAt(i).setEnabled(false);
            b.submit.setVisibility(View.GONE);
            b.editRv.setVisibility(View.GONE);
        }
    }

    private void image(ImageView view, String key) {
        String url = SharedPreferenceClass.getValue(key, "");
        if (!url.isEmpty()) Glide.with(this).load(url).into(view);
    }
}
