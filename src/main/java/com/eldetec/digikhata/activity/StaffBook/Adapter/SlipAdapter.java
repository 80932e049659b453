/*
 * Renders one slip_layout row for each StaffModel entry, showing the entry date, an attendance
 * status, working hours and, on present days only, overtime and late time. Each bind copies the
 * entry's present, absent and paid flags into adapter-wide fields. Those fields pick the status
 * text and colour, then decide which extra lines are visible. The date is reformatted through the
 * hosting Context, which must be a ParentClass. An exception during a bind is printed and leaves
 * the row partly filled.
 */
package com.eldetec.digikhata.activity.StaffBook.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class SlipAdapter extends RecyclerView.Adapter<SlipAdapter.ViewHolder>  {

    ArrayList<StaffModel> list;
    Context context;
    String date;
    double oneDay,oneHour;
    double totalTime;
    double lateTime = 0;
    double ovettime = 0;
    String overtime, latefine, notmarked;
    int present, absend, paid;
    private String language;

    /**
     * The list is kept as given and getItemCount reads its size, so it must not be null. The
     * language preference is read once here and defaults to "" when unset.
     */
    public SlipAdapter(ArrayList<StaffModel> list, Context context, String date, double oneHour, double oneDay) {
        this.list = list;
        this.context = context;
        this.date = date;
        this.oneDay = oneDay;
        this.oneHour = oneHour;
        language=SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public int getItemCount() {
        return list.size();

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {

            StaffModel staffModel = list.get(position);

            // These flags are overwritten on every bind and checked in the order present, absent,
            // paid. An entry with both present and absent set to 1 therefore shows as present.
            present = staffModel.getIsPresent();
            absend = staffModel.getIsAbsent();
            paid = staffModel.getIsPdid();

            if (present == 1) {

                holder.tvAmount.setText(context.getResources().getString(R.string.present));
                holder.tvAmount.setTextColor(context.getResources().getColor(R.color.colorGreen));
            } else if (absend == 1) {
                holder.tvAmount.setText(context.getResources().getString(R.string.absent));
                holder.tvAmount.setTextColor(context.getResources().getColor(R.color.colorRed));

            } else if (paid == 1) {
                holder.tvAmount.setText(context.getResources().getString(R.string.paid_holi));

                holder.tvAmount.setTextColor(context.getResources().getColor(R.color.colorGreen));

            } else {
                holder.tvAmount.setText(context.getResources().getString(R.string.not_marked));

                holder.tvAmount.setTextColor(context.getResources().getColor(R.color.low_stock));
            }
            // Overtime is hidden at the start of each bind, so a recycled row does not keep the
            // previous entry's OT line.
            holder.tvOvertime.setVisibility(View.GONE);
            // Converts the stored yyyy-MM-dd date to dd MMM yyyy through the host. If the Context
            // is not a ParentClass, the cast throws into the catch and the remaining views keep
            // whatever they showed before.
            holder.tvDates.setText(((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd", "dd MMM yyyy", staffModel.getEntryDate()));
            if (present == 1 || paid == 1) {

                // Working hour is shown as whole hours, so a value of 8 reads "WH: 8:00 Hrs".
                // Absent and unmarked days show zero.
                holder.tvRegular.setText("WH: "+ staffModel.getWorking_hour()+":00 Hrs");

            } else {
                holder.tvRegular.setText("WH: 0:00 Hrs");
            }
            // Overtime becomes visible only on present days whose overtime salary is neither null
            // nor "0". The absent branch sets the text but keeps the line hidden.
            if (staffModel.getaOvertime_salary() != null && !staffModel.getaOvertime_salary().equals("0")) {
                holder.tvOvertime.setVisibility(View.GONE);
                if (present == 1) {
                    holder.tvOvertime.setVisibility(View.VISIBLE);
                    holder.tvOvertime.setText("OT: "+staffModel.getaOvertime_hour()+" Hrs");

                } else if (absend == 1) {
                    holder.tvOvertime.setVisibility(View.GONE);
                    holder.tvOvertime.setText("OT: "+staffModel.getaOvertime_hour()+" Hrs");

                }


            } else {
                holder.tvOvertime.setVisibility(View.GONE);
            }

            // Late time is shown only on present days whose late value is neither null nor "0".
            // Every path below sets tvLate's visibility, so a recycled row cannot keep an earlier
            // late line.
            if (staffModel.getLate_time() != null && !staffModel.getLate_time().equals("0") ) {
                holder.tvLate.setVisibility(View.GONE);
                if (present == 1) {
                    holder.tvLate.setVisibility(View.VISIBLE);
                    holder.tvLate.setText("LT: "+staffModel.getLate_time()+" Hrs");

                } else if (absend == 1) {
                    holder.tvOvertime.setVisibility(View.GONE);
                    holder.tvLate.setVisibility(View.GONE);
                }


            } else {
                holder.tvLate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View v = ViewUtils.inflateLayout(parent, R.layout.slip_layout, parent, false);
        return new ViewHolder(v);

    }

    /**
     * Looks up the row's text views once per inflated view, so each bind only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvADate, tvDates, tvAmount,tvRegular,tvOvertime,tvLate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvADate = itemView.findViewById(R.id.tvADate);
            tvDates = itemView.findViewById(R.id.tvDates);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvRegular = itemView.findViewById(R.id.tvRegular);
            tvOvertime = itemView.findViewById(R.id.tvOvertime);
            tvLate = itemView.findViewById(R.id.tvLate);


        }
    }
}
