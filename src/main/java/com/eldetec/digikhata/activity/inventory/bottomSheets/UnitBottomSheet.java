/*
 * Shows a sheet for picking a measurement unit code and hands the chosen code to the host
 * activity's setUnit. The code can come from three places: nine fixed layout rows, each sending
 * its code through selection(), which then dismisses the sheet; a three-column grid of 28
 * label/code pairs handed to UnitsAdapter together with the current unit; and a free-text field
 * revealed by the add-unit row and committed by the save button. The unit given at construction
 * marks the matching fixed row with its check icon. The host is reached by casting the stored
 * context, so only AddNewItemActivity and EditItemActivity receive a value.
 */
package com.eldetec.digikhata.activity.inventory.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.EditItemActivity;
import com.eldetec.digikhata.activity.inventory.adapters.UnitsAdapter;
import com.eldetec.digikhata.model.ItemModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class UnitBottomSheet extends BottomSheetDialogFragment {

    private Context context;
    /**
     * Code of the unit currently set on the item, or null; it is used both to pre-mark a fixed row
     * and as the adapter's current value.
     */
    private String unit;
    private ArrayList<ItemModel> arrayList;
    private RecyclerView recyclerView;
    private RelativeLayout linearAddUnit;
    private EditText etUnit;
    private Button btnSave;

    public UnitBottomSheet(Context context, String unit) {
        this.context = context;
        this.unit = unit;
    }


    /**
     * Forwards a fixed-row code to whichever of the two host activities the context is; for any
     * other context nothing is set, yet the sheet is still dismissed.
     */
    private void selection(String type) {
        if (context instanceof AddNewItemActivity)
            ((AddNewItemActivity)context).setUnit(type);
        else if (context instanceof EditItemActivity)
            ((EditItemActivity)context).setUnit(type);
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.unit_bottom_sheet, container, false);

        TextView txDuration = view.findViewById(R.id.txDuration);
        RelativeLayout rlPcs = view.findViewById(R.id.rlPcs);
        RelativeLayout rlKg = view.findViewById(R.id.rlKg);
        RelativeLayout rlGm = view.findViewById(R.id.rlGm);
        RelativeLayout rlLtr = view.findViewById(R.id.rlLtr);
        RelativeLayout rlMl = view.findViewById(R.id.rlMl);
        RelativeLayout rlM = view.findViewById(R.id.rlM);
        RelativeLayout rlTola = view.findViewById(R.id.rlTola);
        RelativeLayout rlFt = view.findViewById(R.id.rlFt);
        RelativeLayout rlBag = view.findViewById(R.id.rlBag);
        ImageView ivPcs = view.findViewById(R.id.ivPcs);
        ImageView ivKg = view.findViewById(R.id.ivKg);
        ImageView ivGm = view.findViewById(R.id.ivGm);
        ImageView ivM = view.findViewById(R.id.ivM);
        ImageView ivLtr = view.findViewById(R.id.ivLtr);
        ImageView ivMl = view.findViewById(R.id.ivMl);
        ImageView ivTola = view.findViewById(R.id.ivTola);
        ImageView ivFt = view.findViewById(R.id.ivFt);
        ImageView ivBags = view.findViewById(R.id.ivBags);

        recyclerView = view.findViewById(R.id.recyclerView);
        linearAddUnit = view.findViewById(R.id.linearAddUnit);
        etUnit = view.findViewById(R.id.etUnit);
        btnSave = view.findViewById(R.id.btnSave);


        // Grid order follows insertion order; with 28 entries and 3 columns the grid has 9 full
        // rows and a tenth holding only the last entry. Each entry pairs a localized label from
        // string resources with a short code.
        arrayList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        arrayList.add(new ItemModel(getString(R.string.pieces_pcs), "pcs"));
        arrayList.add(new ItemModel(getString(R.string.bags_bags), "bags"));
        arrayList.add(new ItemModel(getString(R.string.bundle), "bdl"));
        arrayList.add(new ItemModel(getString(R.string.kilogram_kg), "kg"));
        arrayList.add(new ItemModel(getString(R.string.gram_gm), "gm"));
        arrayList.add(new ItemModel(getString(R.string.milligram), "mg"));
        arrayList.add(new ItemModel(getString(R.string.litre_ltr), "ltr"));
        arrayList.add(new ItemModel(getString(R.string.meter_m), "m"));
        arrayList.add(new ItemModel(getString(R.string.tola_tola), "tola"));
        arrayList.add(new ItemModel(getString(R.string.foot_ft), "ft"));
        arrayList.add(new ItemModel(getString(R.string.box), "box"));
        arrayList.add(new ItemModel(getString(R.string.packet), "pkt"));
        arrayList.add(new ItemModel(getString(R.string.carton), "ctn"));
        arrayList.add(new ItemModel(getString(R.string.dozen), "dzn"));
        arrayList.add(new ItemModel(getString(R.string.rim), "rim"));
        arrayList.add(new ItemModel(getString(R.string.bottles), "btl"));
        arrayList.add(new ItemModel(getString(R.string.pound), "lbs"));
        arrayList.add(new ItemModel(getString(R.string.roll), "roll"));
        arrayList.add(new ItemModel(getString(R.string.gallon), "gln"));
        arrayList.add(new ItemModel(getString(R.string.quarter), "qtr"));
        arrayList.add(new ItemModel(getString(R.string.can), "can"));
        arrayList.add(new ItemModel(getString(R.string.than), "than"));
        arrayList.add(new ItemModel(getString(R.string.mann), "mann"));
        arrayList.add(new ItemModel(getString(R.string.ton), "ton"));
        arrayList.add(new ItemModel(getString(R.string.crate), "crt"));
        arrayList.add(new ItemModel(getString(R.string.yards), "yd"));
        arrayList.add(new ItemModel(getString(R.string.hours), "hrs"));
        arrayList.add(new ItemModel(getString(R.string.quintal), "qtl"));
        // The adapter gets the same context and current unit as this sheet; what a grid tap does
        // is decided in the adapter, not in this class.
        UnitsAdapter adapter = new UnitsAdapter(context, arrayList, unit);
        recyclerView.setAdapter(adapter);

        linearAddUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the sheet to free-text mode: the grid is removed from layout, the field
                // and save button appear, and the add row turns INVISIBLE, which unlike GONE still
                // keeps its space.
                recyclerView.setVisibility(View.GONE);
                etUnit.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                linearAddUnit.setVisibility(View.INVISIBLE);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local unit shadows the field; trimming means an entry of only spaces counts
                // as empty and is rejected with an error on the field.
                String unit = etUnit.getText().toString().trim();
                if (unit.isEmpty()) {
                    etUnit.setError("Required!");
                } else {
                    // Unlike selection(), saving a custom unit leaves the sheet open, and the
                    // trimmed text is passed as typed with no check against the known codes.
                    if (context instanceof AddNewItemActivity) {
                        ((AddNewItemActivity)context).setUnit(unit);
                    } else if (context instanceof EditItemActivity) {
                        ((EditItemActivity)context).setUnit(unit);
                    }
                }
            }
        });

        // Pre-marks the current unit among the nine fixed rows only, by exact case-sensitive
        // match; a null unit or a code found only in the grid, such as bdl, leaves every icon as
        // the layout sets it.
        if (unit != null) {
            if (unit.equals("pcs")) {
                ivPcs.setVisibility(View.VISIBLE);
            } else if (unit.equals("bags")) {
                ivBags.setVisibility(View.VISIBLE);
            } else if (unit.equals("kg")) {
                ivKg.setVisibility(View.VISIBLE);
            } else if (unit.equals("gm")) {
                ivGm.setVisibility(View.VISIBLE);
            } else if (unit.equals("ltr")) {
                ivLtr.setVisibility(View.VISIBLE);
            } else if (unit.equals("ml")) {
                ivMl.setVisibility(View.VISIBLE);
            } else if (unit.equals("m")) {
                ivM.setVisibility(View.VISIBLE);
            } else if (unit.equals("tola")) {
                ivTola.setVisibility(View.VISIBLE);
            } else if (unit.equals("ft")) {
                ivFt.setVisibility(View.VISIBLE);
            }
        }

        // Each fixed row sends a literal code to selection(); these nine codes must match the
        // strings checked above for the check icon to mark the same row when the sheet is opened
        // again with that unit.
        rlPcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selection("pcs");
            }
        });

        rlBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selection("bags");
            }
        });

        rlKg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selection("kg");
            }
        });

        rlGm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selection("gm");
            }
        });

        rlLtr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selection("ltr");
            }
        });

        rlMl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed rows offer ml, which the grid list does not contain; the grid offers
                // mg instead.
                selection("ml");
            }
        });

        rlM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selection("m");
            }
        });

        rlTola.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selection("tola");
            }
        });

        rlFt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selection("ft");
            }
        });
        return view;
    }
}
