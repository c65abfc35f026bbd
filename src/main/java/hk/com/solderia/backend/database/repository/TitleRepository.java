/*
 * Keeps translated titles in the local language table, keyed by center, platform and title.
 * saveTitle upserts a batch in one transaction. It updates the three translation columns, inserts
 * the key columns only for new rows, and rolls back the batch on the first failed insert.
 * getTitles returns one center's rows as an array, and clear empties the table.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.TitleTranslation;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
public class TitleRepository {

    private final static Logger LOGGER = LoggerFactory.getLogger(TitleRepository.class);

    private final SQLiteDatabase database;

    @Inject
    public TitleRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /*
     *  Upsert
     */
    public boolean saveTitle(TitleTranslation[] titleTranslations) {
        boolean isSuccess = true;
        database.beginTransaction();
        for (TitleTranslation record : titleTranslations) {
            ContentValues values = new ContentValues();

            values.put("chinese", record.getChinese());
            values.put("english", record.getEnglish());
            values.put("schinese", record.getSchinese());
            // The center key is passed as text because selection arguments are strings. A row
            // matching all three key columns has only its translations updated.
            if (database.update("language", values, "centerkey=? AND platform=? AND title=?", new String[]{record.getCenterkey() + "", record.getPlatform(), record.getTitle()}) == 0) {
                values.put("centerkey", record.getCenterkey());
                values.put("platform", record.getPlatform());
                values.put("title", record.getTitle());
                if (database.insert("language", null, values) == -1) {
                    isSuccess = false;
                    // Breaking leaves isSuccess false, so the whole batch is rolled back rather
                    // than saved in part.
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


    /*
     *  Query
     */
    public TitleTranslation[] getTitles(int centerKey) {
        LOGGER.debug("Time Stamp Start");

        Cursor cursor = database.query("language", null, "centerkey=?", new String[]{centerKey + ""}, null, null, null);

        // An empty result returns a zero-length array rather than null.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return new TitleTranslation[]{};
        }

        int recordCount = cursor.getCount();
        LOGGER.debug("local stored " + recordCount + " title for center " + centerKey);

        // The array is sized from getCount, and the loop reads the current row before advancing,
        // so slot i holds the i-th row.
        TitleTranslation[] records = new TitleTranslation[recordCount];
        for (int i = 0; i < recordCount; i++) {
            TitleTranslation titleTranslation = new TitleTranslation();

            titleTranslation.setCenterkey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
            titleTranslation.setPlatform(cursor.getString(cursor.getColumnIndexOrThrow("platform")));
            titleTranslation.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            titleTranslation.setEnglish(cursor.getString(cursor.getColumnIndexOrThrow("english")));
            titleTranslation.setChinese(cursor.getString(cursor.getColumnIndexOrThrow("chinese")));
            titleTranslation.setSchinese(cursor.getString(cursor.getColumnIndexOrThrow("schinese")));

            records[i] = titleTranslation;

            cursor.moveToNext();
        }

        cursor.close();

        LOGGER.debug("Time Stamp Start");

        return records;


    }

    public void clear() {
        database.beginTransaction();

        // The "1" where clause makes delete return a row count; an empty table gives 0, and
        // nothing is committed.
        if (database.delete("language", "1", null) > 0)
            database.setTransactionSuccessful();

        database.endTransaction();
    }
}
