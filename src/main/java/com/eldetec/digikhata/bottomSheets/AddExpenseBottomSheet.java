/*
 * Bottom sheet for adding a new expense account or renaming an existing one. The name field drives
 * the Save button, which is enabled only while the trimmed text is non-blank. Save hands the
 * trimmed name to the host activity: editCat on ExpenseLedgerActivity when editing, saveCat on
 * ExpenseActivity when adding. Then it closes.
 */
package com.eldetec.digikhata.bottomSheets;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddExpenseBottomSheet extends BottomSheetDialogFragment {
        EditText eName;
        Button btnSave;
        ImageView ivClose;
        TextView tvTop;
        boolean edit;
        String name, id;
        /**
         * Stays 0 with the three-argument constructor. save never passes it on.
         */
        int position = 0;

public AddExpenseBottomSheet(boolean edit,String id,String name ) {
        this.edit = edit;
        this.id = id;
        this.name = name;

        }

public AddExpenseBottomSheet(boolean edit, int position,String id,String name) {
        this.edit = edit;
        this.position = position;
        this.id = id;
        this.name = name;

        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_expense_bottomseet, container, false);

        // Inflate the layout for this fragment
        return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        eName = view.findViewById(R.id.eName);
        btnSave = view.findViewById(R.id.btnSave);
        ivClose = view.findViewById(R.id.ivClose);
        TextView title = view.findViewById(R.id.tvTop);
        tvTop = title;

        // Add mode starts with Save disabled and dimmed to alpha 50 of 255. Edit mode only swaps
        // the title text.
        if (!edit) {
        btnSave.setEnabled(false);
        btnSave.getBackground().setAlpha(50);
        } else {
        title.setText(R.string.edit_expense_account);
        }

        eName.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means whitespace-only input keeps Save disabled. For example, "  " fails the
        // check while " Fuel " passes.
        if(!s.toString().trim().isEmpty()) {
        eName.setError(null);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
        } else {
        btnSave.setEnabled(false);
        btnSave.getBackground().setAlpha(50);
        }
        }

@Override
public void afterTextChanged(Editable s) {

        }
        });

        // Action code 0 wires the close icon and 1 wires Save.
        ivClose.setOnClickListener(new AddExpenseClickListener(AddExpenseBottomSheet.this,0));

        btnSave.setOnClickListener(new AddExpenseClickListener(AddExpenseBottomSheet.this,1));

        // Setting the name after the watcher is attached runs the check once. A non-blank prefill
        // enables Save and a blank one disables it.
        eName.setText(name);
        eName.requestFocus();
        }
        public static void closeSheet(AddExpenseBottomSheet instance,View v){
        instance.close(v);
        }

        /**
         * The static helpers let other classes trigger the private close and save of a given
         * sheet.
         */
        public static void saveCategory(AddExpenseBottomSheet instance,View v){
        instance.save(v);
        }

        private void close(View v) {
        dismiss();
        }

private void save(View v) {
        String name = eName.getText().toString().trim();
        // A blank name shows an error and keeps the sheet open.
        if (!name.isEmpty()) {
        if (edit) {
        // Editing is only delivered to ExpenseLedgerActivity and adding only to ExpenseActivity.
        // With any other host, nothing is saved but the sheet still dismisses.
        if(requireActivity() instanceof ExpenseLedgerActivity) {
        ((ExpenseLedgerActivity) requireActivity()).editCat(id, name);
        }
        } else {
        if(requireActivity() instanceof ExpenseActivity) {
        ((ExpenseActivity) requireActivity()).saveCat(name);
        }
            }
        dismiss();
        } else eName.setError("Required!");
        }
        }
