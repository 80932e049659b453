/*
 * Shows an intro GIF whose Next button, through a shared listener class, replaces this sheet with
 * POSIntroBottomSheet.
 */
package com.eldetec.digikhata.bottomSheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.eldetec.digikhata.R;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class POSIntroVideoBottomSheet extends BottomSheetDialogFragment {
    // Entry point called by the shared click listener class
    public static void onVideoNextClicked(POSIntroVideoBottomSheet sheet, View view) {
        sheet.showPosIntroAndDismiss(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_intro_video_bottom_sheet, container, false);
        Button btnNext = view.findViewById(R.id.btnNext);
        ImageView ivGif = view.findViewById(R.id.ivGif);

        Glide.with(requireActivity()).asGif()
                .load(R.drawable.soft_pos_intro).into(ivGif);

        btnNext.setOnClickListener((new MultiTargetClickListener(this, 1)));

        return view;
    }

    /**
     * Shows the new sheet on the parent fragment manager rather than this fragment's child
     * manager, so dismissing this sheet right after does not remove it.
     */
    private void showPosIntroAndDismiss(View view) {
        POSIntroBottomSheet posIntroBottomSheet = new POSIntroBottomSheet();
        posIntroBottomSheet.show(getParentFragmentManager(), "POSIntroBottomSheet");
        dismiss();
    }
}
