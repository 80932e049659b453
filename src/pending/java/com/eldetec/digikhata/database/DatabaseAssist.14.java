package com.eldetec.digikhata.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.model.AttachmentModel;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.MigrationModel;
import java.util.ArrayList;

public class DatabaseAssist extends SQLiteOpenHelper {

	public double getAllStaffAllDataTillDate(String bId, String entryDate, String staffId) {
		SQLiteDatabase db = this.getWritableDatabase();
		int isPaid, isHalf;
		int isPresent;
		String query2 =
				"SELECT * FROM Attendance " +
						" WHERE bId = ?" +
						" AND staffId = ?" +
						" AND entryDate < ? " +
						" AND isDeleted = 0" +
						" ORDER BY entryDate";

		Cursor c = db.rawQuery(query2, new String[]{String.valueOf(bId), String.valueOf(staffId), String.valueOf(entryDate)});
		double totalSalary = 0;
		if (c != null) {
			if (c.getCount() > 0) {
				double salary = 0;
				while (c.moveToNext()) {
					String totalSalaryS = c.getString(c.getColumnIndexOrThrow("totalSalary"));
					c.getInt(c.getColumnIndexOrThrow("isAbsent"));
					isPresent = c.getInt(c.getColumnIndexOrThrow("isPresent"));
					isPaid = c.getInt(c.getColumnIndexOrThrow("isPaid"));
					isHalf = c.getInt(c.getColumnIndexOrThrow("isHalf"));
					// The salary is parsed before the day filter, so every matching row must hold
					// a numeric totalSalary, even an absent day.
					salary = Double.parseDouble(totalSalaryS);

					// only present, paid or half days count towards the salary
					if (!(isPresent == 1 || isPaid == 1 || isHalf == 1)) continue;

					totalSalary = totalSalary + salary;
				}

			}

			c.close();
		}
		return totalSalary;
	}

	public ArrayList<StaffModel> getAllStaffPayment(String catid, String month, String currentMonth, String preMonth, String totalDays) {
		SQLiteDatabase db = this.getWritableDatabase();
		int isPresent, isAbsent, isPaid;
		ArrayList<StaffModel> list = new ArrayList<>();
		String query = "SELECT Staff.*, Attendance.id aId, Attendance.isPresent, Attendance.isPaid," +
				"Attendance.working_hour aworking,Attendance.overtime_hour aOvertime_hour," +
				"Attendance.overtime_salary aOvertime_salary,Attendance.late_time late_time," +
				"Attendance.late_fine late_fine, Attendance.isAbsent, Attendance.totalSalary totalSalary " +
				" FROM Staff " +
				" LEFT JOIN   Attendance ON  Staff.id=Attendance.staffId " +
				" WHERE Staff.bId = ? " +
				" AND Staff.isDeleted = 0 " +
				" AND Attendance.entryDate LIKE ? " +
				" ORDER BY Staff.id";
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(catid), month + "%"});
		if (c != null) {
			if (c.getCount() > 0) {
				String total;
				int i = 0, count = 0, k = 0;
				int totalPresent = 0, totalAbsent = 0, totalPaid = 0;
				String lastId = "";
				double totalPayment = 0, salary = 0;
				double totalGiven = 0, preDue = 0, tillToday = 0;
				while (c.moveToNext()) {
					StaffModel smodel = new StaffModel();
					String sId = c.getString(c.getColumnIndexOrThrow("id"));
					smodel.setId(c.getString(c.getColumnIndexOrThrow("id")));
					smodel.setEntryDate(c.getString(c.getColumnIndexOrThrow("entryDate")));
					smodel.setName(c.getString(c.getColumnIndexOrThrow("name")));
					smodel.setLate_fine(c.getString(c.getColumnIndexOrThrow("late_fine")));
					smodel.setLate_time(c.getString(c.getColumnIndexOrThrow("late_time")));
					smodel.setNumber(c.getString(c.getColumnIndexOrThrow("number")));
					smodel.setUpdated_at(c.getString(c.getColumnIndexOrThrow("updated_at")));
					smodel.setSalary(c.getString(c.getColumnIndexOrThrow("salary")));
					smodel.setWorking_hour(c.getString(c.getColumnIndexOrThrow("working_hour")));
					smodel.setTime_period(c.getString(c.getColumnIndexOrThrow("time_period")));
					smodel.setJoiningDate(c.getString(c.getColumnIndexOrThrow("joiningDate")));
					smodel.setFbId(c.getString(c.getColumnIndexOrThrow("fbId")));
					smodel.setAid(c.getString(c.getColumnIndexOrThrow("aId")));
					total = c.getString(c.getColumnIndexOrThrow("totalSalary"));
					String name = c.getString(c.getColumnIndexOrThrow("name"));
					String aOverworking = c.getString(c.getColumnIndexOrThrow("aworking"));
					String aOvertime_hour = c.getString(c.getColumnIndexOrThrow("aOvertime_hour"));
					String aOvertime_salary = c.getString(c.getColumnIndexOrThrow("aOvertime_salary"));

					isAbsent = c.getInt(c.getColumnIndexOrThrow("isAbsent"));
					isPresent = c.getInt(c.getColumnIndexOrThrow("isPresent"));
					isPaid = c.getInt(c.getColumnIndexOrThrow("isPaid"));
					smodel.setaOvertime_hour(aOvertime_hour);
					smodel.setaOvertime_salary(aOvertime_salary);
					smodel.setAworking(aOverworking);
					// Only the first word's first character is used. A name that starts with a
					// space gives an empty first word, and append then throws.
					String[] words = name.split(" ");  //splitting the string based on one space
					StringBuilder initials = new StringBuilder();
					for (int a = 0; a < words.length; a++) {
						if (a >= 1)
							break;
						initials.append(words[a], 0, 1);  //getting first character of a words and
						// appending to initials
					}
					smodel.setInitials(initials.toString().toUpperCase());
					if (total != null && !total.isEmpty()) {
						salary = Double.parseDouble(total);
					}

					// Rows come ordered by Staff.id, so one staff's attendance rows are
					// contiguous. Later rows for the same staff add to the running totals and
					// overwrite that staff's entry at index i instead of adding a new one.
					if (lastId.equals(sId)) {

						totalPresent = totalPresent + isPresent;
						totalAbsent = totalAbsent + isAbsent;
						totalPayment = totalPayment + salary;
						totalPaid = totalPaid + isPaid;
						totalGiven = tillToday + totalGiven;

						smodel.setTotalGiveAmount(totalGiven);
						smodel.setTotalSalary(String.valueOf(totalPayment));
						smodel.setIsPresent(totalPresent);
						smodel.setIsAbsent(totalAbsent);
						smodel.setIsPdid(totalPaid);
						int tDays = 0;
						if (!totalDays.isEmpty()) {
							tDays = Integer.parseInt(totalDays);
							// Unmarked days are the days not counted as present, absent or paid.
							// For example, 30 - (20 + 3 + 2) = 5.
							count = tDays - (smodel.getIsPresent() + smodel.getIsAbsent() + smodel.getIsPdid());
						}

						smodel.setNoMarked(count);

						smodel.setAmount(GetPayments(catid, sId, currentMonth));
						//previous month due
						preDue = getAllStaffAllDataTillDate(catid, preMonth, sId) - GetPaymentstillDate(catid, sId, preMonth);
						smodel.setPreviousMonthAmount(preDue);
						//till today payable money
						tillToday = (smodel.getTotalSalary() == null || smodel.getTotalSalary().isEmpty() ? 0 : Double.parseDouble(smodel.getTotalSalary())) - (smodel.getAmount() == null || smodel.getAmount().isEmpty() ? 0 : Double.parseDouble(smodel.getAmount())) + preDue;
						smodel.setTotalAmountTilToday(tillToday);

						list.set(i, smodel);
					} else {
						double paidTillDate = GetPaymentstillDate(catid, sId, preMonth);
						preDue = getAllStaffAllDataTillDate(catid, preMonth, sId) - paidTillDate;
						totalPayment = 0 + salary;
						String paid = GetPayments(catid, sId, currentMonth);
						tillToday = (String.valueOf(totalPayment).isEmpty() ? 0 : totalPayment) - (paid == null || paid.isEmpty() ? 0 : Double.parseDouble(paid)) + preDue;

						smodel.setIsPresent(isPresent);
						smodel.setIsAbsent(isAbsent);
						smodel.setIsPdid(isPaid);
						int tDays = 0;
						if (!totalDays.isEmpty()) {
							tDays = Integer.parseInt(totalDays);
							count = tDays - (smodel.getIsPresent() + smodel.getIsAbsent() + smodel.getIsPdid());
						}

						smodel.setNoMarked(count);

						smodel.setPreviousMonthAmount(preDue);
						smodel.setTotalSalary(String.valueOf(totalPayment));
						smodel.setTotalGiveAmount(0);
						smodel.setAmount(GetPayments(catid, sId, currentMonth));
						smodel.setTotalAmountTilToday(tillToday);
						list.add(smodel);
						totalPresent = isPresent;
						totalAbsent = isAbsent;
						lastId = sId;
						// i is the list index of the staff just added, and k counts the entries
						// added so far. Any row that is not the first for its staff replaces list
						// entry i.
						i = k;
						totalGiven = 0;
						totalPaid = isPaid;
						k++;

					}
				}
			}


			c.close();
		}
		return list;
	}

	public ArrayList<ImageModel> getAllTransactionImages() throws SQLiteException {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<ImageModel> list = new ArrayList<>();

		// This read also tidies the table. Rows are deleted or marked synced on the way, and only
		// rows with a local file but no storage path are returned for upload.
		String query = "SELECT * FROM TransactionImages WHERE " +
				"storage_path IS NULL OR storage_path = '' OR isSynced = 0";
		Cursor c = db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					ImageModel model = new ImageModel();
					String id = c.getString(c.getColumnIndexOrThrow("id"));
					String storage_path = c.getString(c.getColumnIndexOrThrow("storage_path"));
					int isSynced = c.getInt(c.getColumnIndexOrThrow("isSynced"));

					if (storage_path == null || storage_path.isEmpty()) {
						String local_path = c.getString(c.getColumnIndexOrThrow("local_path"));
						// A row with neither a storage path nor a usable local file can never be
						// uploaded. The literal text "null" counts as missing here.
						if (local_path == null || local_path.isEmpty() || local_path.equalsIgnoreCase("null")) {
							db.delete("TransactionImages", "id='" + id + "'", null);
						} else {
							model.setId(id);
							model.setTrxId(c.getString(c.getColumnIndexOrThrow("trxId")));
							model.setLocal_path(local_path);
							model.setStorage_path(storage_path);
							model.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
							list.add(model);
						}
					} else if (storage_path.equalsIgnoreCase("pDel")) {
						db.delete("TransactionImages", "id='" + id + "'", null);
					} else if (isSynced == 0 && storage_path.contains("firebasestorage")) {
						ContentValues values = new ContentValues();
						values.put("isSynced", true);
						db.update("TransactionImages", values, "id='" + id + "'", null);
					}else if (isSynced == 0){
						db.delete("TransactionImages", "id='" + id + "'", null);
					}
				}
			}
			c.close();
		}

		return list;
	}

	public ArrayList<CommonModel> getAllUser(String search) {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<CommonModel> list = new ArrayList<>();
		String query = "SELECT c.*, b.name as bName FROM Clients c " +
				"LEFT JOIN Business b ON c.business_id = b.id  " +
				"WHERE c.isDeleted IS NULL AND b.isDeleted IS NULL AND c.phone like ? ";
		// The leading wildcard matches phones that end with search. An empty search matches every
		// non-null phone.
		Cursor c = db.rawQuery(query, new String[]{"%" + search});
		if (c != null) {
			if (c.getCount() > 0) {
				CommonModel model;
				while (c.moveToNext()) {
					model = new CommonModel();
					model.setId(c.getString(c.getColumnIndexOrThrow("id")));
					model.setName(c.getString(c.getColumnIndexOrThrow("name")));
					model.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
					model.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
					model.setSubamount(c.getString(c.getColumnIndexOrThrow("subamount")));
					model.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
					// The created_at field carries the business name in this list.
					model.setCreated_at(c.getString(c.getColumnIndexOrThrow("bName")));
					model.setClientType(c.getInt(c.getColumnIndexOrThrow("type")));
					model.setBusiness_id(c.getString(c.getColumnIndexOrThrow("business_id")));
					list.add(model);

				}
			}
			c.close();
		}
		return list;
	}

	public int getArchivedCount(String businessId, int type) {
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor c;
		int count = 0;

		// A type of -1 counts archived clients of every type. Any other value is an int, so it is
		// appended directly into the SQL.
		if (type == -1) {
			// COUNT always produces exactly one row, so count is read from it.
			String query = "SELECT ifnull(COUNT(id), 0) count" +
					" FROM Clients WHERE business_id = ?" +
					" AND isDeleted IS NULL" +
					" AND isArchived = 1";
			c = database.rawQuery(query, new String[]{String.valueOf(businessId)});
		} else {
			c = database.rawQuery("SELECT ifnull(COUNT(id), 0) count FROM Clients WHERE business_id = ?" +
					" AND type = " + type +
					" AND isDeleted IS NULL AND isArchived = 1", new String[]{String.valueOf(businessId)});
		}
		if (c != null) {
			if (c.getCount() > 0) {
				count = c.getInt(c.getColumnIndexOrThrow("count"));
			}
			c.close();
		}
		return count;
	}

	public ArrayList<AttachmentModel> getAttachments(String trxId) throws SQLiteException {
		SQLiteDatabase db = this.getWritableDatabase();
		AttachmentModel model;
		ArrayList<AttachmentModel> list = new ArrayList<>();
		String query = "SELECT DISTINCT fb_id " +
				"FROM TransactionImages " +
				"WHERE local_path != 'deleted' AND fb_id LIKE ?";
		Cursor c = db.rawQuery(query, new String[]{trxId + "%"});
		if (c != null) {
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					String filePath = c.getString(c.getColumnIndexOrThrow("local_path"));
					String storage_path = c.getString(c.getColumnIndexOrThrow("storage_path"));

					if (filePath == null) filePath = "";
					if (storage_path == null) storage_path = "";

					if (filePath.isEmpty() && storage_path.isEmpty()) continue;

					model = new AttachmentModel();
					model.setImage(filePath.contains(".jpg") || filePath.contains(".png")
							|| storage_path.contains(".jpg") || storage_path.contains(".png"));

					model.setVoice(filePath.contains(".wav") || filePath.contains(".mp3")
							|| storage_path.contains(".wav") || storage_path.contains(".mp3"));

					model.setPDF(filePath.contains(".pdf") || storage_path.contains(".pdf"));
					model.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
					list.add(model);
				}
			}
			c.close();
		}
		return list;
	}

	public Cursor getAttendance() {
		SQLiteDatabase db = this.getWritableDatabase();
		// The caller owns the returned cursor and must close it.
		String query = "SELECT * FROM Attendance WHERE Attendance.isSynced = 0";
		return db.rawQuery(query, null);
	}

	public Cursor getAttendanceAPI() {
		return this.getWritableDatabase().rawQuery(
				"SELECT Attendance.*, Staff.serverId as sServerId FROM Attendance INNER JOIN Staff ON Attendance.staffId = Staff.id WHERE Attendance.isSynced = 0", null);
	}

	public ArrayList<MigrationModel> getAttendanceIds(String staffId) {
		SQLiteDatabase db = this.getWritableDatabase();
		MigrationModel mmodel;
		ArrayList<MigrationModel> list = new ArrayList<>();
		String query = "SELECT id, fbId FROM Attendance WHERE staffId = ?" +
				" AND (serverId IS NULL OR serverId = '')";
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(staffId)});
		if (c != null) {
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					mmodel = new MigrationModel();

					mmodel.setId(c.getString(c.getColumnIndexOrThrow("id")));
					mmodel.setFb_id(c.getString(c.getColumnIndexOrThrow("fbId")));

					list.add(mmodel);
				}
			}
			c.close();
		}
		return list;
	}

	public Cursor getAttendancePaginated(int page) {

		String query =
				"SELECT Attendance.*, Staff.serverId as sServerId " +
						"FROM Attendance " +
						"INNER JOIN Staff ON Attendance.staffId = Staff.id WHERE Attendance.isSynced = 0" +
						" OR Attendance.serverId IS NULL OR Attendance.serverId = ''" +
						" ORDER BY Attendance.id ASC LIMIT " + page;

		return this.getWritableDatabase().rawQuery(query, null);
	}

	public Cursor getAudioNote(String item1, String item2) throws SQLiteException {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.rawQuery(
				"SELECT * FROM TransactionImages WHERE (fb_id LIKE ?" +
						" OR fb_id LIKE ?)" +
						" AND local_path != 'deleted'", new String[]{item1 + "%", item2 + "%"});
	}

	public ArrayList<CashModel> getBalanceAndCount(String id, String entryDate) {
		SQLiteDatabase db = this.getWritableDatabase();
		double balance;
		double cashIN, cashOUT;
		double cIN = 0, cOUT = 0;
		ArrayList<CashModel> list = new ArrayList<>();
		balance = 0;
		String query = "SELECT * FROM CashRegister WHERE businessId = ?" +
				" AND isDeleted = 0" +
				" AND entryDate <= ? ORDER BY entryDate";
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(id), String.valueOf(entryDate)});
		if (c != null) {
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CashModel model = new CashModel();

					cashIN = c.getDouble(c.getColumnIndexOrThrow("cashIN"));
					cashOUT = c.getDouble(c.getColumnIndexOrThrow("cashOUT"));


					cIN = cIN + cashIN;
					cOUT = cOUT + cashOUT;
					model.setTotalCashIN(cIN);
					model.setTotalCashOUT(cOUT);
					// Each element holds running totals up to its row. For example, with rows (in
					// 100, out 0) and (in 0, out 300), the balances are -100, then 200.
					balance = cOUT - cIN;
					model.setBalance(balance);
					list.add(model);
				}
			}
			c.close();
		}

		return list;
	}

	public ArrayList<CashModel> getBalanceAndCountFiltered(String id, String entryDate,
	                                                       String query, String catId) {
		SQLiteDatabase db = this.getWritableDatabase();
		String raw = "SELECT ifnull(SUM(cashOUT), 0) totalCashOUT, ifnull(SUM(cashIN), 0) totalCashIN" +
				" FROM CashRegister WHERE businessId = ?";
		ArrayList<String> args = new ArrayList<>();
		args.add(String.valueOf(id));
		ArrayList<CashModel> list = new ArrayList<>();

		// query and catId must be non-null, and an empty string means no filter.
		if (!query.isEmpty() && !catId.isEmpty()) {
			if (query.equals("out")) {
				raw += " AND cashOUT > 0";
			} else if (query.equals("in")) {
				raw += " AND cashIN > 0";
			}
			// Arguments are added in the same order as the placeholders: businessId, then catId,
			// then entryDate.
			raw += " AND catId = ?";
			args.add(catId);
		} else if (!query.isEmpty()) {
			if (query.equals("out")) {
				raw += " AND cashOUT > 0";
			} else if (query.equals("in")) {
				raw += " AND cashIN > 0";
			}
		} else if (!catId.isEmpty()) {
			raw += " AND catId = ?";
			args.add(catId);
		}

		raw += " AND isDeleted = 0" + " AND entryDate <= ? ORDER BY entryDate";
		args.add(String.valueOf(entryDate));
		Cursor c = db.rawQuery(raw, args.toArray(new String[0]));
		if (c != null) {
			if (c.getCount() > 0) {
				// An aggregate without GROUP BY always returns one row. When both sums are 0, the
				// list stays empty.
				c.moveToFirst();
				CashModel model = new CashModel();
				double totalCashIN = c.getDouble(c.getColumnIndexOrThrow("totalCashIN"));
				double totalCashOUT = c.getDouble(c.getColumnIndexOrThrow("totalCashOUT"));
				if (totalCashIN > 0 || totalCashOUT > 0) {
					model.setTotalCashIN(totalCashIN);
					model.setTotalCashOUT(totalCashOUT);
					double balance = totalCashOUT - totalCashIN;
					model.setBalance(balance);
					list.add(model);
				}
			}
			c.close();
		}
		return list;
	}

	public double getBalanceTillDate(String id, String cDate) {
		SQLiteDatabase db = this.getWritableDatabase();
		double balance;
		double cashIN, cashOUT;
		double cIN = 0, cOUT = 0;

		balance = 0;
		String query = "SELECT * FROM CashRegister WHERE businessId = ?" +
				" AND isDeleted = 0" +
				" AND entryDate <= ? ORDER BY entryDate DESC";
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(id), String.valueOf(cDate)});
		if (c != null) {
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					cashIN = c.getDouble(c.getColumnIndexOrThrow("cashIN"));
					cashOUT = c.getDouble(c.getColumnIndexOrThrow("cashOUT"));
					// Only the final totals are returned, so the descending order does not change
					// the result.
					cIN = cIN + cashIN;
					cOUT = cOUT + cashOUT;
					balance = cOUT - cIN;
				}
			}

			c.close();
		}
		return balance;
	}

	public double getBalanceTillEntry(String customerID, String d) {
		SQLiteDatabase db = this.getWritableDatabase();
		double balance = 0;
		String query = "SELECT ifnull(SUM(amount), 0) amount, ifnull(SUM(subamount), 0) subamount FROM Transactions Where customer_id = ?" +
				" AND isDeleted IS NULL" +
				" AND date <= ? Group by customer_id";

		Cursor c = db.rawQuery(query, new String[]{String.valueOf(customerID), String.valueOf(d)});
		if (c != null) {
			if (c.getCount() > 0) {
				// The balance is the sum of amount minus the sum of subamount.
				balance = c.getDouble(c.getColumnIndexOrThrow("amount")) - c.getDouble(c.getColumnIndexOrThrow("subamount"));
				c.close();
			}
		}
		return balance;
	}

}
