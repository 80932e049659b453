/*
 * Binds staff payment and attendance records to the rows of a recycler list. The layout depends on
 * the type of the hosting context. Under SinglePaymentReport, each row shows the day's attendance
 * status, the day's amount, working, overtime and late hours, and a colour-coded running balance.
 * Under any other host, a row shows an Online tag and payment details instead. Both layouts then
 * run the same source tag, date and amount steps, and only a StaffLedger host makes rows tappable
 * for editing. The filter always searches the full list kept from construction and swaps its
 * result in as the shown list.
 */
package com.eldetec.digikhata.activity.StaffBook.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.SinglePaymentReport;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder>implements Filterable {

    /**
     * Rows currently shown. Each published filter result replaces this list, so adapter positions
     * index into it, not into _search.
     */
    ArrayList<StaffModel> list;
    /**
     * Full list handed to the constructor. It is the same object as list until a filter publishes,
     * and it is never reassigned, so an empty search brings back every row.
     */
    ArrayList<StaffModel> _search;
    Context context;
    String language;
    double oneHour;
    /**
     * Day amount for the row being bound. Each SinglePaymentReport bind overwrites it from that
     * row's total salary before reading it, so it carries nothing from one row to the next.
     */
    double oneDay;
    double lateTime=0,ovettime=0,totalTime;

    /**
     * The context must be a ParentClass, because binding casts it to format dates. If the cast
     * fails, the row drops into the catch with its fields cleared.
     */
    public PaymentAdapter(ArrayList<StaffModel> list, Context context, double oneHour,double oneDay) {
        this.list = list;
        this._search=list;
        this.context=context;
        this.oneDay=oneDay;
        this.oneHour=oneHour;
        language= SharedPreferenceClass.getValue("language","");
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.layout_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any exception while binding, such as a non-numeric amount or a null hour string, is
        // printed and skips the rest of the bind. The row's figures, labels and click listener are
        // then cleared so nothing from a previously bound item remains.
        try {
            final StaffModel model = list.get(position);

            String newDate="";

            // Report layout. The hour fields and both balance rows are made visible here and
            // hidden in the other branch, so a recycled view is reset whichever host it serves.
            if(context instanceof SinglePaymentReport) {

                holder.tvBalance.setVisibility(View.VISIBLE);
                holder.tvAmount.setVisibility(View.VISIBLE);

                int isPresent=model.getIsPresent();
                int isAbsent=model.getIsAbsent();
                int isPdid=model.getIsPdid();
                int isHalf=model.getIsHalf();

                // The flags are checked in a fixed order: present, absent, paid holiday, half day.
                // Only the first flag equal to 1 picks the label, and a row with none of them
                // reads not marked.
                if(isPresent==1)
                {
                    holder.tvBalance.setText(context.getString(R.string.present));
                    holder.tvBalance.setTextColor(context.getResources().getColor(R.color.colorGreen));
                }
                else
                if(isAbsent==1)
                {
                    holder.tvBalance.setText(context.getString(R.string.absent));
                    holder.tvBalance.setTextColor(context.getResources().getColor(R.color.colorRed));
                }
                else
                if(isPdid==1)
                {
                    holder.tvBalance.setText(context.getString(R.string.paid_holi));
                    holder.tvBalance.setTextColor(context.getResources().getColor(R.color.colorGreen));
                }
                else
                if(isHalf==1)
                {
                    holder.tvBalance.setText("Half Day");
                    holder.tvBalance.setTextColor(context.getResources().getColor(R.color.colorGreen));
                }
                else
                {
                    holder.tvBalance.setText(context.getResources().getString(R.string.not_marked));
                    holder.tvBalance.setTextColor(context.getResources().getColor(R.color.low_stock));
                }

                // A null or blank total salary counts as 0. A non-numeric one throws and ends the
                // bind in the catch.
                if (model.getTotalSalary()!=null && !model.getTotalSalary().isEmpty())
                {
                    oneDay=Double.parseDouble(model.getTotalSalary());

                } else
                {
                    oneDay=0;
                }

                // Absent and unmarked rows earn nothing, so they show the currency symbol followed
                // by 0. For an earning row with total salary 1500.5, the US number format gives
                // 1,500.5.
                if(isPresent==1 || isPdid==1 ||isHalf==1)
                {
                    holder.tvAmount.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(oneDay));
                }
                else {
                    holder.tvAmount.setText(MyApplication.currencySymbol+String.valueOf(0));
                }

                holder.tvRegular.setVisibility(View.VISIBLE);

                if(isPresent==1 || isPdid==1 ||isHalf==1)
                {
                    // The trimmed hour string gets a :00 suffix, so 8 becomes WH: 8:00. A null
                    // hour string throws and the row goes to the catch.
                    holder.tvRegular.setText("WH: "+model.getWorking_hour().trim()+":00");
                }
                else
                {
                    holder.tvRegular.setText("WH: 0:00");
                }

                // The overtime label needs three things: a non-null overtime salary, a value other
                // than the exact string 0, and a row marked present or absent. Every other case
                // hides the label, so a recycled view keeps no stale overtime text.
                if (model.getaOvertime_salary() != null) {
                    if (!model.getaOvertime_salary().equals("0")) {
                        Double.parseDouble(model.getaOvertime_salary());
                        Double.parseDouble(model.getLate_fine());

                            if(isPresent==1) {

                                holder.tvRegular2.setVisibility(View.VISIBLE);
                                holder.tvRegular2.setText(",OT: " + model.getaOvertime_hour().trim());
                            }
                            else
                            if(isAbsent==1)
                            {
                                holder.tvRegular2.setVisibility(View.VISIBLE);
                                holder.tvRegular2.setText(",OT: " + model.getaOvertime_hour().trim());
                            }
                            else
                            {
                                holder.tvRegular2.setVisibility(View.GONE);
                            }

                    } else {
                        holder.tvRegular2.setVisibility(View.GONE);
                    }
                }else {
                    holder.tvRegular2.setVisibility(View.GONE);
                }

                // Late time follows the same visibility rule as overtime, except that the gate is
                // the late time string itself rather than the overtime salary.
                if (model.getLate_time() != null) {
                    if (!model.getLate_time().equals("0")) {
                        Double.parseDouble(model.getaOvertime_salary());
                        Double.parseDouble(model.getLate_fine());

                        if(isPresent==1) {
                            holder.tvRegular3.setText(",LT: "+ model.getLate_time().trim());
                            holder.tvRegular3.setVisibility(View.VISIBLE);
                        }
                        else
                        if(isAbsent==1)
                        {
                            holder.tvRegular3.setVisibility(View.VISIBLE);
                            holder.tvRegular3.setText(",LT: "+ model.getLate_time().trim());
                        }
                        else
                        {
                            holder.tvRegular3.setVisibility(View.GONE);
                        }

                    } else {
                        holder.tvRegular3.setVisibility(View.GONE);
                    }
                }else {
                    holder.tvRegular3.setVisibility(View.GONE);
                }

                String.valueOf(model.getIsAdvance());

                if(model.getIsAdvance()==1)
                {
                    holder.tvItems.setText("Online");
                    holder.tvItems.setVisibility(View.GONE);
                }
                else
                {
                    holder.tvItems.setVisibility(View.GONE);
                }

                // The rounded magnitude of the running balance is shown, and the background colour
                // carries the sign: datesGreen when positive, dates when negative, datesWhite at
                // zero. For -1234.5, Math.abs runs first and gives 1234.5, which rounds to 1235
                // and shows as 1,235.
                double getTotalBalance=model.getTotalBalance();

                String Totalbalance = "";
                if (getTotalBalance > 0) {

                    Totalbalance = MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.round((Math.abs(getTotalBalance))));

                    holder.tvBalacne.setText(Totalbalance);
                    holder.linearBalance.setBackgroundColor(context.getResources().getColor(R.color.datesGreen));

                } else if (getTotalBalance < 0) {

                    holder.linearBalance.setBackgroundColor(context.getResources().getColor(R.color.dates));

                    Totalbalance = MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.round((Math.abs(getTotalBalance))));

                    holder.tvBalacne.setText(Totalbalance);

                } else {

                    Totalbalance = MyApplication.currencySymbol+"0";
                    holder.tvBalacne.setText(Totalbalance);

                    holder.linearBalance.setBackgroundColor(context.getResources().getColor(R.color.datesWhite));
                }


                // The ParentClass helper receives the patterns yyyy-MM-dd and dd MMM yyyy along
                // with ppaymentDate. The ledger branch passes paymentDate instead.
                newDate=((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd","dd MMM yyyy",model.getPpaymentDate());

                holder.linearBalance.setVisibility(View.VISIBLE);
                holder.linearBalance2.setVisibility(View.VISIBLE);

            }
            else
            {
                // Ledger layout. The Online tag shows only when isAdvance is 1.
                if(model.getIsAdvance()==1)
                {
                    holder.tvItems.setText("Online");
                    holder.tvItems.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.tvItems.setVisibility(View.GONE);
                }

                // These report-only views are hidden here because the report branch turns them on,
                // and recycled views can carry either state.
                holder.linearBalance2.setVisibility(View.GONE);
                holder.tvRegular.setVisibility(View.GONE);

                holder.tvBalance.setVisibility(View.GONE);
                holder.tvAmount.setVisibility(View.GONE);
                newDate=((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd","dd MMM yyyy",model.getPaymentDate());
                holder.linearBalance.setVisibility(View.GONE);

                // The details line is hidden first and shown only when the details text is
                // non-empty.
                holder.tr_detail.setVisibility(View.GONE);
                if(model.getPdetails()!=null && !model.getPdetails().isEmpty())
                {
                    holder.tr_detail.setVisibility(View.VISIBLE);
                    holder.tr_detail.setText(model.getPdetails());
                }
                else
                {
                    holder.tr_detail.setVisibility(View.GONE);
                }
            }

            // The source tag comes from the ref path. CashRegister is checked before Entries, so a
            // ref containing both is tagged Cash Out. A null ref, or one with neither path, hides
            // the tag.
            if(model.getRef()!=null && model.getRef().contains("/CashRegister/"))
            {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setTextColor(context.getResources().getColor(R.color.White));
                holder.tvCash.setBackground(context.getResources().getDrawable(R.drawable.buttonlayout));
                holder.tvCash.setVisibility(View.VISIBLE);

            }
            else if(model.getRef()!=null && model.getRef().contains("/Entries/"))
            {
                holder.tvCash.setText(R.string.expense);
                holder.tvCash.setTextColor(context.getResources().getColor(R.color.White));
                holder.tvCash.setBackground(context.getResources().getDrawable(R.drawable.btn_get_pin));
                holder.tvCash.setVisibility(View.VISIBLE);

            }
            else
            {
                holder.tvCash.setVisibility(View.GONE);

            }

            holder.tr_Date.setText(newDate);

            // A null or empty amount shows the currency symbol followed by 0. A non-numeric amount
            // throws into the catch after the date and tag have already been set, and the catch
            // then clears the date too.
            if (model.getpAmount()!= null && !model.getpAmount().isEmpty())
            {
                holder.tr_got.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(model.getpAmount())));

            } else
            {
                holder.tr_got.setText(MyApplication.currencySymbol+"0");
            }

                // Only a StaffLedger host gets a click listener. A tap hands the captured row
                // model to EditPayment, but only when the row has a non-empty amount.
                if(context instanceof StaffLedger)
                {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (context instanceof StaffLedger) {
                                if (model.getpAmount() != null && !model.getpAmount().isEmpty()) {
                                    ((StaffLedger) context).EditPayment(model);
                                }
                            }else if (context instanceof SinglePaymentReport){

                            }

                        }
                    });
                }


        }catch (Exception e){
            e.printStackTrace();
            holder.tvBalance.setText("");
            holder.tvAmount.setText("");
            holder.tvRegular.setText("");
            holder.tvRegular2.setVisibility(View.GONE);
            holder.tvRegular3.setVisibility(View.GONE);
            holder.tvBalacne.setText("");
            holder.tr_Date.setText("");
            holder.tr_got.setText("");
            holder.tvCash.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }

    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count follows the last published search.
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tr_Date,tvRegular,tvRegular2,tvRegular3,tvBalance,tr_got,tvAmount,tvItems,tr_detail,tvBalacne,tvCash;
        LinearLayout linearBalance,linearBalance2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tr_Date = itemView.findViewById(R.id.tr_Date);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvItems = itemView.findViewById(R.id.tvItems);
            // The field names and view ids are crossed. The field linearBalance holds the view
            // with id linearBalance2, and the field linearBalance2 holds the view with id
            // linearBalance. Binding goes by field name, so keep this pairing in mind when editing
            // the layout.
            linearBalance = itemView.findViewById(R.id.linearBalance2);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            tr_got = itemView.findViewById(R.id.tr_got);
            tr_detail = itemView.findViewById(R.id.tr_detail);
            tvBalacne = itemView.findViewById(R.id.tvBalacne);
            tvRegular = itemView.findViewById(R.id.tvRegular);
            tvRegular2 = itemView.findViewById(R.id.tvRegular2);
            tvRegular3 = itemView.findViewById(R.id.tvRegular3);
            linearBalance2 = itemView.findViewById(R.id.linearBalance);
            tvCash = itemView.findViewById(R.id.tvCash);

        }

    }

    /**
     * Each row's lowercased ppaymentDate is tested for the normalized search text as a substring.
     * An empty search returns the _search list object itself, not a copy.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String search = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<StaffModel> result;
                if (search.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<StaffModel> filteredList = new ArrayList<>();
                    for (StaffModel list: _search ) {
                        if (list.getPpaymentDate().toLowerCase().contains(search)) {
                            filteredList.add(list);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the result list and redraws every row. _search is left whole, so the
                // next search starts again from all rows.
                list = (ArrayList<StaffModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }


}
