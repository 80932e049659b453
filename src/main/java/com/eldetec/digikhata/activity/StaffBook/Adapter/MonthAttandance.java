/*
 * Shows one row per staff member for a day's attendance, with the member's name, initials and a
 * working-hours line, and filters the rows by a search string. Each bind reads the row's absent,
 * present, paid-holiday and half-day flags to choose the button colours and the hours text. Three
 * buttons per row mark absent, mark present or open a sheet. The two marking buttons either create
 * a new attendance record or update the existing one through the hosting StaffLedger activity,
 * then ask it to refresh. The late-time and overtime fields are scratch values that each bind
 * resets and fills.
 */
package com.eldetec.digikhata.activity.StaffBook.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

/**
 * The click handlers cast context to StaffLedger, and to ParentClass when a new offline id is
 * needed, so the adapter must be built with an activity of both types.
 */
public class MonthAttandance extends RecyclerView.Adapter<MonthAttandance.ViewHolder> implements Filterable {


    /**
     * Full source list that the filter searches. It is never replaced, so clearing the search
     * restores every row.
     */
    ArrayList<StaffModel> _search;
    /**
     * Rows currently shown. getItemCount and onBindViewHolder read it, and publishResults swaps it
     * for each filter result.
     */
    ArrayList<StaffModel> list;
    Context context;
    String date;
    String fb_id;
    /**
     * Minutes parsed from the row's "H:MM" late time, e.g. "1:15" becomes 75. Reset to zero at the
     * start of each bind so a previous row's value does not carry over.
     */
    double lateTime = 0.0;
    double ovettime = 0.0;
    /**
     * Net of overtime minus late time, in hours. It is written just before it is read inside a
     * bind, so it is not reset.
     */
    double totalTime;
    private String language;

    public MonthAttandance(ArrayList<StaffModel> list, Context context, String date, String fb_id) {
        this.list = list;
        // Both fields start as the same list object, so before any filtering the shown rows and
        // the searched rows are one list.
        this._search = list;
        this.context = context;
        this.date = date;
        this.fb_id = fb_id;
        this.language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // An empty constraint returns the whole source list. Otherwise a row matches when
                // its lower-cased name or initials contain the normalized text anywhere, e.g. "ra"
                // matches a row named "Ravi".
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<StaffModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<StaffModel> filteredList = new ArrayList<>();

                    for (StaffModel row : _search) {

                        if (row.getName().toLowerCase().contains(charString) || row.getInitials().toLowerCase().contains(charString)) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filter result replaces the shown list wholesale, and notifyDataSetChanged
                // redraws every row against it.
                list = (ArrayList<StaffModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        // Counts only the rows left by the current filter, not the full source list.
        return list.size();
    }

    /**
     * Turns signed minutes into "H:MM". The sign is taken from the input and the digits from its
     * rounded absolute value, so 90 gives "1:30", 605 gives "10:05" and -30 gives "-0:30".
     */
    private String formatHours(double minutes) {
        long total = Math.round(Math.abs(minutes));
        long mins = total % 60;
        return (minutes < 0 ? "-" : "") + (total / 60) + ":" + (mins < 10 ? "0" : "") + mins;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any exception while binding is printed, and the row's hours are cleared and its buttons
        // do nothing.
        try {
            // The click listeners below capture this StaffModel rather than the position, so a
            // click acts on the row that was bound.
            StaffModel staffModel = list.get(position);
            // Each branch below sets all three button backgrounds, both text colours and the hours
            // text, because recycled holders would otherwise keep the previous row's look.
            lateTime = 0.0;
            ovettime = 0.0;

            holder.name.setText(staffModel.getName());
            holder.tvInitials.setText(staffModel.getInitials());

            // The marked state must be exactly one flag set. Combinations such as absent and
            // present together fall through to the not-marked branch at the end.
            if (staffModel.getIsAbsent() == 1 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0) {

                holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_filled));
                holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));

                holder.present.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                holder.sub.setTextColor(context.getResources().getColor(R.color.colorRed));

                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_24);

                // Late time counts only when both the late time and the late fine are present and
                // not "0". Overtime counts only when it is non-null, not "0" and not empty.
                if (!(staffModel.getLate_time() == null || staffModel.getLate_time().equals("0")) && !(staffModel.getLate_fine() == null || staffModel.getLate_fine().equals("0"))) {
                    //late time
                    if ((staffModel.getaOvertime_hour() != null && !staffModel.getaOvertime_hour().equals("0")) && ((!staffModel.getaOvertime_hour().isEmpty()))) {
                        //late time and overtime

                        if (staffModel.getLate_fine() != null) {
                            String absentTime = staffModel.getLate_time();
                            String[] time = absentTime.split(":");
                            // A value that does not split into exactly two parts leaves the
                            // minutes at zero. A part that is not a number makes parseInt throw,
                            // and the catch below then blanks the row.
                            if (time.length == 2) {
                                int hours = Integer.parseInt(time[0]);
                                int min = Integer.parseInt(time[1]);
                                lateTime = hours * 60;
                                lateTime += min;
                            }
                        }

                        if (staffModel.getaOvertime_hour() != null) {

                            String absentTime = staffModel.getaOvertime_hour();
                            String[] time = absentTime.split(":");
                            if (time.length == 2) {
                                int hours = Integer.parseInt(time[0]);
                                int min = Integer.parseInt(time[1]);
                                ovettime = hours * 60;
                                ovettime += min;
                            }

                        }

                        // net minutes converted to hours
                        totalTime = ovettime - lateTime;
                        // Worked example: overtime "2:00" (120) and late "0:30" (30) give 90
                        // minutes, i.e. 1.5 hours, shown as "0[+1:30] Hrs". Late "2:30" with
                        // overtime "1:00" gives -90, shown as "0[-1:30] Hrs".
                        totalTime = totalTime / 60;

                        // The net is shown as hours and whole minutes, so 1.5 shows as "1:30". A
                        // negative net such as -0.5 keeps its own minus and shows as "-0:30".
                        String time = formatHours(ovettime - lateTime);

                        // A zero net takes the else branch, which shows "[0:00]" with no sign.
                        if (totalTime > 0) {
                            holder.workingHour.setText("0" + "[+" + time + "] Hrs");
                        } else {
                            holder.workingHour.setText("0" + "[" + time + "] Hrs");
                        }

                    } else {
                        // Late time with no overtime shows the raw late string after a minus,
                        // without converting it to minutes.
                        holder.workingHour.setText("0" + "[-" + staffModel.getLate_time() + "] Hrs");
                    }

                } else {
                    //no late time
                    if ((staffModel.getaOvertime_hour() != null && !staffModel.getaOvertime_hour().equals("0")) && ((!staffModel.getaOvertime_hour().isEmpty()))) {

                        //overtime only
                        holder.workingHour.setText("0" + "[+" + staffModel.getaOvertime_hour() + "] Hrs");
                    } else {
                        // An absent day always starts its hours text with 0; only the late or
                        // overtime adjustment in brackets varies.
                        holder.workingHour.setText("0" + " Hrs");
                    }

                }

            } else if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 1 && staffModel.getIsPdid() == 0) {

                holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_colorgreen));
                holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));

                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_24);

                // Same late-time test as the absent branch, with the null checks ordered so that
                // neither equals call can run on null.
                if (!(staffModel.getLate_time() == null || staffModel.getLate_fine() == null || staffModel.getLate_fine().equals("0") || staffModel.getLate_time().equals("0"))) {
                    //late time
                    if (staffModel.getaOvertime_hour() != null && !staffModel.getaOvertime_hour().equals("0")) {
                        //late time and overtime

                        if (staffModel.getLate_fine() != null) {
                            String absentTime = staffModel.getLate_time();
                            String[] time = absentTime.split(":");
                            if (time.length == 2) {
                                int hours = Integer.parseInt(time[0]);
                                int min = Integer.parseInt(time[1]);
                                lateTime = hours * 60;
                                lateTime += min;
                            }
                        }

                        if (staffModel.getaOvertime_hour() != null) {

                            // This overtime test has no emptiness check. An empty overtime splits
                            // into one part, so overtime stays 0 and the net equals minus the late
                            // time.
                            String absentTime = staffModel.getaOvertime_hour();
                            String[] time = absentTime.split(":");
                            if (time.length == 2) {
                                int hours = Integer.parseInt(time[0]);
                                int min = Integer.parseInt(time[1]);
                                ovettime = hours * 60;
                                ovettime += min;
                            }

                        }

                        // net minutes converted to hours
                        totalTime = ovettime - lateTime;
                        totalTime = totalTime / 60;

                        String time = formatHours(ovettime - lateTime);

                        if (totalTime > 0) {
                            // A present day prefixes the bracketed net with the row's
                            // working-hours value instead of 0.
                            holder.workingHour.setText(staffModel.getAworking() + "[+" + time + "] Hrs");
                        } else {
                            holder.workingHour.setText(staffModel.getAworking() + "[" + time + "] Hrs");
                        }

                    } else {
                        // These texts use a space before the bracket and two spaces before "Hrs",
                        // unlike the absent branch.
                        holder.workingHour.setText(staffModel.getAworking() + " [-" + staffModel.getLate_time() + "]"+"  Hrs");
                    }

                } else {
                    //no late time
                    if ((staffModel.getaOvertime_hour() != null && !staffModel.getaOvertime_hour().equals("0")) && ((!staffModel.getaOvertime_hour().isEmpty()))) {
                        //overtime only
                        holder.workingHour.setText(staffModel.getAworking() + " [+" + staffModel.getaOvertime_hour() + "]"+"  Hrs");
                    } else {
                        holder.workingHour.setText(staffModel.getAworking() + " Hrs");
                    }

                }


                holder.sub.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                holder.present.setTextColor(context.getResources().getColor(R.color.colorGreen));


            } else if (staffModel.getIsPdid() == 1 && staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsHalf() == 0) {

                // A paid holiday needs the paid flag alone with half-day clear. Only the sheet
                // button turns green, and the hours line shows the paid-holiday string.
                holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));

                holder.sub.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                holder.present.setTextColor(context.getResources().getColor(R.color.grayTextColor));

                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_colorgreen));
                holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_green_24);

                holder.workingHour.setText(context.getResources().getString(R.string.paid_holi));

            } else if (staffModel.getIsHalf() == 1 && staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0) {

                // A half day likewise greens only the sheet button. Its hours text is a fixed
                // English literal rather than a string resource.
                holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_colorgreen));
                holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_green_24);


                holder.sub.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                holder.present.setTextColor(context.getResources().getColor(R.color.grayTextColor));

                holder.workingHour.setText("Half day");

            } else {

                // Any other flag combination, including all flags clear, greys every button and
                // shows the not-marked string.
                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_24);

                holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.sub.setTextColor(context.getResources().getColor(R.color.grayTextColor));

                holder.present.setTextColor(context.getResources().getColor(R.color.grayTextColor));

                holder.workingHour.setText(context.getResources().getString(R.string.not_marked));


            }

            // The absent button updates the row's look at once, before the record is saved, so the
            // screen changes even when nothing is written.
            holder.sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Absent always shows 0 hours, whatever the row held before.
                    holder.workingHour.setText("0" + " Hrs");

                    ViewUtils.setBackgroundFromResource(context, R.drawable.dp10_filled, holder.sub);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.dp10_rounded, holder.present);

                    //very first condition
                    if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {
                        //very first condition to mark absent

                        if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0")) {
                            // A brand-new record needs a business id that is non-empty and not "0"
                            // and a phone number. If either is missing the click saves nothing.
                            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                // The reference is built even after migration, when its push key
                                // is not used.
                                DatabaseReference attDB = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("Attendance");

                                // After migration the record key comes from the activity's offline
                                // id generator. Before it, push().getKey() makes a unique key on
                                // the client under Users/<phone>/Business/<fb_id>/Attendance.
                                String post_kousi = (SharedPreferenceClass.getBooleanValue("isMigrated", false)) ? ((ParentClass) context).newOfflineId() : attDB.push().getKey();

                                if (post_kousi != null && !post_kousi.isEmpty()) {
                                    // The path is relative to the business node, e.g.
                                    // "<fb_id>/Attendance/<key>". The activity receives it
                                    // together with the bare key.
                                    String attendancePath = fb_id + "/Attendance/" + post_kousi;

                                    ((StaffLedger) context).markAttandance(staffModel, "a", staffModel.getEntryDate(), staffModel.getAworking(), "", "", attendancePath, post_kousi);
                                }
                            }
                        }
                    } else if (staffModel.getIsPresent() == 1) {
                        //present to absent
                        ((StaffLedger) context).markAttandanceUpdate(staffModel, "a", staffModel.getId(), staffModel.getEntryDate(), "0");

                    } else if (staffModel.getIsPdid() == 1) {
                        //paid to absent
                        ((StaffLedger) context).markAttandanceUpdate(staffModel, "a", staffModel.getId(), staffModel.getEntryDate(), "0");

                    } else if (staffModel.getIsAbsent() == 0) {
                        //updated to absent
                        ((StaffLedger) context).markAttandanceUpdate(staffModel, "a", staffModel.getId(), staffModel.getEntryDate(), "0");

                    } else if (staffModel.getIsAbsent() == 1) {
                        //absent to cancel
                        ((StaffLedger) context).markAttandanceUpdate(staffModel, "c", staffModel.getId(), staffModel.getEntryDate(), "0");

                    }

                    // Existing records are updated by id, and the order of checks matters. Present
                    // and paid rows become absent, any other row not yet absent becomes absent,
                    // and a row already absent is cancelled with "c". Hours are always passed as
                    // "0".
                    notifyDataSetChanged();

                    ((StaffLedger) context).Referesh();


                }
            });


            // Mirrors the absent button. Rows in the first-time state create a "p" record. Absent,
            // paid and other not-present rows update to present with the row's working hours, and
            // a present row is cancelled with "c".
            holder.present.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.setBackgroundFromResource(context, R.drawable.dp10_filled, holder.present);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.dp10_rounded, holder.sub);
                    //present working hour setup
                    holder.workingHour.setText(staffModel.getAworking() + " Hrs");

                    //very first condition
                    if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {

                        if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0")) {
                            if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                DatabaseReference attDb = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("Attendance");
                                // Key choice is the same as for the absent button: the offline id
                                // after migration, otherwise a Firebase push key.
                                String post_kousi = (SharedPreferenceClass.getBooleanValue("isMigrated", false)) ? ((ParentClass) context).newOfflineId() : attDb.push().getKey();

                                if (post_kousi != null && !post_kousi.isEmpty()) {
                                    String attendancePath = fb_id + "/Attendance/" + post_kousi;
                                    ((StaffLedger) context).markAttandance(staffModel, "p", staffModel.getEntryDate(), staffModel.getAworking(), "", "", attendancePath, post_kousi);

                                }
                            }
                        }
                    } else if (staffModel.getIsAbsent() == 1) {
                        //absent to present
                        ((StaffLedger) context).markAttandanceUpdate(staffModel, "p", staffModel.getId(), staffModel.getEntryDate(), staffModel.getAworking());

                    } else if (staffModel.getIsPdid() == 1) {
                        //paid to present
                        ((StaffLedger) context).markAttandanceUpdate(staffModel, "p", staffModel.getId(), staffModel.getEntryDate(), staffModel.getAworking());

                    } else if (staffModel.getIsPresent() == 0) {
                        //other state to present

                        ((StaffLedger) context).markAttandanceUpdate(staffModel, "p", staffModel.getId(), staffModel.getEntryDate(), staffModel.getAworking());

                    } else if (staffModel.getIsPresent() == 1) {
                        //present to cancel
                        ((StaffLedger) context).markAttandanceUpdate(staffModel, "c", staffModel.getId(), staffModel.getEntryDate(), staffModel.getAworking());

                    }

                    ((StaffLedger) context).Referesh();

                    // Here Referesh runs before notifyDataSetChanged, the reverse of the absent
                    // handler.
                    notifyDataSetChanged();

                }
            });

            // Opens the activity's sheet for this staff member and the adapter's date. It does not
            // change the row itself.
            holder.givegot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((StaffLedger) context).openSheet(staffModel, date);


                }
            });
        } catch (Exception e) {
            // The fallback blanks the hours text and removes all three listeners, so a recycled
            // holder cannot keep handlers that act on an earlier row's model.
            e.printStackTrace();
            holder.workingHour.setText("");
            holder.sub.setOnClickListener(null);
            holder.present.setOnClickListener(null);
            holder.givegot.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the layout_month layout, and the holder looks up its child views once.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.layout_month, parent, false));
    }

    /**
     * Holds the row's views. sub is the absent button, present the present button and givegot the
     * image button that opens the sheet.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, tvInitials;
        TextView sub, present;
        ImageButton givegot;
        TextView workingHour;

        /**
         * Each view is looked up by id once per holder, and binds reuse them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            sub = itemView.findViewById(R.id.sub);
            present = itemView.findViewById(R.id.present);
            givegot = itemView.findViewById(R.id.givegot);
            workingHour = itemView.findViewById(R.id.workingHour);
        }
    }
}
