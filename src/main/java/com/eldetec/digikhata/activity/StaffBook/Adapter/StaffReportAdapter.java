/*
 * Lists staff members with attendance totals in a RecyclerView, supports searching by name, and
 * opens StaffLedger for the tapped member. The constructor's list is kept both as _search, the
 * unfiltered source, and as list, the rows on screen; they start as the same object. The Filter
 * builds a new list of name matches from _search, or returns _search itself for an empty query.
 * publishResults then swaps that result into list and redraws. Each bound row sends the member's
 * identifying and payroll fields to StaffLedger as Intent extras.
 */
package com.eldetec.digikhata.activity.StaffBook.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class StaffReportAdapter extends RecyclerView.Adapter<StaffReportAdapter.ViewHolder> implements Filterable {
    ArrayList<StaffModel> list;
    ArrayList<StaffModel> _search;
    Context context;
    int dayz;
    private String language;

    public StaffReportAdapter(ArrayList<StaffModel> list, Context context, int dayz) {
        this.list = list;
        // Same object as list, not a copy; only publishResults later points list elsewhere.
        this._search = list;
        this.context = context;
        this.dayz = dayz;
        language = SharedPreferenceClass.getValue("language", "");

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // This is the worker-thread step; the displayed list is replaced only in
                // publishResults.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<StaffModel> result;
                // An empty query hands back the full source list unchanged.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<StaffModel> filteredList = new ArrayList<>();
                    for (StaffModel row : _search) {
                        // Matching uses only the lower-cased name, so query "am" keeps both "Amir"
                        // and "Kamal", while number and other fields are ignored.
                        if (row.getName().toLowerCase().contains(charString)) {
                            filteredList.add(row);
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
                // On the main thread the filtered list replaces list, and the whole adapter is
                // redrawn.
                list = (ArrayList<StaffModel>) filterResults.values;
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

        // If binding throws, the exception is printed and the row keeps whatever its recycled
        // views already held.
        try {
            StaffModel staffModel = list.get(position);

            // Each attendance count gets a " Day " suffix; for example, a count of 3 is shown as
            // "3 Day ".
            holder.tvAbsent.setText(staffModel.getIsAbsent() + (" Day "));
            holder.tvPresent.setText(staffModel.getIsPresent() + (" Day "));

            holder.tvPaid.setText(staffModel.getIsPdid() + (" Day "));
            holder.tvNotMark.setText(staffModel.getNoMarked() + (" Day "));

            // Concatenating with "" yields a String whatever the getter returns, and a null value
            // is shown as the text null.
            holder.txtname.setText(staffModel.getName() + (""));
            holder.tvInitials.setText(staffModel.getInitials() + (""));
            // The time period is shown with a " Staff" suffix.
            holder.txtTime.setText(staffModel.getTime_period() + (" Staff"));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // staffModel is captured when the row is bound, so the click sends the data of
                    // the row as it was bound.
                    Intent intent = new Intent(context, StaffLedger.class);
                    intent.putExtra("aId", staffModel.getId());
                    intent.putExtra("name", staffModel.getName());
                    intent.putExtra("working_hour", staffModel.getWorking_hour());
                    intent.putExtra("JoiningDate", staffModel.getJoiningDate());
                    intent.putExtra("time_period", staffModel.getTime_period());
                    intent.putExtra("salary", staffModel.getSalary());
                    intent.putExtra("fb_id", staffModel.getFbId());
                    // A null or empty number is sent as "-", so the "number" extra is always
                    // present and non-empty.
                    if (staffModel.getNumber() != null && !staffModel.getNumber().isEmpty()) {
                        intent.putExtra("number", staffModel.getNumber());
                    } else {
                        intent.putExtra("number", "-");
                    }
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View myViewHolder = ViewUtils.inflateLayout(parent, R.layout.layout_staff_report, parent, false);
        return new ViewHolder(myViewHolder);
    }

    /**
     * Non-static inner holder caching the row's text views. Only the tv, txtname, txtTime and
     * tvInitials fields are written in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPresent, tvAbsent, tvPaid, tvNotMark, txtname, txtTime, tvInitials;
        TextView txtPresent, txtAbsent, txtPaid, txtNotMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPresent = itemView.findViewById(R.id.tvPresent);
            tvAbsent = itemView.findViewById(R.id.tvAbsent);
            tvPaid = itemView.findViewById(R.id.tvPaid);
            tvNotMark = itemView.findViewById(R.id.tvNotMark);
            txtname = itemView.findViewById(R.id.txtname);
            txtTime = itemView.findViewById(R.id.txtTime);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            txtPresent = itemView.findViewById(R.id.txtPresent);
            txtAbsent = itemView.findViewById(R.id.txtAbsent);
            txtPaid = itemView.findViewById(R.id.txtPaid);
            txtNotMark = itemView.findViewById(R.id.txtNotMark);

        }
    }
}
