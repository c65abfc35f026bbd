/*
 * Stores instructor rows in the instructor table and loads them for a set of centers.
 * saveInstructor upserts each instructor in one transaction: it updates by staffkey, inserts when
 * no row matched, and rolls back everything on the first failed insert. getInstructors builds an
 * OR selection over the given centers' keys and returns the rows sorted by first name as an array.
 * clear empties the table.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.Instructor;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstructorRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(InstructorRepository.class);

    private final SQLiteDatabase database;

    public InstructorRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns true when every instructor was stored. An empty array commits nothing and returns
     * true.
     */
    public boolean saveInstructor(Instructor[] instructors) {
        boolean transactionSuccessful = true;

        database.beginTransaction();
        for (Instructor instructor : instructors) {
            // staffkey is left out here because it is the update's match key. It is added only
            // when the row has to be inserted.
            ContentValues values = new ContentValues();
            values.put("centerkey", instructor.getCenterkey());
            values.put("firstname", instructor.getFirstname());
            values.put("lastname", instructor.getLastname());
            values.put("username", instructor.getUsername());
            values.put("phone", instructor.getPhone());
            values.put("valid", instructor.getValid());
            values.put("role", instructor.getRole());
            values.put("staffschedule", instructor.getStaffschedule());
            values.put("colorcode", instructor.getColorCode());
            values.put("avatar", instructor.getAvatar());

            int updated = database.update(
                    "instructor",
                    values,
                    "staffkey=?",
                    new String[]{instructor.getStaffkey()});
            // A zero update count means no row has this staffkey yet, so the same values plus the
            // key are inserted.
            if (updated == 0) {
                values.put("staffkey", instructor.getStaffkey());
                if (database.insert("instructor", null, values) == -1) {
                    transactionSuccessful = false;
                    break;
                }
            }
        }
        // Leaving the transaction unmarked makes endTransaction discard all earlier updates and
        // inserts from this call.
        if (transactionSuccessful) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();

        return transactionSuccessful;
    }

    /**
     * Loads the instructors of all given centers, ordered by first name ascending.
     */
    public <C extends AbstractCenterRecord> Instructor[] getInstructors(List<C> centerRecords) {
        LOGGER.debug("Get Instructor Time Stamp Start");

        // Joins one "centerkey=?" per center with OR, and args[i] holds the i-th center's key. For
        // example, centers 3 and 7 give "centerkey=? OR centerkey=?" with args {"3","7"}. An empty
        // list leaves both empty, and an empty selection adds no WHERE clause, so every instructor
        // row would be read.
        StringBuilder selection = new StringBuilder();
        String selectionArgs[] = new String[centerRecords.size()];
        if (centerRecords.size() > 0) {
            selection.append("centerkey=?");
            // Appending "" turns the integer key into the string form that selection arguments
            // need.
            selectionArgs[0] = centerRecords.get(0).getCenterkey() + "";
        }
        for (int i = 1; i < centerRecords.size(); i++) {
            selection.append(" OR centerkey=?");
            selectionArgs[i] = centerRecords.get(i).getCenterkey() + "";
        }
        Cursor cursor = database.query(
                "instructor",
                null,
                selection.toString(),
                selectionArgs,
                null,
                null,
                "firstname ASC"
        );

        // When no row matched, an empty array is returned instead of null.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return new Instructor[0];
        }
        int count = cursor.getCount();
        Instructor[] instructors = new Instructor[count];
        // Each pass fills one slot, then advances the cursor that moveToFirst placed on the first
        // row. The array length equals the row count, so every slot is filled.
        for (int index = 0; index < count; index++) {
            Instructor instructor = new Instructor();
            instructor.setStaffkey(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("staffkey")
                    )
            );
            instructor.setCenterkey(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("centerkey")
                    )
            );
            instructor.setFirstname(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("firstname")
                    )
            );
            instructor.setLastname(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("lastname")
                    )
            );
            instructor.setUsername(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("username")
                    )
            );
            instructor.setPhone(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("phone")
                    )
            );
            instructor.setValid(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("valid")
                    )
            );
            instructor.setRole(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("role")
                    )
            );
            instructor.setStaffschedule(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("staffschedule")
                    )
            );
            // colorcode is the only column read as an integer. All other columns are read as
            // strings.
            instructor.setColorCode(
                    cursor.getInt(
                            cursor.getColumnIndexOrThrow("colorcode")
                    )
            );
            instructor.setAvatar(
                    cursor.getString(
                            cursor.getColumnIndexOrThrow("avatar")
                    )
            );

            instructors[index] = instructor;
            cursor.moveToNext();
        }
        cursor.close();

        LOGGER.debug("Get Instructor Time Stamp Start");

        return instructors;
    }

    /**
     * Empties the instructor table. The transaction is marked successful only if at least one row
     * was deleted.
     */
    public void clear() {
        database.beginTransaction();
        if (database.delete("instructor", "1", null) > 0) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
