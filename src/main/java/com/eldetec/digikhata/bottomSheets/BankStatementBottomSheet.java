/*
 * Shows three actions for one bank: take a picture with the camera, pick from the gallery, or open
 * the statement history. The camera and gallery actions first check a runtime permission, asking
 * the host activity for it if it is missing, and then require the device to be online before they
 * hand off to the host activity. bankId is saved in the instance state, so a sheet the system
 * makes again can still open the history for the right bank. The static methods at the end run the
 * same handlers for a given sheet.
 */
package com.eldetec.digikhata.bottomSheets;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BankStatementIntroActivity;
import com.eldetec.digikhata.activity.bankbook.BankStatementListActivity;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BankStatementBottomSheet extends BottomSheetDialogFragment {
    private String bankId;
    /**
     * This comes from the two-argument constructor, or from the host activity in onCreateView; the
     * gallery handler checks its type to choose which activity's getGallery to call.
     */
    Context context;

    /**
     * Required by the system to make the sheet again; the bankId and context fields then start out
     * null until onCreate and onCreateView fill them in.
     */
    public BankStatementBottomSheet() {
    }

    public BankStatementBottomSheet(Context context, String bankId) {
        this.context = context;
        this.bankId = bankId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when the sheet is made again. On first creation the value from the constructor
        // is kept.
        if (savedInstanceState != null) {
            bankId = savedInstanceState.getString("bankId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("bankId", bankId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bank_statement_bottomsheet, container, false);
        // After the sheet is made again context is null, so the host activity takes its place and
        // the instanceof checks in the gallery handler still work.
        if (context == null) context = requireActivity();
        LinearLayout linearLayoutCamera, linearLayoutGallery;
        TextView statementHistory;
        linearLayoutCamera = view.findViewById(R.id.linearCamera);
        linearLayoutGallery = view.findViewById(R.id.linearGallery);
        statementHistory = view.findViewById(R.id.tvHistory);

        linearLayoutCamera.setOnClickListener(BankStatementBottomSheet.this::handleCameraClick);

        linearLayoutGallery.setOnClickListener(BankStatementBottomSheet.this::handleGalleryClick);

        statementHistory.setOnClickListener(BankStatementBottomSheet.this::handleHistoryClick);

        return view;
    }

    private void handleCameraClick(View view) {
        // Without camera permission, the request goes to the host activity with code 202 and the
        // sheet stays open, so the user has to tap again once permission is granted.
        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (((ParentClass) requireActivity()).isOnline()) {
                ((ParentClass) requireActivity()).dispatchTakePictureIntent(requireActivity());
                // The sheet closes only after the capture has been handed to the host activity.
                dismiss();
            } else {
                // When offline, only a toast appears and the sheet stays open.
                Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();
            }
        } else {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{android.Manifest.permission.CAMERA}, 202);
        }
    }

    private void handleGalleryClick(View view) {
        // Gallery access depends on the write-storage permission, which is requested with code 203
        // when missing.
        if (!ParentClass.hasPermissions(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);
        } else {
            if (((ParentClass) requireActivity()).isOnline()) {
                // The host context decides which activity's getGallery runs. Other hosts get no
                // gallery call, but the sheet still dismisses.
                if (context instanceof BankLedgerActivity) {
                    ((BankLedgerActivity) requireActivity()).getGallery();
                } else if (context instanceof BankStatementIntroActivity) {
                    ((BankStatementIntroActivity) requireActivity()).getGallery();
                }
                dismiss();
            } else {
                Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void handleHistoryClick(View view) {
        Intent intent = new Intent(requireActivity(), BankStatementListActivity.class);
        // The history screen reads this under "bankId". A sheet the system makes again through the
        // no-arg constructor gets it back from its saved state.
        intent.putExtra("bankId", bankId);
        startActivity(intent);
        dismiss();
    }

    // Static entry points of BankStatementClickListener.
    public static void onCameraClick(BankStatementBottomSheet a, View v) { a.handleCameraClick(v); }
    /**
     * Each of these methods forwards to the private handler of the sheet it is given, so the sheet
     * argument must not be null.
     */
    public static void onGalleryClick(BankStatementBottomSheet a, View v) { a.handleGalleryClick(v); }
    public static void onHistoryClick(BankStatementBottomSheet a, View v) { a.handleHistoryClick(v); }
}
