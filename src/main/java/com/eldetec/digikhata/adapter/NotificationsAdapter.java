/*
 * Displays notifications as cards of two kinds sharing one layout: type "1" shows the marketing
 * section, and any other type shows a ledger-entry section with amount, note and links. Clicks are
 * forwarded by casting the context to NotificationsActivity (delete, open, edit sheet, details).
 * The see-details link opens WebLedger only when the ParentClass context reports being online. The
 * constructor points both list and _search at the same list. Filtering later replaces only list,
 * which is what binding, getItemCount and getItem read, while _search keeps the full set to filter
 * from.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> implements Filterable {


    private Context context;
    /**
     * list is the currently displayed (possibly filtered) rows; _search is the unfiltered source
     * that every query is matched against and that an empty query restores.
     */
    private ArrayList<CommonModel> list, _search;
    private String language;

    public NotificationsAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;

        language = SharedPreferenceClass.getValue("language", "");
    }



    /**
     * Parses date_get with inputPattern and reformats it with outputPattern, both in Locale.US so
     * month and weekday names come out in English whatever the device locale. If parsing throws,
     * the original string is returned untouched, so unparseable or empty values are shown raw. For
     * example, with output "dd MMM yyyy" a timestamp becomes a two-digit day, a three-letter month
     * and a four-digit year.
     */
    private String dateFormat_month_eng(String inputPattern, String outputPattern, String date_get) {

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);


        String str = date_get;
        Date date;


        try {
            date = inputFormat.parse(str);
            if (date != null) {
                str = outputFormat.format(date);
            }
        } catch (ParseException e) {
            // unparsable input is returned unchanged
        }

        return str;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_notifications, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {


        final CommonModel commonModel = list.get(position);

        // getType must be non-null; exactly "1" selects the marketing card and every other value
        // falls through to the entry card.
        if (commonModel.getType().equals("1")) { // marketing

            // Any exception while binding is caught and printed, so a bad row stays partly bound
            // instead of crashing the list.
            try {
                // Both sections have their visibility set every time because a recycled holder may
                // last have shown the other kind of notification.
                holder.linearMarketing.setVisibility(View.VISIBLE);
                holder.linearEntry.setVisibility(View.GONE);

                String date_get = commonModel.getCreated_at();

                dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", date_get);

                // An empty creation time hides tvDate; otherwise it shows weekday, day, month and
                // year.
                if (commonModel.getCreated_at().isEmpty()){
                    holder.tvDate.setVisibility(View.GONE);
                }else{
                    holder.tvDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMM yyyy", date_get));
                    holder.tvDate.setVisibility(View.VISIBLE);
                }



                if (date_get.isEmpty()){
                    holder.tvDate2.setVisibility(View.GONE);
                }else{
                    // The bank-name value is treated as a second timestamp here: if it contains
                    // the creation-time text, tvDate2 reads "Today".
                    if (!commonModel.getBankName().isEmpty() && commonModel.getBankName().contains(date_get)){
                        holder.tvDate2.setText("Today");
                    }else{
                        holder.tvDate2.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMM yyyy", date_get));
                    }
                    holder.tvDate2.setVisibility(View.VISIBLE);
                }


                // This block replaces the text just set on tvDate2. When the bank-name value
                // contains the creation time, only the clock time (hh:mm aa) is shown; otherwise
                // date and time are shown. tvDate2 then ends up visible whichever branch ran
                // above.
                if (!commonModel.getBankName().isEmpty() && commonModel.getBankName().contains(date_get)){
                    holder.tvDate2.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", commonModel.getBankName()));
                }else{
                    holder.tvDate2.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm aa", commonModel.getBankName()));
                }
                holder.tvDate2.setVisibility(View.VISIBLE);

                holder.texthead.setText(commonModel.getNotes());

                // An isSeen value of exactly 1 shows the imgnot icon on a gray card; any other
                // value hides it and uses a white card.
                if (commonModel.getIsSeen() == 1) {
                    holder.imgnot.setVisibility(View.VISIBLE);
                    holder.linearMain.setBackground(context.getResources().getDrawable(R.drawable.gray_rounded));
                } else {
                    holder.imgnot.setVisibility(View.GONE);
                    holder.linearMain.setBackground(context.getResources().getDrawable(R.drawable.white_rounded));
                }

                // Delete passes the notification's name and id to NotificationsActivity. The cast
                // happens at click time, outside the bind try block, so the context must be that
                // activity.
                holder.imgdlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationsActivity notificationsActivity = (NotificationsActivity) context;
                        notificationsActivity.dltData(commonModel.getName(), commonModel.getId());
                    }
                });

                // Tapping the whole card hands the same name and id to the activity's nextIntent.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationsActivity notificationsActivity = (NotificationsActivity) context;
                        notificationsActivity.nextIntent(commonModel.getName(), commonModel.getId());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {  // entry
            try {
                holder.linearMarketing.setVisibility(View.GONE);
                holder.linearEntry.setVisibility(View.VISIBLE);


                String date_get = commonModel.getCreated_at();

                // The entry card uses only the weekday-and-date form of the creation time, hidden
                // when it is empty.
                if (date_get.isEmpty()){
                    holder.tvDate.setVisibility(View.GONE);
                }else{
                    holder.tvDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","EEEE, dd MMM yyyy", date_get));
                    holder.tvDate.setVisibility(View.VISIBLE);
                }


                holder.tvName.setText(commonModel.getName());
                holder.tvPhone.setText(commonModel.getPhone());
                holder.tvInitials.setText(commonModel.getFirst());

                // Every parenthesis is stripped and the result trimmed, so "(cash)" displays as
                // "cash" and "a (b) c" as "a b c"; a null or empty note hides the note row.
                String note = commonModel.getNotes();
                if (note != null && !note.isEmpty()){

                    String lastChar = note.replace("(","");
                    String lastChar2 = lastChar.replace(")","").trim();
                    holder.tvNote.setText(lastChar2);

                    holder.linearNote.setVisibility(View.VISIBLE);

                }else{
                    holder.linearNote.setVisibility(View.GONE);
                }

                // The storage path is captured as final for the click listener below, and the
                // see-details row is shown only when it is non-empty.
                final String link = commonModel.getStorage_path();
                if (link != null && !link.isEmpty()){
                    holder.linearSeeDet.setVisibility(View.VISIBLE);
                }else{
                    holder.linearSeeDet.setVisibility(View.GONE);
                }


                // A positive amount is shown green as "you got"; zero and negative amounts go to
                // the red "you gave" branch. For example, -1500 is shown as the currency followed
                // by "1,500" because Math.abs drops the sign and the US number format adds
                // grouping.
                double amount = commonModel.getLong_amount();
                if (amount > 0) {
                    //Green Color
                    holder.tvAmount.setTextColor(Color.parseColor("#009900"));
                    holder.tvAmount.setText(commonModel.getCurrency() + NumberFormat.getNumberInstance(Locale.US).format(amount));
                    holder.tvStatus.setText(context.getString(R.string.you_got_small));


                } else {
                    //Red Color
                    holder.tvAmount.setTextColor(Color.parseColor("#F00000"));
                    holder.tvAmount.setText(commonModel.getCurrency() + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount)));
                    holder.tvStatus.setText(context.getString(R.string.you_gave_small));

                }

                // Edit opens the activity's bottom sheet for this entry's model.
                holder.linearEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((NotificationsActivity) context).showBottomSheet(commonModel);


                    }
                });

                holder.linearSeeDet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The link is checked again at click time. The context must also be a
                        // ParentClass so that isOnline can be asked before the web view is
                        // started.
                        if (link != null && !link.isEmpty()) {

                            if (((ParentClass) context).isOnline()) {

                                // WebLedger receives a fixed "Ledger" title and the storage path
                                // as the "url" extra.
                                Intent intent = new Intent(context, WebLedger.class);
                                intent.putExtra("title", "Ledger");
                                intent.putExtra("url", link);
                                context.startActivity(intent);

                            } else {
                                Toast.makeText(context, "No internet!", Toast.LENGTH_SHORT).show();
                            }


                        }

                    }
                });



                // Tapping the entry body asks the activity to show this entry's details.
                holder.linearClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((NotificationsActivity) context).showDetails(commonModel);
                    }
                });



            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }



    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count follows the last published filter result.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Matching runs on this normalized lower-case query. Name and notes are
                // lower-cased before contains, while phone is compared as stored. Name, phone and
                // notes must all be non-null here, even though binding itself tolerates a null
                // note.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CommonModel> result;
                if (charString.isEmpty()) {
                    // An empty query returns the _search list itself, which restores the full
                    // unfiltered set.
                    result = _search;
                } else {
                    ArrayList<CommonModel> filteredList = new ArrayList<>();
                    for (CommonModel contact : _search) {

                        if (contact.getName().toLowerCase().contains(charString) || contact.getPhone().contains(charString) || contact.getNotes().toLowerCase().contains(charString)) {
                            filteredList.add(contact);
                        }

                    }
                    // performFiltering runs on the Filter's worker thread, so list is only
                    // reassigned in publishResults on the main thread.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

                // publishResults runs on the main thread, swaps the displayed list for the result
                // and redraws every row.
                list = (ArrayList<CommonModel>) results.values;
                notifyDataSetChanged();


            }
        };
    }

    /**
     * Indexes the filtered list, so positions line up with the rows currently on screen.
     */
    public CommonModel getItem(int i) {
        return list.get(i);
    }


    /**
     * Holds views for both the marketing and the entry sections of the shared card layout. Binding
     * toggles between the two sections instead of using separate view types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlClick2,rlClick;
        LinearLayout linearEdit2;
        TextView txtEdit, tvInitials, tvName, tvAmount, tvStatus, tvDate, tvPhone, tvNote,txtDetail,tvDate2,tvDate3,texthead;
        LinearLayout linearNote2, linearEdit, linearClick,linearSeeDet, linearMain, linearDlt,linearClick2,linearNote,linearMarketing,linearEntry;
        ImageView imgdlt,imgnot;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rlClick = itemView.findViewById(R.id.rlClick);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvName = itemView.findViewById(R.id.tvName);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            linearNote = itemView.findViewById(R.id.linearNote);
            tvNote = itemView.findViewById(R.id.tvNote);

            linearMarketing = itemView.findViewById(R.id.linearMarketing);
            linearEntry = itemView.findViewById(R.id.linearEntry);




            txtEdit = itemView.findViewById(R.id.txtEdit);
            linearEdit = itemView.findViewById(R.id.linearEdit);
            linearClick = itemView.findViewById(R.id.linearClick);
            linearSeeDet = itemView.findViewById(R.id.linearSeeDet);
            txtDetail = itemView.findViewById(R.id.txtDetail);


            texthead = itemView.findViewById(R.id.texthead);
            tvDate3 = itemView.findViewById(R.id.tvDate3);
            tvDate2 = itemView.findViewById(R.id.tvDate2);


            imgdlt = itemView.findViewById(R.id.imgdlt);
            imgnot = itemView.findViewById(R.id.imgnot);
            linearMain = itemView.findViewById(R.id.linearMain);
            linearDlt = itemView.findViewById(R.id.linearDlt);

            linearClick2 = itemView.findViewById(R.id.linearClick);
        }
    }
}
