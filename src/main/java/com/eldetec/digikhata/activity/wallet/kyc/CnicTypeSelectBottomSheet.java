/*
 * Shows a bottom sheet with two selectable options and a Next button, and reports the choice
 * through CnicTypeInterface. Tapping an option sets its flag, clears the other, and moves the
 * outlined background onto it; the lrNew option starts selected. On Next, the sheet uses the
 * callback from the two-argument constructor if one was given. Otherwise it tries the parent
 * fragment, then the hosting activity, taking whichever first implements the interface. It then
 * sends 0 for lrNew or 1 for lrOld and dismisses itself.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eldetec.digikhata.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CnicTypeSelectBottomSheet extends BottomSheetDialogFragment implements CnicTypeInterface {
    View view;
    /**
     * Starts true, so pressing Next without touching either option sends 0.
     */
    boolean isNewSelected = true;
    /**
     * Exactly one of the two flags is true at a time; both click handlers set one and clear the
     * other together.
     */
    boolean isOldSelected = false;
    LinearLayout lrOld;
    LinearLayout lrNew;
    RelativeLayout rvNext;
    Context context;
    CnicTypeInterface cnicInterface;

    /**
     * This constructor leaves cnicInterface null. Only the two-argument constructor sets it; when it
     * is null the Next handler uses the host fragment or activity if it implements the interface.
     */
    public CnicTypeSelectBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_cnic_type_select_bottom_sheet, container, false);
        lrOld = view.findViewById(R.id.lrOld);
        lrNew = view.findViewById(R.id.lrNew);
        rvNext = view.findViewById(R.id.rvNext);

        rvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup runs only while no callback is known. Once found, the callback is
                // stored in the field and reused on later clicks.
                if (cnicInterface == null && getParentFragment() instanceof CnicTypeInterface) {
                    cnicInterface = (CnicTypeInterface) getParentFragment();
                } else if (cnicInterface == null && getActivity() instanceof CnicTypeInterface) {
                    cnicInterface = (CnicTypeInterface) getActivity();
                }
                // With no receiver anywhere, the sheet just closes and reports nothing.
                if (cnicInterface == null) {
                    dismiss();
                    return;
                }
                if(isNewSelected) {
                    cnicInterface.type(0);
                    dismiss();

                }else{
                    cnicInterface.type(1);
                    dismiss();
                }
            }
        });


        lrNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the option that is already selected change nothing.
                if (!isNewSelected) {
                    isNewSelected = true;
                    isOldSelected = false;
                    lrNew.setBackground(getResources().getDrawable(R.drawable.orage_outlined));
                    lrOld.setBackground(null);
                }
            }
        });

        lrOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOldSelected) {
                    isOldSelected = true;
                    isNewSelected = false;
                    lrOld.setBackground(getResources().getDrawable(R.drawable.orage_outlined));
                    lrNew.setBackground(null);
                }
            }
        });
        return view;
    }

    /**
     * When the framework re-creates the fragment it calls the no-argument constructor, so the
     * callback passed here is lost and Next falls back to the host lookup.
     */
    public CnicTypeSelectBottomSheet(Context context, CnicTypeInterface cnicInterface) {
        this.context = context;
        this.cnicInterface = cnicInterface;
    }

    /**
     * The sheet only sends types to its receiver; calling type on the sheet itself has no effect.
     */
    @Override
    public void type(int type) {

    }
}
