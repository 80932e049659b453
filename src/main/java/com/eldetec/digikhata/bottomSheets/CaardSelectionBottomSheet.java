/*
 * Offers two choices in a bottom sheet: the first closes the sheet and asks the host
 * DigiPOSActivity to open the ration card screen, while the second only closes it. The static
 * methods forward to the private click handlers.
 */
package com.eldetec.digikhata.bottomSheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CaardSelectionBottomSheet extends BottomSheetDialogFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.card_selection_bottomsheet, container, false);

        LinearLayout linearCamera,linearGallery;
        linearCamera=v.findViewById(R.id.linearCamera);
        linearGallery=v.findViewById(R.id.linearGallery);

        linearCamera.setOnClickListener(this::onOpenRationCardClick);
        linearGallery.setOnClickListener(this::onDismissClick);


        return v;
    }


    /**
     * The host must be a DigiPOSActivity, or the cast throws. The call after dismiss still reaches
     * the activity because dismissal is committed asynchronously, leaving the fragment attached
     * for now.
     */
    private void onOpenRationCardClick(View v){
        dismiss();
        ((DigiPOSActivity)requireActivity()).openRationCard();


    }
    private void onDismissClick(View v){
        dismiss();


    }

    // Static entry points of this screen's dispatcher listeners.
    public static void onDismissClick(CaardSelectionBottomSheet a, View p1) { a.onDismissClick(p1); }
    public static void onOpenRationCardClick(CaardSelectionBottomSheet a, View p1) { a.onOpenRationCardClick(p1); }
}
