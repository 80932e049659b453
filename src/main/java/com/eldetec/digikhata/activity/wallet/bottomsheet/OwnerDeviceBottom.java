/*
 * Shows a bottom sheet with a close icon and a button that opens DevicesActivity. Both handlers
 * dismiss the sheet, and any dismissal also finishes the host activity with a fade-out.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OwnerDeviceBottom extends BottomSheetDialogFragment {


    Button btnsendotp;
    View view;

    /**
     * Makes sure the host is finished at most once per sheet instance, even if onDismiss runs
     * again.
     */
    private boolean dismissed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.owner_dc_bottom, container, false);
        btnsendotp = view.findViewById(R.id.btnsendotp);

        ImageView cancelButton = view.findViewById(R.id.btncross);
        cancelButton.setOnClickListener(this::onCancelClick);

        btnsendotp.setOnClickListener(this::onDevicesClick);

        return view;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onDevicesClick(View v) {
        // DevicesActivity is started before dismiss, so it is already launching when onDismiss
        // finishes the host.
        Intent intent = new Intent(requireContext(), DevicesActivity.class);
        requireContext().startActivity(intent);
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // requireActivity throws IllegalStateException once the fragment is detached; the catch
        // logs it instead.
        try {
            if (!dismissed) {
                dismissed = true;
                requireActivity().finish();
                // An enter animation of 0 and a fade-out exit, set right after finish so they
                // apply to this close.
                requireActivity().overridePendingTransition(0, android.R.anim.fade_out);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // Static entry points of its listeners.
    public static void dismissSheet(OwnerDeviceBottom sheet, View v) {
        sheet.onCancelClick(v);
    }
    public static void openDevicesAndDismiss(OwnerDeviceBottom sheet, View v) {
        sheet.onDevicesClick(v);
    }
}
