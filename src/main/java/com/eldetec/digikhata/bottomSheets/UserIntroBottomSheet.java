/*
 * Shows an intro sheet whose Next button opens DevicesActivity when the device is online. The
 * click reaches the static onNextClick, which calls proceedToDevices; that method needs the host
 * activity to be a ParentClass for the online check.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UserIntroBottomSheet extends BottomSheetDialogFragment {

    // Invoked by MultiTargetClickListener when the next button is clicked
    public static void onNextClick(UserIntroBottomSheet sheet, View view) {
        sheet.proceedToDevices(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_intro_bottom_sheet, container, false);
        Button btnNext = view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new MultiTargetClickListener(this, 4));
        return view;
    }
    private void proceedToDevices(View v) {
        // Offline, nothing is started and only a toast is shown.
        if(((ParentClass) requireActivity()).isOnline()){
            Intent in = new Intent(requireActivity(), DevicesActivity.class);
            // Marks the launch as coming from "dashboard" for DevicesActivity.
            in.putExtra("from", "dashboard");
            startActivity(in);
            try {
                // The sheet closes only when hosted by MoreActivity; on any other host it stays
                // open after DevicesActivity starts.
                if (requireActivity() instanceof MoreActivity) {
                    dismiss();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Toast.makeText(requireActivity(), "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }
}
