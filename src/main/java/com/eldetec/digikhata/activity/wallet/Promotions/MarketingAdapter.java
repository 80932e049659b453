/*
 * Binds marketing notification rows into a RecyclerView and filters them by a search query. The
 * constructor stores the given list twice: list is what the RecyclerView shows, and _search is
 * what the filter searches and falls back to. performFiltering builds a sub-list, and
 * publishResults swaps it into list and rebinds every row. Each bind formats the stored date,
 * loads an optional image, shades unseen rows and wires the delete and mark-as-seen clicks to the
 * shared database helper MyApplication.DA.
 */
package com.eldetec.digikhata.activity.wallet.Promotions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MarketingAdapter extends RecyclerView.Adapter<MarketingAdapter.ViewHolder> implements Filterable {
    private Context context;
    private ArrayList<CommonModel> list;
    private String language;
    // Variables declaration for search filter
    private ArrayList<CommonModel> _search;

    /**
     * items is not copied, so list and _search are the same instance the caller owns. Changes the
     * caller makes to it show up here after the next notifyDataSetChanged.
     */
    public MarketingAdapter(Context context, ArrayList<CommonModel> items) {
        this.context = context;
        list = items;
        // Keep the full list so it can be restored when the filter query is empty
        this._search = items;
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Parses time with fromFormat and renders it again with toFormat, both in Locale.US so month
     * and weekday names stay English. For example, a value in yyyy-MM-dd HH:mm:ss comes back in dd
     * MMM yyyy form. If parsing fails, the input string is returned unchanged, so a malformed date
     * is shown raw instead of being dropped.
     */
    private String dateFormat_month_eng(String fromFormat, String toFormat, String time) {
        SimpleDateFormat sdfSource = new SimpleDateFormat(fromFormat, Locale.US);
        SimpleDateFormat sdfDestination = new SimpleDateFormat(toFormat, Locale.US);
        Date date1 = null;
        try {
            date1 = sdfSource.parse(time);
            if (date1 != null) {
                return sdfDestination.format(date1);
            }
        } catch (ParseException ignored) {
        }
        return time;
    }

    @Override
    public Filter getFilter() {

        // Android's Filter runs performFiltering on a worker thread and publishResults on the UI
        // thread, so only publishResults assigns list.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {


                String query = ViewUtils.toNormalizedLowerCase(constraint);

                ArrayList<CommonModel> filtered;
                // An empty query hands back the _search instance itself, not a copy, which
                // restores the full list.
                if (query.isEmpty()) {
                    filtered = _search;
                } else {

                    ArrayList<CommonModel> tempList = new ArrayList<>();


                    // A row is kept if any one field contains the query. Name is compared
                    // lowercased and skipped when null, and notes are lowercased too. Phone is
                    // compared as stored, so a digit query such as 12 keeps a row whose phone
                    // contains 12 even when its name and notes do not.
                    for (CommonModel value : _search) {
                        if (
                                (value.getName() != null && value.getName().toLowerCase().contains(query)) ||
                                        value.getPhone().contains(query) ||
                                        value.getNotes().toLowerCase().contains(query)
                        ) {
                            tempList.add(value);

                        }
                    }


                    filtered = tempList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

                // Replacing list changes what getItemCount and getItem return.
                // notifyDataSetChanged rebinds every row because the old and new lists are not
                // diffed.
                list = (ArrayList<CommonModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Positions index the currently filtered list, not _search.
     */
    public CommonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Any exception while binding is printed and the rest of this row's setup is skipped, so
        // its views can keep values from the row the holder showed before.
        try {

            final CommonModel commonModel = list.get(position);
            String str_date1 = commonModel.getDate();

            String datetime1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", str_date1);

            if (str_date1.isEmpty()) {
                holder.tvDate2.setVisibility(View.GONE);
            } else {
                // In rows built by PromNotificationActivity, bankName holds the full created_at
                // value. When it contains the date text, the label reads Today; otherwise the date
                // is written with its weekday.
                if (!commonModel.getBankName().isEmpty() && commonModel.getBankName().contains(str_date1)) {
                    holder.tvDate2.setText("Today");
                } else {
                    datetime1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMM yyyy", str_date1);
                    holder.tvDate2.setText(datetime1);
                }
                holder.tvDate2.setVisibility(View.VISIBLE);
            }

            holder.tvDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm aa", commonModel.getDate()));
            holder.tvDate.setVisibility(View.VISIBLE);
            // tvDate2 ends up hidden whichever branch ran above, so only tvDate shows the time, in
            // dd MMM yyyy hh:mm aa form.
            holder.tvDate2.setVisibility(View.GONE);

            // A null or empty name hides the header line instead of leaving a blank gap.
            if (commonModel.getName() == null || commonModel.getName().isEmpty()) {
                holder.tvHead.setVisibility(View.GONE);
            } else {
                holder.tvHead.setText(commonModel.getName());
                holder.tvHead.setVisibility(View.VISIBLE);
            }


            // The currency field carries the image address. Only a value starting with http is
            // loaded; anything else hides the image card.
            String imgurl=commonModel.getCurrency();

                try {
                    if (imgurl!= null && imgurl.startsWith("http")) {
                        Glide.with(context)
                                .load(imgurl)
                                .into(holder.imageView);
                        holder.cardView.setVisibility(View.VISIBLE);

                    } else {
                        // Clearing the reused ImageView stops Glide from showing, or later
                        // delivering, an image meant for the row this holder bound before.
                        Glide.with(context).clear(holder.imageView);
                        holder.cardView.setVisibility(View.GONE);

                    }

                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

            holder.texthead.setText(commonModel.getNotes());

            // An isSeen of 1 marks the row as read: the unread marker is hidden and the white
            // background is used. Any other value shows the marker on a gray background.
            if (commonModel.getIsSeen() == 1) {
                holder.imgnot.setVisibility(View.GONE);
                holder.linearMain.setBackground(context.getResources().getDrawable(R.drawable.white_rounded));
            } else {
                holder.imgnot.setVisibility(View.VISIBLE);
                holder.linearMain.setBackground(context.getResources().getDrawable(R.drawable.gray_rounded));
            }

            holder.imgdlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NotificationsActivity) context).dltData(commonModel.getName(), commonModel.getId());
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row stores its seen status. Only when the helper returns a
                    // positive value is the in-memory model marked seen and the list rebound, so a
                    // failed write leaves the row shaded.
                    long val = MyApplication.DA.saveMarketingNotificationStatus(commonModel.getId());
                    if (val > 0) {
                        commonModel.setIsSeen(1);
                        notifyDataSetChanged();
                    }
                }
            });

            holder.linearClick.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
              }
          });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflater = ViewUtils.inflateLayout(parent, R.layout.marketing_notif, parent, false);
        return new ViewHolder(inflater);
    }

    /**
     * Looks up each row view once when the holder is created, so binding does not repeat the
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView texthead,tvDate,tvDate2,tvHead;
        ImageView imgdlt;
        ImageView imgnot;
        LinearLayout linearDlt, linearEdit, linearNote, linearMain, linearClick;
        RelativeLayout rlClick;
        CardView cardView;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            texthead = itemView.findViewById(R.id.texthead);
            tvHead = itemView.findViewById(R.id.tvHead);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDate2 = itemView.findViewById(R.id.tvDate2);
            imgdlt = itemView.findViewById(R.id.imgdlt);
            imgnot = itemView.findViewById(R.id.imgnot);
            linearMain = itemView.findViewById(R.id.linearMain);
            linearDlt = itemView.findViewById(R.id.linearDlt);
            linearClick = itemView.findViewById(R.id.linearClick);
            cardView = itemView.findViewById(R.id.cardView);
            imageView = itemView.findViewById(R.id.imageView);


        }
    }


}
