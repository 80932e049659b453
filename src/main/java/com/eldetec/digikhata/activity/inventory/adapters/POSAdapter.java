/*
 * Binds point-of-sale item cards: each card adds an item to the cart, steps its quantity up or
 * down, asks for a sale price, opens the item editor or adds a new item. Selection state lives on
 * each ItemModel. After a change the adapter redraws that row, then asks POSFragment to match the
 * item across its lists and recompute the total. A Filter swaps the shown list for a subset of the
 * full list in _search, matched by name or barcode. Ids "-1" and "-2" turn a card into an add-new
 * tile or a blank spacer.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.EditItemActivity;
import com.eldetec.digikhata.activity.pos.POSFragment;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class POSAdapter  extends RecyclerView.Adapter<POSAdapter.ViewHolder>  implements Filterable {

    private boolean amountIsFocused;
    private boolean qtyIsFocused;
    private boolean rateIsFocused;
    private Context context;
    /**
     * Rows currently shown; publishResults replaces this reference with each filter result, so
     * positions refer to the filtered list.
     */
    public ArrayList<ItemModel> list;
private int pos = -1;
    /**
     * Full, unfiltered list used as the source for every search. It starts as the same object as
     * list, so until a filter publishes, a change to one shows in the other.
     */
    public ArrayList<ItemModel> _search;
    private String type;
    private String language;
private POSFragment posFragment;

    /**
     * Resolved once in the constructor so every bind reuses the same two button text colors.
     */
    private int colorOrange, colorGray;

    public POSAdapter(Context context, ArrayList<ItemModel> list, String type, POSFragment posFragment) {
        this.context = context;
        this.list = list;
        this._search = this.list;
        this.type = type;
        this.posFragment = posFragment;

        language = SharedPreferenceClass.getValue("language", "");

        colorOrange = ContextCompat.getColor(context, R.color.BtnNewOrange);
        colorGray = ContextCompat.getColor(context, R.color.gary);
    }

    /**
     * Forwards to the private handler, which opens the fragment's price dialog for the holder's
     * current position.
     */
    public static void runShowPricePrompt(View view, ViewHolder holder, POSAdapter adapter, ItemModel model) {
        adapter.showPricePrompt(holder, model, view);
    }

    public static void runIncrementQty(View view, ViewHolder holder, POSAdapter adapter, ItemModel model) {
        adapter.incrementQty(model, holder, view);
    }

    public static void runDecrementQty(View view, ViewHolder holder, POSAdapter adapter, ItemModel model) {
        adapter.decrementQty(model, holder, view);
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread, so
        // only publishResults touches list and the views.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is normalized to lower case; names are lower-cased before matching,
                // barcodes are matched as stored. For example "Sug" becomes "sug" and matches
                // "Sugar". Any item whose barcode contains "add_new" is kept whatever the query,
                // so that row stays during a search.
                String search = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ItemModel> results;
                if (search.isEmpty()) {
                    // An empty query gives back the _search object itself, not a copy, which
                    // restores the full list.
                    results = _search;
                } else {
                    ArrayList<ItemModel> filteredList = new ArrayList<>();
                    for (ItemModel item : _search) {
                        if (item.getName().toLowerCase().contains(search) ||
                                item.getBarcode().contains(search) ||
                                item.getBarcode().contains("add_new")) {
                            filteredList.add(item);
                        }
                    }
                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering only stores ArrayList<ItemModel> values;
                // the whole list is redrawn, since rows can appear or vanish anywhere.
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
        // Any exception during binding is printed and swallowed, which can leave the card partly
        // bound with views from its previous item.
        try {
            ItemModel itemModel = list.get(position);

            holder.tvName.setText(itemModel.getName());

            // Captured at bind time; the add-button click below tests this value, not a rate set
            // later, until the row is bound again.
            double sellingPrice = itemModel.getRate();

            if (sellingPrice > 0) {
                // Locale.US fixes comma grouping and a dot decimal on any device, with at most two
                // decimals: 1234.5 shows as "1,234.5" and 2.0 as "2", after the currency symbol.
                holder.tvPrice.setText(MyApplication.currencySymbol + new DecimalFormat("#,##0.##", new DecimalFormatSymbols(Locale.US)).format(sellingPrice));

                holder.btnAdd.setText(R.string.add_to_cart);

                holder.btnAdd.setTextColor(colorOrange);
                holder.btnAdd.setBackgroundResource(R.drawable.orange_border_1dp);

            } else {
                // With no price, farmer and livestock profiles get a gray "set sale price" button;
                // other profiles keep the orange add button, and tapping it only shows a toast.
                holder.tvPrice.setText("-");

                if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                    holder.btnAdd.setText(R.string.set_sale_price);

                    holder.btnAdd.setTextColor(colorGray);
                    holder.btnAdd.setBackgroundResource(R.drawable.gray_border_1dp);
                }else{
                    holder.btnAdd.setText(R.string.add_to_cart);

                    holder.btnAdd.setTextColor(colorOrange);
                    holder.btnAdd.setBackgroundResource(R.drawable.orange_border_1dp);
                }
            }

            // A selected item swaps the add button for the quantity stepper, so plus and minus are
            // only reachable for items in the cart.
            if (itemModel.isSelected()) {
                holder.btnAdd.setVisibility(View.GONE);
                holder.rlAdded.setVisibility(View.VISIBLE);
            } else {
                holder.btnAdd.setVisibility(View.VISIBLE);
                holder.rlAdded.setVisibility(View.GONE);
            }

            String localPath = itemModel.getLocal_path();
            String upload_path = itemModel.getStorage_path();

            try {
                // A local file path wins over a stored remote path. Glide is cleared first so a
                // pending load started for this recycled view cannot overwrite the local picture.
                // With neither path, clearing removes the previous item's image.
                if (localPath != null) {
                    Glide.with(context).clear(holder.ivPic);
                    holder.ivPic.setImageURI(Uri.parse(localPath));
                } else if (upload_path != null) {
                    Glide.with(context).load(upload_path).thumbnail(0.1f).into(holder.ivPic);
                } else {
                    Glide.with(context).clear(holder.ivPic);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // Shows up to two decimals without padding: 2.5 shows as "2.5", 3.0 as "3".
            holder.tvQtyAdded.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(itemModel.getSelectedQty()));
            holder.tvUnit.setText(" " + itemModel.getUnit());


            // Id "-1" shows only the add-new tile and "-2" only an empty spacer view; every other
            // id shows the normal item layout.
            if (itemModel.getId().equals("-1")) {
                holder.rlAdd.setVisibility(View.VISIBLE);
                holder.vDummy.setVisibility(View.GONE);
                holder.linearMain.setVisibility(View.GONE);
            } else if (itemModel.getId().equals("-2")) {
                holder.vDummy.setVisibility(View.VISIBLE);
                holder.rlAdd.setVisibility(View.GONE);
                holder.linearMain.setVisibility(View.GONE);
            } else {
                holder.linearMain.setVisibility(View.VISIBLE);
                holder.rlAdd.setVisibility(View.GONE);
                holder.vDummy.setVisibility(View.GONE);
            }

            // The price tap hands off to AdapterClickListener with code 0; the plus and minus
            // buttons below use codes 1 and 2 with the model and holder arguments in the other
            // order.
            holder.tvPrice.setOnClickListener(new AdapterClickListener(this, holder, itemModel, 0));

            // With a price, the item enters the cart with quantity 1. With no price, farmer and
            // livestock profiles get the price dialog, and any other profile gets a toast.
            holder.btnAdd.setOnClickListener(view -> {
                if (sellingPrice > 0) {
                    itemModel.setSelectedQty(1);
                    itemModel.setSelected(true);
                    // The holder's current position is used, not the bind-time position, since
                    // rows may move between binding and the click.
                    notifyItemChanged(holder.getAbsoluteAdapterPosition());

                    // FIND ADDED ITEMS AND MATCH THEM WITH ALL ITEMS SCREEN
                    if (posFragment != null) {
                        posFragment.matchLists(itemModel);
                        posFragment.calculateTotal();
                    }

                } else if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                    posFragment.promptPriceDialog(holder.getAbsoluteAdapterPosition(), itemModel);
                } else {
                    Toast.makeText(context, "Rate is not defined!", Toast.LENGTH_SHORT).show();
                }
            });

            holder.ibPlus.setOnClickListener(new AdapterClickListener(this, itemModel, holder, 1));

            holder.ibMinus.setOnClickListener(new AdapterClickListener(this, itemModel, holder, 2));

            // Farmer and livestock profiles set a price from the picture; other profiles open
            // EditItemActivity with the item's id as "itemId".
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                        posFragment.promptPriceDialog(holder.getAbsoluteAdapterPosition(), itemModel);
                    } else {
                        Intent editIntent = new Intent(context, EditItemActivity.class);
                        editIntent.putExtra("itemId", itemModel.getId());
                        context.startActivity(editIntent);
                    }
                }
            });

            // The add-new tile asks the fragment to start creating an item, and does nothing if
            // there is no fragment.
            holder.rlAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (posFragment != null) {
                        posFragment.addNewItem();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPricePrompt(ViewHolder holder, ItemModel model, View view) {
        posFragment.promptPriceDialog(holder.getAbsoluteAdapterPosition(), model);
    }

    /**
     * Adds 1 with no upper limit and leaves the selected flag as it is; the stepper is only
     * visible for selected items. The row redraws before the fragment syncs its lists and total.
     */
    private void incrementQty(ItemModel model, ViewHolder holder, View view) {
        model.setSelectedQty(model.getSelectedQty() + 1);

        notifyItemChanged(holder.getAbsoluteAdapterPosition());

        if (posFragment != null) {
            posFragment.matchLists(model);
            posFragment.calculateTotal();
        }
    }

    /**
     * Does nothing at zero. Math.max keeps a fractional quantity from going negative, so 0.5
     * becomes 0, not -0.5. Reaching zero deselects the item, so the next bind shows the add button
     * again: a quantity of 1 becomes 0 and the item leaves the cart.
     */
    private void decrementQty(ItemModel model, ViewHolder holder, View view) {
        if (model.getSelectedQty() > 0) {
            model.setSelectedQty(Math.max(0, model.getSelectedQty() -1 ));

            if (model.getSelectedQty() <= 0) {
                model.setSelected(false);
            }

            notifyItemChanged(holder.getAbsoluteAdapterPosition());

            if (posFragment != null) {
                posFragment.matchLists(model);
                posFragment.calculateTotal();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, the add-new tile and the spacer included, uses the same card layout, told
        // apart by visibility in onBindViewHolder.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_pos_new, parent, false));
    }

    /**
     * Holds each card's views, looked up once when the holder is created and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvPrice, tvQtyAdded, tvUnit;
        ImageView ivPic;
        Button btnAdd;
        RelativeLayout rlAdded;
        ImageButton ibMinus, ibPlus;
        EditText etQtyAdded;
        RelativeLayout linearMain;
        RelativeLayout rlAdd;
        View vDummy;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            btnAdd = itemView.findViewById(R.id.btnAdd);
            btnAdd = itemView.findViewById(R.id.btnAdd);
            rlAdded = itemView.findViewById(R.id.rlAdded);
            ibMinus = itemView.findViewById(R.id.ibMinus);
            ibPlus = itemView.findViewById(R.id.ibPlus);
            tvQtyAdded = itemView.findViewById(R.id.tvQtyAdded);
            etQtyAdded = itemView.findViewById(R.id.etQtyAdded);
            linearMain = itemView.findViewById(R.id.linearMain);
            rlAdd = itemView.findViewById(R.id.rlAdd);
            vDummy = itemView.findViewById(R.id.vDummy);
        }
    }

    // Static entry points of AdapterClickListener.
    public static void runPricePrompt(View view, ViewHolder holder, POSAdapter adapter, ItemModel model) {
        // Same path as runShowPricePrompt, ending in the fragment's price dialog for the holder's
        // current position.
        runShowPricePrompt(view, holder, adapter, model);
    }
}
