package com.eldetec.digikhata.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.eldetec.digikhata.model.CommonModel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DatabaseAssist extends SQLiteOpenHelper {


    /**
     * Get all deleted businesses that still have days left before they expire.
     * Deleted records are kept for 14 days after their last update.
     *
     * @return ArrayList<CommonModel>
     */
    public ArrayList<CommonModel> getDeletedBusiness() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<CommonModel> trashArrayList = new ArrayList<>();
        // Any non-NULL isDeleted value marks a row as deleted, including 0 or an empty string.
        Cursor deletedRecords = db.rawQuery("SELECT * FROM Business WHERE isDeleted IS NOT NULL ORDER BY updated_at DESC", null);

        if(deletedRecords != null) {
            if(deletedRecords.getCount() > 0) {
                // Locale.US keeps the digits and separators fixed, so stored dates parse the same
                // on every device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String todayDate = dateFormat.format(new Date());
                while(deletedRecords.moveToNext()){

                    CommonModel deletedModel = new CommonModel();

                    String updatedAt = deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("updated_at"));
                    if(updatedAt != null && !updatedAt.isEmpty()){
                        // Only the part before the first space is used, so a time suffix on
                        // updated_at is ignored.
                        String uDate = updatedAt.split(" ")[0];
                        try {
                            Date updatedDate = dateFormat.parse(uDate);
                            // Rows whose update date falls before this fixed cutoff are skipped
                            // entirely, however recent the 14-day window would make them.
                            Date thresholdDate = dateFormat.parse("2020-07-31");
                            if(updatedDate != null && thresholdDate != null && updatedDate.getTime() >= thresholdDate.getTime()){
                                // Today is formatted and parsed back so it falls on local
                                // midnight, like updatedDate, and the difference counts whole days
                                // only. A row updated late yesterday is still 1 day old.
                                Date systemDate = dateFormat.parse(todayDate);
                                if(systemDate != null){
                                    long diff = systemDate.getTime() - updatedDate.getTime();
                                    long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                    // Worked example: updated 3 days ago gives 14 - 3 = 11
                                    // remaining; updated 14 days ago gives 0, so the row is
                                    // dropped. An updated date later than today gives a negative
                                    // difference and more than 14 days.
                                    long remainingDays = 14L - diffDays;
                                    // Only rows with at least one day left are returned. Expired
                                    // rows are left in the table, not removed here.
                                    if(remainingDays > 0){
                                        deletedModel.setId(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("id")));
                                        deletedModel.setName(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("name")));
                                        deletedModel.setPhone(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("phone")));
                                        deletedModel.setCategory(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("tagline")));
                                        deletedModel.setAddress(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("address")));
                                        deletedModel.setFb_id(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("fb_id")));
                                        deletedModel.setLocal_path(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("local_path")));
                                        deletedModel.setStorage_path(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("storage_path")));
                                        deletedModel.setCreated_at(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("created_at")));
                                        deletedModel.setUpdated_at(updatedAt);
                                        deletedModel.setRemaining_days(remainingDays);

                                        try {
                                            String clientType = deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("type"));
                                            // The type is split only when it has exactly two
                                            // dash-separated parts. Otherwise the whole string is
                                            // kept and the value is null.
                                            String[] separated = clientType.split("-");
                                            if(separated.length == 2){
                                                deletedModel.setType(separated[0]);
                                                deletedModel.setTypeValue(separated[1]);
                                            } else {
                                                deletedModel.setType(clientType);
                                                deletedModel.setTypeValue(null);
                                            }
                                        } catch (Exception e){
                                            deletedModel.setType(null);
                                            deletedModel.setTypeValue(null);
                                        }
                                        try {
                                            String clientCat = deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("category"));
                                            String[] separated = clientCat.split("-");
                                            if(separated.length == 2){
                                                deletedModel.setCat(separated[0]);
                                                deletedModel.setCatValue(separated[1]);
                                            } else {
                                                deletedModel.setCat(clientCat);
                                                deletedModel.setCatValue(null);
                                            }
                                        } catch (Exception e){
                                            deletedModel.setCat(null);
                                            deletedModel.setCatValue(null);
                                        }
                                        trashArrayList.add(deletedModel);
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            // A date that cannot be parsed skips only this row, and the loop goes
                            // on with the next one.
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The cursor is closed whether or not it returned rows.
            deletedRecords.close();
        }
        return trashArrayList;
    }


    /**
     * Get all deleted clients of type 0 that still have days left before they expire,
     * together with the name of their business.
     *
     * @return ArrayList<CommonModel>
     */
    public ArrayList<CommonModel> getDeletedClients() {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<CommonModel> trashArrayList = new ArrayList<>();
        // The inner join leaves out clients whose business row is missing, and only clients of
        // type 0 are included.
        Cursor deletedRecords = db.rawQuery("SELECT c.id as cId, c.name as cName, c.updated_at as cUpdated_at, b.name as bName FROM Clients c INNER JOIN Business b ON c.business_id = b.id WHERE c.type = 0 AND c.isDeleted IS NOT NULL ORDER BY c.updated_at DESC", null);

        if(deletedRecords != null) {
            if(deletedRecords.getCount() > 0) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String todayDate = dateFormat.format(new Date());
                while(deletedRecords.moveToNext()){

                    CommonModel deletedModel = new CommonModel();

                    String updatedAt = deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("cUpdated_at"));
                    if(updatedAt != null && !updatedAt.isEmpty()){
                        String uDate = updatedAt.split(" ")[0];
                        try {
                            Date updatedDate = dateFormat.parse(uDate);
                            Date thresholdDate = dateFormat.parse("2020-07-31");
                            if(updatedDate != null && thresholdDate != null && updatedDate.getTime() >= thresholdDate.getTime()){
                                Date systemDate = dateFormat.parse(todayDate);
                                if(systemDate != null){
                                    long diff = systemDate.getTime() - updatedDate.getTime();
                                    long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                    long remainingDays = 14L - diffDays;
                                    if(remainingDays > 0){
                                        deletedModel.setId(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("cId")));
                                        deletedModel.setName(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("cName")));
                                        // The business name is carried in the status field for the
                                        // caller to show.
                                        deletedModel.setStatus(deletedRecords.getString(deletedRecords.getColumnIndexOrThrow("bName")));
                                        deletedModel.setUpdated_at(updatedAt);
                                        deletedModel.setRemaining_days(remainingDays);
                                        trashArrayList.add(deletedModel);
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            deletedRecords.close();
        }
        return trashArrayList;
    }

}
