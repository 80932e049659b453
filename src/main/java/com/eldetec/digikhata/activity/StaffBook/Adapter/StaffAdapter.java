/*
 * Lists staff for one date as attendance rows. Each row has an absent toggle, a present toggle, a
 * sheet button and a row tap, and all of them call into the hosting StaffHome. The adapter holds
 * the full list passed to the constructor in _search and the shown rows in list; the name filter
 * replaces list with matches. Each bind chooses button styles and a working-hours line from the
 * absent, present, paid and half flags. When both late time and overtime are set, it combines them
 * into a net H:MM figure. The toggles either create a new attendance record keyed for a Firebase
 * path or update the existing one, then redraw and call the host's onResume.
 */
package com.eldetec.digikhata.activity.StaffBook.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.media.StringJoins;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.ViewHolder> implements Filterable {

    /**
     * The rows currently shown. publishResults reassigns it, so it can point to a filtered copy
     * rather than the constructor's list.
     */
    ArrayList<StaffModel> list;
    Context context;
    String date;
    /**
     * Scratch values for the late and overtime math in onBindViewHolder. They are reset to 0 at
     * the start of each bind, so a late or overtime string not in H:MM form counts as 0 minutes.
     */
    double totalTime;
    double lateTime = 0;
    double ovettime = 0;
    /**
     * The full list, the same instance list starts as. An empty query hands this list back, which
     * restores every row.
     */
    ArrayList<StaffModel> _search;
    /**
     * dates is the day being marked. Every markAttandance and markAttandanceUpdate call from the
     * toggles passes it on.
     */
    public StaffAdapter(ArrayList<StaffModel> arrayList, Context context, String dates) {
        this.list = arrayList;
        this.context = context;
        this.date = dates;
        this._search = arrayList;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // The query is normalized by ViewUtils and compared as a substring of each
                // lower-cased name. For example, "ra" keeps both "Rahul" and "Kiran". An empty
                // query skips the loop and returns the full list.
                String charString = ViewUtils.toNormalizedLowerCase(constraint);

                ArrayList<StaffModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<StaffModel> filterList = new ArrayList<>();

                    for (StaffModel filter : _search) {

                        if (filter.getName().toLowerCase().contains(charString)) {
                            filterList.add(filter);
                        }
                    }

                    result = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs with the results of performFiltering and swaps the shown list; _search is
                // never changed, so later queries always search every staff member.
                list = (ArrayList<StaffModel>) results.values;

                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return list.size();

    }

    /**
     * Lets the host force a full redraw of the current list.
     */
    public void notifys() {
        notifyDataSetChanged();
    }

    /**
     * Rounds the absolute minute count and splits it into hours and zero-padded minutes, restoring
     * the sign in front. For example, 125 gives "2:05", -30 gives "-0:30", and 59.6 rounds to 60,
     * giving "1:00".
     */
    private static String formatNetMinutes(double netMinutes) {
        long m = Math.round(Math.abs(netMinutes));
        long mm = m % 60;
        return (netMinutes < 0 ? "-" : "") + (m / 60) + ":" + (mm < 10 ? "0" : "") + mm;
    }

    /**
     * Each bind sets every styled view on each state path and installs fresh listeners, so a
     * recycled row reflects only the current staffModel. The listeners capture that staffModel,
     * and taps act on it rather than on the position.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            StaffModel staffModel = list.get(position);
            lateTime = 0;
            ovettime = 0;
            // Name and initials are set before any state logic, so they show even if a later step
            // throws.
            holder.name.setText(staffModel.getName());
            holder.tvInitials.setText(staffModel.getInitials());

            // Absent-only state: sub is filled and red, while present and givegot are outlined.
            // The hours line starts from 0.
            if (staffModel.getIsAbsent() == 1 && staffModel.getIsPresent() == 0) {
                holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_filled));
                holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_24);

                holder.present.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                holder.sub.setTextColor(context.getResources().getColor(R.color.colorRed));

                // The late adjustment applies only when late time and late fine are both non-null
                // and neither equals "0". A fine of "0" skips it even when late time is set.
                if (staffModel.getLate_time() != null && staffModel.getLate_fine() != null &&
                        !staffModel.getLate_time().equals("0") && !staffModel.getLate_fine().equals("0")) {
                    // Without overtime, the late time is shown as a raw negative string, so late
                    // "0:45" reads "0[-0:45] Hrs".
                    if (staffModel.getaOvertime_hour() == null || staffModel.getaOvertime_hour().equals("0")) {
                        holder.workingHour.setText("0[-" + staffModel.getLate_time() + "]" + " Hrs");
                    } else {
                        if (staffModel.getLate_fine() != null) {
                            String lateInput = staffModel.getLate_time();
                            String[] parts = lateInput.split(":");
                            // Only strings with exactly one colon are parsed. A non-numeric part
                            // such as "1:xx" throws NumberFormatException into the catch, which
                            // clears the row's listeners.
                            if (parts.length == 2) {
                                String hoursStr = parts[0];
                                String minutesStr = parts[1];
                                int hours = Integer.parseInt(hoursStr);
                                int minutes = Integer.parseInt(minutesStr);
                                lateTime = (hours * 60) + minutes;
                            }
                        }
                        if (staffModel.getaOvertime_hour() != null) {
                            String overtime = staffModel.getaOvertime_hour();
                            String[] parts = overtime.split(":");
                            if (parts.length == 2) {
                                String hoursStr = parts[0];
                                String minutesStr = parts[1];
                                int hours = Integer.parseInt(hoursStr);
                                int minutes = Integer.parseInt(minutesStr);
                                ovettime = (hours * 60) + minutes;
                            }
                        }
                        // Net overtime in H:MM. Overtime "2:30" (150) minus
                        // late "0:45" (45) gives 105 minutes, which is shown as "1:45".
                        totalTime = (ovettime - lateTime) / 60;
                        // A negative result carries its own sign: overtime "0:30" with
                        // late "1:00" gives -30 minutes, shown as 0[-0:30] Hrs, which is why the else
                        // branch adds no prefix.
                        String towDecimalData = formatNetMinutes(ovettime - lateTime);

                        // totalTime only decides the plus sign. A net of exactly 0 minutes falls
                        // to the else branch and shows "0[0:00] Hrs".
                        if (totalTime > 0) {
                            holder.workingHour.setText("0[+" + towDecimalData + "]" + " Hrs");
                        } else {
                            holder.workingHour.setText("0[" + towDecimalData + "]" + " Hrs");
                        }
                    }

                } else {
                    // Overtime without a late adjustment is shown as stored, so "1:15" reads
                    // "0[+1:15] Hrs". Null, "0" and empty strings all give "0 Hrs".
                    if (staffModel.getaOvertime_hour() != null && !staffModel.getaOvertime_hour().equals("0") && !staffModel.getaOvertime_hour().isEmpty()) {
                        holder.workingHour.setText("0[+" + staffModel.getaOvertime_hour() + "]" + " Hrs");
                    } else {
                        holder.workingHour.setText("0" + " Hrs");
                    }
                }
            } else if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 1) {
                // Present-only state: present is green, while sub and givegot are outlined.
                holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_colorgreen));
                holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_24);

                if (staffModel.getLate_time() != null && staffModel.getLate_fine() != null &&
                        !staffModel.getLate_fine().equals("0") && !staffModel.getLate_time().equals("0")) {
                    if (staffModel.getaOvertime_hour() == null || staffModel.getaOvertime_hour().equals("0") || staffModel.getaOvertime_hour().isEmpty()) {
                        // The late-only and unadjusted texts use getAworking for the base hours,
                        // while the net-time texts below use getWorking_hour.
                        holder.workingHour.setText(staffModel.getAworking() + " [-" + staffModel.getLate_time() + "]" + "  Hrs");
                    } else {
                        if (staffModel.getLate_fine() != null) {
                            String lateInput = staffModel.getLate_time();
                            String[] parts = lateInput.split(":");
                            if (parts.length == 2) {
                                String hoursStr = parts[0];
                                String minutesStr = parts[1];
                                int hours = Integer.parseInt(hoursStr);
                                int minutes = Integer.parseInt(minutesStr);
                                lateTime = (hours * 60) + minutes;
                            }
                        }
                        if (staffModel.getaOvertime_hour() != null) {
                            String overtime = staffModel.getaOvertime_hour();
                            String[] parts = overtime.split(":");
                            if (parts.length == 2) {
                                String hoursStr = parts[0];
                                String minutesStr = parts[1];
                                int hours = Integer.parseInt(hoursStr);
                                int minutes = Integer.parseInt(minutesStr);
                                ovettime = (hours * 60) + minutes;
                            }
                        }
                        // Same net calculation as the absent branch. For example, working hour 8,
                        // overtime "1:00" and late "0:20" give 40 net minutes, shown as "8[+0:40]
                        // Hrs".
                        totalTime = (ovettime - lateTime) / 60;
                        String towDecimalData = formatNetMinutes(ovettime - lateTime);
                        if (totalTime > 0) {
                            holder.workingHour.setText(staffModel.getWorking_hour() + "[+" + towDecimalData + "]" + " Hrs");
                        } else {
                            holder.workingHour.setText(staffModel.getWorking_hour() + "[" + towDecimalData + "]" + " Hrs");
                        }
                    }
                } else {
                    if (staffModel.getaOvertime_hour() != null && !staffModel.getaOvertime_hour().equals("0") && !staffModel.getaOvertime_hour().isEmpty()) {
                        holder.workingHour.setText(staffModel.getAworking() + " [+" + staffModel.getaOvertime_hour() + "]" + "  Hrs");
                    } else {
                        holder.workingHour.setText(staffModel.getAworking() + " " + "Hrs");

                    }
                }
                holder.sub.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                holder.present.setTextColor(context.getResources().getColor(R.color.colorGreen));
            } else {

                // Reached when absent and present are both 0 or both 1. Paid is checked before
                // half day, and both highlight givegot in green with the green arrow.
                if (staffModel.getIsPdid() == 1) {
                    holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_colorgreen));
                    holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_green_24);
                    holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                    holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));


                    holder.sub.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                    holder.present.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                    holder.workingHour.setText(context.getResources().getString(R.string.paid_holi));

                } else if (staffModel.getIsHalf() == 1) {
                    holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_colorgreen));
                    holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_green_24);
                    holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                    holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));

                    holder.sub.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                    holder.present.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                    // The half-day label is a literal string rather than a string resource.
                    holder.workingHour.setText("Half Day");

                } else {
                    // Neither paid nor half day: every control is outlined and grey, and the hours
                    // line shows the not-marked text.
                    holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                    holder.givegot.setImageResource(R.drawable.baseline_arrow_drop_down_24);
                    holder.present.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                    holder.sub.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));

                    holder.sub.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                    holder.present.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                    holder.workingHour.setText(context.getResources().getString(R.string.not_marked));

                }
            }
            // Tapping absent first shows "0 Hrs" and the absent styling, before any data call. The
            // branch below then decides between a new record and an update.
            holder.sub.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    holder.workingHour.setText("0 Hrs");
                    ViewUtils.setBackgroundFromResource(context, R.drawable.dp10_filled, holder.sub);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.dp10_rounded, holder.present);
                    // A record counts as new only when all three flags are 0 and both overtime and
                    // late time are null. Otherwise one of the update branches runs.
                    if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {
                        // Nothing is written unless a business id other than "" or "0" and a phone
                        // number are set. The styling applied above still stays until the next
                        // redraw.
                        if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                            DatabaseReference dbref = FirebaseDatabase.getInstance().getReference("Users")
                                    .child(MyApplication.phone_without_plus).child("Business")
                                    .child(staffModel.getFbId()).child("Attendance");
                            // With the isMigrated preference true, the key comes from the host's
                            // newOfflineId. Otherwise Firebase push() generates a unique key on
                            // the device under Users/phone/Business/fbId/Attendance.
                            String key = SharedPreferenceClass.getBooleanValue("isMigrated",false)?((ParentClass)context).newOfflineId():dbref.push().getKey();
                            if (key != null && !key.isEmpty()) {
                                // The record path passed to the host is the staff fbId,
                                // "/Attendance/" and the key joined together, and the key is
                                // passed separately as well.
                                String url = StringJoins.concat(staffModel.getFbId(), "/Attendance/", key);
                                ((StaffHome) context).markAttandance(staffModel, "a", date, staffModel.getWorking_hour(), "", "", url, key);
                            }
                        }
                    } else if (staffModel.getIsPresent() == 1) {
                        // Present, paid and remaining non-absent records are updated to "a" with
                        // hours "0". Present is checked before paid, so a record with both flags
                        // set takes the first branch.
                        String id = staffModel.getId();
                        ((StaffHome) context).markAttandanceUpdate(staffModel, "a", staffModel.getAid(), date, "0");
                    } else if (staffModel.getIsPdid() == 1) {
                        String id = staffModel.getId();
                        ((StaffHome) context).markAttandanceUpdate(staffModel, "a", staffModel.getAid(), date, "0");
                    } else if (staffModel.getIsAbsent() == 0) {
                        String id = staffModel.getId();
                        ((StaffHome) context).markAttandanceUpdate(staffModel, "a", staffModel.getAid(), date, "0");
                    } else if (staffModel.getIsAbsent() == 1) {
                        // Tapping absent on a record already absent sends "c" instead of "a".
                        String id = staffModel.getId();
                        ((StaffHome) context).markAttandanceUpdate(staffModel, "c", staffModel.getAid(), date, "0");
                    }

                    // The adapter redraws first and then calls the host's onResume directly; the
                    // present toggle uses the opposite order.
                    notifyDataSetChanged();
                    ((StaffHome) context).onResume();
                }
            });

            holder.present.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Tapping present first shows the green present styling and the plain working
                    // hours, before any data call.
                    ViewUtils.setBackgroundFromResource(context, R.drawable.dp10_colorgreen, holder.present);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.dp10_rounded, holder.sub);
                    holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                    holder.workingHour.setText(staffModel.getWorking_hour() + " " + "Hrs");
                    // Uses the same new-record test, business check and key choice as the absent
                    // toggle, but sends "p" with the staff's working hour.
                    if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {
                        if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                            DatabaseReference dbref = FirebaseDatabase.getInstance().getReference("Users")
                                    .child(MyApplication.phone_without_plus).child("Business")
                                    .child(staffModel.getFbId()).child("Attendance");
                            String key = SharedPreferenceClass.getBooleanValue("isMigrated",false)?((ParentClass)context).newOfflineId():dbref.push().getKey();
                            if (key != null && !key.isEmpty()) {
                                String url = StringJoins.concat(staffModel.getFbId(), "/Attendance/", key);
                                ((StaffHome) context).markAttandance(staffModel, "p", date, staffModel.getWorking_hour(), "", "", url, key);
                            }
                        }
                    } else if (staffModel.getIsAbsent() == 1) {

                        // Absent, paid and remaining non-present records are updated to "p" with
                        // the working hour.
                        String abosid = staffModel.getId();
                        ((StaffHome) context).markAttandanceUpdate(staffModel, "p", staffModel.getAid(), date, staffModel.getWorking_hour());

                    } else if (staffModel.getIsPdid() == 1) {
                        String paidabsid = staffModel.getId();
                        ((StaffHome) context).markAttandanceUpdate(staffModel, "p", staffModel.getAid(), date, staffModel.getWorking_hour());

                    } else if (staffModel.getIsPresent() == 0) {
                        String id = staffModel.getId();
                        ((StaffHome) context).markAttandanceUpdate(staffModel, "p", staffModel.getAid(), date, staffModel.getWorking_hour());

                    } else if (staffModel.getIsPresent() == 1) {
                        // Tapping present on a record already present sends "c".
                        String ids = staffModel.getId();
                        ((StaffHome) context).markAttandanceUpdate(staffModel, "c", staffModel.getAid(), date, staffModel.getWorking_hour());
                    }
                    ((StaffHome) context).onResume();

                    notifyDataSetChanged();
                }
            });

            // Hands this row's staffModel to the host's openSheet.
            holder.givegot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StaffHome) context).openSheet(staffModel);
                }
            });
            // A tap anywhere else on the row passes the staffModel to the host's Intent method.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StaffHome) context).Intent(staffModel);
                }
            });



        } catch (Exception e) {
            // A failure anywhere in the bind ends here. The row's listeners are cleared so it
            // cannot act for the staffModel it showed before.
            holder.sub.setOnClickListener(null);
            // Together with the other cleared listeners, this stops a row that failed to bind from
            // acting on stale data. Its texts and backgrounds are left as they were.
            holder.present.setOnClickListener(null);
            holder.givegot.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View v = ViewUtils.inflateLayout(parent, R.layout.layout_absent_present, parent, false);
        return new ViewHolder(v);

    }

    /**
     * Caches the row's views once per inflated view. givegot is the image button that opens the
     * sheet.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, tvInitials, sub, present, workingHour;
        ImageView givegot;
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
