/*
 * Stores and loads a parent's student records in the local SQLite table "parentstudent". Saving
 * replaces the table's whole content in one transaction: it empties the table, then updates or
 * inserts each record by studentkey, and either commits or rolls back as a unit. Loading reads
 * every row back into record objects, and clearing deletes all rows in its own transaction. All
 * three operations use the one injected database handle.
 */
package hk.com.solderia.iparent.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.DatabaseUtils;
import hk.com.solderia.backend.database.repository.ParentStudentRecordRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class iParentParentStudentRecordRepository implements ParentStudentRecordRepository<ParentStudentRecord, CenterRecord> {

    private static final Logger LOGGER = LoggerFactory.getLogger(iParentParentStudentRecordRepository.class);

    private final SQLiteDatabase database;

    @Inject
    public iParentParentStudentRecordRepository(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public boolean saveParentStudentRecords(List<ParentStudentRecord> records) {
        LOGGER.debug("save count: " + records.size());
        // Everything up to endTransaction is one unit, so the delete below is undone too if the
        // transaction is not marked successful.
        database.beginTransaction();
        // stays true only if every record was stored
        boolean allSaved = true;
        try {
        // Empties the table first, so the save acts as a full replacement rather than a merge.
        database.delete("parentstudent", null, null);
        int totalSave = 0;
        for (ParentStudentRecord record : records) {
            ContentValues values = new ContentValues();
            values.put("studentid", record.getStudentid());
            values.put("firstname", record.getFirstname());
            values.put("lastname", record.getLastname());
            values.put("gender", record.getGender());
            values.put("image", record.getImage());
            values.put("age", record.getAge());
            // The birth date is stored as epoch milliseconds. A record with a null date throws
            // here, and the finally block then rolls back the whole save, including the delete.
            values.put("dateofbirth", record.getDateofbirth().getTime());
            values.put("grade", record.getGrade());
            values.put("school", record.getSchool());
            values.put("autorenew", record.getAutorenew());
            values.put("sendmessage", record.isSendMessage());
            values.put("avatar", record.getAvatar());
            // The table was emptied above, so this update only finds a row when an earlier record
            // in the same list had the same studentkey. In that case the later record overwrites
            // the earlier one and is counted again.
            int affectRows = database.update("parentstudent", values, "studentkey=?", new String[]{record.getStudentkey()});
            LOGGER.debug("row affected: " + affectRows);
            if (affectRows != 0) {
                totalSave += affectRows;
            } else {
                values.put("studentkey", record.getStudentkey());
                // The key is only added for the insert, because the update above matches on it and
                // leaves it unchanged.
                long result = database.insert("parentstudent", null, values);
                if (result != -1) {
                    totalSave++;
                } else {
                    LOGGER.debug("error:(");
                    allSaved = false;
                    break;
                }

            }
        }
        // An empty list stores nothing, but allSaved stays true, so the emptied table is still
        // committed. If the first insert fails, allSaved is false and totalSave is 0, so the
        // delete is rolled back.
        if (allSaved || totalSave > 0) {
            database.setTransactionSuccessful();
        }
        } finally {
            database.endTransaction();
        }
        return allSaved;
    }

    @Override
    public List<ParentStudentRecord> getParentStudentRecords(List<CenterRecord> parentCenters) {
        List<ParentStudentRecord> records = new ArrayList<>();
        LOGGER.debug("Time Stamp Start");
        Cursor cursor = database.query("parentstudent", null, null, null, null, null, null);
        // An empty table yields an empty list, with the cursor closed before returning.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return records;
        }
        int count = cursor.getCount();
        LOGGER.debug("Student Count = {} ", count);
        // Walks the rows by count, advancing the cursor at the end of each pass; moveToFirst above
        // has already positioned it on row one.
        for (int i = 0; i < count; i++) {
            ParentStudentRecord record = new ParentStudentRecord();
            record.setStudentkey(cursor.getString(cursor.getColumnIndex("studentkey")));
            record.setStudentid(cursor.getString(cursor.getColumnIndex("studentid")));
            record.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
            record.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
            record.setGender(cursor.getString(cursor.getColumnIndex("gender")));
            record.setImage(cursor.getString(cursor.getColumnIndex("image")));
            record.setAge(cursor.getInt(cursor.getColumnIndex("age")));
            // Turns the stored milliseconds back into a Date, mirroring how
            // saveParentStudentRecords writes the value.
            record.setDateofbirth(new Date(cursor.getLong(cursor.getColumnIndex("dateofbirth"))));
            record.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
            record.setSchool(cursor.getString(cursor.getColumnIndex("school")));
            record.setAutorenew(cursor.getString(cursor.getColumnIndex("autorenew")));
            record.setSendMessage(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndex("sendmessage"))));
            record.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
            records.add(record);
            cursor.moveToNext();
        }
        cursor.close();
        LOGGER.debug("Time Stamp End");
        return records;
    }

    @Override
    public void clear() {
        database.beginTransaction();
        // The "1" where clause deletes every row and makes delete return the number removed.
        int affectRows = database.delete("parentstudent", "1", null);
        // An already empty table removes 0 rows, so the transaction is not marked successful and
        // ends with nothing changed.
        if (affectRows > 0) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
