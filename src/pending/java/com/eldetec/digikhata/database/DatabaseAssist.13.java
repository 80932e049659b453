package com.eldetec.digikhata.database;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Reads contact and staff lists for one business from the local SQLite database. Each call builds
 * new model objects from the current rows.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

    /**
     * Returns the business's clients first, then its staff appended after them. Banks are client
     * rows of type 2, and staff rows are given type 3. The con argument must be a ParentClass,
     * because bank rows cast it to fetch an icon.
     */
    public ArrayList<ContactsModel> getAllPartiesAndBanksAndStaff(Context con, String businessId) {
        SQLiteDatabase db = getWritableDatabase();

        // The subquery sums non-deleted transactions per customer. Through the LEFT JOIN, a client
        // with no transactions still appears, with both totals at 0 and tUpdate falling back to
        // the client's own updated_at.
        String query = "SELECT Clients.*, " +
                "ifnull(Transactions.amount, 0) total_amount, " +
                "ifnull(Transactions.subamount, 0) total_subamount, " +
                "ifnull(Transactions.updated_at, Clients.updated_at) tUpdate " +
                "FROM Clients LEFT JOIN " +
                "(select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions " +
                "ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) " +
                "WHERE business_id = ? AND Clients.isDeleted IS NULL";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(businessId)});
        ArrayList<ContactsModel> list = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // The formats are built once per call rather than per row. Locale.US keeps digits,
                // month names and AM/PM in English whatever the device locale is. dbFormat must
                // match the stored timestamp text, or the date falls back to raw text below.
                SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                DateFormat dateFormat5 = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);

                // Today and yesterday are kept as yyyy-MM-dd strings and matched as substrings of
                // the stored timestamp. Yesterday is the current time minus 24*60*60*1000 =
                // 86,400,000 ms, which still fits in an int.
                String todayDate = dateFormat.format(new Date());
                String yesterdayDate = dateFormat.format(new Date(System.currentTimeMillis()-24*60*60*1000));

                while (cursor.moveToNext()) {
                    ContactsModel model = new ContactsModel();
                    model.setSwitchId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    // The type is kept in a local so the branch below can choose bank handling or
                    // phone normalisation.
                    final int modelType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    model.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                    final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    model.setName(name);
                    model.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    String number = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    String updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String tUpdate = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));

                    // Initials are the first character of the first word plus that of the last
                    // word, upper-cased. For example, "ali raza khan" gives "AK" and a one-word
                    // name gives one letter. Runs of spaces leave empty words in the middle, which
                    // are never read. An empty name makes append throw, and that slot becomes a
                    // space. A null name reaches the outer catch and gives "".
                    StringBuilder initials = new StringBuilder();
                    try {
                        String array[] = name.trim().split(" ");
                        if (array.length > 0) {
                            try {
                                initials.append(array[0], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }
                        if (array.length > 1) {
                            try {
                                initials.append(array[array.length - 1], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }

                        model.setInitials(initials.toString().toUpperCase());
                    } catch (Exception e) {
                        model.setInitials("");
                    }


                    // Balance is amount minus subamount. A positive balance is shown red, and a
                    // negative one green as its absolute value. For example, 1500 - 2000 = -500
                    // shows as symbol + "500" in green. The US number format groups thousands, so
                    // 12345.5 shows as "12,345.5".
                    final double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    final double subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    double itemBalance = amount - subamount;
                    model.setBalance(itemBalance);
                    if (itemBalance > 0) {
                        model.setShowBalance(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(itemBalance));
                        model.setBalanceColor(Color.parseColor("#F00000"));
                    } else if (itemBalance < 0) {
                        model.setShowBalance(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(itemBalance)));
                        model.setBalanceColor(Color.parseColor("#009900"));
                    } else {
                        // Exact zero is written as "0" directly rather than run through the
                        // formatter, and it gets the same green as a negative balance.
                        model.setShowBalance(MyApplication.currencySymbol + "0");
                        model.setBalanceColor(Color.parseColor("#009900"));
                    }

                    // Shows whichever is later: the client's own update or its transaction update.
                    // On a tie the transaction time is used. If either value is null or does not
                    // parse, the raw tUpdate text is shown instead.
                    try {
                        Date date0 = dbFormat.parse(updatedAt);
                        Date date1 = dbFormat.parse(tUpdate);
                        if (date0 != null && date1 != null) {
                            if (date0.getTime() > date1.getTime()) {
                                // "Today" and "Yesterday" are judged against the device clock at
                                // the start of the call, not per row.
                                if (updatedAt.contains(todayDate)) {
                                    model.setDateTime("Today • " + timeFormat.format(date0));
                                } else if (updatedAt.contains(yesterdayDate)) {
                                    model.setDateTime("Yesterday • " + timeFormat.format(date0));
                                } else {
                                    model.setDateTime(dateFormat5.format(date0));
                                }
                            } else {
                                if (tUpdate.contains(todayDate)) {
                                    model.setDateTime("Today • " + timeFormat.format(date1));
                                } else if (tUpdate.contains(yesterdayDate)) {
                                    model.setDateTime("Yesterday • " + timeFormat.format(date1));
                                } else {
                                    model.setDateTime(dateFormat5.format(date1));
                                }
                            }
                        } else {
                            model.setDateTime(tUpdate);
                        }
                    } catch (Exception e) {
                        model.setDateTime(tUpdate);
                    }

                    model.setExists(true);
                    model.setListType(0);
                    // For banks, the initials computed above are replaced by the text inside the
                    // last parentheses plus " - ". For example, "Some Bank (1234)" gives "1234 -
                    // ", and a name without "(" gives the whole trimmed name plus " - ". Bank rows
                    // skip phone normalisation, so their number stays as stored.
                    if (modelType == 2) {
                        model.setImage(((ParentClass) con).getBankIcon(name));
                        try {
                            String array[] = name.trim().split("\\(");
                            if (array.length > 0) {
                                model.setInitials(array[array.length - 1].replace(")", "") + " - ");
                            }
                        } catch (Exception e) {
                            model.setInitials(name + " - ");
                        }
                    } else if (number != null) {
                        // Bring the number into the 92XXXXXXXXXX form
                        number = number.replaceAll("[^0-9]", "");
                        // Only numbers longer than 3 digits after stripping are rewritten, and
                        // shorter ones keep their digits as they are. A number starting "92" is
                        // left unchanged. "00" is dropped, so "00923001234567" becomes
                        // "923001234567". A leading "3" gets "92" in front, so "3001234567"
                        // becomes "923001234567". A leading "03" goes to ViewUtils.appendSubstring
                        // with a "92" builder and start index 1.
                        if (!number.isEmpty() && number.length() > 3) {
                            String first1 = number.substring(0, 1);
                            String first3 = number.substring(0, 3);
                            String first2 = number.substring(0, 2);
                            if (first2.equals("03")) {
                                number = ViewUtils.appendSubstring(number, 1, new StringBuilder("92"));
                            } else {
                                if (!first2.equals("92")) {
                                    if (first2.equals("00")) {
                                        number = number.substring(2);
                                    } else {
                                        if (first1.equals("3")) {
                                            number = "92".concat(number);
                                        } else {
                                            if (first3.equals("+92")) {
                                                number = number.substring(1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A null phone becomes "", so every non-bank row carries a non-null
                        // number.
                        number = "";
                    }
                    model.setNumber(number);
                    list.add(model);
                }
            }
            cursor.close();
        }
        // Staff rows are appended after all clients. Unlike clients, deletion here is tested as
        // isDeleted = 0 rather than IS NULL, and the column names differ (bId, fbId, number).
        // These rows get no date text or shown balance, and their balance is fixed at 0.
        Cursor curStaff = db.rawQuery("SELECT * FROM Staff WHERE bId = ? AND isDeleted = 0", new String[]{String.valueOf(businessId)});
        if (curStaff != null) {
            if (curStaff.getCount() > 0) {
                while (curStaff.moveToNext()) {
                    ContactsModel model = new ContactsModel();
                    model.setSwitchId(curStaff.getString(curStaff.getColumnIndexOrThrow("id")));
                    model.setName(curStaff.getString(curStaff.getColumnIndexOrThrow("name")));
                    model.setFbId(curStaff.getString(curStaff.getColumnIndexOrThrow("fbId")));
                    String number = curStaff.getString(curStaff.getColumnIndexOrThrow("number"));
                    // Same normalisation rules as for client phones, with a null number becoming
                    // "".
                    if (number != null) {
                        number = number.replaceAll("[^0-9]", "");
                        if (!number.isEmpty() && number.length() > 3) {
                            String first1 = number.substring(0, 1);
                            String first3 = number.substring(0, 3);
                            String first2 = number.substring(0, 2);
                            if (first2.equals("03")) {
                                number = ViewUtils.appendSubstring(number, 1, new StringBuilder("92"));
                            } else {
                                if (!first2.equals("92")) {
                                    if (first2.equals("00")) {
                                        number = number.substring(2);
                                    } else {
                                        if (first1.equals("3")) {
                                            number = "92".concat(number);
                                        } else {
                                            if (first3.equals("+92")) {
                                                number = number.substring(1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        number = "";
                    }

                    // Same initials rule as for clients, read again from the name column.
                    StringBuilder initials = new StringBuilder();
                    try {
                        String array[] = curStaff.getString(curStaff.getColumnIndexOrThrow("name")).trim().split(" ");
                        if (array.length > 0) {
                            try {
                                initials.append(array[0], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }
                        if (array.length > 1) {
                            try {
                                initials.append(array[array.length - 1], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }

                        model.setInitials(initials.toString().toUpperCase());
                    } catch (Exception e) {
                        model.setInitials("");
                    }

                    model.setNumber(number);
                    model.setExists(true);
                    model.setType(3);
                    model.setListType(0);
                    model.setBalance(0.0);
                    list.add(model);
                }
            }
            curStaff.close();
        }
        return list;
    }

    /**
     * Same client query as above, but without staff rows and without the bank initials override.
     * The con argument must be a ParentClass when any row has type 2.
     */
    public ArrayList<ContactsModel> getAllPartiesBill(Context con, String businessId) {
        SQLiteDatabase db = getWritableDatabase();

        String query = "SELECT Clients.*, " +
                "ifnull(Transactions.amount, 0) total_amount, " +
                "ifnull(Transactions.subamount, 0) total_subamount, " +
                "ifnull(Transactions.updated_at, Clients.updated_at) tUpdate " +
                "FROM Clients LEFT JOIN " +
                "(select customer_id, updated_at, SUM(amount) amount, SUM(subamount) subamount, isDeleted FROM Transactions WHERE isDeleted IS NULL GROUP BY customer_id) Transactions " +
                "ON (Transactions.customer_id = Clients.id AND Transactions.isDeleted IS NULL) " +
                "WHERE business_id = ? AND Clients.isDeleted IS NULL";

        Cursor cur = db.rawQuery(query, new String[]{String.valueOf(businessId)});
        ArrayList<ContactsModel> list = new ArrayList<>();
        if (cur != null) {
            if (cur.getCount() > 0) {
                SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                DateFormat dateFormat5 = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);

                String todayDate = dateFormat.format(new Date());
                String yesterdayDate = dateFormat.format(new Date(System.currentTimeMillis()-24*60*60*1000));

                while (cur.moveToNext()) {
                    ContactsModel model = new ContactsModel();
                    model.setSwitchId(cur.getString(cur.getColumnIndexOrThrow("id")));
                    model.setType(cur.getInt(cur.getColumnIndexOrThrow("type")));
                    model.setName(cur.getString(cur.getColumnIndexOrThrow("name")));
                    model.setFbId(cur.getString(cur.getColumnIndexOrThrow("fb_id")));
                    String number = cur.getString(cur.getColumnIndexOrThrow("phone"));
                    String updatedAt = cur.getString(cur.getColumnIndexOrThrow("updated_at"));
                    String tUpdate = cur.getString(cur.getColumnIndexOrThrow("tUpdate"));
                    // Only types 0 and 1 are normalised. Rows of type 2 and above keep the phone
                    // exactly as stored, which may be null.
                    if (model.getType() < 2) {
                        if (number != null) {
                            number = number.replaceAll("[^0-9]", "");
                            if (!number.isEmpty() && number.length() > 3) {
                                String first1 = number.substring(0, 1);
                                String first3 = number.substring(0, 3);
                                String first2 = number.substring(0, 2);
                                if (first2.equals("03")) {
                                    number = ViewUtils.appendSubstring(number, 1, new StringBuilder("92"));
                                } else {
                                    if (!first2.equals("92")) {
                                        if (first2.equals("00")) {
                                            number = number.substring(2);
                                        } else {
                                            if (first1.equals("3")) {
                                                number = "92".concat(number);
                                            } else {
                                                if (first3.equals("+92")) {
                                                    number = number.substring(1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            number = "";
                        }
                    }

                    StringBuilder initials = new StringBuilder();
                    try {
                        String array[] = cur.getString(cur.getColumnIndexOrThrow("name")).trim().split(" ");
                        if (array.length > 0) {
                            try {
                                initials.append(array[0], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }
                        if (array.length > 1) {
                            try {
                                initials.append(array[array.length - 1], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }

                        model.setInitials(initials.toString().toUpperCase());
                    } catch (Exception e) {
                        model.setInitials("");
                    }

                    final double amount = cur.getDouble(cur.getColumnIndexOrThrow("total_amount"));
                    final double subamount = cur.getDouble(cur.getColumnIndexOrThrow("total_subamount"));
                    double itemBalance = amount - subamount;
                    model.setBalance(itemBalance);
                    // The number is set here, after normalisation, so that every row type gets a
                    // value assigned.
                    model.setNumber(number);
                    if (itemBalance > 0) {
                        model.setShowBalance(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(itemBalance));
                        model.setBalanceColor(Color.parseColor("#F00000"));
                    } else if (itemBalance < 0) {
                        model.setShowBalance(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(itemBalance)));
                        model.setBalanceColor(Color.parseColor("#009900"));
                    } else {
                        model.setShowBalance(MyApplication.currencySymbol + "0");
                        model.setBalanceColor(Color.parseColor("#009900"));
                    }

                    try {
                        Date date0 = dbFormat.parse(updatedAt);
                        Date date1 = dbFormat.parse(tUpdate);
                        if (date0 != null && date1 != null) {
                            if (date0.getTime() > date1.getTime()) {
                                if (updatedAt.contains(todayDate)) {
                                    model.setDateTime("Today • " + timeFormat.format(date0));
                                } else if (updatedAt.contains(yesterdayDate)) {
                                    model.setDateTime("Yesterday • " + timeFormat.format(date0));
                                } else {
                                    model.setDateTime(dateFormat5.format(date0));
                                }
                            } else {
                                if (tUpdate.contains(todayDate)) {
                                    model.setDateTime("Today • " + timeFormat.format(date1));
                                } else if (tUpdate.contains(yesterdayDate)) {
                                    model.setDateTime("Yesterday • " + timeFormat.format(date1));
                                } else {
                                    model.setDateTime(dateFormat5.format(date1));
                                }
                            }
                        } else {
                            model.setDateTime(tUpdate);
                        }
                    } catch (Exception e) {
                        model.setDateTime(tUpdate);
                    }

                    model.setExists(true);
                    model.setListType(0);
                    // Bank rows get their icon looked up from the stored name.
                    if (model.getType() == 2) {
                        model.setImage(((ParentClass) con).getBankIcon(model.getName()));
                    }

                    list.add(model);
                }
            }
            cur.close();
        }
        return list;
    }
    
    /**
     * Returns one item per staff member with attendance counts summed over every entry whose
     * entryDate starts with date. daysInMonth must be empty or an integer string. Empty gives
     * noMarked 0, and any other non-numeric text throws NumberFormatException.
     */
    public ArrayList<StaffModel> getAllStaff(String businessId, String date, String daysInMonth) {
        SQLiteDatabase db = getWritableDatabase();

        // The WHERE test on Attendance.entryDate drops join rows without a matching attendance
        // entry. As a result, only staff with at least one entry for the date prefix appear in the
        // result.
        String q = "SELECT Staff.*, Attendance.id aId, Attendance.isPresent, " +
                "Attendance.isPaid,Attendance.working_hour aworking," +
                "Attendance.overtime_hour aOvertime_hour," +
                "Attendance.overtime_salary aOvertime_salary," +
                "Attendance.late_time late_time," +
                "Attendance.late_fine late_fine, Attendance.totalSalary totalSalary, Attendance.todaySalary todaySalary, Attendance.isAbsent " +

                "FROM Staff  LEFT JOIN   Attendance ON  Attendance.staffId=Staff.id  " +
                "WHERE Staff.bId = ?  AND Staff.isDeleted = 0  AND Attendance.entryDate LIKE ? ORDER BY Attendance.staffId";
        // The date is bound as a LIKE prefix, so any entryDate beginning with that text matches.
        // Ordering by staffId keeps each staff member's rows together, and the grouping below
        // relies on that order.
        Cursor cur = db.rawQuery(q, new String[]{String.valueOf(businessId), date + "%"});
        ArrayList<StaffModel> list = new ArrayList<>();
        if (cur != null) {
            if (cur.getCount() > 0) {
                // These are running totals for the staff member currently being grouped. index is
                // that member's position in the list.
                int noMarkedAll = 0;
                String staffIdCheck = "";
                int index = 0;
                int staffCount = 0;
                int isPayments = 0;
                int isPaidStaff = 0;
                int isAbsentStaff = 0;
                // One row per attendance entry; rows of the same staff member are summed into one item
                while (cur.moveToNext()) {
                    // A fresh model is built for every row. For a repeated staff id it replaces
                    // the earlier item, so the item ends up with the last row's fields and the
                    // accumulated counts.
                    StaffModel model = new StaffModel();
                    String staffId = cur.getString(cur.getColumnIndexOrThrow("id"));
                    model.setId(cur.getString(cur.getColumnIndexOrThrow("id")));

                    model.setEntryDate(cur.getString(cur.getColumnIndexOrThrow("entryDate")));

                    model.setName(cur.getString(cur.getColumnIndexOrThrow("name")));

                    model.setLate_fine(cur.getString(cur.getColumnIndexOrThrow("late_fine")));
                    model.setTodaysalary(cur.getString(cur.getColumnIndexOrThrow("todaySalary")));
                    model.setTotalSalary(cur.getString(cur.getColumnIndexOrThrow("totalSalary")));
                    model.setNumber(cur.getString(cur.getColumnIndexOrThrow("number")));
                    model.setUpdated_at(cur.getString(cur.getColumnIndexOrThrow("updated_at")));
                    model.setSalary(cur.getString(cur.getColumnIndexOrThrow("salary")));
                    model.setWorking_hour(cur.getString(cur.getColumnIndexOrThrow("working_hour")));
                    model.setTime_period(cur.getString(cur.getColumnIndexOrThrow("time_period")));
                    model.setJoiningDate(cur.getString(cur.getColumnIndexOrThrow("joiningDate")));
                    model.setFbId(cur.getString(cur.getColumnIndexOrThrow("fbId")));

                    model.setAid(cur.getString(cur.getColumnIndexOrThrow("aId")));
                    String name = cur.getString(cur.getColumnIndexOrThrow("name"));
                    String working = cur.getString(cur.getColumnIndexOrThrow("aworking"));
                    String overtime_hour = cur.getString(cur.getColumnIndexOrThrow("aOvertime_hour"));
                    String overTime_Salary = cur.getString(cur.getColumnIndexOrThrow("aOvertime_salary"));
                    int isAbsent = cur.getInt(cur.getColumnIndexOrThrow("isAbsent"));
                    int isPresent = cur.getInt(cur.getColumnIndexOrThrow("isPresent"));
                    int isPaid = cur.getInt(cur.getColumnIndexOrThrow("isPaid"));
                    model.setaOvertime_hour(overtime_hour);
                    model.setaOvertime_salary(overTime_Salary);
                    model.setAworking(working);
                    // Initials here are only the first character of the first word, and the name
                    // is not trimmed.
                    String array[] = name.split(" ");
                    StringBuilder initials = new StringBuilder();
                    if (array.length > 0) {
                        initials.append(array[0], 0, 1);
                    }
                    model.setInitials(initials.toString().toUpperCase());
                    // Adds this row's flags to the current member's totals. For example, rows with
                    // present 1,1,0 and absent 0,0,1 give present 2 and absent 1. With daysInMonth
                    // "30", noMarked becomes 30 - 3 = 27.
                    if (staffIdCheck.equals(staffId)) {
                        isPayments += isPresent;
                        isAbsentStaff += isAbsent;
                        if (isPresent == 0 && isAbsent == 0 && isPaid == 0) {
                            noMarkedAll++;
                        }
                        isPaidStaff += isPaid;
                        model.setIsPresent(isPayments);
                        model.setIsAbsent(isAbsentStaff);
                        model.setIsPdid(isPaidStaff);
                        int no_marked = 0;
                        if (!daysInMonth.isEmpty()) {
                            no_marked = Integer.parseInt(daysInMonth) - (model.getIsPresent() + model.getIsAbsent() + model.getIsPdid());
                        }
                        model.setNoMarked(no_marked);
                        list.set(index, model);
                    } else {
                        // A new staff id restarts the totals from this row's flags and appends a
                        // new item.
                        int checkAttendence;
                        if (isPresent == 0 && isAbsent == 0 && isPaid == 0) {
                            checkAttendence = 1;
                        } else {
                            checkAttendence = 0;
                        }
                        int no_marked = 0;
                        if (!daysInMonth.isEmpty()) {

                            no_marked = Integer.parseInt(daysInMonth) - (isPresent + isAbsent + isPaid);
                        }

                        model.setNoMarked(no_marked);
                        model.setIsPresent(isPresent);
                        model.setIsAbsent(isAbsent);
                        model.setIsPdid(isPaid);
                        list.add(model);
                        isAbsentStaff = isAbsent;
                        isPaidStaff = isPaid;
                        isPayments = isPresent;
                        noMarkedAll = checkAttendence;
                        staffIdCheck = staffId;
                        // index takes the count before the increment, which is the position of the
                        // item just added.
                        index = staffCount;
                        staffCount++;
                    }
                    String present = String.valueOf(model.getIsPresent());
                    String absent = String.valueOf(model.getIsAbsent());
                    String pai = String.valueOf(model.getIsPdid());
                    String no_Marked_ = String.valueOf(noMarkedAll);
                }
            }
            cur.close();
        }
        return list;
    }
}
