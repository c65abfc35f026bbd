/*
 * Reads and writes the centersetting table through the SQLiteDatabase given to the constructor,
 * which this class neither opens nor closes. saveCenterSettings writes a whole list in one
 * transaction. getCenterSettings rebuilds CenterSetting objects from the rows of each given
 * center, and clear removes every row.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CenterSetting;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores the settings of each center in the centersetting table, one row per center key and
 * parameter name.
 */
public class CenterSettingRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(CenterSettingRepository.class);

    private final SQLiteDatabase database;

    public CenterSettingRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Upserts by center key and parameter name in one transaction. A failed insert stops the loop,
     * rolls back every earlier write and returns false.
     */
    public boolean saveCenterSettings(List<CenterSetting> centerSettings) {
        // Starts as true, so an empty list still commits its empty transaction and returns true.
        boolean isSuccess = true;
        database.beginTransaction();
        for (CenterSetting centerSetting : centerSettings) {
            ContentValues values = new ContentValues();
            // Only parametervalue is set before the update, so an existing row keeps its keys, and
            // the key columns are added just for the insert. For center 3 and name X, the update
            // matches centerkey '3' AND parametername 'X'. When it changes 0 rows, a new row is
            // inserted.
            values.put("parametervalue", centerSetting.getParametervalue());
            if (database.update("centersetting", values, "centerkey=? AND parametername=?",
                    new String[]{String.valueOf(centerSetting.getCenterkey()), centerSetting.getParametername()}) == 0) {
                values.put("centerkey", centerSetting.getCenterkey());
                values.put("parametername", centerSetting.getParametername());
                if (database.insert("centersetting", null, values) == -1) {
                    isSuccess = false;
                    break;
                }
            }
        }
        if (isSuccess) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        return isSuccess;
    }

    /**
     * Returns the settings of the given centers in center order.
     */
    public <C extends AbstractCenterRecord> List<CenterSetting> getCenterSettings(List<C> centerRecords) {
        List<CenterSetting> centerSettings = new ArrayList<>();
        for (C centerRecord : centerRecords) {
            // Runs one query per center. Within a center, rows come in whatever order SQLite
            // returns, since no ORDER BY is given.
            Cursor cursor = database.query("centersetting", null, "centerkey=?",
                    new String[]{String.valueOf(centerRecord.getCenterkey())}, null, null, null);
            LOGGER.debug("Center#{} has {} settings", centerRecord.getCenterkey(), cursor.getCount());
            while (cursor.moveToNext()) {
                CenterSetting centerSetting = new CenterSetting();
                centerSetting.setCenterkey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
                centerSetting.setParametername(cursor.getString(cursor.getColumnIndexOrThrow("parametername")));
                centerSetting.setParametervalue(cursor.getString(cursor.getColumnIndexOrThrow("parametervalue")));
                centerSettings.add(centerSetting);
            }
            cursor.close();
        }
        return centerSettings;
    }

    public void clear() {
        database.beginTransaction();
        // The where clause "1" matches every row. The transaction commits only when a row was
        // deleted, so clearing an empty table rolls back with no effect.
        if (database.delete("centersetting", "1", null) > 0) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
