/*
 * Runs a two-step introduction: first a GIF with a Next button, then a start panel whose button
 * opens the NewKyc screen and closes the sheet. Clicks go through shared listener classes, which
 * call the static entry points here.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.supplier.MultiActionClickListener;
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class POSIntroBottomSheet extends BottomSheetDialogFragment {
    // Entry points called by the shared click listener classes
    public static void onStartClicked(POSIntroBottomSheet sheet, View view) {
        sheet.openKycAndDismiss(view);
    }

    /**
     * Swaps the first panel for the start panel.
     */
    public static void onNextClicked(LinearLayout linearPOS, LinearLayout linearStart, View view) {
        showStartLayout(linearPOS, linearStart, view);
    }

    private static void showStartLayout(LinearLayout linearPOS, LinearLayout linearStart, View view) {
        // INVISIBLE keeps the first panel's space in the layout while the start panel is shown.
        linearPOS.setVisibility(View.INVISIBLE);
        linearStart.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_intro_bottom_sheet, container, false);
        Button btnNext = view.findViewById(R.id.btnNext);
        ImageView ivGif = view.findViewById(R.id.ivGif);
        LinearLayout linearPOS = view.findViewById(R.id.linearPOS);
        LinearLayout linearStart = view.findViewById(R.id.linearStart);
        Button btnStart = view.findViewById(R.id.btnStart);

        // Glide ties the GIF load to the host activity's lifecycle, and requireActivity throws if
        // the sheet is not attached.
        Glide.with(requireActivity()).asGif()
                .load(R.drawable.pos2).into(ivGif);

        btnNext.setOnClickListener((new MultiActionClickListener(linearPOS, linearStart,11)));
        btnStart.setOnClickListener((new MultiTargetClickListener(this, 0)));

        return view;
    }

    /**
     * Launches NewKyc from the sheet's context, then dismisses the sheet.
     */
    private void openKycAndDismiss(View view) {
        Intent i = new Intent(requireContext(), NewKyc.class);
        startActivity(i);
        dismiss();
    }

}
