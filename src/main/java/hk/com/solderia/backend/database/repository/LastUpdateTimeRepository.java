/*
 * Records a timestamp for each pair of center key and data type in the lastupdate table, and
 * compares it with a version timestamp to decide whether cached data is outdated. The constructor
 * subscribes to the account status subject and clears the table on every LOGOUT status. finalize
 * passes that subscription to RxUtils.finalize. saveLastUpdateTime is an upsert with no explicit
 * transaction, and both readers query the same pair of columns.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

public class LastUpdateTimeRepository {

    private final SQLiteDatabase database;

    /**
     * Subscription to the account status stream, kept so that finalize can hand it to RxUtils.
     */
    private final Disposable disposable;

    public LastUpdateTimeRepository(SQLiteDatabase database, Subject<AccountService.Status> accountServiceEventSubject) {
        this.database = database;
        // Only LOGOUT statuses reach clear. Other statuses are dropped by the filter.
        this.disposable = accountServiceEventSubject
                .filter(status -> status == AccountService.Status.LOGOUT)
                .subscribe(accountServiceEvent -> this.clear());
    }


    /**
     * Updates the timestamp for this center and data type, or inserts a new row when none matched.
     * The key columns are added only for the insert, and the insert's result is not returned.
     */
    public void saveLastUpdateTime(int centerkey, String datatype, String timeStamp) {
        ContentValues values = new ContentValues();
        values.put("timestamp", timeStamp);
        int updated = database.update(
                "lastupdate",
                values,
                "centerkey=? AND datatype=?",
                new String[]{centerkey + "", datatype});
        if (updated == 0) {
            values.put("centerkey", centerkey);
            values.put("datatype", datatype);
            database.insert("lastupdate", null, values);
        }
    }


    /**
     * Returns the stored timestamp string, or "" when no row exists for this center and data type.
     */
    public String getLastUpdateTime(int centerkey, String datatype) {
        String[] columns = {"timestamp"};
        String selection = "centerkey=? AND datatype=?";
        String[] selectionArgs = {centerkey + "", datatype};
        Cursor cursor = database.query(
                "lastupdate",
                columns,
                selection,
                selectionArgs,
                null,
                null,
                null
        );
        String timeStamp;
        if (!cursor.moveToFirst()) {
            timeStamp = "";
        } else {
            timeStamp = cursor.getString(
                    cursor.getColumnIndexOrThrow("timestamp")
            );
        }
        cursor.close();
        return timeStamp;
    }


    /**
     * Outdated when no row exists, or when versionTimeStamp is strictly newer. For example, stored
     * 1000 and version 1500 give true, while 1000 and 1000 give false.
     */
    public boolean isDataOutdated(int centerkey, String datatype, final long versionTimeStamp) {
        String[] columns = {"timestamp"};
        String selection = "centerkey=? AND datatype=?";
        String[] selectionArgs = {centerkey + "", datatype};
        boolean dataIsOutdated;
        Cursor cursor = database.query(
                "lastupdate",
                columns,
                selection,
                selectionArgs,
                null,
                null,
                null
        );
        if (!cursor.moveToFirst()) {
            dataIsOutdated = true;
        } else {
            final long dbVersionTimeStamp = cursor.getLong(
                    cursor.getColumnIndexOrThrow("timestamp")
            );

            dataIsOutdated = versionTimeStamp > dbVersionTimeStamp;
        }
        cursor.close();
        return dataIsOutdated;
    }

    /**
     * Deletes every row without a transaction. Returns false when the table was already empty.
     */
    public boolean clear() {
        return database.delete("lastupdate", "1", null) > 0;
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(disposable);
    }
}
