/*
 * Bottom sheet for adding a new cash category or renaming an existing one. In add mode Save starts
 * disabled and is enabled only while the trimmed name is non-blank. In edit mode the title changes
 * and the existing name is prefilled. save sends the trimmed name to whichever of three host
 * activities is showing the sheet, calling editCat or saveCat according to the edit flag, and then
 * closes the sheet.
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
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.cashRegister.EditCashCatActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddCashCatBottomSheet extends BottomSheetDialogFragment {
        EditText eName;
        Button btnSave;
        ImageView ivClose;
        TextView tvTop;
        boolean edit;
        String name, id;
        /**
         * Stays 0 when the three-argument constructor is used. Only EditCashCatActivity receives
         * it, when editing.
         */
        int position = 0;

public AddCashCatBottomSheet(boolean edit,String id,String name ) {
        this.edit = edit;
        this.id = id;
        this.name = name;

        }

public AddCashCatBottomSheet(boolean edit, int position,String id,String name) {
        this.edit = edit;
        this.position = position;
        this.id = id;
        this.name = name;

        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_cash_cat_bottomseet, container, false);

        // Inflate the layout for this fragment
        return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Creates the cash category table before any save can happen. Any exception is printed and
        // ignored, so the sheet still opens.
        try{
        MyApplication.DA.createCashCategoryTable();}
        catch (Exception e){
        e.printStackTrace();
        }

        eName = view.findViewById(R.id.eName);
        btnSave = view.findViewById(R.id.btnSave);
        ivClose = view.findViewById(R.id.ivClose);
        TextView title = view.findViewById(R.id.tvTop);
        tvTop = title;

        if (!edit) {
        btnSave.setEnabled(false);
        btnSave.getBackground().setAlpha(50);
        } else {
        title.setText(R.string.edit_cat);
        }

        eName.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is checked after trimming, so blank text keeps Save disabled. save() trims too,
        // so surrounding spaces are not stored.
        if (s.toString().trim().length() > 0) {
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
        ivClose.setOnClickListener(new AddCashCatClickListener(AddCashCatBottomSheet.this,0));

        btnSave.setOnClickListener(new AddCashCatClickListener(AddCashCatBottomSheet.this,1));

        // The watcher is already attached, so setting the name runs it once. A prefilled non-blank
        // name therefore enables Save even in add mode, while a blank one disables it even in edit
        // mode.
        eName.setText(name);
        eName.requestFocus();
        }
        /**
         * The static helpers let other classes trigger the private close and save of a given
         * sheet.
         */
        public static void closeSheet(AddCashCatBottomSheet instance, View v){
        instance.close(v);
        }

        public static void saveCategory(AddCashCatBottomSheet instance,View v){
        instance.save(v);
        }

        private void close(View v) {
        dismiss();
        }

private void save(View v) {
        String name = eName.getText().toString().trim();
        // A blank name shows an error on the field and leaves the sheet open.
        if (!name.isEmpty()) {
        if (edit) {
        // The host activity decides the callback. If the host is none of the three listed types,
        // nothing is saved but the sheet is still dismissed.
        if(requireActivity() instanceof CashInOutActivity) {
        ((CashInOutActivity) requireActivity()).editCat(id, name);
        }else if(requireActivity() instanceof EditCashCatActivity){
        ((EditCashCatActivity) requireActivity()).editCat(position,id,name);
        }else if(requireActivity() instanceof ExpenseTrxActivity){
        ((ExpenseTrxActivity) requireActivity()).editCat(id, name);
        }
        } else {
        if(requireActivity() instanceof CashInOutActivity) {
        ((CashInOutActivity) requireActivity()).saveCat(name);
        } else if(requireActivity() instanceof EditCashCatActivity){
        ((EditCashCatActivity) requireActivity()).saveCat(name);
        } else if(requireActivity() instanceof ExpenseTrxActivity){
        ((ExpenseTrxActivity) requireActivity()).saveCat(name);
        }
        }
        dismiss();
        } else eName.setError("Required!");
        }
        }
