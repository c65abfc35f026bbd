/*
 * Keeps per-center calendar days in the schoolcalendar table and reads them back grouped by date.
 * saveCalendars runs in one transaction. It first deletes the rows of the selected centers, then
 * inserts every record, and commits only when no insert returns -1. queryCalendar runs one query
 * per center and merges all rows into a map keyed by date in epoch milliseconds. clear empties the
 * table. All methods share the injected SQLiteDatabase.
 */
package hk.com.solderia.backend.database.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.date.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarRepository.class);
    private final SQLiteDatabase database;

    @Inject
    public CalendarRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Replaces the calendars of the selected centers. With null or empty selectedCenterKeys
     * nothing is deleted and the records are only added. An empty calendarRecords array leaves
     * result true, so the deletion alone is committed. A null array throws inside the try, and the
     * transaction is rolled back.
     */
    public boolean saveCalendars(String[] selectedCenterKeys,
                                 CalendarRecord[] calendarRecords) {
        boolean result = true;

        database.beginTransaction();
        try {

        if (selectedCenterKeys != null && selectedCenterKeys.length > 0) {
            // Builds one placeholder per key, so that keys are bound rather than spliced into the
            // SQL. For example, three keys give "centerkey in ( ?,?,? )".
            String where = String.format("%s in ( %s )",
                    "centerkey",
                    Stream.range(0, selectedCenterKeys.length)
                            .map(integer -> "?")
                            .collect(Collectors.joining(",")));
            LOGGER.debug("Delete {} by where clause {} params: {}", "schoolcalendar", where, selectedCenterKeys);
            database.delete("schoolcalendar", where, selectedCenterKeys);
        }

        // Compiled once and rebound for each record. With no column list, the three values must
        // follow the table's own column order: center key, date and center day.
        SQLiteStatement insertStmt = database.compileStatement("INSERT INTO schoolcalendar VALUES(?, ?, ?) ");
        try {
        for (CalendarRecord record : calendarRecords) {
            insertStmt.bindString(1, record.getCenterkey());
            // The date is stored as epoch milliseconds, which queryCalendar turns back into a Date
            // and also uses as its map key.
            insertStmt.bindLong(2, record.getDate().getTime());
            insertStmt.bindString(3, record.getCenterday());

            LOGGER.debug("Center Key: {}, Date: {}", record.getCenterkey(), DateFormatter.format(record.getDate()));
            if (insertStmt.executeInsert() != -1) {
                result = true;
            } else {
                result = false;
                // Stops at the first failed insert. With result false the transaction is never
                // marked successful, so the earlier delete and inserts are rolled back as well.
                break;
            }
        }
        } finally {
            insertStmt.close();
        }
        if (result) {
            database.setTransactionSuccessful();
        }
        } finally {
            // Runs even when an exception escapes. An unmarked transaction ends in a rollback, so
            // a partial save never persists.
            database.endTransaction();
        }

        return result;
    }


    /**
     * Returns date millis mapped to every record on that date, across all given centers. For
     * example, centers 1 and 2 both having a row at 1000 give the single entry 1000 -> [record of
     * 1, record of 2]. An empty list returns an empty map.
     */
    public <C extends AbstractCenterRecord> HashMap<Long, List<CalendarRecord>> queryCalendar(List<C> centerRecords) {
        HashMap<Long, List<CalendarRecord>> results = new HashMap<>();
        for (C centerRecord : centerRecords) {
            int centerKey = centerRecord.getCenterkey();

            LOGGER.debug(String.format("Query Center#%d calendar", centerKey));

            String where = "centerkey=?";
            String[] parameters = {String.valueOf(centerKey)};
            Cursor cursor = database.query("schoolcalendar",            // The table to query
                    null,                                               // The array of columns to return (pass null to get all)
                    where,                                              // The columns for the WHERE clause
                    parameters,                                         // The values for the WHERE clause
                    null,                                               // don't group the rows
                    null,                                               // don't filter by row groups
                    null,                                               // The sort order
                    null                                                // no limit
            );

            LOGGER.debug(String.format("Query Table %s where %s params: %d", "schoolcalendar", where, centerKey));

            int dateIndex = cursor.getColumnIndex("date");
            int centerdayIndex = cursor.getColumnIndex("centerday");
            while (cursor.moveToNext()) {
                Long ts = cursor.getLong(dateIndex);

                String centerday = cursor.getString(centerdayIndex);

                CalendarRecord calendarRecord = new CalendarRecord();
                calendarRecord.setCenterkey(String.valueOf(centerKey));
                calendarRecord.setDate(new Date(ts));
                calendarRecord.setCenterday(String.valueOf(centerKey));
                calendarRecord.setCenterday(centerday);

                // Creates the list the first time a timestamp appears, so later rows with the same
                // date from any center are appended to it.
                if (!results.containsKey(ts)) {
                    results.put(ts, new ArrayList<>());
                }
                results.get(ts).add(calendarRecord);
            }
            cursor.close();
        }
        return results;
    }

    /**
     * The clause "1" matches every row. The transaction is marked only when at least one row was
     * deleted. When the table was already empty, ending it unmarked changes nothing.
     */
    public void clear() {
        database.beginTransaction();
        if (database.delete("schoolcalendar", "1", null) > 0) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
