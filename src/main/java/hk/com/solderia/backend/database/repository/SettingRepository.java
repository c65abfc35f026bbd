/*
 * Reads and writes name/value pairs in the local settings table. queryParameter returns the stored
 * text, or an empty string when no row matches, and the boolean readers build on it.
 * insertOrUpdateParameter chooses between delete, insert and update, based on whether the new
 * value is empty and whether a value is already stored. Each write runs in its own transaction.
 * dropAllSetting removes six named keys and leaves every other setting in place.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import hk.com.solderia.backend.database.DatabaseUtils;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("PointlessBooleanExpression")
public class SettingRepository {

    private final static Logger LOGGER = LoggerFactory.getLogger(SettingRepository.class);

    private final SQLiteDatabase database;

    @Inject
    public SettingRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /*
     *  Query
     */
    public String queryParameter(String parameterName) {

        String tableName = "settings";
        String whereColumn = "parametername=?";
        String parameterValue;

        Cursor cursor = database.query(tableName, new String[]{"parametervalue"}, whereColumn, new String[]{parameterName}, null, null, null);

        // An absent parameter is reported as "", which callers cannot tell apart from an empty
        // stored value.
        if (cursor.getCount() == 0) {

            LOGGER.debug("parametername is Empty");
            cursor.close();
            return "";
        }

        int columnIndex = cursor.getColumnIndex("parametervalue");

        // If the name appears more than once, only the first matching row is read.
        cursor.moveToNext();
        parameterValue = cursor.getString(columnIndex);

        cursor.close();

        return parameterValue;
    }

    public boolean queryBooleanParameter(String parameterName) {
        return queryBooleanParameter(parameterName, false);
    }

    public boolean queryBooleanParameter(String parameterName, boolean defaultValue) {
        String parameterValue = queryParameter(parameterName);

        if (TextUtils.isEmpty(parameterValue)) {
            return defaultValue;
        }

        // The stored text must be an integer such as "1" or "0"; anything else makes
        // Integer.parseInt throw NumberFormatException.
        return DatabaseUtils.toBoolean(Integer.parseInt(parameterValue));
    }

    /*
     *  Insert and Update
     */
    public boolean updateParameter(String parameterName, String parameterValue) {
        boolean isSuccess = false;

        // initial the ContentValues, using set key and value into the DB
        ContentValues values = new ContentValues();
        values.put("parametername", parameterName);
        values.put("parametervalue", parameterValue);

        // begin transaction
        database.beginTransaction();
        // Commits only when exactly one row changed. Zero matches, or two rows with the same name,
        // leave the transaction unmarked so it rolls back.
        if (database.update("settings", values, "parametername=?", new String[]{parameterName}) == 1) {
            LOGGER.debug("Success Update {} where {}={}, {}={}", "settings", "parametername", parameterName, "parametervalue", parameterValue);
            database.setTransactionSuccessful();
            isSuccess = true;
        }
        database.endTransaction();

        return isSuccess;
    }

    public boolean insertParameter(String parameterName, String parameterValue) {
        boolean isSuccess = false;

        // initial the ContentValues, using set key and value into the DB
        ContentValues values = new ContentValues();
        values.put("parametername", parameterName);
        values.put("parametervalue", parameterValue);

        // begin transaction
        database.beginTransaction();
        // insert reports failure as -1; any other row id commits the new parameter.
        if (database.insert("settings", "", values) != -1) {
            LOGGER.debug("Success Insert {} where {}={}, {}={}", "settings", "parametername", parameterName, "parametervalue", parameterValue);
            database.setTransactionSuccessful();
            isSuccess = true;
        }
        database.endTransaction();

        return isSuccess;
    }

    /*
     *  Delete
     */
    private boolean deleteParameter(String parameterName) {
        boolean isSuccess = false;

        // Begin transaction
        database.beginTransaction();
        if (database.delete("settings", "parametername=?", new String[]{parameterName}) > 0) {
            LOGGER.debug("Success Delete {} where {}={}", "settings", "parametername", parameterName);
            database.setTransactionSuccessful();
            isSuccess = true;
        }
        database.endTransaction();

        return isSuccess;
    }

    /*
     *  Insert or Update
     */
    public boolean insertOrUpdateParameter(String parameterName, String parameterValue) {
        boolean isSuccess = false;

        // A null or empty name is refused and returns false without touching the database.
        if (!TextUtils.isEmpty(parameterName)) {

            // Saving an empty value deletes the parameter instead of storing "".
            if (TextUtils.isEmpty(parameterValue))
                return deleteParameter(parameterName);

            String previousValue = queryParameter(parameterName);
            // queryParameter returns "" for a missing row, so an absent or empty stored value
            // leads to insert and any non-empty one leads to update.
            if (previousValue == null || previousValue.isEmpty()) {
                isSuccess = insertParameter(parameterName, parameterValue);
            } else {
                isSuccess = updateParameter(parameterName, parameterValue);
            }

        }

        return isSuccess;
    }


    public boolean dropAllSetting() {
        boolean isSuccess = false;

        database.beginTransaction();

        // Each delete runs separately and the counts are summed. If none of the six names exists
        // the sum is 0, so nothing is committed and false is returned.
        int sum = database.delete("settings", "parametername=?", new String[]{"password"}) +
                database.delete("settings", "parametername=?", new String[]{"registerid"}) +
                database.delete("settings", "parametername=?", new String[]{"userdevicekey"}) +
                database.delete("settings", "parametername=?", new String[]{"lastlogout"}) +
                database.delete("settings", "parametername=?", new String[]{"lastlogin"}) +
                database.delete("settings", "parametername=?", new String[]{"callingprefix"});

        if (sum > 0) {
            database.setTransactionSuccessful();
            isSuccess = true;
        }


        database.endTransaction();

        return isSuccess;
    }
}
