/*
 * Lists sent reminders in a RecyclerView, showing each entry's phone, status, amount and bank
 * name, with a search filter over them. The adapter keeps the constructor's list in `_search` and
 * shows `list`, which the filter replaces with a matching subset and then refreshes all rows. Rows
 * have no click handling here.
 */
package com.eldetec.digikhata.activity.collections;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class AllRemindersHistoryAdapter extends RecyclerView.Adapter<AllRemindersHistoryAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * `list` is what is shown and `_search` is the full constructor list; both begin as the same
     * object and only `list` changes on filtering.
     */
    private ArrayList<CommonModel> list,_search;
    private String language;

    public AllRemindersHistoryAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language","");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ViewUtils.inflateLayout(parent,R.layout.cardlayout_reminder_history,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        CommonModel model = list.get(position);

        // The first text view shows the phone rather than a name, and the date view shows the
        // reminder status.
        holder.name.setText(model.getPhone());

        holder.mainDate.setText(model.getStatus());
        holder.sub.setText(model.getShowAmount());
        holder.sub.setTextColor(model.getAmountColor());
        // The label view shows the bank name carried on the model.
        holder.givegot.setText(model.getBankName());

    }

    @Override
    public int getItemCount() {
        // Counts the shown list, which after a search is the filtered subset.
        return list.size();
    }

    public CommonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Name and phone are lower-cased unconditionally, while address is checked for
                // null first, so an entry without an address can still match on name or phone. An
                // empty query brings back the whole `_search` list.
                String query = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CommonModel> result;
                if (query.isEmpty()) {
                    result =  _search;
                } else {
                    ArrayList<CommonModel> filterlist = new ArrayList<>();
                    for (CommonModel obj : _search) {
                        if (obj.getName().toLowerCase().contains(query) ||
                                obj.getPhone().toLowerCase().contains(query) ||
                                (obj.getAddress() != null && obj.getAddress().toLowerCase().contains(query))) {
                            filterlist.add(obj);
                        }
                    }
                    result = filterlist;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the shown list and calling notifyDataSetChanged redraws all rows with
                // the filtered result.
                list = (ArrayList<CommonModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Looks up each child view once per inflated row so binding reuses the stored references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        CardView cvThumb;
        RadioButton radioBtn;
        ImageView ivThumb;
        TextView name,mainDate,sub,givegot,tvInitials;
        LinearLayout rlParent;
        RelativeLayout rlRadio;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            mainDate = itemView.findViewById(R.id.mainDate);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            rlParent = itemView.findViewById(R.id.rlParent);
            radioBtn = itemView.findViewById(R.id.radioBtn);
            rlRadio = itemView.findViewById(R.id.rlRadio);
        }
    }
}
