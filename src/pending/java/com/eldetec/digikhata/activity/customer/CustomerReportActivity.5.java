package com.eldetec.digikhata.activity.customer;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the unfiltered list in fullList and the list currently shown in arrayList, which is either
 * a full copy or the entries inside the chosen start/end range.
 */
public class CustomerReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
   private String sId;
   private TextView tvBalance,count,repogot,repogave;
   private TextView txDateStart;
   private TextView txDateEnd;
   public String startDate = "";
   public String endDate = "";
   private int mYear;
   private int mMonth;
   private int mDay;
   private String m1, d1;
   private ArrayList<CommonModel> fullList;
   public ArrayList<CommonModel> arrayList;
   private LinearLayout rlBottom;

   /**
    * A count of exactly 0 is the only value that shows the no-transaction view when the list is
    * empty; the initial -1 keeps it hidden.
    */
   private int trxCount = -1;

   private String s = "";
   private LinearLayout linearNO,linearNoTransaction;
     /**
      * The header balance comes from the stored total for sId, so it ignores any date filter;
      * calculateBalances later overwrites it from the visible list.
      */
     public void LoadData() {
       double totalBalance = MyApplication.DA.getTotalBalance(sId);
         // The sign is shown only by colour: positive is red, negative is green and printed as its
         // absolute value.
         if (totalBalance > 0) {
             String value = NumberFormat.getNumberInstance(Locale.US).format(totalBalance);
             value = MyApplication.currencySymbol + value;
             tvBalance.setTextColor(Color.parseColor("#f00000"));
             tvBalance.setText(value);
         } else if (totalBalance == 0) {
             tvBalance.setTextColor(getColor(R.color.headingTxtColor));
         ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", tvBalance);
       } else {
             String value = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalBalance));
             value = MyApplication.currencySymbol + value;
             tvBalance.setTextColor(Color.parseColor("#009900"));
             tvBalance.setText(value);
       }

       // A range counts only when both ends are set; otherwise the list and the date labels are
       // reset to the unfiltered state.
       if (!startDate.isEmpty() && !endDate.isEmpty()) {
           loadDateWiseData();
         } else {
           // Clear before copying so that entries from an earlier filter are not kept.
           arrayList.clear();
           arrayList.addAll(fullList);
           txDateStart.setText(getString(R.string.start));
           txDateEnd.setText(getString(R.string.end));
           loadtopData();
       }
    }

    /**
     * Any exception, such as an amount that does not parse, is swallowed here and leaves the
     * totals and the count partly updated.
     */
    public void calculateBalances() {
      try {

          if(arrayList.size() > 0) {
            linearNoTransaction.setVisibility(View.GONE);
            linearNO.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            double got = 0;
            double gave = 0;
              for (int i = 0; i < arrayList.size(); i++) {
                // Sums getAmount into got and getSubamount into gave; for example, 100 and 40 give
                // a balance of 60, shown in red.
                got += Double.parseDouble(arrayList.get(i).getAmount());
                gave += Double.parseDouble(arrayList.get(i).getSubamount());
              }

              // repogot receives the subamount total and repogave the amount total.
              String ggave = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(got);
              String tgot = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(gave);
              repogot.setText(tgot);
              repogave.setText(ggave);

            double totalBalance = got - gave;
              if (totalBalance > 0) {
                String value = NumberFormat.getNumberInstance(Locale.US).format(totalBalance);
                value = MyApplication.currencySymbol + value;
                tvBalance.setTextColor(Color.parseColor("#f00000"));
                tvBalance.setText(value);
              } else if (totalBalance == 0) {
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                tvBalance.setText(MyApplication.currencySymbol + "0");
              } else {
                String value = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalBalance));
                value = MyApplication.currencySymbol + value;
                tvBalance.setTextColor(Color.parseColor("#009900"));
                tvBalance.setText(value);
              }
          }else{
            repogot.setText(MyApplication.currencySymbol + "0");
            repogave.setText(MyApplication.currencySymbol + "0");
            tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            tvBalance.setText(MyApplication.currencySymbol + "0");
            linearNO.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.INVISIBLE);
            if(trxCount == 0) {
              linearNoTransaction.setVisibility(View.VISIBLE);
            } else {
              linearNoTransaction.setVisibility(View.GONE);
            }
          }
          count.setText(String.valueOf(arrayList.size()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public void chooseDateRange() {
        calenderLanguage();
    final Calendar c = Calendar.getInstance();
    // The start picker opens on the current start date if it parses, otherwise on today.
    if (startDate != null && !startDate.isEmpty()) {
      DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      Date date = null;
      try {
        date = (Date) formatter.parse(startDate);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      if (date != null) {
        c.setTime(date);
      }
    }

    mYear = c.get(Calendar.YEAR);
    mMonth = c.get(Calendar.MONTH);
    mDay = c.get(Calendar.DAY_OF_MONTH);
    // First dialog picks the start date, then a second one picks the end date
    DatePickerDialog datePickerDialog = new DatePickerDialog(this,
        new DatePickerDialog.OnDateSetListener() {

          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Zero-padding keeps the yyyy-MM-dd form the filter parses; monthOfYear is zero-based,
            // so 2 and day 7 become "-03-07".
            if (dayOfMonth < 10) {
              d1 = String.valueOf(dayOfMonth);
              d1 = "0" + d1;
            } else {
              d1 = String.valueOf(dayOfMonth);
            }
            if (monthOfYear + 1 < 10) {
              m1 = String.valueOf(monthOfYear + 1);
              m1 = "0" + m1;
            } else {
              m1 = String.valueOf(monthOfYear + 1);
            }
            final String sDate = year + "-" + m1 + "-" + d1;

            // The end picker opens on today and reuses the same mYear, mMonth and mDay fields the
            // start picker used.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(CustomerReportActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                  @Override
                  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    if (dayOfMonth < 10) {
                      d1 = String.valueOf(dayOfMonth);
                      d1 = "0" + d1;
                    } else {
                      d1 = String.valueOf(dayOfMonth);
                    }
                    if (monthOfYear + 1 < 10) {
                      m1 = String.valueOf(monthOfYear + 1);
                      m1 = "0" + m1;
                    } else {
                      m1 = String.valueOf(monthOfYear + 1);
                    }

                    // Both ends are assigned only once an end date is picked, so cancelling the
                    // second dialog keeps the previous range.
                    startDate = sDate;
                    endDate = year + "-" + m1 + "-" + d1;
                      txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                  }
                }, mYear, mMonth, mDay);
            // The end date cannot be before the chosen start date
            if (sDate != null && !sDate.isEmpty()) {
              DateFormat formatter =
                  new SimpleDateFormat("yyyy-MM-dd", Locale.US);
              Date date = null;
              try {
                date = (Date) formatter.parse(sDate);
              } catch (ParseException e) {
                e.printStackTrace();
              }
              if (date != null) {
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
              }
            }
            datePickerDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.remove),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                  }
                });
            datePickerDialog.setMessage(getString(R.string.end));
            datePickerDialog.show();
          }
        }, mYear, mMonth, mDay);
    datePickerDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.remove),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        });
    // Earliest selectable start date
    datePickerDialog.getDatePicker().setMinDate(1167591600000L);
    datePickerDialog.setMessage(getString(R.string.start));
    datePickerDialog.show();
  }

  /**
   * Filters fullList into arrayList and always refreshes the view, even when the result is empty.
   */
  public void loadDateWiseData() {
    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    arrayList.clear();
    if (!startDate.isEmpty() && !endDate.isEmpty()) {

        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
      txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
      if (fullList.size() > 0) {
        for (int i = 0; i < fullList.size(); i++) {
                Date strDate = null;
          try {
            // An entry whose date does not parse stays null and is left out of the filtered list.
            strDate = (Date) formatter.parse(fullList.get(i).getDate());
          } catch (ParseException e) {
            e.printStackTrace();
          }
          Date sDate = null;
          try {
            sDate = (Date) formatter.parse(startDate);
          } catch (ParseException e) {
            e.printStackTrace();
          }
          Date eDate = null;
          try {
            eDate = (Date) formatter.parse(endDate);
          } catch (ParseException e) {
            e.printStackTrace();
          }
          if (strDate != null && sDate != null && eDate != null) {
            // Both bounds are inclusive; dates parsed from yyyy-MM-dd fall at midnight, so an
            // entry dated on the end day is kept.
            if (strDate.getTime() >= sDate.getTime() && strDate.getTime() <= eDate.getTime()) {
                                 arrayList.add(fullList.get(i));
            }
          }
        }
      }
    } else {
        // arrayList was already cleared above, so this yields an exact copy of fullList.
        arrayList.addAll(fullList);
    }
    loadtopData();
  }

}
