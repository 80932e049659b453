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

/**
 * Same day-by-day summary as the unfiltered version, but every query is narrowed by entryType and
 * catId.
 */
class OldEntriesActivity$21 implements Runnable {
    final OldEntriesActivity this$0;
    final String val$entryType;
    final String val$catId;

    public OldEntriesActivity$21(OldEntriesActivity this$0, String str, String str2) {
        this.this$0 = this$0;
        this.val$entryType = str;
        this.val$catId = str2;
    }

    @Override
    public void run() {
        // The list and all running totals are reset first, so a second run never adds onto figures
        // from an earlier range.
        this.this$0.adapterList.clear();
        this.this$0.lastBalance = 0.0d;
        this.this$0.allOUT = 0.0d;
        this.this$0.allIN = 0.0d;
        // Locale.US keeps the formatted dates in Western digits whatever the device locale, so
        // they match the yyyy-MM-dd strings passed to the queries.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date startDate = dateFormat.parse(this.this$0.startDate);
            Date endDate = dateFormat.parse(this.this$0.endDate);
            if (!(startDate == null || endDate == null)) {
                long endMillis = endDate.getTime();
                int i = 0;
                long i2 = startDate.getTime();
                // Both ends of the range are inclusive.
                while (i2 <= endMillis) {
                    String currentDateStr = dateFormat.format(new Date(i2));
                    String eng = this.this$0.dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", currentDateStr);
                    if (i == 0) {
                        ArrayList<CashModel> OldBalanceList;
                        // The opening balance counts only entries that match the filter, up to
                        // 23:59:59 of the first day. With no matches it starts at 0.
                        OldBalanceList = MyApplication.DA.getBalanceAndCountFiltered(this.this$0.bId, currentDateStr + " 23:59:59", this.val$entryType, this.val$catId);
                        if (OldBalanceList.size() > 0) {
                            this.this$0.lastBalance = OldBalanceList.get(OldBalanceList.size() - 1).getBalance();
                        } else {
                            this.this$0.lastBalance = 0.0d;
                        }
                        ArrayList<CashModel> cashList = MyApplication.DA.getCashReportFiltered(this.this$0.bId, currentDateStr, this.val$entryType, this.val$catId);
                        CashModel model = new CashModel();
                        if (cashList.size() > 0) {
                            // Only the last row of a day's filtered report supplies that day's
                            // figures, and the row count becomes the entry count.
                            double balance = cashList.get(cashList.size() - 1).getBalance();
                            double totalCashIN = cashList.get(cashList.size() - 1).getTotalCashIN();
                            double totalCashOUT = cashList.get(cashList.size() - 1).getTotalCashOUT();
                            model.setDetails(eng);
                            model.setEntryDate(currentDateStr);
                            model.setEntriesCount(cashList.size());
                            model.setBalance(this.this$0.lastBalance);
                            // allIN and allOUT accumulate only matching entries across days,
                            // giving running totals per row.
                            this.this$0.allIN = this.this$0.allIN + totalCashIN;
                            this.this$0.allOUT = this.this$0.allOUT + totalCashOUT;
                            model.setTotalCashIN(this.this$0.allIN);
                            model.setTotalCashOUT(this.this$0.allOUT);
                            model.setCashIN(totalCashIN);
                            model.setCashOUT(totalCashOUT);
                            model.setDailyBalance(balance);
                            // Only days with at least one matching entry are added to the list.
                            // Days with no matches are built but left out, so the rows can skip
                            // dates.
                            this.this$0.adapterList.add(model);
                        } else {
                            model.setDetails(eng);
                            model.setEntryDate(currentDateStr);
                            model.setEntriesCount(0);
                            model.setBalance(this.this$0.lastBalance);
                            model.setTotalCashIN(this.this$0.allIN);
                            model.setTotalCashOUT(this.this$0.allOUT);
                            model.setCashIN(0.0d);
                            model.setCashOUT(0.0d);
                            model.setDailyBalance(0.0d);
                        }
                    } else {
                        ArrayList<CashModel> cashList2 = MyApplication.DA.getCashReportFiltered(this.this$0.bId, currentDateStr, this.val$entryType, this.val$catId);
                        CashModel model2 = new CashModel();
                        if (cashList2.size() > 0) {
                            double balance2 = cashList2.get(cashList2.size() - 1).getBalance();
                            double totalCashIN2 = cashList2.get(cashList2.size() - 1).getTotalCashIN();
                            double totalCashOUT2 = cashList2.get(cashList2.size() - 1).getTotalCashOUT();
                            model2.setDetails(eng);
                            model2.setEntryDate(currentDateStr);
                            model2.setEntriesCount(cashList2.size());
                            OldEntriesActivity oldEntriesActivity = this.this$0;
                            // Later days add their filtered daily balance onto the running one.
                            // For example, 300 followed by a day of -50 shows 250.
                            oldEntriesActivity.lastBalance = oldEntriesActivity.lastBalance + balance2;
                            model2.setBalance(this.this$0.lastBalance);
                            this.this$0.allIN = this.this$0.allIN + totalCashIN2;
                            this.this$0.allOUT = this.this$0.allOUT + totalCashOUT2;
                            model2.setTotalCashIN(this.this$0.allIN);
                            model2.setTotalCashOUT(this.this$0.allOUT);
                            model2.setCashIN(totalCashIN2);
                            model2.setCashOUT(totalCashOUT2);
                            model2.setDailyBalance(balance2);
                            this.this$0.adapterList.add(model2);
                        } else {
                            model2.setDetails(eng);
                            model2.setEntryDate(currentDateStr);
                            model2.setEntriesCount(0);
                            model2.setBalance(this.this$0.lastBalance);
                            model2.setTotalCashIN(this.this$0.allIN);
                            model2.setTotalCashOUT(this.this$0.allOUT);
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
            // An unparsable start or end date leaves the list empty after the reset above.
            e.printStackTrace();
        }
        // This is posted even after a parse failure, so the screen is still handed the (possibly
        // empty) list.
        this.this$0.runOnUiThread(new OldEntriesRunnable(this, 1));
    }

    public static void runRefresh(OldEntriesActivity$21 runnable) {
        runnable.refreshRecyclerList();
    }

    private void refreshRecyclerList() {
        this.this$0.recyclerList.clear();
        this.this$0.recyclerList.addAll(this.this$0.adapterList);
        // adapterList is built oldest first, so the copy is reversed to show the newest day at the
        // top.
        Collections.reverse(this.this$0.recyclerList);
        // The adapter is created once around recyclerList. Later runs refill that same list in
        // place and only notify, so recyclerList must not be replaced.
        if (this.this$0.adapter == null) {
            this.this$0.adapter = new OldEntriesAdapter(this.this$0, this.this$0.recyclerList, this.this$0.bId);
            this.this$0.recyclerView.setAdapter(this.this$0.adapter);
        } else {
            this.this$0.adapter.notifyDataSetChanged();
        }
        this.this$0.linearProgress.setVisibility(View.GONE);
    }
}
