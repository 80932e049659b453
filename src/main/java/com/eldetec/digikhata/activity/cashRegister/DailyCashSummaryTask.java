/*
 * Builds one summary row per calendar day from the activity's start date to its end date
 * inclusive, using the balance and cash report queries on MyApplication.DA. run() writes straight
 * into the activity's adapterList, lastBalance, allIN and allOUT, so only one such task may run
 * for an activity at a time. When it ends it posts an OldEntriesRunnable built with this task and
 * code 0. runRefresh is the static way in to the private refresh, which copies the rows into the
 * list the RecyclerView shows.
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

class DailyCashSummaryTask implements Runnable {
    final OldEntriesActivity activity;

    public DailyCashSummaryTask(OldEntriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Resets the shared totals first, because a second run on the same activity would
        // otherwise add onto the previous range's figures.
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
                // i counts the days walked. Only the first day (i == 0) seeds lastBalance from the
                // opening-balance query; later days add to it.
                int i = 0;
                long i2 = startDate.getTime();
                while (i2 <= endMillis) {
                    String currentDateStr = dateFormat.format(new Date(i2));
                    String eng = this.activity.dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", currentDateStr);
                    if (i == 0) {
                        // Takes the balance of the last row returned up to the end of the first
                        // day as the starting running balance, or 0 when there are no rows.
                        ArrayList<CashModel> OldBalanceList = MyApplication.DA.getBalanceAndCount(this.activity.bId, currentDateStr + " 23:59:59");
                        if (OldBalanceList.size() > 0) {
                            this.activity.lastBalance = OldBalanceList.get(OldBalanceList.size() - 1).getBalance();
                        } else {
                            this.activity.lastBalance = 0.0d;
                        }
                        ArrayList<CashModel> cashList = MyApplication.DA.getCashReport(this.activity.bId, currentDateStr);
                        CashModel model = new CashModel();
                        if (cashList.size() > 0) {
                            // Only the report's last row is read, for the day's balance and
                            // totals; the number of rows becomes the entry count.
                            double balance = cashList.get(cashList.size() - 1).getBalance();
                            double totalCashIN = cashList.get(cashList.size() - 1).getTotalCashIN();
                            double totalCashOUT = cashList.get(cashList.size() - 1).getTotalCashOUT();
                            model.setDetails(eng);
                            model.setEntryDate(currentDateStr);
                            model.setEntriesCount(cashList.size());
                            // On the first day the row shows the opening balance as is, and the
                            // day's own balance goes only to dailyBalance.
                            model.setBalance(this.activity.lastBalance);
                            this.activity.allIN = this.activity.allIN + totalCashIN;
                            this.activity.allOUT = this.activity.allOUT + totalCashOUT;
                            model.setTotalCashIN(this.activity.allIN);
                            model.setTotalCashOUT(this.activity.allOUT);
                            model.setCashIN(totalCashIN);
                            model.setCashOUT(totalCashOUT);
                            model.setDailyBalance(balance);
                        } else {
                            // A day with no entries still gets a row, with zero day figures and
                            // the running totals carried forward unchanged.
                            model.setDetails(eng);
                            model.setEntryDate(currentDateStr);
                            model.setEntriesCount(0);
                            model.setBalance(this.activity.lastBalance);
                            model.setTotalCashIN(this.activity.allIN);
                            model.setTotalCashOUT(this.activity.allOUT);
                            model.setCashIN(0.0d);
                            model.setCashOUT(0.0d);
                            model.setDailyBalance(0.0d);
                        }
                        this.activity.adapterList.add(model);
                    } else {
                        ArrayList<CashModel> cashList2 = MyApplication.DA.getCashReport(this.activity.bId, currentDateStr);
                        CashModel model2 = new CashModel();
                        if (cashList2.size() > 0) {
                            double balance2 = cashList2.get(cashList2.size() - 1).getBalance();
                            double totalCashIN2 = cashList2.get(cashList2.size() - 1).getTotalCashIN();
                            double totalCashOUT2 = cashList2.get(cashList2.size() - 1).getTotalCashOUT();
                            model2.setDetails(eng);
                            model2.setEntryDate(currentDateStr);
                            model2.setEntriesCount(cashList2.size());
                            OldEntriesActivity oldEntriesActivity = this.activity;
                            // Later days add the day's balance to the running total. Example: an
                            // opening balance of 500, then a day whose last row has balance 30,
                            // cash in 100 and cash out 70, gives a balance of 530, and allIN and
                            // allOUT grow by 100 and 70.
                            oldEntriesActivity.lastBalance = oldEntriesActivity.lastBalance + balance2;
                            model2.setBalance(this.activity.lastBalance);
                            this.activity.allIN = this.activity.allIN + totalCashIN2;
                            this.activity.allOUT = this.activity.allOUT + totalCashOUT2;
                            model2.setTotalCashIN(this.activity.allIN);
                            model2.setTotalCashOUT(this.activity.allOUT);
                            model2.setCashIN(totalCashIN2);
                            model2.setCashOUT(totalCashOUT2);
                            model2.setDailyBalance(balance2);
                        } else {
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
                        this.activity.adapterList.add(model2);
                    }
                    // Steps one calendar day to the next local midnight.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(i2);
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    i2 = cal.getTimeInMillis();
                    i++;
                }
            }
        } catch (ParseException e) {
            // An unparsable start or end date leaves adapterList empty; the refresh below still
            // runs and hides the progress bar.
            e.printStackTrace();
        }
        // The RecyclerView and progress bar may only be touched on the UI thread, so the refresh
        // is posted there rather than called directly.
        this.activity.runOnUiThread(new OldEntriesRunnable(this, 0));
    }

    public static void runRefresh(DailyCashSummaryTask runnable) {
        runnable.refreshRecyclerList();
    }

    private void refreshRecyclerList() {
        this.activity.recyclerList.clear();
        this.activity.recyclerList.addAll(this.activity.adapterList);
        // Reversed so the latest day is listed first, while adapterList itself stays in date
        // order.
        Collections.reverse(this.activity.recyclerList);
        // The adapter is built once over recyclerList and later refreshes only notify it, which is
        // why recyclerList is cleared and refilled rather than replaced.
        if (this.activity.adapter == null) {
            this.activity.adapter = new OldEntriesAdapter(this.activity, this.activity.recyclerList, this.activity.bId);
            this.activity.recyclerView.setAdapter(this.activity.adapter);
        } else {
            this.activity.adapter.notifyDataSetChanged();
        }
        this.activity.linearProgress.setVisibility(View.GONE);
    }
}
