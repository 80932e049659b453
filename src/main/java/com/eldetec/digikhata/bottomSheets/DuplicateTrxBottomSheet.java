/*
 * Lists transactions that look like duplicates and lets the user either save or ignore them,
 * leaving the actual work to the host BankStatementActivity. The constructor receives the list,
 * and onCreateView hands it to DuplicateTrxAdapter in a vertical list. Save calls the host's
 * saveTrx and Ignore calls its saveNewTrx, each after dismissing the sheet.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.bankbook.BankStatementActivity;
import com.eldetec.digikhata.activity.bankbook.adapter.DuplicateTrxAdapter;
import com.eldetec.digikhata.model.StatementTransactions;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class DuplicateTrxBottomSheet extends BottomSheetDialogFragment {
    Context context;
    private String bankId;
    /**
     * Both list fields refer to the same list object passed to the constructor, so a change made
     * through one shows in the other.
     */
    private ArrayList<StatementTransactions> fullList;
    private ArrayList<StatementTransactions> arrayList;

    public DuplicateTrxBottomSheet() {
    }

    public DuplicateTrxBottomSheet(Context context, String bankid, ArrayList<StatementTransactions> arrayList) {
        this.context = context;
        this.bankId = bankid;
        this.arrayList = arrayList;
        this.fullList = arrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view = inflater.inflate(R.layout.duplicate_trx_bottomsheet, container, false);

       RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
       Button btnSave = view.findViewById(R.id.btnSave);
       Button btnIgnore = view.findViewById(R.id.btnIgnore);

       recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
       DuplicateTrxAdapter duplicateTrxAdapter = new DuplicateTrxAdapter(requireActivity(), arrayList);
       recyclerView.setAdapter(duplicateTrxAdapter);



       btnSave.setOnClickListener(view1 -> saveAndDismiss(view1));
        btnIgnore.setOnClickListener(view12 -> ignoreAndDismiss(view12));

        return view;
    }

    private void saveAndDismiss(View view) {
        // The dismissal is requested before the host is called. The cast needs the sheet to be
        // shown from BankStatementActivity, or it throws ClassCastException.
        dismiss();
        BankStatementActivity activity = (BankStatementActivity) requireActivity();
        activity.saveTrx();
    }
    private void ignoreAndDismiss(View view) {
        // Same order as Save, but the host's saveNewTrx is called instead of saveTrx.
        dismiss();
        BankStatementActivity activity = (BankStatementActivity) requireActivity();
        activity.saveNewTrx();
    }

    // Static entry points of DuplicateTrxClickListener.
    public static void onSaveClick(DuplicateTrxBottomSheet a, View v) { a.saveAndDismiss(v); }
    public static void onIgnoreClick(DuplicateTrxBottomSheet a, View v) { a.ignoreAndDismiss(v); }
}
