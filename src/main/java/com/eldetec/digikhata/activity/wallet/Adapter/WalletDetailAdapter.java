/*
 * Shows wallet transactions in a RecyclerView and filters them by a search query. The adapter
 * keeps two list references: _search, the full list given to the constructor, and models, the list
 * currently shown, which each search replaces. Filtering runs in performFiltering, off the main
 * thread, and hands its result to publishResults. publishResults swaps models, keeps a
 * WalletReportActivity's recyclerList in step and rebinds every row. Binding turns each
 * WalletDetailModel into texts, colours and visibilities through a chain of checks where later
 * ones override earlier ones, then attaches a click listener that opens one of several dialogs on
 * the hosting ParentClass.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.WalletReportActivity;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The context passed in must be a ParentClass, because binding casts it to format dates and open
 * dialogs. If the cast fails, the exception is caught in onBindViewHolder and the row is left
 * blank.
 */
public class WalletDetailAdapter extends RecyclerView.Adapter<WalletDetailAdapter.ViewHolder> implements Filterable {

    Context context;
    /**
     * List currently displayed. getItemCount and onBindViewHolder read it, and publishResults
     * replaces it after each search.
     */
    ArrayList<WalletDetailModel> models;
    String language;
    /**
     * Full, unfiltered list. It is the same object passed to the constructor, so later changes the
     * caller makes to that list are seen by later searches.
     */
    ArrayList<WalletDetailModel> _search;
    /**
     * Number of the row most recently bound, reused within one onBindViewHolder call for the
     * number view.
     */
    private String mob;

    public WalletDetailAdapter(ArrayList<WalletDetailModel> models, Context context) {
        this.models = models;
        this.context = context;
        // Both fields start as one reference; publishResults relies on this identity to detect the
        // unfiltered state.
        _search = models;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * got receives credit amounts and gave receives debit amounts; tvstatus is shown only on
         * cash-out rows.
         */
        TextView tvDetail, tvCompanyName, tvDate, got, gave, tvnumber, txtBal, tvBalance, tvstatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvstatus = itemView.findViewById(R.id.tvstatus);
            tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
            tvDate = itemView.findViewById(R.id.tvDate);
            got = itemView.findViewById(R.id.txtGot);
            gave = itemView.findViewById(R.id.txtGave);
            tvnumber = itemView.findViewById(R.id.tvnumber);
            txtBal = itemView.findViewById(R.id.txtBal);
            tvBalance = itemView.findViewById(R.id.tvBalance);
        }
    }

    //searching
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // The query is normalized and lowercased by ViewUtils. An empty query returns
                // _search itself, not a copy, so publishResults can recognize it by identity.
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<WalletDetailModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<WalletDetailModel> filteredList = new ArrayList<>();
                    // Transaction names are lowercased before matching, but mobile numbers are
                    // compared as stored. So "jazz" matches "JazzCash", and "0300" matches a
                    // mobile of "03001234567".
                    for (WalletDetailModel row : _search) {
                        // match on transaction name or mobile number
                        if (row.getTransaction_name().toLowerCase().contains(charString) ||
                                row.getMobile_number().contains(charString)) {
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
            public void publishResults(CharSequence password, FilterResults filterResults) {
                // Only this method, on the main thread, assigns models. The list shown is whatever
                // the last filter produced.
                models = (ArrayList<WalletDetailModel>) filterResults.values;
                // When the host is WalletReportActivity, its recyclerList is made to hold, or
                // point at, the rows now shown.
                if (context instanceof WalletReportActivity) {
                    if (models == _search) {
                        // If recyclerList were _search itself, clear() would empty _search before
                        // addAll copied from it, and the full list would be lost.
                        if (((WalletReportActivity) context).recyclerList != _search) {
                            ((WalletReportActivity) context).recyclerList.clear();
                            ((WalletReportActivity) context).recyclerList.addAll(_search);
                        }
                    } else {
                        ((WalletReportActivity) context).recyclerList = models;
                    }
                }
                // The whole list object may have been replaced, so every row is rebound instead of
                // notifying single items.
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search only matching rows are laid out.
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            WalletDetailModel walletDetailModel = models.get(position);
            String date = "";
            // The stored "yyyy-MM-dd HH:mm:ss" text is reformatted to the display pattern. The
            // result is also captured for the click dialogs.
            date = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", walletDetailModel.getDate());
            boolean commission = walletDetailModel.isCommission();
            holder.tvDate.setText(date);
            holder.tvCompanyName.setText(walletDetailModel.getTransaction_name());
            double value = walletDetailModel.getValue();
            String cardNumber = walletDetailModel.getCardNumber();
            String account_number = walletDetailModel.getAccount_number();
            String money_in_status = walletDetailModel.getMoney_in_status();
            mob = (((ParentClass) context).remove92(walletDetailModel.getMobile_number()));
            // A number that doesn't start with '0' gets one prefixed, e.g. "3001234567" becomes
            // "03001234567". An empty number is kept empty.
            if (!mob.isEmpty() && mob.charAt(0) != '0') {
                mob = "0" + mob;
            }

            String transactionType = walletDetailModel.getTransactionType();
            // Printed with String.valueOf, without the grouping used for the amount columns.
            holder.tvBalance.setText(String.valueOf(walletDetailModel.getCurrent_balance()));
            // This number text is only a first pass: every branch of the card/account block
            // further down overwrites it.
            if (walletDetailModel.getTransactionType().equalsIgnoreCase("CardWalla")) {
                holder.tvnumber.setText(walletDetailModel.getCardEmail());
            } else {
                holder.tvnumber.setText(mob);
            }
            boolean isRefund = walletDetailModel.isRefund();

            // The detail label is chosen first by commission, then by type. Debit hides it. Any
            // other type shows either the transaction type (when it contains "pos") or a money-in
            // label, and hides the number. The checks after this block can overwrite the label.
            if (commission) {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText(R.string.commission);
                holder.tvnumber.setVisibility(View.VISIBLE);
            } else if (walletDetailModel.getType().equals("debit")) {
                holder.tvDetail.setVisibility(View.GONE);
                holder.tvnumber.setVisibility(View.VISIBLE);
            } else {

                String moneyinrefunded = walletDetailModel.getTransactionType();
                if (moneyinrefunded.toLowerCase().contains("pos")) {
                    holder.tvDetail.setVisibility(View.VISIBLE);
                    holder.tvDetail.setText(walletDetailModel.getTransactionType());
                    holder.tvnumber.setVisibility(View.GONE);

                } else {
                    holder.tvDetail.setVisibility(View.VISIBLE);
                    holder.tvDetail.setText(R.string.money_in);
                    holder.tvnumber.setVisibility(View.GONE);
                }
            }


            // Refund, CashInRefund and a successful money_in_status each overwrite the label in
            // that order, so the last match wins. For example, a refunded credit whose
            // money_in_status is "success" ends up showing the money-in-refunded text.
            if (isRefund && walletDetailModel.getType().equals("credit")) {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText(R.string.refunded);
                holder.tvnumber.setVisibility(View.GONE);

            }


            if (walletDetailModel.getTransactionType().equals("CashInRefund")) {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText(R.string.refunded);

            }


            // money in refunded
            if (money_in_status != null && !money_in_status.isEmpty() && !money_in_status.contains("null")) {
                // Uses contains, not equals, so any status text that includes "success" qualifies.
                if (money_in_status.contains("success")) {
                    holder.tvDetail.setVisibility(View.VISIBLE);
                    holder.tvDetail.setText(R.string.money_in_refunded);

                }
            }


            holder.tvCompanyName.setText(walletDetailModel.getTransaction_name());


            boolean cashout = walletDetailModel.isCashOt();


            // The same value is formatted two ways. output keeps the sign and exactly two
            // decimals, e.g. -1234.5 gives "-1234.50", and is passed to the dialogs. showBalText
            // drops the sign and uses US grouping, e.g. -1234.5 gives "1,234.5".
            DecimalFormat formatter = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            String output = formatter.format(value);

            NumberFormat nursformat = NumberFormat.getNumberInstance(Locale.US);
            String showBalText = String.valueOf(nursformat.format(Math.abs(value)));

            // Only "debit" and "credit" write the amount views. The sign is dropped because the
            // column itself shows the direction.
            if (walletDetailModel.getType().equals("debit")) {
                holder.gave.setText(String.valueOf(showBalText));
                holder.got.setText("");

            } else if (walletDetailModel.getType().equals("credit")) {
                holder.gave.setText("");
                holder.got.setText(String.valueOf(showBalText));
            }
            // show card number if there
            if (cardNumber != null && !cardNumber.isEmpty() && !cardNumber.equals("null")) {
                String finalCard = "**** **** **** " + cardNumber;

                // Append card number in the view
                holder.tvnumber.setText(finalCard);
            } else if (walletDetailModel.getTransaction_name().equals("JazzCash")
                    || walletDetailModel.getTransaction_name().equals("EasyPaisa")
                    || walletDetailModel.getTransaction_name().equals("TelenorEasyLoad") ||
                    walletDetailModel.getTransaction_name().equals("ReferAndEarn")
                    || walletDetailModel.getTransaction_name().equals("ZongEasyLoad")
                    || walletDetailModel.getTransaction_name().equals("TelenorBundle")
                    || walletDetailModel.getTransaction_name().equals("ZongBundle")
            ) {
                // these transactions never show the account number
                if (walletDetailModel.getTransactionType().equalsIgnoreCase("CardWalla")) {
                    holder.tvnumber.setText(walletDetailModel.getCardEmail());
                } else {
                    holder.tvnumber.setText(mob);
                }
            } else {
                // The account number is used when present. Otherwise the view falls back to the
                // card email for CardWalla, or to the zero-prefixed mobile.
                if (account_number != null && !account_number.isEmpty() && !account_number.equals("null")) {
                    String finalCard = account_number;

                    // Append account number in the view
                    holder.tvnumber.setText(finalCard);
                } else {
                    if (walletDetailModel.getTransactionType().equalsIgnoreCase("CardWalla")) {
                        holder.tvnumber.setText(walletDetailModel.getCardEmail());
                    } else {
                        holder.tvnumber.setText(mob);
                    }
                }
            }

            // Cash-out rows keep the number visibility chosen earlier and show the status view.
            // Other rows force the number visible and hide the status, so a GONE set in the detail
            // block only lasts on cash-out rows.
            if (cashout) {


                if (walletDetailModel.getCashOut_status() != null && !walletDetailModel.getCashOut_status().isEmpty()) {
                    // The status is compared in lower case. Any status containing "process" counts
                    // as in-process. An unknown status is shown as received. An empty status
                    // leaves the status view untouched but still visible.
                    String statusMoney = walletDetailModel.getCashOut_status().toLowerCase();

                    if (statusMoney.equals("success")) {
                        //text color
                        holder.tvstatus.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                        holder.tvstatus.setText(context.getString(R.string.money_out));
                        // A successful cash-out replaces whatever number was chosen above with the
                        // account number.
                        holder.tvnumber.setText(account_number);
                    } else if (statusMoney.equals("pending")) {
                        //text color
                        holder.tvstatus.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));

                        holder.tvstatus.setText("Pending");

                    } else if (statusMoney.contains("process")) {

                        //text color
                        holder.tvstatus.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                        holder.tvstatus.setText("In-process");
                    } else if (statusMoney.equals("cancelled")) {

                        //text color
                        holder.tvstatus.setTextColor(context.getResources().getColor(R.color.colorRed));

                        holder.tvstatus.setText("Cancelled");
                    } else if (statusMoney.equals("declined")) {

                        //text color
                        holder.tvstatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                        holder.tvstatus.setText("Declined");
                    } else {
                        //text color
                        holder.tvstatus.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                        holder.tvstatus.setText(walletDetailModel.getCashOut_status());
                    }
                }
                holder.tvstatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvnumber.setVisibility(View.VISIBLE);
                holder.tvstatus.setVisibility(View.GONE);
            }


            // Name overrides are tested in order and the first match wins. Matching is by
            // substring and case-sensitive, except for loanreturn, so "AirtimeLoanReturn" maps to
            // the airtime return label. Names matching none keep the text set earlier.
            String transactionname = walletDetailModel.getTransaction_name();


            if (transactionname != null && transactionname.contains("LoanFee")) {
                holder.tvCompanyName.setText(R.string.loan_fee);
            } else if (transactionname != null && transactionname.toLowerCase().contains("loanreturn")) {
                holder.tvCompanyName.setText(R.string.airtime_return_amount);
            } else if (transactionname != null && transactionname.contains("AirTimeLoanReceived")) {
                holder.tvCompanyName.setText(R.string.Airtimeloanteceived);
            } else if (transactionname != null && transactionname.contains("TelenorBundle")) {
                holder.tvCompanyName.setText(context.getResources().getString(R.string.telenor) + " " + context.getResources().getString(R.string.bundles));
            } else if (transactionname != null && transactionname.contains("ZongBundle")) {
                holder.tvCompanyName.setText(context.getResources().getString(R.string.zong) + " " + context.getResources().getString(R.string.bundles));
            } else if (transactionname != null && transactionname.contains("UfoneBundle")) {
                holder.tvCompanyName.setText(context.getResources().getString(R.string.ufone) + " " + context.getResources().getString(R.string.bundles));
            } else if (transactionname != null && transactionname.contains("TelenorEasyLoad")) {
                holder.tvCompanyName.setText(context.getResources().getString(R.string.telenor) + " " + context.getResources().getString(R.string.easy_load));
            } else if (transactionname != null && transactionname.contains("ZongEasyLoad")) {
                holder.tvCompanyName.setText(context.getResources().getString(R.string.zong) + " " + context.getResources().getString(R.string.easy_load));
            } else if (transactionname != null && transactionname.contains("UfoneEasyLoad")) {
                holder.tvCompanyName.setText(context.getResources().getString(R.string.ufone) + " " + context.getResources().getString(R.string.easy_load));
            }


            // date is assigned twice, so it is not effectively final. These copies let the
            // anonymous listener capture the values.
            String finalDate = date;
            boolean finalCommission = commission;
            boolean finalCashout = cashout;
            // The listener is replaced on every bind, so a recycled holder opens the dialog for
            // the model it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Commission rows get the shorter dialog. Otherwise CardWalla, then "Utility
                    // Bill", then cash-out are checked before the general dialog. The detail text
                    // is read from the view at click time, so it carries the label chosen during
                    // binding.
                    if (!finalCommission) {

                        if (walletDetailModel.getTransactionType().equalsIgnoreCase("CardWalla")) {
                            ((ParentClass) context).showVoucherDialogs(finalDate, walletDetailModel.getTransaction_name(),
                                    walletDetailModel.getCurrent_balance(), output, walletDetailModel.getValue(), walletDetailModel.getMobile_number(), context, walletDetailModel.getCommissionValue(), walletDetailModel.getTotal_balance(),
                                    holder.tvDetail.getText().toString(), walletDetailModel.getIcon(), walletDetailModel.getRequestToPay(), walletDetailModel.getBundleName(), walletDetailModel);

                        } else if (walletDetailModel.getTransactionType().equalsIgnoreCase("Utility Bill")) {
                            ((ParentClass) context).showBillDialogs(finalDate, walletDetailModel.getTransaction_name(),
                                    walletDetailModel.getCurrent_balance(), output, walletDetailModel.getValue(), walletDetailModel.getMobile_number(), context, walletDetailModel.getCommissionValue(), walletDetailModel.getTotal_balance(),
                                    holder.tvDetail.getText().toString(), walletDetailModel.getIcon(), walletDetailModel.getRequestToPay(), walletDetailModel.getBundleName(), walletDetailModel);

                        } else if (finalCashout) {
                            ((ParentClass) context).showCashOutInvoice(finalDate, walletDetailModel.getTransaction_name(),
                                    walletDetailModel.getCurrent_balance(), output, walletDetailModel.getValue(),
                                    walletDetailModel.getMobile_number(), context, walletDetailModel.getCommissionValue(), walletDetailModel.getIcon(), walletDetailModel.getCashOut_status(), walletDetailModel.getRefund_reason(), walletDetailModel.getCharged(),
                                    "0", walletDetailModel.getCashOutRequestId(), walletDetailModel.getBundleName(), walletDetailModel);
                        } else {


                            ((ParentClass) context).showDialogs(finalDate, walletDetailModel.getTransaction_name(),
                                    walletDetailModel.getCurrent_balance(), output, walletDetailModel.getValue(), walletDetailModel.getMobile_number(), context, walletDetailModel.getCommissionValue(), walletDetailModel.getTotal_balance(),
                                    holder.tvDetail.getText().toString(), walletDetailModel.getIcon(), walletDetailModel.getRequestToPay(), walletDetailModel.getBundleName(), walletDetailModel);
                        }
                    } else {
                        ((ParentClass) context).showDialogswithoutcomiision(finalDate, walletDetailModel.getTransaction_name(),
                                walletDetailModel.getCurrent_balance(), output, walletDetailModel.getValue(), walletDetailModel.getMobile_number(), context, walletDetailModel.getCommissionValue(), walletDetailModel.getIcon(), walletDetailModel.getBundleName());

                    }
                }
            });

        } catch (Exception e) {
            // Any failure while binding is printed, and the row is cleared and left without a
            // click listener.
            e.printStackTrace();
            holder.itemView.setOnClickListener(null);
            holder.tvDetail.setText("");
            holder.tvCompanyName.setText("");
            holder.tvDate.setText("");
            holder.got.setText("");
            holder.gave.setText("");
            holder.tvnumber.setText("");
            holder.tvBalance.setText("");
            holder.tvstatus.setText("");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.wallet_detail_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // language is reread from shared preferences each time a holder is created.
        language = SharedPreferenceClass.getValue("language", "");
        return viewHolder;
    }
}
