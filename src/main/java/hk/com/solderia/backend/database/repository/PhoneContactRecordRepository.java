/*
 * Keeps phone contact rows in the local SQLite table phonecontactrecord, reached through the
 * injected database handle. Saving maps each record to column values and tries an update keyed by
 * contactkey. Only the rows that update did not touch are inserted, and all of it runs inside one
 * transaction. Loading runs one query per center and rebuilds records from the cursor columns, and
 * a separate call empties the whole table. Boolean flags are stored as the text from
 * String.valueOf and read back with Boolean.parseBoolean.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.updatelocal.PhoneContactRecord;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
public class PhoneContactRecordRepository {

    private final static Logger LOGGER = LoggerFactory.getLogger(PhoneContactRecordRepository.class);

    private final SQLiteDatabase database;

    @Inject
    public PhoneContactRecordRepository(SQLiteDatabase database) {
        this.database = database;
    }


    /*
     *  Upsert
     */
    public boolean saveContactRecords(List<PhoneContactRecord> phoneContactRecords) {
        // The transaction is opened before the lambdas are built, and nothing in them runs until
        // count() pulls the stream, so every update and insert below falls inside it.
        database.beginTransaction();

        // Runs the update as a side effect and keeps the values only when zero rows matched, so
        // existing contacts are changed in place and only new keys reach the insert step.
        final Predicate<ContentValues> NOT_UPDATE = contentValues ->
                database.update("phonecontactrecord", contentValues, "contactkey=?",
                        new String[]{contentValues.getAsString("contactkey")}) == 0;

        final Function<PhoneContactRecord, ContentValues> TO_CONTENT_VALUE = phoneContactRecord -> {
            ContentValues contentValues = new ContentValues();

            contentValues.put("contactkey", phoneContactRecord.getContactKey());
            contentValues.put("centerkey", phoneContactRecord.getCenterKey());
            contentValues.put("studentkey", phoneContactRecord.getStudentKey());
            contentValues.put("type", phoneContactRecord.getType());
            contentValues.put("relationship", phoneContactRecord.getRelationship());
            contentValues.put("contact", phoneContactRecord.getContact());
            contentValues.put("iso_code", phoneContactRecord.getIsoCode());
            // Flags are stored as the strings "true" or "false"; loadContactRecords parses them
            // back, and any other stored text reads as false.
            contentValues.put("enableparentapp", String.valueOf(phoneContactRecord.isEnableParentApp()));
            contentValues.put("primarycontact", String.valueOf(phoneContactRecord.isPrimaryContact()));
            contentValues.put("enablesms", String.valueOf(phoneContactRecord.isEnableSMS()));

            return contentValues;
        };

        // A one-element array lets the lambda record a failed insert, since captured locals must
        // be effectively final.
        final boolean[] insertFailed = {false};
        final Function<ContentValues, Boolean> SUCCESS_SAVE = contentValues -> {
            int contactkey = contentValues.getAsInteger("contactkey");
            long rowId = database.insert("phonecontactrecord", null, contentValues);
            if (rowId == -1) {
                insertFailed[0] = true;
            }
            // The value fed to the count is true only when the returned row id equals contactkey,
            // e.g. contactkey 42 stored as row 42. A row inserted under a different id is kept but
            // not counted.
            return rowId == contactkey;
        };


        // A null list yields an empty stream, so nothing is written, the transaction commits and
        // true is returned.
        long recordCount = Stream.ofNullable(phoneContactRecords)
                .map(TO_CONTENT_VALUE)
                .filter(NOT_UPDATE)
                .map(SUCCESS_SAVE)
                .filter(c -> c)
                .count();

        LOGGER.debug("Insert New Contact Record Count: {}", recordCount);

        // One failed insert leaves the transaction unmarked, so endTransaction rolls back every
        // update and insert made by this call.
        if (!insertFailed[0]) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();

        return !insertFailed[0];
    }


    /*
     *  Query
     */
    public <C extends AbstractCenterRecord> List<PhoneContactRecord> loadContactRecords(List<C> centerRecords) {
        String tableName;
        String whereColumn;
        List<PhoneContactRecord> phoneContactRecords = new ArrayList<>();

        for (C centerRecord : centerRecords) {
            int centerKey = centerRecord.getCenterkey();
            tableName = "phonecontactrecord";
            whereColumn = "centerkey=?";

            LOGGER.debug("Query Center#{} calendar", centerKey);
            Cursor cursor = database.query(tableName, null, whereColumn, new String[]{String.valueOf(centerKey)}, null, null, null, null);

            LOGGER.debug("Query Table {} where {} params: {}", tableName, whereColumn, centerKey);

            // Rows for each center are appended after those of earlier centers, so the result
            // follows the order of centerRecords and then cursor order.
            while (cursor.moveToNext()) {
                PhoneContactRecord phoneContactRecord = new PhoneContactRecord();

                phoneContactRecord.setCenterKey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
                phoneContactRecord.setContactKey(cursor.getInt(cursor.getColumnIndexOrThrow("contactkey")));
                phoneContactRecord.setStudentKey(cursor.getInt(cursor.getColumnIndexOrThrow("studentkey")));
                phoneContactRecord.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                phoneContactRecord.setRelationship(cursor.getString(cursor.getColumnIndexOrThrow("relationship")));
                phoneContactRecord.setContact(cursor.getString(cursor.getColumnIndexOrThrow("contact")));
                phoneContactRecord.setIsoCode(cursor.getString(cursor.getColumnIndexOrThrow("iso_code")));
                phoneContactRecord.setEnableParentApp(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("enableparentapp"))));
                phoneContactRecord.setPrimaryContact(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("primarycontact"))));
                phoneContactRecord.setEnableSMS(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("enablesms"))));

                phoneContactRecords.add(phoneContactRecord);
            }

            cursor.close();
        }

        return phoneContactRecords;
    }


    public boolean dropAllContact() {
        boolean isSuccess = false;
        database.beginTransaction();

        // The where clause "1" deletes every row and makes delete return the number removed. On an
        // already empty table that number is 0, so nothing is committed and false is returned.
        if (database.delete("phonecontactrecord", "1", null) > 0) {
            database.setTransactionSuccessful();
            isSuccess = true;
        }
        database.endTransaction();

        return isSuccess;
    }
}
