package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

// SQLite does not have a boolean type.
// To store boolean values, use an integer (0 or 1 for false or true).
public class DatabaseUtils {

    /**
     * Any positive value reads as true; zero and negative values read as false.
     */
    public static boolean toBoolean(int value) {
        return value > 0;
    }

    public static String toInt(boolean value) {
        return value ? "1" : "0";
    }

    /**
     * Empty strings are bound as NULL too, so "" never comes back from the column.
     */
    public static void bindStringAndHandleNull(SQLiteStatement statement, int index, String value) {
        if (TextUtils.isEmpty(value)) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
