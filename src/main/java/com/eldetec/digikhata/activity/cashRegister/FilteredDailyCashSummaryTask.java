/*
 * Builds per-day cash summary rows for the activity's date range, with every query narrowed by the
 * entry type and category id given at construction. Unlike the unfiltered task, a day with no
 * matching entries gets no row, so the list holds only days with activity. It shares adapterList,
 * lastBalance, allIN and allOUT on the activity with the unfiltered task, so the two must not run
 * at the same time. When done it posts an OldEntriesRunnable built with this task and code 1.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.view.View;

import com.eldetec.digikhata.adapter.OldEntriesAdapter;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.utilis.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

class FilteredDailyCashSummaryTask implements Runnable {
    final OldEntriesActivity activity;
    final String entryType;
    final String catId;

    /**
     * str is the entry type and str2 the category id; both are passed unchanged to every filtered
     * query.
     */
    public FilteredDailyCashSummaryTask(OldEntriesActivity activity, String str, String str2) {
        this.activity = activity;
        this.entryType = str;
        this.catId = str2;
    }

    @Override
    public void run() {
        // Clears the shared list and totals so a new filter or range starts from zero instead of
        // adding to the last result.
        this.activity.adapterList.clear();
        this.activity.lastBalance = 0.0d;
        this.activity.allOUT = 0.0d;
        this.activity.allIN = 0.0d;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date startDate = dateFormat.parse(this.activity.startDate);
            Date endDate = dateFormat.parse(this.activity.endDate);
            if (!(startDate == null || endDate == null)) {
                long endMillis = endDate.getTime();
                int i = 0;
                long i2 = startDate.getTime();
                // Walks from the start date's midnight up to and including the end date's
                // midnight, one calendar day per pass.
                while (i2 <= endMillis) {
                    String currentDateStr = dateFormat.format(new Date(i2));
                    String eng = this.activity.dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", currentDateStr);
                    if (i == 0) {
                        ArrayList<CashModel> OldBalanceList;
                        // Opening balance for the filter: the balance on the last matching row up
                        // to the end of the first day, or 0 if no row matches.
                        OldBalanceList = MyApplication.DA.getBalanceAndCountFiltered(this.activity.bId, currentDateStr + " 23:59:59", this.entryType, this.catId);
                        if (OldBalanceList.size() > 0) {
                            this.activity.lastBalance = OldBalanceList.get(OldBalanceList.size() - 1).getBalance();
                        } else {
                            this.activity.lastBalance = 0.0d;
                        }
                        ArrayList<CashModel> cashList = MyApplication.DA.getCashReportFiltered(this.activity.bId, currentDateStr, this.entryType, this.catId);
                        CashModel model = new CashModel();
                        if (cashList.size() > 0) {
                            double balance = cashList.get(cashList.size() - 1).getBalance();
                            double totalCashIN = cashList.get(cashList.size() - 1).getTotalCashIN();
                            double totalCashOUT = cashList.get(cashList.size() - 1).getTotalCashOUT();
                            model.setDetails(eng);
                            model.setEntryDate(currentDateStr);
                            model.setEntriesCount(cashList.size());
                            // The first day's row shows that opening balance; the day's own
                            // last-row balance is kept only as dailyBalance.
                            model.setBalance(this.activity.lastBalance);
                            this.activity.allIN = this.activity.allIN + totalCashIN;
                            this.activity.allOUT = this.activity.allOUT + totalCashOUT;
                            model.setTotalCashIN(this.activity.allIN);
                            model.setTotalCashOUT(this.activity.allOUT);
                            model.setCashIN(totalCashIN);
                            model.setCashOUT(totalCashOUT);
                            model.setDailyBalance(balance);
                            // Only days with matching entries are added; the row built in the
                            // empty branch below is not put in the list.
                            this.activity.adapterList.add(model);
                        } else {
                            model.setDetails(eng);
                            model.setEntryDate(currentDateStr);
                            model.setEntriesCount(0);
                            // On an empty first day lastBalance stays at the opening balance, so
                            // the next day with entries builds on it even though no row was shown.
                            model.setBalance(this.activity.lastBalance);
                            model.setTotalCashIN(this.activity.allIN);
                            model.setTotalCashOUT(this.activity.allOUT);
                            model.setCashIN(0.0d);
                            model.setCashOUT(0.0d);
                            model.setDailyBalance(0.0d);
                        }
                    } else {
                        ArrayList<CashModel> cashList2 = MyApplication.DA.getCashReportFiltered(this.activity.bId, currentDateStr, this.entryType, this.catId);
                        CashModel model2 = new CashModel();
                        if (cashList2.size() > 0) {
                            double balance2 = cashList2.get(cashList2.size() - 1).getBalance();
                            double totalCashIN2 = cashList2.get(cashList2.size() - 1).getTotalCashIN();
                            double totalCashOUT2 = cashList2.get(cashList2.size() - 1).getTotalCashOUT();
                            model2.setDetails(eng);
                            model2.setEntryDate(currentDateStr);
                            model2.setEntriesCount(cashList2.size());
                            OldEntriesActivity oldEntriesActivity = this.activity;
                            // Each later day adds its last row's balance to the running total.
                            // Example: an opening balance of 200, then a matching day with balance
                            // -40, cash in 60 and cash out 100, gives 160 and raises allIN by 60
                            // and allOUT by 100.
                            oldEntriesActivity.lastBalance = oldEntriesActivity.lastBalance + balance2;
                            model2.setBalance(this.activity.lastBalance);
                            this.activity.allIN = this.activity.allIN + totalCashIN2;
                            this.activity.allOUT = this.activity.allOUT + totalCashOUT2;
                            model2.setTotalCashIN(this.activity.allIN);
                            model2.setTotalCashOUT(this.activity.allOUT);
                            model2.setCashIN(totalCashIN2);
                            model2.setCashOUT(totalCashOUT2);
                            model2.setDailyBalance(balance2);
                            this.activity.adapterList.add(model2);
                        } else {
                            // A later day with no matches changes no total and, as above, adds no
                            // row.
                            model2.setDetails(eng);
                            model2.setEntryDate(currentDateStr);
                            model2.setEntriesCount(0);
                            model2.setBalance(this.activity.lastBalance);
                            model2.setTotalCashIN(this.activity.allIN);
                            model2.setTotalCashOUT(this.activity.allOUT);
                            model2.setCashIN(0.0d);
                            model2.setCashOUT(0.0d);
                            model2.setDailyBalance(0.0d);
                        }
                    }
                    // Steps one calendar day in the device time zone, back to that day's start.
                    Calendar stepCal = Calendar.getInstance();
                    stepCal.setTimeInMillis(i2);
                    stepCal.add(Calendar.DAY_OF_MONTH, 1);
                    stepCal.set(Calendar.HOUR_OF_DAY, 0);
                    i2 = stepCal.getTimeInMillis();
                    i++;
                }
            }
        } catch (ParseException e) {
            // An unparsable start or end date skips the walk, and the refresh is still posted and
            // shows an empty list.
            e.printStackTrace();
        }
        // Views may only be changed on the UI thread, so the finished rows are handed over there
        // inside an OldEntriesRunnable carrying this task and code 1.
        this.activity.runOnUiThread(new OldEntriesRunnable(this, 1));
    }

    public static void runRefresh(FilteredDailyCashSummaryTask runnable) {
        runnable.refreshRecyclerList();
    }

    private void refreshRecyclerList() {
        this.activity.recyclerList.clear();
        this.activity.recyclerList.addAll(this.activity.adapterList);
        // A reversed copy puts the newest day at the top, while adapterList stays oldest first.
        Collections.reverse(this.activity.recyclerList);
        // The first refresh creates and attaches the adapter over recyclerList; later ones reuse
        // it and only signal that the data changed.
        if (this.activity.adapter == null) {
            this.activity.adapter = new OldEntriesAdapter(this.activity, this.activity.recyclerList, this.activity.bId);
            this.activity.recyclerView.setAdapter(this.activity.adapter);
        } else {
            this.activity.adapter.notifyDataSetChanged();
        }
        // Hides the progress bar once the rows are shown, even when the filter matched no day.
        this.activity.linearProgress.setVisibility(View.GONE);
    }
}
