/*
 * Shows mobile bundle offers as cards in a RecyclerView, with a name filter and a buy action that
 * hands the chosen bundle to the hosting activity. The adapter keeps two references: `_search`
 * holds the full list the filter reads from, and `list` holds what is currently displayed, which
 * `getItemCount` and `onBindViewHolder` read. Filtering never removes items from `_search`, so
 * clearing the query brings every bundle back. The runtime type of `context` decides which
 * optional rows a card shows (note, all-network, on-net fallback) and which activity's
 * `nextIntent` receives the purchase. Model fields can carry the literal text "null" for an absent
 * value, and binding hides rows on that text.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzActivity;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzBundles;
import com.eldetec.digikhata.activity.wallet.Models.Bundle_Model;
import com.eldetec.digikhata.activity.wallet.TelenorBunddels.BundelsActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneBundle;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongBundles;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class Bundles_Adapter extends RecyclerView.Adapter<Bundles_Adapter.ViewHolder> implements Filterable {

    /**
     * Rows currently displayed; `publishResults` replaces this reference with each filter result.
     */
    ArrayList<Bundle_Model> list;
    /**
     * Unfiltered source for every filter pass. It starts as the same `ArrayList` object as `list`,
     * so changes the caller makes to the passed list are seen through both fields until a filter
     * swaps `list`.
     */
    ArrayList<Bundle_Model> _search;
    private Context context;
    ZongBundles zongBundles;
    JazzBundles bundelsActivitys;
    BundelsActivity bundelsActivity;
    UfoneBundle ufoneBundle;

    /**
     * Each of the four constructors sets `list` and `_search` to the same list. They differ only
     * in which host-specific bundle object they store next to the context.
     */
    public Bundles_Adapter(Context context, ArrayList<Bundle_Model> list, ZongBundles zongBundles) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.zongBundles = zongBundles;
    }

    public Bundles_Adapter(Context context, ArrayList<Bundle_Model> list, UfoneBundle ufoneBundle) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.ufoneBundle = ufoneBundle;
    }

    public Bundles_Adapter(Context context, ArrayList<Bundle_Model> list, BundelsActivity bundelsActivity) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.bundelsActivity = bundelsActivity;
    }

    public Bundles_Adapter(Context context, ArrayList<Bundle_Model> list, JazzBundles bundelsActivitys) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.bundelsActivitys = bundelsActivitys;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is normalized to lower case and each bundle name is lower-cased before
                // a substring test. For example, a query that normalizes to "week" matches a
                // bundle named "Super Weekly".
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<Bundle_Model> result;
                // An empty query returns `_search` itself rather than a copy, which restores the
                // full list on screen.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<Bundle_Model> filteredList = new ArrayList<>();
                    for (Bundle_Model item : _search) {
                        if (item.getName().toLowerCase().contains(charString)) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // `Filter` delivers this on the UI thread. Swapping `list` and calling
                // `notifyDataSetChanged` redraws every row from the new result.
                list = (ArrayList<Bundle_Model>) filterResults.values;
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
        Bundle_Model commonModel = list.get(position);

        holder.name.setText(commonModel.getName());

        // Pinning `Locale.US` keeps a '.' decimal separator and two fraction digits on any device.
        // For example, a price of 50 shows "Rs 50.00" and 149.5 shows "Rs 149.50".
        DecimalFormat format = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        String money = "Rs " + format.format(commonModel.getPrice());
        holder.tvRs.setText(money);

        // If the getter throws, `rawDays` stays 0 and the card shows "0 Days". Only exactly 1 uses
        // the singular: 1 gives "1 Day", and 7 gives "7 Days".
        int rawDays = 0;
        try {
            rawDays = commonModel.getExpireInDays();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rawDays == 1) {
            holder.tvDays.setText(String.valueOf(rawDays) + " Day");
        } else {
            holder.tvDays.setText(String.valueOf(rawDays) + " Days");
        }

        String gb = commonModel.getGb();
        String mb = commonModel.getMb();
        String sms = commonModel.getSms();
        String onnet = commonModel.getOnnet();
        String offnet = commonModel.getOffnet();
        String social = commonModel.getSocial();
        String onnet1 = commonModel.getOnnet();
        String all_network = commonModel.getAll_network();
        String note1 = commonModel.getNote1();
        String resources = commonModel.getResources();
        String des = commonModel.getDes();

        // Easyload and Ufone hosts take the note text from `note1`. An absent note can arrive as a
        // Java null, an empty string, or the text "null", and all three hide the note row.
        if (context instanceof EasyloadActivity || context instanceof UfoneActivity) {
            if (note1 != null && !note1.isEmpty() && !note1.equals("null")) {
                holder.tvnote.setText(note1);
                holder.linearNote.setVisibility(View.VISIBLE);
            } else {
                holder.linearNote.setVisibility(View.GONE);
            }
        }

        // Jazz hosts get a separate all-network row, and they take the note from `des` instead of
        // `note1`.
        if (context instanceof JazzActivity) {
            if (all_network != null && !all_network.isEmpty() && !all_network.equals("null")) {
                holder.linearAllnet.setVisibility(View.VISIBLE);
                holder.viewAllNetwork.setVisibility(View.VISIBLE);
                holder.tvAllnetWork.setText(all_network);
            } else {
                holder.viewAllNetwork.setVisibility(View.GONE);
                holder.linearAllnet.setVisibility(View.GONE);
            }
            if (des != null && !des.isEmpty() && !des.equals("null")) {
                holder.tvnote.setText(des);
                holder.linearNote.setVisibility(View.VISIBLE);
            } else {
                holder.linearNote.setVisibility(View.GONE);
            }
        }

        // Zong hosts take the note from `resources`. Only null and empty are checked here, so a
        // literal "null" would be shown as text.
        if (context instanceof ZongActivity) {
            if (resources != null && !resources.isEmpty()) {
                holder.tvnote.setText(resources);
                holder.linearNote.setVisibility(View.VISIBLE);
            } else {
                holder.linearNote.setVisibility(View.GONE);
            }
        }

        // The GB row is hidden only when the text equals "null". A Java null takes the visible
        // branch, and `setText(null)` shows an empty field.
        if (gb != null && gb.equals("null")) {
            holder.viewGb.setVisibility(View.GONE);
            holder.lineargb.setVisibility(View.GONE);
        } else {
            holder.lineargb.setVisibility(View.VISIBLE);
            holder.viewGb.setVisibility(View.VISIBLE);
            holder.tvgb.setText(gb);
        }

        // The minutes row is reused for megabytes, so its label is forced to "MBs" whenever the
        // row is shown.
        if (mb != null && mb.equals("null")) {
            holder.viewMin.setVisibility(View.GONE);
            holder.linearMin.setVisibility(View.GONE);
        } else {
            holder.linearMin.setVisibility(View.VISIBLE);
            holder.viewMin.setVisibility(View.VISIBLE);
            holder.tvMinText.setText("MBs");
            holder.tvMbs.setText(mb);
        }

        // `contains` hides the off-net row for null and for any value that includes "null", not
        // only the exact word.
        if (offnet == null || offnet.contains("null")) {
            holder.viewOff.setVisibility(View.GONE);
            holder.linearOff.setVisibility(View.GONE);
        } else {
            holder.linearOff.setVisibility(View.VISIBLE);
            holder.viewOff.setVisibility(View.VISIBLE);
            holder.tvOffMin.setText(offnet);
        }

        // When on-net minutes are absent, Ufone, Easyload and Zong reuse the on-net row to show
        // all-network minutes. For example, onnet "null" with all_network "500" shows "500"
        // labelled "All network". Jazz shows all-network in its own row instead, so here it just
        // hides the on-net row.
        if (onnet1 == null || onnet1.contains("null")) {
            holder.viewOn.setVisibility(View.GONE);
            holder.linearON.setVisibility(View.GONE);

            // Without on-net minutes, these operators show the all-network minutes in the same row
            if (context instanceof UfoneActivity || context instanceof EasyloadActivity || context instanceof ZongActivity) {
                // The label is reset first because a recycled holder may still read "All network"
                // from an earlier bundle.
                holder.onn.setText("Onnet");
                onnet = commonModel.getOnnet();
                if (all_network == null || all_network.contains("null")) {
                    holder.viewOn.setVisibility(View.GONE);
                    holder.linearON.setVisibility(View.GONE);
                    holder.onn.setText("Onnet");
                } else {
                    String name2 = commonModel.getName();
                    String operator = commonModel.getName();
                    holder.linearON.setVisibility(View.VISIBLE);
                    holder.viewOn.setVisibility(View.VISIBLE);
                    holder.tvONMin.setText(all_network);
                    holder.onn.setText("All network");
                }
            }


        } else {
            holder.linearON.setVisibility(View.VISIBLE);
            holder.viewOn.setVisibility(View.VISIBLE);
            holder.tvONMin.setText(onnet1);
            // Restores the "Onnet" label in case this holder last showed the all-network fallback.
            holder.onn.setText("Onnet");
        }

        // Same absence rule as off-net: null or any text containing "null" hides the SMS row.
        if (sms == null || sms.contains("null")) {
            holder.viewSms.setVisibility(View.GONE);
            holder.linearSms.setVisibility(View.GONE);
        } else {
            holder.tvSMS.setText(sms);
            holder.linearSms.setVisibility(View.VISIBLE);
            holder.viewSms.setVisibility(View.VISIBLE);
        }

        // The purchase goes to whichever activity type `context` is, and the price is cast to int,
        // which truncates (149.99 becomes 149). The Easyload path passes the "telenor" tag without
        // promo IDs or the model. The Zong, Ufone and Jazz paths pass their operator tag, both
        // promo IDs and the full model. For any other context type, the click does nothing.
        holder.btnbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof EasyloadActivity) {

                    ((EasyloadActivity) context).nextIntent(commonModel.getId(), commonModel.getName(), commonModel.getPkgType(), (int) commonModel.getPrice(), commonModel.getOperatorName(), "telenor");
                } else {
                    if (context instanceof ZongActivity) {
                        ((ZongActivity) context).nextIntent(commonModel.getId(), commonModel.getName(), commonModel.getPkgType(), (int) commonModel.getPrice(), commonModel.getOperatorName(), "zong", commonModel.getPromoID(), commonModel.getPromoID2(), commonModel);

                    } else {
                        if (context instanceof UfoneActivity) {
                            ((UfoneActivity) context).nextIntent(commonModel.getId(), commonModel.getName(), commonModel.getPkgType(), (int) commonModel.getPrice(), commonModel.getOperatorName(), "ufone", commonModel.getPromoID(), commonModel.getPromoID2(), commonModel);

                        } else {
                            if (context instanceof JazzActivity) {
                                ((JazzActivity) context).nextIntent(commonModel.getId(), commonModel.getName(), commonModel.getPkgType(), (int) commonModel.getPrice(), commonModel.getOperatorName(), "jazz", commonModel.getPromoID(), commonModel.getPromoID2(), commonModel);

                            }
                        }
                    }
                }
            }
        });

        // Tapping anywhere on the card runs the buy button's listener, so both paths start the
        // same purchase.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.btnbuy.performClick();
            }
        });

    }

    @NonNull
    @Override
    public Bundles_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the single `card_budles` layout, and `viewType` is ignored.
        return new Bundles_Adapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.card_budles, parent, false));
    }

    /**
     * Looks up each card view once per holder, so binding does not search the view tree per row.
     * The `linearAllnet`/`viewAllNetwork` pair is made visible only by the Jazz branch of binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, tvRs, tvDays, tvOffMin, tvONMin, tvSMS, tvAllnetWork, tvnote, onn, tvMbs, tvMinText, tvgb, txtgbs;
        LinearLayout linearOff, linearON, linearMin, linearSms, lineargb, linearNote, linearAllnet;
        View viewOff, viewMin, viewSms, viewOn, viewGb, viewAllNetwork;
        Button btnbuy;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvName);
            tvRs = itemView.findViewById(R.id.tvRs);
            tvDays = itemView.findViewById(R.id.tvDays);
            tvOffMin = itemView.findViewById(R.id.tvOffMin);
            tvONMin = itemView.findViewById(R.id.tvONMin);
            tvSMS = itemView.findViewById(R.id.tvSms);
            linearAllnet = itemView.findViewById(R.id.linearAllnet);
            viewAllNetwork = itemView.findViewById(R.id.viewAllNetwork);
            tvAllnetWork = itemView.findViewById(R.id.tvAllnetWork);
            tvnote = itemView.findViewById(R.id.tvnote);
            onn = itemView.findViewById(R.id.onn);
            tvMbs = itemView.findViewById(R.id.tvMin);
            linearOff = itemView.findViewById(R.id.linearOff);
            linearON = itemView.findViewById(R.id.linearON);
            linearMin = itemView.findViewById(R.id.linearMin);
            linearSms = itemView.findViewById(R.id.linearSms);
            viewOff = itemView.findViewById(R.id.viewOff);
            viewMin = itemView.findViewById(R.id.viewMin);
            viewSms = itemView.findViewById(R.id.viewSms);
            viewOn = itemView.findViewById(R.id.viewOn);
            tvMinText = itemView.findViewById(R.id.tvMinText);
            tvgb = itemView.findViewById(R.id.tvgb);
            txtgbs = itemView.findViewById(R.id.txtgbs);
            viewGb = itemView.findViewById(R.id.viewGb);
            lineargb = itemView.findViewById(R.id.lineargb);
            linearNote = itemView.findViewById(R.id.linearNote);
            btnbuy = itemView.findViewById(R.id.btnbuy);

        }
    }
}
