/*
 * Caches country code records in the country_code table. save upserts each record in one
 * transaction: it tries an update keyed by countrycodekey, inserts when no row matched, and rolls
 * everything back on the first failed insert. getCountryCodes reads every stored row back into
 * records. clear empties the table.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CountryCodeRecordRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(CountryCodeRecordRepository.class);
    private final SQLiteDatabase database;

    public CountryCodeRecordRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns true when all records were updated or inserted. An empty list commits an empty
     * transaction and returns true.
     */
    public boolean save(List<CountryCodeRecord> records) {
        boolean transactionSuccessful = true;

        database.beginTransaction();
        Iterator<CountryCodeRecord> recordIt = records.iterator();
        while (recordIt.hasNext()) {
            CountryCodeRecord countryCodeRecord = recordIt.next();

            ContentValues values = new ContentValues();
            values.put("countrycodekey", countryCodeRecord.getCountryCodeKey());
            values.put("country_code", countryCodeRecord.getCountryCode());
            values.put("country_name", countryCodeRecord.getCountryName());
            values.put("iso_code", countryCodeRecord.getISOCode());

            // update reports how many rows matched the key. A count of 0 means this country code
            // is not stored yet.
            int updated = database.update(
                    "country_code",
                    values,
                    "countrycodekey=?",
                    new String[]{String.valueOf(countryCodeRecord.getCountryCodeKey()
                    )});
            if (updated == 0) {
                values.put("countrycodekey", countryCodeRecord.getCountryCodeKey());
                // Only a failed insert aborts. A record whose update matched a row never reaches
                // this check.
                if (database.insert("country_code", null, values) == -1) {
                    transactionSuccessful = false;
                    break;
                }
            }
        }
        // Without the success mark, endTransaction rolls back every update and insert already made
        // in this call.
        if (transactionSuccessful) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();

        return transactionSuccessful;
    }

    public List<CountryCodeRecord> getCountryCodes() {
        LOGGER.debug("Time Stamp Start");

        // "1" is true for every row, so the whole table is read.
        String selection = "1";
        Cursor cursor = database.query(
                "country_code",
                null,
                selection,
                null,
                null,
                null,
                null
        );

        // moveToFirst is false only when the query returned no rows. Closing here keeps the early
        // return from leaking the cursor.
        if (!cursor.moveToFirst()) {
            LOGGER.debug("no local country codes");
            cursor.close();
            return new ArrayList<>();
        }

        int count = cursor.getCount();
        LOGGER.debug("local stored " + count + " country codes");

        List<CountryCodeRecord> countryCodeRecords = new ArrayList<>();
        // The cursor starts on the first row from moveToFirst and advances once per iteration, so
        // count iterations visit every row exactly once.
        for (int i = 0; i < count; i++) {
            CountryCodeRecord countryCodeRecord = new CountryCodeRecord(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("country_code")
                    ),
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("iso_code")
                    )
            );

            countryCodeRecord.setCountryCodeKey(cursor.getInt(
                    cursor.getColumnIndexOrThrow("countrycodekey")
            ));
            countryCodeRecord.setCountryName(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("country_name")
                    )
            );
            countryCodeRecords.add(countryCodeRecord);
            cursor.moveToNext();
        }

        cursor.close();

        LOGGER.debug("Time Stamp Start");

        return countryCodeRecords;
    }

    /**
     * Deletes every row and commits only when something was removed. When nothing was deleted,
     * ending the unmarked transaction has no effect.
     */
    public void clear() {
        database.beginTransaction();
        if (database.delete("country_code", "1", null) > 0) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
