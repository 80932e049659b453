/*
 * Presents a bottom sheet of six report date filters and pushes the chosen range into whichever
 * report screen opened it. Each row's click listener tests the stored context against a chain of
 * activity types, writes yyyy-MM-dd strings into that activity's public startDate and endDate
 * fields, and then asks it to reload: through LoadData after clearing both dates, or through
 * loadDateWiseData once a range is set. The Single Day and Date Range rows instead hand control to
 * the activity's own singleDate and chooseDateRange methods. Every row dismisses the sheet after
 * acting. The filter string given at construction only decides which row is drawn as selected when
 * the view is created.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.BankAccountReportActivity;
import com.eldetec.digikhata.activity.bankbook.BanksReportActivity;
import com.eldetec.digikhata.activity.business.BusinessReportActivity;
import com.eldetec.digikhata.activity.business.BusinessSuppliersActivity;
import com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity;
import com.eldetec.digikhata.activity.customer.CustomerReportActivity;
import com.eldetec.digikhata.activity.expense.ExpenseLedgerReportActivity;
import com.eldetec.digikhata.activity.expense.ExpenseReportActivity;
import com.eldetec.digikhata.activity.inventory.BusinessItemsReportActivity;
import com.eldetec.digikhata.activity.inventory.ItemLedgerReportActivity;
import com.eldetec.digikhata.activity.inventory.ItemReportActivity;
import com.eldetec.digikhata.activity.inventory.ReportActivity;
import com.eldetec.digikhata.activity.payments.PaymentHistoryActivity;
import com.eldetec.digikhata.activity.supplier.SupplierReportActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts on its host activity directly rather than returning a result: it casts the stored context
 * and mutates its fields, so the host must be one of the listed activity types and must expose
 * startDate, endDate and the reload methods used below. A context that matches none of the types
 * turns every click into a plain dismiss.
 */
public class ReportsFiltersBottomSheet extends BottomSheetDialogFragment {
    /**
     * Label views cached in onCreateView; of the six option labels, the one matching filter is
     * tinted colorOrange and the other five colorGray.
     */
    private TextView txDuration, tvAll, tvThisMonth, tvSingle, tvLastWeek, tvLastMonth, tvDateRange;
    /**
     * One indicator per row; onCreateView checks exactly one of them, chosen by filter, and
     * unchecks the other five.
     */
    private RadioButton rbAll, rbThisMonth, rbSingle, rbLastWeek, rbLastMonth, rbDateRange;
    /**
     * colorOrange is parsed in the two-argument constructor and colorGray is read from resources
     * in onCreateView, so colorGray only holds its colour once the view has been inflated.
     */
    private int colorOrange, colorGray;
    /**
     * Host screen whose fields the click listeners write; it is set only by the two-argument
     * constructor and is read each time a row is tapped.
     */
    private Context context;
    /**
     * Label of the filter already applied, compared case-sensitively with fixed strings to pick
     * the highlighted row; null is turned into an empty string, which selects the All row.
     */
    private String filter;

    /**
     * Stores the host and the current filter label, and parses the highlight colour once here
     * rather than on each view creation.
     */
    public ReportsFiltersBottomSheet(Context context, String filter) {
        this.context = context;
        this.filter = filter;
        colorOrange = Color.parseColor("#e74425");
    }

    /**
     * Leaves context, filter and colorOrange at their defaults: with a null context no instanceof
     * test matches, so each row only dismisses, and the null filter falls through to the All row.
     */
    public ReportsFiltersBottomSheet() {
    }

    /**
     * Inflates the layout, caches the views, installs one listener per row, and then marks the row
     * for the incoming filter before returning the view. The listeners read context when clicked,
     * not when installed.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.reports_filters_bottom_sheet, container, false);
        // Needs the inflated view's resources, which is why this colour is read here and not in
        // the constructor.
        colorGray = view.getResources().getColor(R.color.bottomshetColors);
        txDuration = view.findViewById(R.id.txDuration);
        tvAll = view.findViewById(R.id.tvAll);
        tvThisMonth = view.findViewById(R.id.tvThisMonth);
        tvSingle = view.findViewById(R.id.tvSingle);
        tvLastWeek = view.findViewById(R.id.tvLastWeek);
        tvLastMonth = view.findViewById(R.id.tvLastMonth);
        tvDateRange = view.findViewById(R.id.tvDateRange);
        rbAll = view.findViewById(R.id.rbAll);
        rbThisMonth = view.findViewById(R.id.rbThisMonth);
        rbSingle = view.findViewById(R.id.rbSingle);
        rbLastWeek = view.findViewById(R.id.rbLastWeek);
        rbLastMonth = view.findViewById(R.id.rbLastMonth);
        rbDateRange = view.findViewById(R.id.rbDateRange);
        // The row containers are the click targets; they stay local because only their listeners
        // need them.
        RelativeLayout rlAll = view.findViewById(R.id.rlAll);
        RelativeLayout rlThisMonth = view.findViewById(R.id.rlThisMonth);
        RelativeLayout rlSingle = view.findViewById(R.id.rlSingle);
        RelativeLayout rlLastWeek = view.findViewById(R.id.rlLastWeek);
        RelativeLayout rlLastMonth = view.findViewById(R.id.rlLastMonth);
        RelativeLayout rlDateRange = view.findViewById(R.id.rlDateRange);

        SharedPreferenceClass.getValue("language", "");
        // All: for most hosts this clears both dates to empty strings and calls LoadData; the old
        // entries screen instead gets an explicit first-to-last span built from its stored entries
        // and is reloaded with loadDateWiseData.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chain is tested top to bottom and stops at the first match, so a context
                // that is an instance of more than one listed type takes the earlier branch.
                if (context instanceof BusinessReportActivity) {
                    ((BusinessReportActivity) context).startDate = "";
                    ((BusinessReportActivity) context).endDate = "";
                    ((BusinessReportActivity) context).LoadData();
                } else if (context instanceof BusinessSuppliersActivity) {
                    ((BusinessSuppliersActivity) context).startDate = "";
                    ((BusinessSuppliersActivity) context).endDate = "";
                    ((BusinessSuppliersActivity) context).LoadData();
                } else if (context instanceof BanksReportActivity) {
                    ((BanksReportActivity) context).startDate = "";
                    ((BanksReportActivity) context).endDate = "";
                    ((BanksReportActivity) context).LoadData();
                } else if (context instanceof CustomerReportActivity) {
                    ((CustomerReportActivity) context).startDate = "";
                    ((CustomerReportActivity) context).endDate = "";
                    ((CustomerReportActivity) context).LoadData();
                } else if (context instanceof SupplierReportActivity) {
                    ((SupplierReportActivity) context).startDate = "";
                    ((SupplierReportActivity) context).endDate = "";
                    ((SupplierReportActivity) context).LoadData();
                } else if (context instanceof BankAccountReportActivity) {
                    ((BankAccountReportActivity) context).startDate = "";
                    ((BankAccountReportActivity) context).endDate = "";
                    ((BankAccountReportActivity) context).LoadData();
                } else if (context instanceof ItemReportActivity) {
                    ((ItemReportActivity) context).startDate = "";
                    ((ItemReportActivity) context).endDate = "";
                    ((ItemReportActivity) context).LoadData();
                } else if (context instanceof ItemLedgerReportActivity) {
                    ((ItemLedgerReportActivity) context).startDate = "";
                    ((ItemLedgerReportActivity) context).endDate = "";
                    ((ItemLedgerReportActivity) context).LoadData();
                } else if (context instanceof BusinessItemsReportActivity) {
                    ((BusinessItemsReportActivity) context).startDate = "";
                    ((BusinessItemsReportActivity) context).endDate = "";
                    ((BusinessItemsReportActivity) context).LoadData();
                } else if (context instanceof ReportActivity) {
                    ((ReportActivity) context).startDate = "";
                    ((ReportActivity) context).endDate = "";
                    ((ReportActivity) context).LoadData();
                } else if (context instanceof OldEntriesActivity) {
                    // Starts empty so that a thrown lookup, whose exception is swallowed below,
                    // leaves the string empty and ends at the no-entry toast.
                    String record = "";
                    try {
                        // The result is treated as comma-separated dates for the current business:
                        // the first piece becomes the start and the last piece the end.
                        record = MyApplication.DA.getFirstAndLastEntry(MyApplication.business_id);
                    } catch (Exception e) {
                    }
                    // Null and empty results both skip loading and show the toast instead.
                    if (record != null && !record.isEmpty()) {
                        // String.split drops trailing empty pieces, so a record of just "," yields
                        // a zero-length array and reaches the inner toast; a record "a,b,c" gives
                        // start "a" and end "c".
                        String[] dates = record.split(",");
                        Integer i = 0;
                        // Guards the dates[0] access below; i is always 0 here, so this is a
                        // non-empty check on the split result.
                        if (dates.length > i) {
                            ((OldEntriesActivity) context).startDate = dates[0];
                            // The last element is the end, so a one-element record gives the same
                            // value for both start and end.
                            String endDate = dates[dates.length - 1];
                            try {
                                // Locale.US keeps digits and separators in ASCII whatever the
                                // device locale, so the comparison with today's date matches the
                                // form of the dates this sheet writes.
                                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                // Only when the last entry is dated today is it parsed and
                                // formatted again with the same pattern; for any other value
                                // endDate stays as the raw string from the record.
                                if (endDate.equals(myFormat.format(new Date()))) {
                                    Date date = myFormat.parse(dates[dates.length - 1]);
                                    if (date != null) {
                                        long time = date.getTime();
                                        // Formatting the parsed time with the same pattern yields
                                        // a yyyy-MM-dd string for the same day.
                                        endDate = myFormat.format(time);
                                    }
                                }
                            } catch (Exception ignored) {
                                // On a parse failure the raw last element is kept, so this path
                                // always hands the host a non-null end date.
                                endDate = dates[dates.length - 1];
                            }
                            ((OldEntriesActivity) context).endDate = endDate;
                            ((OldEntriesActivity) context).reportFilter = "All";
                            ((OldEntriesActivity) context).loadDateWiseData();
                        } else {
                            // Reached when the split yields no elements; nothing is loaded, but
                            // the sheet still dismisses below.
                            Toast.makeText(context, "No entry exist!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when the lookup threw or returned null or an empty string; the
                        // host's dates are left untouched.
                        Toast.makeText(context, "No entry exist!", Toast.LENGTH_SHORT).show();
                    }
                } else if (context instanceof PaymentHistoryActivity) {
                    ((PaymentHistoryActivity) context).startDate = "";
                    ((PaymentHistoryActivity) context).endDate = "";
                    ((PaymentHistoryActivity) context).LoadData();
                } else if (context instanceof ExpenseLedgerReportActivity) {
                    ((ExpenseLedgerReportActivity) context).startDate = "";
                    ((ExpenseLedgerReportActivity) context).endDate = "";
                    ((ExpenseLedgerReportActivity) context).LoadData();
                } else if (context instanceof ExpenseReportActivity) {
                    ((ExpenseReportActivity) context).startDate = "";
                    ((ExpenseReportActivity) context).endDate = "";
                    ((ExpenseReportActivity) context).LoadData();
                }
                // Runs whichever branch was taken, including the toast paths, so the sheet closes
                // after each tap on this row.
                dismiss();
            }
        });
        // This Month: the start is day 1 of the calendar's month and the end is that month's last
        // day, except for old entries, whose end is today and whose reportFilter is cleared.
        rlThisMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the calendar that ViewUtils.createAdjustedCalendar builds with a
                // month offset of 0 and DATE 1; this single object is later moved to the month
                // end, so the start has to be formatted first.
                Calendar calendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);
                // Same pattern and locale as in the other listeners, so every startDate and
                // endDate a host receives has the same shape: a four-digit year, a two-digit month
                // and a two-digit day joined by hyphens.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // The first pass writes only startDate; the reload waits until endDate is set in
                // the second pass, so no host reloads with a half-updated range.
                if (context instanceof BusinessReportActivity) {
                    ((BusinessReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof BusinessSuppliersActivity) {
                    ((BusinessSuppliersActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof BanksReportActivity) {
                    ((BanksReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof CustomerReportActivity) {
                    ((CustomerReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof SupplierReportActivity) {
                    ((SupplierReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof BankAccountReportActivity) {
                    ((BankAccountReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof ItemReportActivity) {
                    ((ItemReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof ItemLedgerReportActivity) {
                    ((ItemLedgerReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof BusinessItemsReportActivity) {
                    ((BusinessItemsReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof OldEntriesActivity) {
                    ((OldEntriesActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof PaymentHistoryActivity) {
                    ((PaymentHistoryActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof ReportActivity) {
                    ((ReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof ExpenseLedgerReportActivity) {
                    ((ExpenseLedgerReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof ExpenseReportActivity) {
                    ((ExpenseReportActivity) context).startDate = formatter.format(calendar.getTime());
                }

                // last day of the month
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                // Second pass: the calendar now sits on the month's last day, where
                // getActualMaximum gives 30 for a 30-day month and 29 for a leap-year February.
                // endDate and the reload are then set together for each host.
                if (context instanceof BusinessReportActivity) {
                    ((BusinessReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BusinessReportActivity) context).loadDateWiseData();
                } else if (context instanceof BusinessSuppliersActivity) {
                    ((BusinessSuppliersActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BusinessSuppliersActivity) context).loadDateWiseData();
                } else if (context instanceof BanksReportActivity) {
                    ((BanksReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BanksReportActivity) context).loadDateWiseData();
                } else if (context instanceof CustomerReportActivity) {
                    ((CustomerReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((CustomerReportActivity) context).loadDateWiseData();
                } else if (context instanceof SupplierReportActivity) {
                    ((SupplierReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((SupplierReportActivity) context).loadDateWiseData();
                } else if (context instanceof BankAccountReportActivity) {
                    ((BankAccountReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BankAccountReportActivity) context).loadDateWiseData();
                } else if (context instanceof ItemReportActivity) {
                    ((ItemReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ItemReportActivity) context).loadDateWiseData();
                } else if (context instanceof ItemLedgerReportActivity) {
                    ((ItemLedgerReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ItemLedgerReportActivity) context).loadDateWiseData();
                } else if (context instanceof BusinessItemsReportActivity) {
                    ((BusinessItemsReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BusinessItemsReportActivity) context).loadDateWiseData();
                } else if (context instanceof OldEntriesActivity) {
                    // old entries end today instead of at the month end
                    ((OldEntriesActivity) context).endDate = formatter.format(System.currentTimeMillis());
                    ((OldEntriesActivity) context).reportFilter = "";
                    ((OldEntriesActivity) context).loadDateWiseData();
                } else if (context instanceof PaymentHistoryActivity) {
                    ((PaymentHistoryActivity) context).endDate = formatter.format(calendar.getTime());
                    ((PaymentHistoryActivity) context).loadDateWiseData();
                } else if (context instanceof ReportActivity) {
                    ((ReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ReportActivity) context).loadDateWiseData();
                } else if (context instanceof ExpenseLedgerReportActivity) {
                    ((ExpenseLedgerReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ExpenseLedgerReportActivity) context).loadDateWiseData();
                } else if (context instanceof ExpenseReportActivity) {
                    ((ExpenseReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ExpenseReportActivity) context).loadDateWiseData();
                }
                // The highlight rows are not updated after a choice because the sheet closes here;
                // the next sheet shows whatever filter label its creator passes in.
                dismiss();
            }
        });
        // Single Day sets no dates itself and leaves choosing and loading to the host's
        // singleDate.
        rlSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegation only: the sheet keeps nothing from the call, and a host that matches
                // no branch gets nothing.
                if (context instanceof BusinessReportActivity) {
                    ((BusinessReportActivity) context).singleDate();
                } else if (context instanceof BusinessSuppliersActivity) {
                    ((BusinessSuppliersActivity) context).singleDate();
                } else if (context instanceof BanksReportActivity) {
                    ((BanksReportActivity) context).singleDate();
                } else if (context instanceof CustomerReportActivity) {
                    ((CustomerReportActivity) context).singleDate();
                } else if (context instanceof SupplierReportActivity) {
                    ((SupplierReportActivity) context).singleDate();
                } else if (context instanceof BankAccountReportActivity) {
                    ((BankAccountReportActivity) context).singleDate();
                } else if (context instanceof ItemReportActivity) {
                    ((ItemReportActivity) context).singleDate();
                } else if (context instanceof ItemLedgerReportActivity) {
                    ((ItemLedgerReportActivity) context).singleDate();
                } else if (context instanceof BusinessItemsReportActivity) {
                    ((BusinessItemsReportActivity) context).singleDate();
                } else if (context instanceof OldEntriesActivity) {
                    ((OldEntriesActivity) context).singleDate();
                } else if (context instanceof PaymentHistoryActivity) {
                    ((PaymentHistoryActivity) context).singleDate();
                } else if (context instanceof ReportActivity) {
                    ((ReportActivity) context).singleDate();
                } else if (context instanceof ExpenseLedgerReportActivity) {
                    ((ExpenseLedgerReportActivity) context).singleDate();
                } else if (context instanceof ExpenseReportActivity) {
                    ((ExpenseReportActivity) context).singleDate();
                }
                // Closes the sheet right after delegating, whether or not a host type matched.
                dismiss();
            }
        });
        // Last Week: a seven-day span that runs from a Sunday to a Saturday and ends just before
        // the current Monday-first week.
        rlLastWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calendar.getInstance uses the device's default time zone, so "today" and every
                // date derived from it are local dates.
                Calendar c = Calendar.getInstance();
                // Monday is set as the first day before the next call, so DAY_OF_WEEK resolves
                // within a Monday-to-Sunday week regardless of the locale's default first day.
                c.setFirstDayOfWeek(Calendar.MONDAY);
                // Moves c to the Monday of the current week; on a Sunday that Monday is six days
                // back, because Monday starts the week.
                c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
                // From that Monday, minus 8 days lands on the Sunday before the previous Monday;
                // if this week's Monday is day 15 of a month, the start becomes day 7.
                c.add(Calendar.DATE, -8);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // The start is formatted before c is moved again, because the same calendar
                // supplies the end after the next add.
                if (context instanceof BusinessReportActivity) {
                    ((BusinessReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof BusinessSuppliersActivity) {
                    ((BusinessSuppliersActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof BanksReportActivity) {
                    ((BanksReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof CustomerReportActivity) {
                    ((CustomerReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof SupplierReportActivity) {
                    ((SupplierReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof BankAccountReportActivity) {
                    ((BankAccountReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof ItemReportActivity) {
                    ((ItemReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof ItemLedgerReportActivity) {
                    ((ItemLedgerReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof BusinessItemsReportActivity) {
                    ((BusinessItemsReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof OldEntriesActivity) {
                    ((OldEntriesActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof PaymentHistoryActivity) {
                    ((PaymentHistoryActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof ReportActivity) {
                    ((ReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof ExpenseLedgerReportActivity) {
                    ((ExpenseLedgerReportActivity) context).startDate = formatter.format(c.getTime());
                } else if (context instanceof ExpenseReportActivity) {
                    ((ExpenseReportActivity) context).startDate = formatter.format(c.getTime());
                }
                // Plus 6 moves from that Sunday to the Saturday two days before this week's
                // Monday: day 7 becomes day 13, giving seven days inclusive.
                c.add(Calendar.DATE, 6);

                // End date and reload for each host; old entries also get reportFilter cleared, as
                // in the month filters.
                if (context instanceof BusinessReportActivity) {
                    ((BusinessReportActivity) context).endDate = formatter.format(c.getTime());
                    ((BusinessReportActivity) context).loadDateWiseData();
                } else if (context instanceof BusinessSuppliersActivity) {
                    ((BusinessSuppliersActivity) context).endDate = formatter.format(c.getTime());
                    ((BusinessSuppliersActivity) context).loadDateWiseData();
                } else if (context instanceof BanksReportActivity) {
                    ((BanksReportActivity) context).endDate = formatter.format(c.getTime());
                    ((BanksReportActivity) context).loadDateWiseData();
                } else if (context instanceof CustomerReportActivity) {
                    ((CustomerReportActivity) context).endDate = formatter.format(c.getTime());
                    ((CustomerReportActivity) context).loadDateWiseData();
                } else if (context instanceof SupplierReportActivity) {
                    ((SupplierReportActivity) context).endDate = formatter.format(c.getTime());
                    ((SupplierReportActivity) context).loadDateWiseData();
                } else if (context instanceof BankAccountReportActivity) {
                    ((BankAccountReportActivity) context).endDate = formatter.format(c.getTime());
                    ((BankAccountReportActivity) context).loadDateWiseData();
                } else if (context instanceof ItemReportActivity) {
                    ((ItemReportActivity) context).endDate = formatter.format(c.getTime());
                    ((ItemReportActivity) context).loadDateWiseData();
                } else if (context instanceof ItemLedgerReportActivity) {
                    ((ItemLedgerReportActivity) context).endDate = formatter.format(c.getTime());
                    ((ItemLedgerReportActivity) context).loadDateWiseData();
                } else if (context instanceof BusinessItemsReportActivity) {
                    ((BusinessItemsReportActivity) context).endDate = formatter.format(c.getTime());
                    ((BusinessItemsReportActivity) context).loadDateWiseData();
                } else if (context instanceof OldEntriesActivity) {
                    ((OldEntriesActivity) context).endDate = formatter.format(c.getTime());
                    ((OldEntriesActivity) context).reportFilter = "";
                    ((OldEntriesActivity) context).loadDateWiseData();
                } else if (context instanceof PaymentHistoryActivity) {
                    ((PaymentHistoryActivity) context).endDate = formatter.format(c.getTime());
                    ((PaymentHistoryActivity) context).loadDateWiseData();
                } else if (context instanceof ReportActivity) {
                    ((ReportActivity) context).endDate = formatter.format(c.getTime());
                    ((ReportActivity) context).loadDateWiseData();
                } else if (context instanceof ExpenseLedgerReportActivity) {
                    ((ExpenseLedgerReportActivity) context).endDate = formatter.format(c.getTime());
                    ((ExpenseLedgerReportActivity) context).loadDateWiseData();
                } else if (context instanceof ExpenseReportActivity) {
                    ((ExpenseReportActivity) context).endDate = formatter.format(c.getTime());
                    ((ExpenseReportActivity) context).loadDateWiseData();
                }
                dismiss();
            }
        });
        // Last Month: from the first to the last day of the month before the current one. This
        // includes old entries, whose end here is that month's end rather than today.
        rlLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Month offset -1 and DATE 1 passed to ViewUtils.createAdjustedCalendar; as in
                // This Month, the same calendar supplies the start first and then the end.
                Calendar calendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Only startDate is written in this pass, so no host reloads before its end bound
                // is set.
                if (context instanceof BusinessReportActivity) {
                    ((BusinessReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof BusinessSuppliersActivity) {
                    ((BusinessSuppliersActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof BanksReportActivity) {
                    ((BanksReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof CustomerReportActivity) {
                    ((CustomerReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof SupplierReportActivity) {
                    ((SupplierReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof BankAccountReportActivity) {
                    ((BankAccountReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof ItemReportActivity) {
                    ((ItemReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof ItemLedgerReportActivity) {
                    ((ItemLedgerReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof BusinessItemsReportActivity) {
                    ((BusinessItemsReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof OldEntriesActivity) {
                    ((OldEntriesActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof PaymentHistoryActivity) {
                    ((PaymentHistoryActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof ReportActivity) {
                    ((ReportActivity) context).startDate = formatter.format(calendar.getTime());
                } else if (context instanceof ExpenseLedgerReportActivity) {
                    ((ExpenseLedgerReportActivity) context).startDate = formatter.format(calendar.getTime());

                } else if (context instanceof ExpenseReportActivity) {
                    ((ExpenseReportActivity) context).startDate = formatter.format(calendar.getTime());
                }

                // last day of the month
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                // After the move to the last day, a previous month with 31 days gives end day 31
                // and one with 28 gives day 28; each host then reloads with both bounds set.
                if (context instanceof BusinessReportActivity) {
                    ((BusinessReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BusinessReportActivity) context).loadDateWiseData();
                } else if (context instanceof BusinessSuppliersActivity) {
                    ((BusinessSuppliersActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BusinessSuppliersActivity) context).loadDateWiseData();
                } else if (context instanceof BanksReportActivity) {
                    ((BanksReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BanksReportActivity) context).loadDateWiseData();
                } else if (context instanceof CustomerReportActivity) {
                    ((CustomerReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((CustomerReportActivity) context).loadDateWiseData();
                } else if (context instanceof SupplierReportActivity) {
                    ((SupplierReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((SupplierReportActivity) context).loadDateWiseData();
                } else if (context instanceof BankAccountReportActivity) {
                    ((BankAccountReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BankAccountReportActivity) context).loadDateWiseData();
                } else if (context instanceof ItemReportActivity) {
                    ((ItemReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ItemReportActivity) context).loadDateWiseData();
                } else if (context instanceof ItemLedgerReportActivity) {
                    ((ItemLedgerReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ItemLedgerReportActivity) context).loadDateWiseData();
                } else if (context instanceof BusinessItemsReportActivity) {
                    ((BusinessItemsReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((BusinessItemsReportActivity) context).loadDateWiseData();
                } else if (context instanceof OldEntriesActivity) {
                    ((OldEntriesActivity) context).endDate = formatter.format(calendar.getTime());
                    ((OldEntriesActivity) context).reportFilter = "";
                    ((OldEntriesActivity) context).loadDateWiseData();
                } else if (context instanceof PaymentHistoryActivity) {
                    ((PaymentHistoryActivity) context).endDate = formatter.format(calendar.getTime());
                    ((PaymentHistoryActivity) context).loadDateWiseData();
                } else if (context instanceof ReportActivity) {
                    ((ReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ReportActivity) context).loadDateWiseData();
                } else if (context instanceof ExpenseLedgerReportActivity) {
                    ((ExpenseLedgerReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ExpenseLedgerReportActivity) context).loadDateWiseData();
                } else if (context instanceof ExpenseReportActivity) {
                    ((ExpenseReportActivity) context).endDate = formatter.format(calendar.getTime());
                    ((ExpenseReportActivity) context).loadDateWiseData();
                }
                dismiss();
            }
        });
        // Date Range hands the choice to the host's chooseDateRange and writes no dates here.
        rlDateRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof BusinessReportActivity) {
                    ((BusinessReportActivity) context).chooseDateRange();
                } else if (context instanceof BusinessSuppliersActivity) {
                    ((BusinessSuppliersActivity) context).chooseDateRange();
                } else if (context instanceof BanksReportActivity) {
                    ((BanksReportActivity) context).chooseDateRange();
                } else if (context instanceof CustomerReportActivity) {
                    ((CustomerReportActivity) context).chooseDateRange();
                } else if (context instanceof SupplierReportActivity) {
                    ((SupplierReportActivity) context).chooseDateRange();
                } else if (context instanceof BankAccountReportActivity) {
                    ((BankAccountReportActivity) context).chooseDateRange();
                } else if (context instanceof ItemReportActivity) {
                    ((ItemReportActivity) context).chooseDateRange();
                } else if (context instanceof ItemLedgerReportActivity) {
                    ((ItemLedgerReportActivity) context).chooseDateRange();
                } else if (context instanceof BusinessItemsReportActivity) {
                    ((BusinessItemsReportActivity) context).chooseDateRange();
                } else if (context instanceof OldEntriesActivity) {
                    ((OldEntriesActivity) context).chooseDateRange();
                } else if (context instanceof PaymentHistoryActivity) {
                    ((PaymentHistoryActivity) context).chooseDateRange();
                } else if (context instanceof ReportActivity) {
                    ((ReportActivity) context).chooseDateRange();
                } else if (context instanceof ExpenseLedgerReportActivity) {
                    ((ExpenseLedgerReportActivity) context).chooseDateRange();
                } else if (context instanceof ExpenseReportActivity) {
                    ((ExpenseReportActivity) context).chooseDateRange();
                }
                // The sheet does not wait for the host's range choice before closing.
                dismiss();
            }
        });

        // Null becomes empty so that the equals calls below cannot throw and the All row is shown.
        if (filter == null) {
            filter = "";
        }
        // Exact, case-sensitive matches; any other label, including "All" or an empty string,
        // reaches the final else and highlights All.
        if (filter.equals("This Month")) {
            tvThisMonth.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvLastMonth.setTextColor(colorGray);
            tvDateRange.setTextColor(colorGray);

            // All six indicators are set explicitly in every branch, so exactly one ends up
            // checked whatever the layout's defaults are.
            rbThisMonth.setChecked(true);
            rbAll.setChecked(false);
            rbSingle.setChecked(false);
            rbLastWeek.setChecked(false);
            rbLastMonth.setChecked(false);
            rbDateRange.setChecked(false);
        } else if (filter.equals("Single Day")) {
            tvSingle.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvLastMonth.setTextColor(colorGray);
            tvDateRange.setTextColor(colorGray);

            rbSingle.setChecked(true);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbLastWeek.setChecked(false);
            rbLastMonth.setChecked(false);
            rbDateRange.setChecked(false);
        } else if (filter.equals("Last Week")) {
            tvLastWeek.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvLastMonth.setTextColor(colorGray);
            tvDateRange.setTextColor(colorGray);

            rbLastWeek.setChecked(true);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbSingle.setChecked(false);
            rbLastMonth.setChecked(false);
            rbDateRange.setChecked(false);
        } else if (filter.equals("Last Month")) {
            tvLastMonth.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvDateRange.setTextColor(colorGray);

            rbLastMonth.setChecked(true);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbSingle.setChecked(false);
            rbLastWeek.setChecked(false);
            rbDateRange.setChecked(false);
        } else if (filter.equals("Date Range")) {
            tvDateRange.setTextColor(colorOrange);
            tvAll.setTextColor(colorGray);
            tvThisMonth.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvLastMonth.setTextColor(colorGray);

            rbDateRange.setChecked(true);
            rbAll.setChecked(false);
            rbThisMonth.setChecked(false);
            rbSingle.setChecked(false);
            rbLastWeek.setChecked(false);
            rbLastMonth.setChecked(false);
        } else {
            // Default branch for All and for any unrecognised label, including a misspelled or
            // differently cased one.
            tvAll.setTextColor(colorOrange);
            tvThisMonth.setTextColor(colorGray);
            tvSingle.setTextColor(colorGray);
            tvLastWeek.setTextColor(colorGray);
            tvLastMonth.setTextColor(colorGray);
            tvDateRange.setTextColor(colorGray);

            rbAll.setChecked(true);
            rbThisMonth.setChecked(false);
            rbSingle.setChecked(false);
            rbLastWeek.setChecked(false);
            rbLastMonth.setChecked(false);
            rbDateRange.setChecked(false);
        }

        // The listeners and the highlighted row are already in place before the dialog shows this
        // view.
        return view;
    }
}
