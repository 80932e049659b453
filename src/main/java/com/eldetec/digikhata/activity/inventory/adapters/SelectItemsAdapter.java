/*
 * Shows a filterable list of inventory items that the user can select, with editable quantity,
 * rate and amount fields on each selected row that are kept consistent with one another. Tapping a
 * row's name toggles its selected and deleted flags on the ItemModel, rebinds the row and asks
 * SelectItemsActivity to recompute its total. Tapping one of the three tap targets records the row
 * in pos and raises exactly one of three focus flags. Each row's TextWatchers act only when their
 * flag is raised and their holder sits at pos, then write the derived values back into the model
 * and call calculateTotal. Filtering swaps list for a name-matched subset of _search.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class SelectItemsAdapter extends RecyclerView.Adapter<SelectItemsAdapter.ViewHolder> implements Filterable {

    /**
     * list is what the adapter currently shows and may be a filtered subset; _search is the full
     * list passed to the constructor, and both start as the same reference.
     */
    public ArrayList<ItemModel> list, _search;
    private Context context;
    // Adapter position of the row whose field is currently being edited
    private int pos = -1;
    /**
     * A tap handler raises one of these and clears the other two; they gate the watchers so that
     * text set by binding, or by another field's watcher, is not taken as user input.
     */
    private boolean qtyIsFocused;
    private boolean rateIsFocused;
    private boolean amountIsFocused;
    private String type, language;

    public SelectItemsAdapter(Context context, ArrayList<ItemModel> stocks, String type) {
        this.context = context;
        this.list = stocks;
        // Filtering never changes _search, it only reassigns list, so an empty query brings back
        // exactly the caller's list.
        this._search = stocks;
        this.type = type;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // The query goes through ViewUtils, while item names are only lower-cased with
                // String.toLowerCase and tested as a substring, so the query "ric" matches the
                // item "Rice".
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<ItemModel> filtered;
                if (charString.isEmpty()) {
                    // An empty query returns _search itself rather than a copy.
                    filtered = _search;
                } else {
                    ArrayList<ItemModel> filteredList = new ArrayList<>();
                    for (ItemModel row : _search) {
                        if (row.getName().toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults filterResults) {
                // list now points at either _search or a new subset, and notifyDataSetChanged
                // rebinds every visible row.
                list = (ArrayList<ItemModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is printed and skips the rest of the binding for that row,
        // including its listeners and watchers.
        try {
            ItemModel model = list.get(position);
            holder.tvName.setText(model.getName());

            // Colours the stock quantity: above 5 is green, above 0 up to 5 is low_stock, and 0 or
            // below is red, so a stock of 3 shows in low_stock.
            double qty = model.getQty();
            if (qty > 5)
                holder.tvQty.setTextColor(context.getResources().getColor(R.color.colorGreen));
            else if (qty > 0)
                holder.tvQty.setTextColor(context.getResources().getColor(R.color.low_stock));
            else
                holder.tvQty.setTextColor(context.getResources().getColor(R.color.colorRed));

            // Values are shown with at most two decimals and US symbols, so the separator is
            // always '.', which Double.parseDouble in the watchers can read back; 12.50 shows as
            // "12.5", and zero or negative shows an empty field.
            double rate = model.getRate();
            if (rate > 0)
                holder.etRate.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(rate));
            else
                holder.etRate.setText("");

            double amount = model.getTotalAmount();
            if (amount > 0)
                holder.etAmount.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(amount));
            else
                holder.etAmount.setText("");

            // The stock figure comes from getsQty as a ready-made string, not from the formatted
            // double used for colouring.
            holder.tvQty.setText(model.getsQty());

            holder.tvSelectedQty.setText((new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))).format(model.getSelectedQty()));
            holder.tvUnit.setText(" " + model.getUnit());

            // Only selected rows show the stock and amount sections.
            if (model.isSelected()) {
                holder.checkbox.setChecked(true);
                holder.linearStock.setVisibility(View.VISIBLE);
                holder.rlAmount.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setChecked(false);
                holder.linearStock.setVisibility(View.GONE);
                holder.rlAmount.setVisibility(View.GONE);
            }

            // The watchers from the previous bind are still attached here; they act only if a
            // focus flag is raised and this holder's position equals pos.
            if(model.getSelectedQty() > 0)
                holder.etQty.setText((new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))).format(model.getSelectedQty()));
            else
                holder.etQty.setText("");

            // The error flags are read from the model, so a required-field message survives
            // recycling and rebinding.
            if (model.isSetError()) holder.etQty.setError(context.getResources().getString(R.string.req));
            else holder.etQty.setError(null);

            if (model.isSetRateError()) holder.etRate.setError(context.getResources().getString(R.string.req));
            else holder.etRate.setError(null);

            holder.tvCurrency.setText(MyApplication.currencySymbol);

            // Copied into final locals so the click listener can capture them.
            final double _qty = qty;
            final String stockId = model.getStockId();

            holder.linearName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (_qty > 0) {
                        holder.etQty.setError(null);
                        holder.etRate.setError(null);
                        // Deselecting marks the item deleted only when it has a non-empty stockId;
                        // selecting always clears the deleted flag.
                        if (model.isSelected()) {
                            model.setSelected(false);
                            if (stockId != null && !stockId.isEmpty()) model.setDeleted(true);
                            else model.setDeleted(false);
                        } else {
                            model.setSelected(true);
                            model.setDeleted(false);
                        }
                        // Rebinding this row applies the new selection state to the checkbox and
                        // the section visibility.
                        notifyItemChanged(holder.getAbsoluteAdapterPosition());
                        ((SelectItemsActivity) context).calculateTotal();
                    } else {
                        holder.etQty.setError(null);
                        holder.etRate.setError(null);
                        if (model.isSelected()) {
                            model.setSelected(false);
                            if (stockId != null && !stockId.isEmpty()) model.setDeleted(true);
                            else model.setDeleted(false);
                        } else {
                            model.setSelected(true);
                            model.setDeleted(false);
                        }
                        notifyItemChanged(holder.getAbsoluteAdapterPosition());
                        ((SelectItemsActivity) context).calculateTotal();
                    }
                }
            });

            // Holders are recycled, so the watcher from the previous bind is removed first;
            // otherwise watchers would pile up with each rebind and all run on every keystroke.
            if (holder.qtyWatcher != null) holder.etQty.removeTextChangedListener(holder.qtyWatcher);
            holder.etQty.addTextChangedListener(holder.qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Acts only while the quantity field was the last tapped target and this
                    // holder is still the row recorded in pos.
                    if (qtyIsFocused) {
                        if (holder.getAbsoluteAdapterPosition() == pos) {
                            ItemModel module = list.get(pos);
                            double qty = 0;
                            double amount = 0;
                            double rate = 0;
                            try {
                                // Empty or unparsable text such as "" or "." leaves qty at 0.
                                qty = Double.parseDouble(charSequence.toString());
                            } catch (Exception e) {
                            }
                            module.setSelectedQty(qty);
                            // With a positive qty, a known rate gives amount = qty × rate (4 × 2.5
                            // = 10, shown as "10"); if there is no rate but there is an amount,
                            // the rate becomes amount ÷ qty (10 ÷ 4 = 2.5).
                            if (qty > 0) {
                                try {
                                    rate = module.getRate();
                                } catch (Exception e) {
                                }
                                try {
                                    amount = module.getTotalAmount();
                                } catch (Exception e) {
                                }
                                // Writes back the current values unchanged before one of them is
                                // recomputed below.
                                module.setTotalAmount(amount);
                                module.setRate(rate);

                                if (rate > 0) {
                                    double result = qty * rate;
                                    if (result > 0) {
                                        module.setTotalAmount(result);
                                        // This setText also fires the amount watcher, which does
                                        // nothing because amountIsFocused is false.
                                        holder.etAmount.setText((new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))).format(result));
                                    } else module.setTotalAmount(0);
                                } else {
                                    if (amount > 0) {
                                        double result = amount / qty;
                                        if (result > 0) {
                                            module.setRate(result);
                                            holder.etRate.setText((new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))).format(result));
                                        } else {
                                            module.setRate(0);
                                            holder.etRate.setText("");
                                        }
                                    }
                                }
                            } else {
                                // A zero quantity clears the amount but leaves the stored rate as
                                // it was.
                                module.setTotalAmount(0);
                                holder.etAmount.setText("");
                            }
                            // Stores the same object back at pos and then refreshes the activity's
                            // total.
                            list.set(pos, module);
                            ((SelectItemsActivity)context).calculateTotal();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            if (holder.rateWatcher != null) holder.etRate.removeTextChangedListener(holder.rateWatcher);
            holder.etRate.addTextChangedListener(holder.rateWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same gating as the quantity watcher, here for the rate field.
                    if (rateIsFocused) {
                        if (holder.getAbsoluteAdapterPosition() == pos) {
                            ItemModel module = list.get(pos);
                            double qty = 0;
                            double rate = 0;
                            try {
                                qty = module.getSelectedQty();
                            } catch (Exception e) {

                            }
                            try {
                                // Empty or unparsable text leaves rate at 0; the rate is stored
                                // even when the quantity is 0.
                                rate = Double.parseDouble(charSequence.toString());
                            } catch (Exception e) {
                            }
                            module.setSelectedQty(qty);
                            module.setRate(rate);
                            // amount = qty × rate, so 3 × 1.5 = 4.5; a zero result, for example
                            // when no quantity is entered yet, clears the amount field.
                            double result = qty * rate;

                            if (result > 0) {
                                module.setTotalAmount(result);
                                holder.etAmount.setText((new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))).format(result));
                            } else {
                                module.setTotalAmount(0);
                                holder.etAmount.setText("");
                            }
                            list.set(pos, module);
                            ((SelectItemsActivity)context).calculateTotal();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            if (holder.amountWatcher != null) holder.etAmount.removeTextChangedListener(holder.amountWatcher);
            holder.etAmount.addTextChangedListener(holder.amountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same gating as the other watchers, here for the amount field.
                    if (amountIsFocused) {
                        if (holder.getAbsoluteAdapterPosition() == pos) {
                            ItemModel module = list.get(pos);
                            double qty = 0;
                            double amount = 0;
                            try {
                                qty = module.getSelectedQty();
                            } catch (Exception e) {

                            }
                            try {
                                amount = Double.parseDouble(charSequence.toString());
                            } catch (Exception e) {
                            }
                            module.setSelectedQty(qty);
                            module.setTotalAmount(amount);
                            // The rate is derived as amount ÷ qty only when both are positive,
                            // which also avoids dividing by zero; for example, 9 ÷ 2 gives 4.5,
                            // and otherwise the rate is reset to 0 and its field cleared.
                            if (qty > 0 && amount > 0) {
                                double result = amount / qty;
                                module.setRate(result);
                                holder.etRate.setText((new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))).format(result));
                            } else {
                                module.setRate(0);
                                holder.etRate.setText("");
                            }
                            list.set(pos, module);
                            ((SelectItemsActivity)context).calculateTotal();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            holder.vQty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos and the flags are set before requestFocus, so the watchers already
                    // accept input from this field when typing starts.
                    pos = holder.getAbsoluteAdapterPosition();
                    holder.etRate.clearFocus();
                    holder.etAmount.clearFocus();
                    qtyIsFocused = true;
                    rateIsFocused = false;
                    amountIsFocused = false;
                    // The keyboard is shown explicitly and the cursor is moved to the end of the
                    // existing text.
                    holder.etQty.requestFocus();

                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // A missing InputMethodManager throws here and is caught below, so focus
                        // still changes but no keyboard is shown.
                        Objects.requireNonNull(imm);
                        imm.showSoftInput(holder.etQty, 0);
                        holder.etQty.setSelection(holder.etQty.getText().toString().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Same as the quantity tap target, but makes the rate field the one whose edits are
            // applied.
            holder.vRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos = holder.getAbsoluteAdapterPosition();
                    holder.etQty.clearFocus();
                    holder.etAmount.clearFocus();
                    qtyIsFocused = false;
                    rateIsFocused = true;
                    amountIsFocused = false;
                    holder.etRate.requestFocus();
                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm);
                        imm.showSoftInput(holder.etRate, 0);
                        holder.etRate.setSelection(holder.etRate.getText().toString().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Same as the quantity tap target, but makes the amount field the one whose edits are
            // applied.
            holder.vAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos = holder.getAbsoluteAdapterPosition();
                    holder.etQty.clearFocus();
                    holder.etRate.clearFocus();
                    qtyIsFocused = false;
                    rateIsFocused = false;
                    amountIsFocused = true;
                    holder.etAmount.requestFocus();

                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm);
                        imm.showSoftInput(holder.etAmount, 0);
                        holder.etAmount.setSelection(holder.etAmount.getText().toString().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_select_items, parent, false));
    }

    /**
     * An inner class that holds the row's views and the watchers last attached to its three input
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        TextView tvName, tvInitials, tvQty, tvUnit, tvSelectedQty, tvCurrency, txtQty, txtRate, txtAmount;
        ImageView ivPlus, ivMinus, ivDelete;
        LinearLayout linearStock;
        EditText etRate, etQty, etAmount;
        RelativeLayout linearName, rlAmount;
        View vQty, vRate, vAmount;
        /**
         * Kept on the holder so the next bind can detach them before attaching new ones.
         */
        TextWatcher qtyWatcher, rateWatcher, amountWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            linearStock = itemView.findViewById(R.id.linearStock);
            tvName = itemView.findViewById(R.id.tvName);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvQty = itemView.findViewById(R.id.tvQty);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            ivMinus = itemView.findViewById(R.id.ivMinus);
            ivPlus = itemView.findViewById(R.id.ivPlus);
            tvSelectedQty = itemView.findViewById(R.id.tvSelectedQty);

            etRate = itemView.findViewById(R.id.etRate);
            etAmount = itemView.findViewById(R.id.etAmount);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtRate = itemView.findViewById(R.id.txtRate);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            etQty = itemView.findViewById(R.id.etQty);

            linearName = itemView.findViewById(R.id.linearName);
            rlAmount = itemView.findViewById(R.id.rlAmount);

            vQty = itemView.findViewById(R.id.vQty);
            vRate = itemView.findViewById(R.id.vRate);
            vAmount = itemView.findViewById(R.id.vAmount);
        }
    }
}
