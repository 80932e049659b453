package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.ModelUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

// This file holds one part of the DatabaseAssist class: the methods that read items, staff,
// attendance and transactions from the local database and turn rows into models. It uses these
// members declared elsewhere in the class:
//   public String GetPaymentDates(String s, String s1, String s2)
//   public double GetPaymentstillDate(String s, String s1, String s2)
//   public double getAllStaffAllDataTillDate(String s, String s1, String s2)
//   public String getBusinessFbId(String s)
//   public String getClientNameFromTrxFbId(String s)
public class DatabaseAssist extends SQLiteOpenHelper {

    public ArrayList<CommonModel> getSingleItemData(String itemId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<CommonModel> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ItemsDetail.*, Items.bId, Items.name, Items.unit FROM ItemsDetail");
        sb.append(" INNER JOIN Items ON Items.id = ItemsDetail.ItemId WHERE itemId = ?");
        // The running totals below depend on this ordering. Rows are folded in by entryDate, so
        // changing the order changes every balance and average.
        sb.append(" AND ItemsDetail.isDeleted = 0 ORDER BY entryDate");
        Cursor cursor = db.rawQuery(sb.toString(), new String[]{String.valueOf(itemId)});
        if (cursor.getCount() > 0) {
            // Fetched once per call, and only when the query has rows, instead of once per row.
            ArrayList<String> imagesPath = MyApplication.DA.getBusinessImages(getBusinessFbId(MyApplication.business_id));
            String lastTransactionPath = "";
            double long_amount = 0.0;
            double long_subAmount = 0.0;
            double long_balance = 0.0;
            // running average cost of one unit of the stock on hand
            double unitPrice = 0.0;
            double total_after_each_transaction = 0.0;
            while (cursor.moveToNext()) {
                CommonModel model = new CommonModel();
                model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("stockOUT")));
                model.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("stockIN")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                model.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                model.setBusiness_id(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                model.setImageCount(cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount")));
                double stockOut = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                double stockIN = ModelUtils.loadAmounts(cursor, "stockIN", model, stockOut);
                long_amount += stockOut;
                long_subAmount += stockIN;
                model.setLong_amount(long_amount);
                model.setLong_subAmount(long_subAmount);
                // A stock-out is valued at the average cost carried over from earlier rows, not at
                // any price stored on the row. A stock-in adds its own subamount and shows its own
                // unitPrice.
                if (stockOut > 0.0) {
                    long_balance -= stockOut * unitPrice;
                    model.setItemAmount(stockOut * unitPrice);
                    model.setUnitPrice(unitPrice);
                } else {
                    long_balance += cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                    model.setItemAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("subamount")));
                    model.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice")));
                }
                total_after_each_transaction = (total_after_each_transaction - stockOut) + stockIN;
                // Weighted average cost after this row: stock value divided by quantity on hand.
                // With 10 units in for 100, unitPrice becomes 10. Taking 4 units out removes 40,
                // leaving 60 over 6 units, still 10. Adding 5 units for 60 gives 120 over 11,
                // about 10.91. When quantity on hand is zero this is a double division, so it
                // yields NaN or Infinity instead of throwing, and the next stock-out row is valued
                // with that result.
                unitPrice = long_balance / total_after_each_transaction;
                model.setTotal_after_each_transaction(total_after_each_transaction);
                model.setLong_balance(long_balance);
                try {
                    String localPath = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                    String imagePath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    if (imagePath == null) {
                        imagePath = "";
                    }
                    // Marks the row as having an image when any business image path contains the
                    // row's fbId or its non-empty local_path. The empty-path guard matters because
                    // every string contains "". A null fbId makes contains throw; the catch below
                    // absorbs that and leaves the count read from imagesCount.
                    Iterator it = imagesPath.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String path = (String) it.next();
                        if (path.contains(localPath)) {
                            model.setImageCount(1);
                            break;
                        } else if (!imagePath.isEmpty() && path.contains(imagePath)) {
                            model.setImageCount(1);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                if (details != null && !details.isEmpty()) {
                    // details holds notes and a bill reference joined by "_bill_": "rent_bill_x"
                    // gives notes "rent" and bill "x".
                    if (details.contains("_bill_")) {
                        if (details.startsWith("_bill_")) {
                            ModelUtils.setNotesAndBill(model, "", details, "_bill_", "");
                        } else {
                            try {
                                String[] splitted = details.split("_bill_");
                                // split drops trailing empty strings, so "rent_bill_" yields one
                                // piece and falls to the else branch. With more than one marker,
                                // only the first two pieces are kept.
                                if (splitted.length > 1) {
                                    model.setNotes(splitted[0]);
                                    model.setBill(splitted[1]);
                                } else {
                                    model.setNotes(details.replace("_bill_", ""));
                                    model.setBill("");
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        model.setNotes(details);
                        model.setBill("");
                    }
                } else {
                    model.setNotes("");
                    model.setBill("");
                }
                String currentPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                if (currentPath != null && !currentPath.isEmpty()) {
                    // Only the first of consecutive rows sharing one local_path is listed, but
                    // every row has already been added to the running totals above. The comparison
                    // is only with the last non-empty path, because rows without a path leave
                    // lastTransactionPath untouched.
                    if (!currentPath.equals(lastTransactionPath)) {
                        try {
                            if (currentPath.contains("Transactions")) {
                                // For a path such as "abc/Transactions/xyz", the part before
                                // "/Transactions/" ("abc") is passed to getClientNameFromTrxFbId.
                                // A path that contains "Transactions" without the surrounding
                                // slashes is passed whole.
                                model.setOwner(getClientNameFromTrxFbId(currentPath.split("/Transactions/")[0]));
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        list.add(model);
                    }
                    lastTransactionPath = currentPath;
                } else {
                    list.add(model);
                }
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Same rows as getSingleItemData plus Items.costPrice, returned as an open cursor that the
     * caller must close.
     */
    public Cursor getSingleItemDataBG(String itemId) throws SQLiteException {
        SQLiteDatabase db = getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ItemsDetail.*, Items.bId, Items.name, Items.unit, Items.costPrice FROM ItemsDetail");
        sb.append(" INNER JOIN Items ON Items.id = ItemsDetail.ItemId WHERE itemId = ?");
        sb.append(" AND ItemsDetail.isDeleted = 0 ORDER BY entryDate");
        return db.rawQuery(sb.toString(), new String[]{String.valueOf(itemId)});
    }

    /**
     * Builds the attendance rows of one staff member whose entryDate begins with stdate, newest
     * first, each carrying a running balance. When nothing matches, it returns a single
     * placeholder row dated stdate with zero salary and the staff's working hour. Any exception is
     * logged and the rows built so far are returned.
     */
    public ArrayList<StaffModel> getSingleStaff(String bid, String stdate, String staff_id, String today_date) {
        String workingHour;
        String salaryText;
        Cursor singleStaff = MyApplication.DA.getSingleStaff(staff_id);
        if (singleStaff != null && singleStaff.getCount() > 0) {
            workingHour = ViewUtils.getCursorString(singleStaff, "working_hour");
        } else {
            // Fallback working hours when the staff row is not found. Only the placeholder row
            // uses it.
            workingHour = "8";
        }
        getAllStaffAllDataTillDate(bid, today_date, staff_id);
        // The balance opens at minus all payments up to today_date. Each row then adds its
        // totalSalary and subtracts its pAmount. With 500 paid, a row with totalSalary 1000 and
        // pAmount 200 leaves 300, and the next row starts from there.
        double balance = 0.0 - GetPaymentstillDate(bid, staff_id, today_date);
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<StaffModel> list = new ArrayList<>();
        try {
            // The trailing % makes stdate a prefix, so a shorter stdate selects every entryDate
            // that begins with it. Rows come newest first, so the balance accumulates backwards in
            // time.
            String QRY_SELECT_ALL_STAFF = "SELECT *  FROM Attendance  WHERE   Attendance.staffId = ?  AND isDeleted = 0 AND bId = ?  AND entryDate LIKE ? ORDER BY Attendance.entryDate DESC";
            Cursor c = db.rawQuery(QRY_SELECT_ALL_STAFF,
                    new String[]{String.valueOf(staff_id), String.valueOf(bid), stdate + "%"});
            if (c != null) {
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        StaffModel model = new StaffModel();
                        c.getString(c.getColumnIndexOrThrow("id"));
                        c.getString(c.getColumnIndexOrThrow("fbId"));
                        c.getString(c.getColumnIndexOrThrow("working_hour"));
                        c.getString(c.getColumnIndexOrThrow("staffId"));
                        model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                        model.setEntryDate(c.getString(c.getColumnIndexOrThrow("entryDate")));
                        model.setAid(c.getString(c.getColumnIndexOrThrow("staffId")));
                        model.setLate_fine(c.getString(c.getColumnIndexOrThrow("late_fine")));
                        model.setLate_time(c.getString(c.getColumnIndexOrThrow("late_time")));
                        model.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
                        model.setAworking(c.getString(c.getColumnIndexOrThrow("working_hour")));
                        model.setTodaysalary(c.getString(c.getColumnIndexOrThrow("todaysalary")));
                        model.setTotalSalary(c.getString(c.getColumnIndexOrThrow("totalSalary")));
                        model.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                        model.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                        model.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
                        model.setIsAbsent(c.getInt(c.getColumnIndexOrThrow("isAbsent")));
                        model.setIsPdid(c.getInt(c.getColumnIndexOrThrow("isPaid")));
                        model.setIsHalf(c.getInt(c.getColumnIndexOrThrow("isHalf")));
                        model.setIsPresent(c.getInt(c.getColumnIndexOrThrow("isPresent")));
                        model.setInTime(c.getLong(c.getColumnIndexOrThrow("inTime")));
                        model.setOutTime(c.getLong(c.getColumnIndexOrThrow("outTime")));
                        String A_OVERTIME_HOUR = c.getString(c.getColumnIndexOrThrow("overtime_hour"));
                        String A_OVERTIME_SALARY = c.getString(c.getColumnIndexOrThrow("overtime_salary"));
                        model.setTotalGiveAmount(GetPaymentstillDate(bid, staff_id, stdate));
                        model.setPaymentJson(GetPaymentDates(MyApplication.business_id, staff_id, stdate));
                        String.valueOf(model.getTotalGiveAmount());
                        model.setaOvertime_hour(A_OVERTIME_HOUR);
                        model.setaOvertime_salary(A_OVERTIME_SALARY);
                        String totalSalary = c.getString(c.getColumnIndexOrThrow("totalSalary"));
                        if (totalSalary == null || totalSalary.isEmpty()) {
                            salaryText = "0";
                        } else {
                            salaryText = totalSalary;
                        }
                        String paymentJsonDelet = model.getPaymentJson();
                        // A missing pAmount key sets "0". An empty or null payment JSON leaves
                        // pAmount unset, and the balance step reads that as 0.
                        if (paymentJsonDelet != null && !paymentJsonDelet.isEmpty()) {
                            try {
                                JSONObject object = new JSONObject(paymentJsonDelet);
                                model.setpAmount(object.getString("pAmount"));
                            } catch (JSONException e) {
                                model.setpAmount("0");
                            }
                        }
                        // A totalSalary that is not a number throws here. The outer catch then
                        // ends the loop and returns the rows built so far.
                        double salary = Double.parseDouble(salaryText);
                        balance = (salary + balance) - Double.parseDouble((model.getpAmount() == null || model.getpAmount().isEmpty()) ? "0" : model.getpAmount());
                        model.setTotalBalance(balance);
                        list.add(model);
                    }
                } else {
                    StaffModel model2 = new StaffModel();
                    model2.setId(null);
                    model2.setEntryDate(stdate);
                    model2.setUpdated_at(stdate);
                    model2.setCreated_at(stdate);
                    model2.setAid(null);
                    model2.setLate_fine("0");
                    model2.setLate_time(null);
                    model2.setaOvertime_hour(null);
                    model2.setTodaysalary("0");
                    model2.setFbId(null);
                    model2.setIsPdid(0);
                    model2.setIsPresent(0);
                    model2.setInTime(0L);
                    model2.setOutTime(0L);
                    model2.setIsAbsent(0);
                    model2.setIsHalf(0);
                    model2.setIsAdvance(0);
                    model2.setTotalSalary("0");
                    model2.setTotalGiveAmount(GetPaymentstillDate(bid, staff_id, stdate));
                    model2.setPaymentJson(GetPaymentDates(MyApplication.business_id, staff_id, stdate));
                    String.valueOf(model2.getTotalGiveAmount());
                    model2.setaOvertime_hour(null);
                    model2.setaOvertime_salary("0");
                    model2.setWorking_hour(workingHour);
                    model2.setAworking(workingHour);
                    model2.setTotalBalance(balance);
                    double noSalary = Double.parseDouble("0");
                    String paymentJsonDelet2 = model2.getPaymentJson();
                    if (paymentJsonDelet2 != null && !paymentJsonDelet2.isEmpty()) {
                        try {
                            JSONObject object2 = new JSONObject(paymentJsonDelet2);
                            model2.setpAmount(object2.getString("pAmount"));
                        } catch (JSONException e2) {
                            model2.setpAmount("0");
                        }
                    }
                    // This overrides the balance set a few lines above. With no salary it is the
                    // opening balance minus pAmount.
                    model2.setTotalBalance(noSalary + balance - Double.parseDouble((model2.getpAmount() == null || model2.getpAmount().isEmpty()) ? "0" : model2.getpAmount()));
                    list.add(model2);
                }
                c.close();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return list;
    }

    /**
     * Returns an open cursor; the caller must close it.
     */
    public Cursor getSingleTrx(String id) {
        return getWritableDatabase().rawQuery("Select * FROM Transactions where id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Lists every non-deleted staff member of the business, ordered by name, with that date's
     * attendance joined on. Staff with no attendance row for the date still appear, with the
     * attendance columns null. A staff member with several rows for the date appears once per row.
     */
    public ArrayList<StaffModel> getStaff(String bid, String date) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<StaffModel> list = new ArrayList<>();
        // Attendance columns that clash with Staff columns are aliased (aId, aworking, afb_id,
        // Acreated_at, Aupdated_at), so "id", "working_hour" and "fbId" below read the Staff
        // values.
        Cursor c = db.rawQuery("SELECT Staff.*, Attendance.id aId, Attendance.isPresent, Attendance.isPaid, Attendance.inTime, Attendance.outTime, Attendance.isHalf,Attendance.working_hour aworking,Attendance.overtime_hour aOvertime_hour,Attendance.overtime_salary aOvertime_salary,Attendance.fbId afb_id,Attendance.late_time late_time,Attendance.late_fine late_fine,Attendance.totalSalary totalSalary,Attendance.todaysalary todaysalary, Attendance.isAbsent, Attendance.created_at as Acreated_at, Attendance.updated_at as Aupdated_at FROM Staff  LEFT JOIN (select id, staffId, isPresent, isAbsent, entryDate,todaysalary,inTime,outTime, working_hour, overtime_salary, overtime_hour, late_fine, late_time,isHalf, fbId,totalSalary,isPaid,created_at,updated_at from Attendance where entryDate = ?)  Attendance ON  Attendance.staffId=Staff.id  WHERE Staff.bId = ?  AND Staff.isDeleted = 0 ORDER BY Staff.name",
                new String[]{String.valueOf(date), String.valueOf(bid)});
        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    StaffModel model = new StaffModel();
                    model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    model.setEntryDate(c.getString(c.getColumnIndexOrThrow("entryDate")));
                    model.setName(c.getString(c.getColumnIndexOrThrow("name")));
                    model.setLate_fine(c.getString(c.getColumnIndexOrThrow("late_fine")));
                    model.setLate_time(c.getString(c.getColumnIndexOrThrow("late_time")));
                    String B_NUMBER = c.getString(c.getColumnIndexOrThrow("number"));
                    // number, cnic and remarks are stored as "" rather than null.
                    if (B_NUMBER == null) {
                        B_NUMBER = "";
                    }
                    model.setNumber(B_NUMBER);
                    model.setUpdated_at(c.getString(c.getColumnIndexOrThrow("Aupdated_at")));
                    model.setCreated_at(c.getString(c.getColumnIndexOrThrow("Acreated_at")));
                    model.setSalary(c.getString(c.getColumnIndexOrThrow("salary")));
                    model.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
                    model.setTime_period(c.getString(c.getColumnIndexOrThrow("time_period")));
                    model.setJoiningDate(c.getString(c.getColumnIndexOrThrow("joiningDate")));
                    model.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                    model.setTodaysalary(c.getString(c.getColumnIndexOrThrow("todaysalary")));
                    model.setTotalSalary(c.getString(c.getColumnIndexOrThrow("totalSalary")));
                    model.setAid(c.getString(c.getColumnIndexOrThrow("aId")));
                    model.setIsAbsent(c.getInt(c.getColumnIndexOrThrow("isAbsent")));
                    model.setIsPdid(c.getInt(c.getColumnIndexOrThrow("isPaid")));
                    model.setIsHalf(c.getInt(c.getColumnIndexOrThrow("isHalf")));
                    model.setIsPresent(c.getInt(c.getColumnIndexOrThrow("isPresent")));
                    String B_NAME = c.getString(c.getColumnIndexOrThrow("name"));
                    String A_WORKING_HOUR = c.getString(c.getColumnIndexOrThrow("aworking"));
                    String A_OVERTIME_HOUR = c.getString(c.getColumnIndexOrThrow("aOvertime_hour"));
                    String A_OVERTIME_SALARY = c.getString(c.getColumnIndexOrThrow("aOvertime_salary"));
                    String A_FBID = c.getString(c.getColumnIndexOrThrow("afb_id"));
                    String B_CNIC = c.getString(c.getColumnIndexOrThrow("cnic"));
                    long A_INTIME = c.getLong(c.getColumnIndexOrThrow("inTime"));
                    long A_OUTTIME = c.getLong(c.getColumnIndexOrThrow("outTime"));
                    model.setInTime(A_INTIME);
                    model.setOutTime(A_OUTTIME);
                    if (B_CNIC == null) {
                        B_CNIC = "";
                    }
                    model.setCnic(B_CNIC);
                    String B_Remarks = c.getString(c.getColumnIndexOrThrow("remarks"));
                    if (B_Remarks == null) {
                        B_Remarks = "";
                    }
                    model.setRemarks(B_Remarks);
                    model.setAfb_id(A_FBID);
                    model.setaOvertime_hour(A_OVERTIME_HOUR);
                    model.setaOvertime_salary(A_OVERTIME_SALARY);
                    model.setAworking(A_WORKING_HOUR);
                    // Initials are the first character of the first space-separated word,
                    // upper-cased: "store keeper" gives "S".
                    String[] val = B_NAME.split(" ");
                    StringBuilder builder = new StringBuilder();
                    if (val.length > 0) {
                        builder.append(val[0], 0, 1);
                    }
                    model.setInitials(builder.toString().toUpperCase());
                    list.add(model);
                }
            }
            c.close();
        }
        return list;
    }

    /**
     * Looks up a staff row by fbId; the list holds at most the first match. storage_path is
     * carried in the details field.
     */
    public ArrayList<StaffModel> getStaffAPI(String id) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<StaffModel> list = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT * FROM Staff WHERE fbId = ?", new String[]{String.valueOf(id)});
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                StaffModel model = new StaffModel();
                model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                model.setNumber(c.getString(c.getColumnIndexOrThrow("number")));
                model.setName(c.getString(c.getColumnIndexOrThrow("name")));
                model.setJoiningDate(c.getString(c.getColumnIndexOrThrow("joiningDate")));
                model.setSalary(c.getString(c.getColumnIndexOrThrow("salary")));
                model.setTime_period(c.getString(c.getColumnIndexOrThrow("time_period")));
                model.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
                model.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                model.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                model.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
                model.setDetails(c.getString(c.getColumnIndexOrThrow("storage_path")));
                list.add(model);
            }
            c.close();
        }
        return list;
    }

    /**
     * Looks up an attendance row by fbId; the list holds at most the first match, with the give
     * amount fixed at 0. Exceptions are logged and an empty list is returned.
     */
    public ArrayList<StaffModel> getStaffAttendAPI(String id) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<StaffModel> list = new ArrayList<>();
        try {
            Cursor c = db.rawQuery("SELECT * FROM Attendance WHERE fbId = ?", new String[]{String.valueOf(id)});
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    StaffModel model = new StaffModel();
                    model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    model.setEntryDate(c.getString(c.getColumnIndexOrThrow("entryDate")));
                    model.setAid(c.getString(c.getColumnIndexOrThrow("staffId")));
                    model.setLate_fine(c.getString(c.getColumnIndexOrThrow("late_fine")));
                    model.setLate_time(c.getString(c.getColumnIndexOrThrow("late_time")));
                    model.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                    model.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
                    model.setTodaysalary(c.getString(c.getColumnIndexOrThrow("todaysalary")));
                    model.setTotalSalary(c.getString(c.getColumnIndexOrThrow("totalSalary")));
                    model.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                    model.setIsAbsent(c.getInt(c.getColumnIndexOrThrow("isAbsent")));
                    model.setIsPdid(c.getInt(c.getColumnIndexOrThrow("isPaid")));
                    model.setIsPresent(c.getInt(c.getColumnIndexOrThrow("isPresent")));
                    String A_OVERTIME_HOUR = c.getString(c.getColumnIndexOrThrow("overtime_hour"));
                    String A_OVERTIME_SALARY = c.getString(c.getColumnIndexOrThrow("overtime_salary"));
                    model.setTotalGiveAmount(0.0d);
                    model.setaOvertime_hour(A_OVERTIME_HOUR);
                    model.setaOvertime_salary(A_OVERTIME_SALARY);
                    list.add(model);
                }
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
