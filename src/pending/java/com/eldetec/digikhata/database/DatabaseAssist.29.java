package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.model.MigrationModel;
import java.util.ArrayList;

/**
 * Reads staff, attendance, salary and stock rows from the local SQLite store. Each id argument is
 * bound through String.valueOf, so a null argument binds the text "null" rather than SQL NULL.
 */
public class DatabaseAssist extends SQLiteOpenHelper {

	public ArrayList<StaffModel> getStaffAttendance(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<StaffModel> records = new ArrayList<StaffModel>();
        try {
            // Every attendance row for this staff id is read, in the order SQLite returns them.
            Cursor c = db.rawQuery("SELECT * FROM Attendance WHERE staffId = ?", new String[]{String.valueOf(id)});
            if (c != null) {
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        StaffModel staffModel = new StaffModel();

                        staffModel.setId(c.getString(c.getColumnIndexOrThrow("id")));
                        staffModel.setEntryDate(c.getString(c.getColumnIndexOrThrow("entryDate")));
                        staffModel.setAid(c.getString(c.getColumnIndexOrThrow("staffId")));
                        staffModel.setLate_fine(c.getString(c.getColumnIndexOrThrow("late_fine")));
                        staffModel.setLate_time(c.getString(c.getColumnIndexOrThrow("late_time")));
                        staffModel.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                        staffModel.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
                        staffModel.setTodaysalary(c.getString(c.getColumnIndexOrThrow("todaysalary")));
                        staffModel.setTotalSalary(c.getString(c.getColumnIndexOrThrow("totalSalary")));
                        staffModel.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                        staffModel.setIsAbsent(c.getInt(c.getColumnIndexOrThrow("isAbsent")));
                        staffModel.setIsPdid(c.getInt(c.getColumnIndexOrThrow("isPaid")));
                        staffModel.setIsPresent(c.getInt(c.getColumnIndexOrThrow("isPresent")));
                        
                        String oh = c.getString(c.getColumnIndexOrThrow("overtime_hour"));
                        String os = c.getString(c.getColumnIndexOrThrow("overtime_salary"));
                        
                        
                        // This is never read from the row, so every attendance record starts with
                        // a give amount of 0.0.
                        staffModel.setTotalGiveAmount(0.0);
                        staffModel.setaOvertime_hour(oh);
                        staffModel.setaOvertime_salary(os);

                        records.add(staffModel);
                    }
                }
                c.close();
            }
        } catch (Exception e) {
            // Any exception, such as a missing column, is printed here and the rows read so far
            // are returned. Callers always get a list and never null.
            e.printStackTrace();
        }

        return records;

    }
	
	public ArrayList<StaffModel> getStaffAttendanceAPI(String fb_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<StaffModel> records = new ArrayList<StaffModel>();
        try {
            // This looks up attendance by offlineId, not by the local staffId.
            Cursor c = db.rawQuery("SELECT * FROM Attendance WHERE offlineId = ?", new String[]{String.valueOf(fb_id)});
            if (c != null) {
                if (c.getCount() > 0) {
                    // Only the first matching row is read, so the list holds zero or one record.
                    c.moveToFirst();
                    StaffModel staffModel = new StaffModel();
                    staffModel.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    staffModel.setEntryDate(c.getString(c.getColumnIndexOrThrow("entryDate")));
                    staffModel.setAid(c.getString(c.getColumnIndexOrThrow("staffId")));
                    staffModel.setLate_fine(c.getString(c.getColumnIndexOrThrow("late_fine")));
                    staffModel.setLate_time(c.getString(c.getColumnIndexOrThrow("late_time")));
                    staffModel.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                    staffModel.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
                    staffModel.setTodaysalary(c.getString(c.getColumnIndexOrThrow("todaysalary")));
                    staffModel.setTotalSalary(c.getString(c.getColumnIndexOrThrow("totalSalary")));
                    staffModel.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                    staffModel.setIsAbsent(c.getInt(c.getColumnIndexOrThrow("isAbsent")));
                    staffModel.setIsPdid(c.getInt(c.getColumnIndexOrThrow("isPaid")));
                    staffModel.setIsPresent(c.getInt(c.getColumnIndexOrThrow("isPresent")));

                    String oh = c.getString(c.getColumnIndexOrThrow("overtime_hour"));
                    String os = c.getString(c.getColumnIndexOrThrow("overtime_salary"));

                    staffModel.setTotalGiveAmount(0.0);
                    staffModel.setaOvertime_hour(oh);
                    staffModel.setaOvertime_salary(os);

                    // Older databases may lack this column
                    try
                    {
                        // If the isHalf column is missing, getColumnIndexOrThrow throws and the
                        // record gets isHalf = 0 instead of failing the whole read.
                        staffModel.setIsHalf(c.getInt(c.getColumnIndexOrThrow("isHalf"))) ;
                    }catch (Exception e){
                        staffModel.setIsHalf(0);

                    }

                    try
                    {
                        staffModel.setInTime(0L) ;
                        // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                        // absent, and the catch below turns that into 0.
                        String inTimeString = c.getString(c.getColumnIndexOrThrow("inTime"));
                        if (inTimeString != null && !inTimeString.isEmpty())
                        {
                            // The time is stored as text and parsed to a long, so "12345" gives
                            // 12345L. A null, empty or non-numeric value, or a missing column,
                            // leaves inTime at 0.
                            long inTime = Long.parseLong(inTimeString);
                            staffModel.setInTime(inTime) ;
                        }

                    }catch (Exception e){
                        staffModel.setInTime(0L);

                    }

                    try
                    {
                        staffModel.setOutTime(0L);

                        String outTimeString = c.getString(c.getColumnIndexOrThrow("outTime"));

                        if (outTimeString != null && !outTimeString.isEmpty())
                        {
                            // This follows the same rule as inTime. Null, empty, non-numeric text
                            // or a missing column all leave outTime at 0, so 0 is the only "no
                            // value" marker callers see.
                            long outTime = Long.parseLong(outTimeString);
                            staffModel.setOutTime(outTime);
                        }

                    }catch (Exception e){
                        staffModel.setOutTime(0L);

                    }

                    records.add(staffModel);

                }
                c.close();
            }
        } catch (Exception e) {
            // Failures are printed, not rethrown, so the caller receives an empty or partly filled
            // list.
            e.printStackTrace();
        }

        return records;

    }

    public ArrayList<StaffModel> getStaffData(String bid, String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<StaffModel> records = new ArrayList<StaffModel>();
        Cursor c = db.rawQuery("SELECT * FROM Staff " +
                "   WHERE Staff.bId = ? " +
                "AND Staff.id = ? " +
                "  AND Staff.isDeleted = 0 ORDER BY Staff.name", new String[]{String.valueOf(bid), String.valueOf(id)});

        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    StaffModel staffModel = new StaffModel();

                    staffModel.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    staffModel.setEntryDate(c.getString(c.getColumnIndexOrThrow("entryDate")));
                    staffModel.setName(c.getString(c.getColumnIndexOrThrow("name")));
                    staffModel.setNumber(c.getString(c.getColumnIndexOrThrow("number")));
                    staffModel.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                    staffModel.setSalary(c.getString(c.getColumnIndexOrThrow("salary")));
                    staffModel.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
                    staffModel.setTime_period(c.getString(c.getColumnIndexOrThrow("time_period")));
                    staffModel.setJoiningDate(c.getString(c.getColumnIndexOrThrow("joiningDate")));
                    staffModel.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                    staffModel.setCnic(c.getString(c.getColumnIndexOrThrow("cnic")));
                    staffModel.setRemarks(c.getString(c.getColumnIndexOrThrow("remarks")));



                    // The initial is the first character of the first space-separated word,
                    // upper-cased, so "ali khan" gives "A".
                    String part[] = c.getString(c.getColumnIndexOrThrow("name")).split(" ");
                    StringBuilder builder = new StringBuilder();
                    if (part.length > 0)
                        builder.append(part[0].substring(0, 1));

                    staffModel.setInitials(builder.toString().toUpperCase());
                    records.add(staffModel);
                }
            }
            c.close();
        }
        return records;
    }

    public Cursor getStaffDataFromLocalPath(String lp) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Staff columns are aliased as clientId and clientFbId so they don't clash with Salary.id.
        // isDeleted is passed through so the caller can tell deleted staff apart.
        String qry = "SELECT Salary.id, Staff.id clientId, Staff.name, Staff.number, Staff.fbId clientFbId, Staff.isDeleted FROM Salary "
                + "INNER JOIN Staff ON Salary.staffId = Staff.id "
                + "WHERE Salary.fbId = ?";
        // The caller owns the returned cursor and must close it.
        return db.rawQuery(qry, new String[]{String.valueOf(lp)});
    }

    public String getStaffFbId(String id) {
        // If no staff row matches, the result is "" rather than null.
        String fbId = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String qry = "SELECT fbId FROM Staff WHERE id = ?";
        Cursor c = db.rawQuery(qry, new String[]{String.valueOf(id)});
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                fbId = c.getString(0);
            }
            c.close();
        }
        return fbId;
    }

    public String getStaffId(String fbId) {
        // If no Salary row has this fbId, the result is null.
        String staffId = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String qry = "SELECT staffId FROM Salary WHERE fbId = ?";
        Cursor c = db.rawQuery(qry, new String[]{String.valueOf(fbId)});
        if (c != null) {
            if (c.getCount() > 0) {
                staffId = com.eldetec.digikhata.activity.ViewUtils.getCursorString(c, "staffId");
            }
            c.close();
        }
        return staffId;
    }

    public Cursor getStaffIdFbId(String serverId) {
        SQLiteDatabase db = getWritableDatabase();
        String qry = "SELECT id, fbId FROM Staff WHERE serverId = ?";
        // The caller must close the returned cursor. It holds zero or more rows with the local id
        // and fbId for this serverId.
        return db.rawQuery(qry, new String[]{String.valueOf(serverId)});
    }

    public ArrayList<MigrationModel> getStaffIds(String bId) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<MigrationModel> models = new ArrayList<>();
        String qry = "SELECT id, fbId FROM Staff WHERE bId = ? AND serverId IS NULL OR serverId = ''";
        Cursor c = db.rawQuery(qry, new String[]{String.valueOf(bId)});
        if (c != null) {
            if (c.getCount() > 0) {
                MigrationModel model;
                while (c.moveToNext()) {
                    model = new MigrationModel();
                    model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    model.setFb_id(c.getString(c.getColumnIndexOrThrow("fbId")));
                    models.add(model);
                }
            }
            c.close();
        }
        return models;
    }

    public ArrayList<MigrationModel> getStaffIdsList() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<MigrationModel> models = new ArrayList<>();
        // This collects staff that already have a non-empty server id.
        String qry = "SELECT id, fbId, serverId FROM Staff WHERE serverId IS NOT NULL AND serverId != ''";
        Cursor c = db.rawQuery(qry, null);
        if (c != null) {
            if (c.getCount() > 0) {
                MigrationModel model;
                while (c.moveToNext()) {
                    model = new MigrationModel();
                    model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    model.setFb_id(c.getString(c.getColumnIndexOrThrow("fbId")));
                    model.setServerId(c.getString(c.getColumnIndexOrThrow("serverId")));
                    models.add(model);
                }
            }
            c.close();
        }
        return models;
    }

    public String getStaffName(String fbId) {
        SQLiteDatabase db = getWritableDatabase();
        String qry = "SELECT name FROM Staff WHERE offlineId = ?";
        Cursor c = db.rawQuery(qry, new String[]{String.valueOf(fbId)});
        // If no row matches, the result is "".
        String name = "";
        if (c.getCount() > 0) {
            name = com.eldetec.digikhata.activity.ViewUtils.getCursorString(c, "name");
        }
        c.close();
        return name;
    }

	public String getStaffName2(String id) {

		// If no row matches, the result is null, unlike getStaffName, which returns "".
		String name = null;
		SQLiteDatabase db = this.getReadableDatabase();
		String qry = "SELECT name FROM Staff WHERE id = ?";
		Cursor c = db.rawQuery(qry, new String[]{String.valueOf(id)});
		if (c != null) {
			if (c.getCount() > 0) {
				name = com.eldetec.digikhata.activity.ViewUtils.getCursorString(c, "name");
			}

			c.close();
		}

		return name;
	}
	
	 public String getStaffNumber(String id) {

	        // If no row matches, the result is null.
	        String phoneN = null;
	        SQLiteDatabase db = this.getReadableDatabase();
	        String qry = "SELECT number FROM Staff WHERE id = ?";
	        Cursor c = db.rawQuery(qry, new String[]{String.valueOf(id)});
	        if (c != null) {
	            if (c.getCount() > 0) {
	                phoneN = com.eldetec.digikhata.activity.ViewUtils.getCursorString(c, "number");
	            }
	            c.close();
	        }

	        return phoneN;
	    }

	public ArrayList<String> getStaffNumbers() {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> staffNumbers = new ArrayList<>();
		// Only numbers of staff not marked deleted are collected.
		String qry = "SELECT number FROM Staff WHERE number IS NOT NULL AND number != '' AND isDeleted = 0";

		Cursor c = db.rawQuery(qry, null);
		if (null != c) {
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					String str = c.getString(c.getColumnIndexOrThrow("number"));
					// This repeats the SQL filter on the Java side, so the list never holds null
					// or empty numbers.
					if (null != str && !str.isEmpty()) {
						staffNumbers.add(str);
					}
				}
			}
			c.close();
		}

		return staffNumbers;
	}
    public Cursor getStaffPaginated(int offset) {
        SQLiteDatabase db = getWritableDatabase();
        // The caller owns the returned cursor and must close it. bServerId carries the owning
        // business's server id alongside each staff row.
        String qry = "SELECT Staff.*, Business.serverId as bServerId FROM Staff "
                + "INNER JOIN Business ON Staff.bId = Business.id "
                + "WHERE Staff.isSynced = 0 "
                + "OR Staff.serverId IS NULL OR Staff.serverId = '' ORDER BY Staff.id ASC LIMIT " + offset;
        return db.rawQuery(qry, null);
    }
	public ArrayList<StaffModel> getStaffPayAPI(String foffline) {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<StaffModel> records = new ArrayList<StaffModel>();
		// This matches Salary rows by fbId.
		Cursor c = db.rawQuery("SELECT * FROM Salary WHERE fbId = ?", new String[]{String.valueOf(foffline)});
		if(c!=null){
			if(c.getCount()>0){
				// Only the first matching Salary row is used, so the list holds zero or one
				// record.
				c.moveToFirst();
				StaffModel controller = new StaffModel();
				controller.setId(c.getString(c.getColumnIndexOrThrow("id")));
				controller.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
				controller.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
				controller.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
				controller.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
				controller.setPaymentDate(c.getString(c.getColumnIndexOrThrow("paymentDate")));
				controller.setDetails(c.getString(c.getColumnIndexOrThrow("details")));
				records.add(controller);
			}
			c.close();
		}
		
		return records;
	}

    public ArrayList<StaffModel> getStaffPayment(String staffId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<StaffModel> records = new ArrayList<StaffModel>();
        // Every salary row for this staff is returned, with no ordering applied.
        Cursor c = db.rawQuery("SELECT * FROM Salary WHERE staffId = ?", new String[]{String.valueOf(staffId)});
        if (c != null) {
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    StaffModel controller = new StaffModel();
                    controller.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    controller.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
                    controller.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
                    controller.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
                    controller.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
                    controller.setPaymentDate(c.getString(c.getColumnIndexOrThrow("paymentDate")));
                    controller.setDetails(c.getString(c.getColumnIndexOrThrow("details")));
                    records.add(controller);
                }
            }
            c.close();
        }
        return records;
    }

	public ArrayList<StaffModel> getStaffPaymentAPI(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<StaffModel> records = new ArrayList<StaffModel>();
		// This matches Salary rows by offlineId.
		Cursor c = db.rawQuery("SELECT * FROM Salary WHERE offlineId = ?", new String[]{String.valueOf(id)});
		if(c!=null){
			if(c.getCount()>0){
				// Only the first matching row is read, so the list holds zero or one payment.
				c.moveToFirst();
				StaffModel controller = new StaffModel();
				controller.setId(c.getString(c.getColumnIndexOrThrow("id")));
				controller.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
				controller.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
				controller.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
				controller.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
				controller.setPaymentDate(c.getString(c.getColumnIndexOrThrow("paymentDate")));
				controller.setDetails(c.getString(c.getColumnIndexOrThrow("details")));

				try
                {
                    // A missing ref column makes getColumnIndexOrThrow throw, and ref falls back
                    // to "" so the payment is still returned.
                    controller.setRef(c.getString(c.getColumnIndexOrThrow("ref")));
                }catch (Exception e){
					controller.setRef("");
                }
				records.add(controller);
			}
			c.close();
		}

		return records;
	}

	public ArrayList<StaffModel> getStaffWithFbId(String fbId) {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<StaffModel> staffModels = new ArrayList<>();
		String qry = "SELECT * FROM Staff WHERE fbId = ?";
		Cursor c = db.rawQuery(qry, new String[]{String.valueOf(fbId)});
		if (c != null) {
			if (c.getCount() > 0) {
				StaffModel staffModel;
				while (c.moveToNext()) {
					staffModel = new StaffModel();
					staffModel.setId(c.getString(c.getColumnIndexOrThrow("id")));
					staffModel.setNumber(c.getString(c.getColumnIndexOrThrow("number")));
					staffModel.setName(c.getString(c.getColumnIndexOrThrow("name")));
					staffModel.setJoiningDate(c.getString(c.getColumnIndexOrThrow("joiningDate")));
					staffModel.setSalary(c.getString(c.getColumnIndexOrThrow("salary")));
					staffModel.setTime_period(c.getString(c.getColumnIndexOrThrow("time_period")));
					staffModel.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
					staffModel.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
					staffModel.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
					staffModel.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
					// The storage_path column is stored in the details field of the model.
					staffModel.setDetails(c.getString(c.getColumnIndexOrThrow("storage_path")));
					staffModel.setCnic(c.getString(c.getColumnIndexOrThrow("cnic")));
					staffModel.setRemarks(c.getString(c.getColumnIndexOrThrow("remarks")));
					staffModels.add(staffModel);
				}
			}
			c.close();
		}
		return staffModels;
	}

	public ArrayList<StaffModel> getStaffWithServerId(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<StaffModel> staffModels = new ArrayList<>();
		String qry = "SELECT * FROM Staff WHERE offlineId = ?";
		Cursor c = db.rawQuery(qry, new String[]{String.valueOf(id)});
		if (c != null) {
			if (c.getCount() > 0) {
				// Only the first row with this offlineId is returned, so the list size is 0 or 1.
				c.moveToFirst();
				StaffModel staffModel = new StaffModel();
				staffModel.setId(c.getString(c.getColumnIndexOrThrow("id")));
				staffModel.setNumber(c.getString(c.getColumnIndexOrThrow("number")));
				staffModel.setName(c.getString(c.getColumnIndexOrThrow("name")));
				staffModel.setJoiningDate(c.getString(c.getColumnIndexOrThrow("joiningDate")));
				staffModel.setSalary(c.getString(c.getColumnIndexOrThrow("salary")));
				staffModel.setTime_period(c.getString(c.getColumnIndexOrThrow("time_period")));
				staffModel.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
				staffModel.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
				staffModel.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
				staffModel.setCreated_at(c.getString(c.getColumnIndexOrThrow("created_at")));
				// As in getStaffWithFbId, storage_path goes into details.
				staffModel.setDetails(c.getString(c.getColumnIndexOrThrow("storage_path")));
				staffModel.setCnic(c.getString(c.getColumnIndexOrThrow("cnic")));
				staffModel.setRemarks(c.getString(c.getColumnIndexOrThrow("remarks")));
				staffModels.add(staffModel);
			}
			c.close();
		}
		return staffModels;
	}
    public Cursor getStock() {
        SQLiteDatabase db = getWritableDatabase();
        // The LEFT JOIN keeps detail rows that have no Items row, and item_fbId is null for them.
        // The caller must close the cursor.
        String qry = "SELECT ItemsDetail.*, Items.fbId as item_fbId FROM ItemsDetail LEFT JOIN Items ON Items.id = ItemsDetail.itemId "
                + " WHERE ItemsDetail.isSynced = 0";
        return db.rawQuery(qry, null);
    }
	public Cursor getStockAPI() {

		SQLiteDatabase db = getWritableDatabase();
		// This is the same as getStock but also returns the item's serverId as iServerId, which is
		// null when there is no Items row.
		String qry = "SELECT ItemsDetail.*, Items.fbId as item_fbId, Items.serverId as iServerId FROM ItemsDetail LEFT JOIN Items ON Items.id = ItemsDetail.itemId "
				+ " WHERE ItemsDetail.isSynced = 0";
		return db.rawQuery(qry, null);
	}

	public Cursor getStockDetail(String itemFbId) throws SQLiteException {
		SQLiteDatabase db = this.getWritableDatabase();
		// The argument is matched against ItemsDetail.id. A detail with no Transactions row whose
		// fb_id equals its local_path still comes back, with tId and customer_id null.
		String qry = "Select ItemsDetail.*, Transactions.id as tId, Transactions.customer_id customer_id from ItemsDetail "
				+ "left join Transactions on ItemsDetail.local_path=Transactions.fb_id where ItemsDetail.id=?";
		// Failures from the query propagate to the caller as declared, and the caller must close
		// the cursor.
		return db.rawQuery(qry, new String[]{String.valueOf(itemFbId)});
	}

	public Cursor getStockIdFbId(String serverId) {
		SQLiteDatabase db = getWritableDatabase();
		String qry = "SELECT id, fbId FROM ItemsDetail WHERE serverId = ?";
		// The caller must close the returned cursor.
		return db.rawQuery(qry, new String[]{String.valueOf(serverId)});
	}

	public ArrayList<MigrationModel> getStockIds(String bId) {
		SQLiteDatabase db = getWritableDatabase();
		ArrayList<MigrationModel> models = new ArrayList<>();
		// Only the local id and fbId of each ItemsDetail row are selected, joined to Items for its
		// bId.
		String qry = "SELECT ItemsDetail.id, ItemsDetail.fbId FROM ItemsDetail " +
				"INNER JOIN Items ON ItemsDetail.itemId = Items.id " +
				"WHERE Items.bId = ? AND ItemsDetail.serverId IS NULL OR ItemsDetail.serverId = ''";
		Cursor c = db.rawQuery(qry, new String[]{String.valueOf(bId)});
		if (c != null) {
			if (c.getCount() > 0) {
				MigrationModel model;
				while (c.moveToNext()) {
					model = new MigrationModel();
					model.setId(c.getString(c.getColumnIndexOrThrow("id")));
					model.setFb_id(c.getString(c.getColumnIndexOrThrow("fbId")));
					models.add(model);
				}
			}
			c.close();
		}
		return models;
	}
}
