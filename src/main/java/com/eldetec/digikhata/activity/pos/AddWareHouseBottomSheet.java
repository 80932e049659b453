/*
 * Bottom sheet that asks for a warehouse name, either to create a new warehouse or to rename an
 * existing one, and hands the name to whichever host activity opened it. It restores its mode,
 * position, id and name from saved state, keeps the save button disabled while a new name is
 * empty, and on save calls editCat or saveCat on the host before dismissing itself.
 */
package com.eldetec.digikhata.activity.pos;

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
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddWareHouseBottomSheet extends BottomSheetDialogFragment {
    /**
     * These values come from the constructors or from saved state. The framework recreates the
     * fragment through the no-argument constructor, so onCreate restores them from the Bundle.
     */
    boolean edit;
    String id, name;
    int position = 0;
    Button btnSave;
    EditText eName;
    ImageView ivClose;
    TextView tvTop;

    public AddWareHouseBottomSheet() {
    }

    public AddWareHouseBottomSheet(boolean edit, String id, String name) {
        this.edit = edit;
        this.id = id;
        this.name = name;
    }

    /**
     * The position is passed on only to EditWarehouseActivity.editCat, and it is 0 with the other
     * constructors.
     */
    public AddWareHouseBottomSheet(boolean edit, int p, String id, String name) {
        this.edit = edit;
        position = p;
        this.id = id;
        this.name = name;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            edit = savedInstanceState.getBoolean("edit");
            position = savedInstanceState.getInt("position");
            id = savedInstanceState.getString("id");
            name = savedInstanceState.getString("name");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("edit", edit);
        outState.putInt("position", position);
        outState.putString("id", id);
        outState.putString("name", name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.add_warehouse_bottomseet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Called each time the view is built, and any failure is printed and ignored so the
            // sheet still opens.
            MyApplication.DA.createWarehouseTable();
        } catch (Exception e) {
            e.printStackTrace();
        }

        eName=view.findViewById(R.id.eName);
        btnSave=view.findViewById(R.id.btnSave);
        ivClose=view.findViewById(R.id.ivClose);
        tvTop=view.findViewById(R.id.tvTop);

        // In create mode save starts disabled and dimmed to alpha 50 of 255. In edit mode it
        // starts enabled under an edit heading.
        if (!edit) {
            btnSave.setEnabled(false);
            btnSave.getBackground().setAlpha(50);
        } else {
            tvTop.setText("Edit Warehouse");
        }
        eName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text clears the error and brightens save, and empty text disables
                // it again. This also applies in edit mode once the name is cleared.
                if (s.length() > 0) {
                    eName.setError(null);
                    btnSave.setEnabled(true);
                    btnSave.getBackground().setAlpha(255);
                } else {
                    btnSave.setEnabled(false);
                    btnSave.getBackground().setAlpha(50);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        ivClose.setOnClickListener(new AddWareHouseClickListener(this,1));
        btnSave.setOnClickListener(new AddWareHouseClickListener(this,0));
        // Set after the watcher is attached, so a prefilled name runs the watcher and enables
        // save.
        eName.setText(name);
        eName.requestFocus();
    }

    public static void saveWarehouse(AddWareHouseBottomSheet sheet, View view) {
        sheet.handleSaveClick(view);
    }

    /**
     * The name is not trimmed, so whitespace alone passes the empty check. A POSActivity host or
     * any other host type receives no callback, but the sheet still dismisses.
     */
    private void handleSaveClick(View view) {
        String warehouseName = eName.getText().toString();
        if(!warehouseName.isEmpty()) {
            if(edit) {
                if(!(this.requireActivity() instanceof POSActivity)) {
                    if (this.requireActivity() instanceof StockInOutActivity) {
                        ((StockInOutActivity) this.requireActivity()).editCat(id, warehouseName);
                    } else if (this.requireActivity() instanceof EditWarehouseActivity) {
                        ((EditWarehouseActivity) this.requireActivity()).editCat(position, id, warehouseName);
                    }
                }
            }else{
                if(!(this.requireActivity() instanceof POSActivity)) {
                    if (this.requireActivity() instanceof StockInOutActivity) {
                        ((StockInOutActivity) this.requireActivity()).saveCat(warehouseName);
                    } else if (this.requireActivity() instanceof EditWarehouseActivity) {
                        ((EditWarehouseActivity) this.requireActivity()).saveCat(warehouseName);
                    }
                }
            }

            this.dismiss();
        }else{
            // An empty name keeps the sheet open with an error on the field.
            this.eName.setError("Required!");
        }
    }

    public static void closeSheet(AddWareHouseBottomSheet sheet, View view) {
        sheet.handleCloseClick(view);
    }

    private void handleCloseClick(View view) {
        this.dismiss();
    }

    // Static entry points of AddWareHouseClickListener.
    public static void onCloseWareHouseClick(AddWareHouseBottomSheet target, View view) {
        target.handleCloseClick(view);
    }

    public static void onSaveWareHouseClick(AddWareHouseBottomSheet target, View view) {
        target.handleSaveClick(view);
    }
}
