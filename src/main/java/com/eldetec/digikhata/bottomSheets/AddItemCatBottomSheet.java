/*
 * Bottom sheet for adding a new item category or renaming an existing one. Opening it first
 * creates the item category table. The name field then enables Save only while its trimmed text is
 * non-blank. Save sends the trimmed name to the host activity, choosing editCat when editing and
 * saveCat when adding, and then closes the sheet. Edits go to three possible hosts and additions
 * to four, including POSActivity.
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
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.EditItemActivity;
import com.eldetec.digikhata.activity.inventory.EditItemCatActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddItemCatBottomSheet extends BottomSheetDialogFragment {
        EditText eName;
        Button btnSave;
        ImageView ivClose;
        TextView tvTop;
        boolean edit;
        String name, id;
        /**
         * Stays 0 with the three-argument constructor. Only EditItemCatActivity receives it, when
         * editing.
         */
        int position = 0;

public AddItemCatBottomSheet(boolean edit,String id,String name ) {
        this.edit = edit;
        this.id = id;
        this.name = name;

        }

public AddItemCatBottomSheet(boolean edit, int position,String id,String name) {
        this.edit = edit;
        this.position = position;
        this.id = id;
        this.name = name;

        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_item_cat_bottomseet, container, false);

        // Inflate the layout for this fragment
        return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Makes sure the item category table exists before a save can reach the database. Failures
        // are printed and ignored, so the sheet still opens.
        try{
        MyApplication.DA.createItemCategoryTable();}
        catch (Exception e){
        e.printStackTrace();
        }

        eName = view.findViewById(R.id.eName);
        btnSave = view.findViewById(R.id.btnSave);
        ivClose = view.findViewById(R.id.ivClose);
        TextView title = view.findViewById(R.id.tvTop);
        tvTop = title;

        // Add mode starts with Save disabled and dimmed to alpha 50 of 255. Edit mode keeps it
        // enabled and changes the title.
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
        // Whitespace-only text counts as empty, so Save stays disabled until a visible character
        // is typed.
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
        ivClose.setOnClickListener(new AddItemCatClickListener(AddItemCatBottomSheet.this,0));

        btnSave.setOnClickListener(new AddItemCatClickListener(AddItemCatBottomSheet.this,1));

        // Runs the watcher once for the prefilled name, which sets the initial Save state from
        // that text.
        eName.setText(name);
        eName.requestFocus();
        }
        public static void closeSheet(AddItemCatBottomSheet instance,View v){
        instance.close(v);
        }

        /**
         * The static helpers let other classes trigger the private close and save of a given
         * sheet.
         */
        public static void saveCategory(AddItemCatBottomSheet instance,View v){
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
        // POSActivity appears only among the add targets, so an edit from that host saves nothing.
        // The sheet is dismissed even when no listed host matched.
        if(requireActivity() instanceof AddNewItemActivity) {
        ((AddNewItemActivity) requireActivity()).editCat(id, name);
        }else if(requireActivity() instanceof  EditItemActivity){
        ((EditItemActivity) requireActivity()).editCat(id, name);
        }else if(requireActivity() instanceof  EditItemCatActivity){
        ((EditItemCatActivity) requireActivity()).editCat(position, id, name);
        }
        } else {
        if(requireActivity() instanceof AddNewItemActivity) {
        ((AddNewItemActivity) requireActivity()).saveCat(name);
        }else if(requireActivity() instanceof  EditItemActivity){
        ((EditItemActivity) requireActivity()).saveCat(name);
        }else if(requireActivity() instanceof  EditItemCatActivity){
        ((EditItemCatActivity) requireActivity()).saveCat(name);
        }else if(requireActivity() instanceof POSActivity){
        ((POSActivity) requireActivity()).saveCat(name);
        }

        }
        dismiss();
        } else eName.setError("Required!");
        }
        }
