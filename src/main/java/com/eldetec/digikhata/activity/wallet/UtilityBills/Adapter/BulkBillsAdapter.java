/*
 * Edits a list of bills for paying in bulk. Each row shows a checkbox, an editable reference, an
 * optional amount, a status text and an icon that is either a scanner or an info marker. Typing in
 * a reference is written back to its model only for the row last opened through its quantity area,
 * which is tracked by pos and qtyIsFocused. Taps on the check area and the icon go through
 * BulkBillsClickListener to the static dispatch methods, which reach private handlers that call
 * into BulkBillsActivity, so the context must be that activity.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BulkBillsActivity;
import com.eldetec.digikhata.model.ItemModel;

import java.util.ArrayList;
import java.util.Objects;

public class BulkBillsAdapter extends RecyclerView.Adapter<BulkBillsAdapter.ViewHolder> {
    private final Context context;
    public ArrayList<ItemModel> list;
    /**
     * Decides whether the scanner icon shows on rows without an error; when false the icon is
     * invisible but still keeps its space.
     */
    private boolean scanVisible;
    /**
     * Set true by focusQuantity; until that first call the watcher writes nothing back to the
     * list.
     */
    private boolean qtyIsFocused;
    /**
     * Adapter position of the row whose reference was last focused through focusQuantity; -1 until
     * then.
     */
    private int pos = -1;

    public BulkBillsAdapter(Context context, ArrayList<ItemModel> list, boolean scanVisible) {
        this.context = context;
        this.list = list;
        this.scanVisible = scanVisible;
    }

    /**
     * Static entry points that forward a click to the matching private handler, so a listener
     * outside the adapter can trigger them.
     */
    public static void dispatchSelectBill(View view, ViewHolder holder, BulkBillsAdapter adapter, ItemModel commonModel) {
        adapter.selectBillClick(holder, commonModel, view);
    }

    public static void dispatchScanOrInfo(View view, ViewHolder holder, BulkBillsAdapter adapter, ItemModel commonModel) {
        adapter.scanOrInfoClick(commonModel, holder, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemModel commonModel = list.get(position);
        holder.checkbox.setChecked(commonModel.isSelected());
        holder.etRef.setText(commonModel.getBill());
        holder.tvAmt.setText(commonModel.getcPrice());
        holder.tvTran.setText(commonModel.getDetails());
        // The model's item count is applied as the status text colour, so it has to hold a colour
        // int.
        holder.tvTran.setTextColor(commonModel.getItemCount());

        // The amount is shown only when the price is non-null and non-empty.
        if (commonModel.getcPrice() != null && !commonModel.getcPrice().isEmpty()) {
            holder.tvAmt.setVisibility(View.VISIBLE);
        } else {
            holder.tvAmt.setVisibility(View.GONE);
        }
        // A row in error always shows the orange info icon; otherwise it shows the scanner icon,
        // visible as scanVisible says.
        if (commonModel.isSetError()) {
            holder.ivScan.setVisibility(View.VISIBLE);
            holder.ivScan.setImageResource(R.drawable.info_orange);
        } else {
            holder.ivScan.setImageResource(R.drawable.baseline_qr_code_scanner_24);
            if (scanVisible) {
                holder.ivScan.setVisibility(View.VISIBLE);
            } else {
                holder.ivScan.setVisibility(View.INVISIBLE);
            }
        }

        // Recycled holders keep their old watcher; removing it first stops it writing through a
        // stale row and keeps watchers from piling up on the same EditText.
        if (holder.watcher != null) {
            holder.etRef.removeTextChangedListener(holder.watcher);
        }
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText during binding fires this callback too, but the position check blocks
                // writes for any other row. With pos 3, typing in row 3 sets the bill of list item
                // 3, while binding row 5 changes nothing.
                if (qtyIsFocused && holder.getAbsoluteAdapterPosition() == pos) {
                    ItemModel current = list.get(pos);
                    current.setBill(s.toString());
                    list.set(pos, current);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.etRef.addTextChangedListener(holder.watcher);
        holder.vCheck.setOnClickListener(new BulkBillsClickListener(this, holder, commonModel));
        // Tapping the quantity area marks this row as the one whose typed edits are saved.
        holder.vQty.setOnClickListener(view -> focusQuantity(holder, view));
        holder.ivScan.setOnClickListener(new BulkBillsClickListener(this, commonModel, holder));
    }


    /**
     * Passes the row's current adapter position and its model to BulkBillsActivity.selectBill.
     */
    private void selectBillClick(ViewHolder holder, ItemModel commonModel, View view) {
        ((BulkBillsActivity) context).selectBill(holder.getAbsoluteAdapterPosition(), commonModel);
    }

    /**
     * Records the row, focuses its reference field, shows the soft keyboard and moves the cursor
     * to the end. A failure while showing the keyboard is printed, and the recorded row and focus
     * flag stay set.
     */
    private void focusQuantity(final ViewHolder holder, View view) {
        pos = holder.getAbsoluteAdapterPosition();
        qtyIsFocused = true;
        holder.etRef.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(holder.etRef, 0);
            holder.etRef.setSelection(holder.etRef.getText().toString().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scanOrInfoClick(ItemModel commonModel, ViewHolder holder, View view) {
        // Rows whose model is item-selected open the info dialog; other rows start a scan for that
        // position.
        if (commonModel.isItemSelected()) {
            ((BulkBillsActivity) context).dialogInfo(commonModel);
        } else {
            ((BulkBillsActivity) context).scanBill(holder.getAbsoluteAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_bulk_bills, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        TextView tvAmt;
        TextView tvTran;
        ImageView ivScan;
        EditText etRef;
        View vCheck, vQty;
        TextWatcher watcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            tvAmt = itemView.findViewById(R.id.tvAmt);
            tvTran = itemView.findViewById(R.id.tvTran);
            ivScan = itemView.findViewById(R.id.ivScan);
            etRef = itemView.findViewById(R.id.etRef);
            vCheck = itemView.findViewById(R.id.vCheck);
            vQty = itemView.findViewById(R.id.vQty);
        }
    }
}
