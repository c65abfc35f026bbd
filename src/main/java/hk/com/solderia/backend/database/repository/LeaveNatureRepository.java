/*
 * Caches leave natures and their per-center configurations in two tables, leave_nature_list and
 * leave_nature_config. Both save methods upsert inside one transaction: they update by the
 * record's key, insert when nothing matched, and roll back everything on the first failed insert.
 * Both getters run one query per given center and append the rows in the order the centers are
 * listed. Boolean fields are written through ContentValues and read back through
 * DatabaseUtils.toBoolean. clear empties both tables in a single transaction.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.LeaveNature;
import hk.com.solderia.backend.data.LeaveNatureConfig;
import hk.com.solderia.backend.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LeaveNatureRepository {
    private static final Logger LOGGER = LoggerFactory.getLogger(LeaveNatureRepository.class);

    private final SQLiteDatabase database;

    public LeaveNatureRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns true when every leave nature was updated or inserted. An empty list commits an empty
     * transaction and returns true.
     */
    public boolean saveLeaveNature(List<LeaveNature> leaveNatures) {
        boolean transactionSuccessful = true;

        database.beginTransaction();
        Iterator<LeaveNature> leaveNatureIt = leaveNatures.iterator();
        while (leaveNatureIt.hasNext()) {
            LeaveNature leaveNature = leaveNatureIt.next();

            ContentValues values = new ContentValues();
            values.put("leavenaturelistkey", leaveNature.getLeavenaturelistkey());
            values.put("centerkey", leaveNature.getCenterkey());
            values.put("nature_desc_english", leaveNature.getNature_desc_english());
            values.put("nature_desc_chinese", leaveNature.getNature_desc_chinese());
            // A Boolean put into ContentValues is stored as 1 or 0. getLeaveNature turns it back
            // with toBoolean, where any value above 0 reads as true.
            values.put("is_student_request", leaveNature.isStudentRequest());
            values.put("remarks", leaveNature.getRemarks());
            values.put("listorder", leaveNature.getListorder());

            // The update matches on leavenaturelistkey. A count of 0 means the nature is new, so
            // it is inserted below.
            int updated = database.update(
                    "leave_nature_list",
                    values,
                    "leavenaturelistkey=?",
                    new String[]{String.valueOf(leaveNature.getLeavenaturelistkey()
                    )});
            if (updated == 0) {
                values.put("leavenaturelistkey", leaveNature.getLeavenaturelistkey());
                // The first failed insert stops the loop. transactionSuccessful false then leaves
                // the transaction unmarked, so all earlier writes of this call are rolled back.
                if (database.insert("leave_nature_list", null, values) == -1) {
                    transactionSuccessful = false;
                    break;
                }
            }
        }
        if (transactionSuccessful) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();

        return transactionSuccessful;
    }

    /**
     * Gathers the leave natures of each listed center in list order. No ORDER BY is given, so rows
     * within a center come back in SQLite's own order. Centers with no rows add nothing, and an
     * empty list returns an empty list.
     */
    public <C extends AbstractCenterRecord> List<LeaveNature> getLeaveNature(List<C> centerRecordList) {
        LOGGER.debug("Time Stamp Start");
        List<LeaveNature> leaveNatures = new ArrayList<>();

        for (C centerRecord : centerRecordList) {
            // Expands to "centerkey = ?", and the center key is bound as its only argument.
            String selection = String.format("%s = ?", "centerkey");
            Cursor cursor = database.query(
                    "leave_nature_list",
                    null,
                    selection,
                    new String[] {String.valueOf(centerRecord.getCenterkey())},
                    null,
                    null,
                    null
            );

            // A center with no stored natures is skipped after its cursor is closed, so the next
            // center is still queried.
            if (!cursor.moveToFirst()) {
                cursor.close();
                continue;
            }

            int count = cursor.getCount();
            LOGGER.debug("count: " + count);
            // The cursor starts on the first row from moveToFirst and advances once per pass, so
            // count passes cover every row of this center.
            for (int i = 0; i < count; i++) {
                LeaveNature leaveNature = new LeaveNature();
                leaveNature.setLeavenaturelistkey(cursor.getInt(cursor.getColumnIndexOrThrow("leavenaturelistkey")));
                leaveNature.setCenterkey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
                leaveNature.setNature_desc_english(cursor.getString(cursor.getColumnIndexOrThrow("nature_desc_english")));
                leaveNature.setNature_desc_chinese(cursor.getString(cursor.getColumnIndexOrThrow("nature_desc_chinese")));
                // is_student_request holds 1 or 0 as written by saveLeaveNature, and toBoolean
                // maps any value above 0 to true.
                leaveNature.setIs_student_request(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("is_student_request"))));
                leaveNature.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
                leaveNature.setListorder(cursor.getInt(cursor.getColumnIndexOrThrow("listorder")));

                leaveNatures.add(leaveNature);
                cursor.moveToNext();
            }

            cursor.close();
        }

        LOGGER.debug("Time Stamp End");

        return leaveNatures;
    }

    /**
     * Upserts configurations keyed by leavenatureconfigkey. It follows the same rule as
     * saveLeaveNature: true on success, and everything rolled back when an insert fails.
     */
    public boolean saveLeaveNatureConfig(List<LeaveNatureConfig> leaveNatureConfigs) {
        boolean transactionSuccessful = true;

        database.beginTransaction();
        Iterator<LeaveNatureConfig> leaveNatureConfigIt = leaveNatureConfigs.iterator();
        while (leaveNatureConfigIt.hasNext()) {
            LeaveNatureConfig leaveNatureConfig = leaveNatureConfigIt.next();

            ContentValues values = new ContentValues();
            values.put("leavenatureconfigkey", leaveNatureConfig.getLeavenatureconfigkey());
            values.put("leavenaturelistkey", leaveNatureConfig.getLeavenaturelistkey());
            values.put("centerkey", leaveNatureConfig.getCenterkey());
            values.put("attendance", leaveNatureConfig.getAttendance());
            // These four boolean flags are stored as 1 or 0, and getLeaveNatureConfig reads them
            // back with toBoolean.
            values.put("count_quota", leaveNatureConfig.isCount_quota());
            values.put("default_nature_for_student", leaveNatureConfig.isDefaultNatureForStudent());
            values.put("default_nature_for_staff", leaveNatureConfig.isDefaultNatureForStaff());
            values.put("require_approval", leaveNatureConfig.isRequire_approval());

            int updated = database.update(
                    "leave_nature_config",
                    values,
                    "leavenatureconfigkey=?",
                    new String[]{String.valueOf(leaveNatureConfig.getLeavenatureconfigkey())
                    });
            // No row matched the config key, so the values, with the key included, are inserted as
            // a new row.
            if (updated == 0) {
                values.put("leavenatureconfigkey", leaveNatureConfig.getLeavenatureconfigkey());
                if (database.insert("leave_nature_config", null, values) == -1) {
                    transactionSuccessful = false;
                    break;
                }
            }
        }
        // Only a run with no failed insert is committed. Otherwise endTransaction discards every
        // write this call made.
        if (transactionSuccessful) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();

        return transactionSuccessful;
    }

    /**
     * Collects configurations center by center, in the order of centerRecordList. A center with no
     * rows contributes nothing, and an empty list returns an empty list.
     */
    public <C extends AbstractCenterRecord> List<LeaveNatureConfig> getLeaveNatureConfig(List<C> centerRecordList) {
        LOGGER.debug("Time Stamp Start");
        List<LeaveNatureConfig> leaveNatureConfigs = new ArrayList<>();

        for (C centerRecord : centerRecordList) {
            String selection = String.format("%s = ?", "centerkey");

            Cursor cursor = database.query(
                    "leave_nature_config",
                    null,
                    selection,
                    new String[]{String.valueOf(centerRecord.getCenterkey())},
                    null,
                    null,
                    null
            );

            // Closing before continue keeps a center with no rows from leaking its cursor.
            if (!cursor.moveToFirst()) {
                cursor.close();
                continue;
            }

            int count = cursor.getCount();
            LOGGER.debug("count: " + count);
            // Reads count rows, starting from the row that moveToFirst selected and advancing one
            // row per pass.
            for (int i = 0; i < count; i++) {
                LeaveNatureConfig leaveNatureConfig = new LeaveNatureConfig();
                leaveNatureConfig.setLeavenatureconfigkey(cursor.getInt(cursor.getColumnIndexOrThrow("leavenatureconfigkey")));
                leaveNatureConfig.setCenterkey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
                leaveNatureConfig.setLeavenaturelistkey(cursor.getInt(cursor.getColumnIndexOrThrow("leavenaturelistkey")));
                leaveNatureConfig.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("attendance")));
                leaveNatureConfig.setCount_quota(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("count_quota"))));
                leaveNatureConfig.setDefault_nature_for_student(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("default_nature_for_student"))));
                leaveNatureConfig.setDefault_nature_for_staff(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("default_nature_for_staff"))));
                leaveNatureConfig.setRequire_approval(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("require_approval"))));

                leaveNatureConfigs.add(leaveNatureConfig);
                cursor.moveToNext();
            }

            cursor.close();
        }

        LOGGER.debug("Time Stamp End");

        return leaveNatureConfigs;
    }

    /**
     * Deletes the configurations first, then the leave natures they refer to through
     * leavenaturelistkey, inside one transaction.
     */
    public void clear() {
        database.beginTransaction();
        // Clause "1" matches every row of leave_nature_config and leave_nature_list. The
        // transaction is always marked, so both tables are emptied together.
        database.delete("leave_nature_config", "1", null);
        database.delete("leave_nature_list", "1", null);
        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
