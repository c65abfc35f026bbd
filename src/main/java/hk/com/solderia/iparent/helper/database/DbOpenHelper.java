/*
 * Builds the app's local SQLite schema the first time the iparent.db file is opened.
 * SQLiteOpenHelper calls onCreate only for a database without a stored version; it runs every
 * statement in CREATE_TABLES in array order and then seeds country_code from COUNTRY_CODES. Only
 * the center table takes its column names from DbCenterTable constants; every other table is
 * spelled out in literal SQL, so code that reads these tables must use exactly the same names.
 * Schema changes for existing installs go through DATABASE_VERSION and onUpgrade, because onCreate
 * never runs again for an existing file.
 */
package hk.com.solderia.iparent.helper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import hk.com.solderia.iparent.database.tables.DbCenterTable;

/**
 * Creates the local tables. Columns of the tables filled by positional inserts (center, subject,
 * subjectlevel, subjectschedule, schoolcalendar) are declared in the order those inserts bind them.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * File name in the app's database directory; a different name makes the helper create a fresh,
     * empty database beside the old file.
     */
    private static final String DATABASE_NAME = "iparent.db";
    /**
     * Stored in the database file. When this number is higher than the stored one,
     * SQLiteOpenHelper calls onUpgrade on existing installs instead of onCreate. A lower number
     * makes it call onDowngrade, which throws by default.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * One statement per element, because execSQL runs a single SQL statement. Only subject,
     * subjectlevel and phonecontactrecord declare a primary key, so SQLite rejects no duplicate
     * rows in the other tables. The id and contactkey columns are INTEGER PRIMARY KEY, which makes
     * them aliases of rowid, so an insert that omits them gets a value assigned automatically. Key
     * columns such as centerkey are INTEGER in some tables and TEXT in others; under SQLite's type
     * affinity a centerkey of 5 is stored as the number 5 in centersetting but as the text '5' in
     * subject.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE settings (parametername TEXT, parametervalue TEXT)",

            "CREATE TABLE " + DbCenterTable.TABLE_NAME + " ("
                    + DbCenterTable.CENTER_KEY + " INTEGER, "
                    + DbCenterTable.ENTITY_KEY + " INTEGER, "
                    + DbCenterTable.CENTER_NAME + " TEXT, "
                    + DbCenterTable.CENTER_SHORT_NAME_ENGLISH + " TEXT, "
                    + DbCenterTable.CENTER_SHORT_NAME_CHINESE + " TEXT, "
                    + DbCenterTable.CLASS_START_TIME + " TEXT, "
                    + DbCenterTable.CLASS_END_TIME + " TEXT, "
                    + DbCenterTable.TIME_INTERVAL + " TEXT, "
                    + DbCenterTable.CENTER_ADDRESS + " TEXT, "
                    + DbCenterTable.CENTER_ADDRESS_CHINESE + " TEXT, "
                    + DbCenterTable.CENTER_CONTACT + " TEXT, "
                    + DbCenterTable.CENTER_FAX + " TEXT, "
                    + DbCenterTable.CENTER_EMAIL + " TEXT, "
                    + DbCenterTable.CENTER_WEBSITE + " TEXT, "
                    + DbCenterTable.CENTER_OTHERS + " TEXT, "
                    + DbCenterTable.LAUNCH_IMAGE_LANDSCAPE + " TEXT, "
                    + DbCenterTable.LAUNCH_IMAGE_PORTRAIT_5 + " TEXT, "
                    + DbCenterTable.LAUNCH_IMAGE_PORTRAIT_4 + " TEXT, "
                    + DbCenterTable.SHOP_FRONT_IMAGE + " TEXT, "
                    + DbCenterTable.MAP_IMAGE + " TEXT, "
                    + DbCenterTable.CHEQUE_PAYABLE + " TEXT, "
                    + DbCenterTable.CENTER_DB + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_1_LEFT + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_1_RIGHT + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_2_LEFT + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_2_RIGHT + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_3_LEFT + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_3_RIGHT + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_1_LEFT_CHINESE + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_1_RIGHT_CHINESE + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_2_LEFT_CHINESE + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_2_RIGHT_CHINESE + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_3_LEFT_CHINESE + " TEXT, "
                    + DbCenterTable.CENTER_HOUR_LINE_3_RIGHT_CHINESE + " TEXT, "
                    + DbCenterTable.SMS_ACCOUNT + " TEXT, "
                    + DbCenterTable.ENROLLMENT_FEE + " TEXT, "
                    + DbCenterTable.LATE_FEE_ENABLE + " TEXT, "
                    + DbCenterTable.LATE_FEE + " TEXT, "
                    + DbCenterTable.LATE_FEE_GRACE_PERIOD + " TEXT, "
                    + DbCenterTable.VALID + " TEXT, "
                    + DbCenterTable.DEFAULT_ATTENDANCE_STATUS + " TEXT, "
                    + DbCenterTable.ENABLE_ATTENDANCE_EXTEND + " INTEGER, "
                    + DbCenterTable.ENABLE_ISTAFF_TAKING_ATTENDANCE + " INTEGER, "
                    + DbCenterTable.ENABLE_SCAN_TO_TAKE_ATTENDANCE + " INTEGER, "
                    + DbCenterTable.SCAN_TYPE + " TEXT, "
                    + DbCenterTable.ENABLE_AUTO_RENEW + " INTEGER, "
                    + DbCenterTable.IPARENT_CAN_USER_UPDATE_PERSONAL_INFORMATION + " INTEGER, "
                    + DbCenterTable.IPARENT_SHOW_ENROLLMENT_TUITION_FEE + " INTEGER, "
                    + DbCenterTable.IPARENT_LEAVE_MODE + " TEXT, "
                    + DbCenterTable.MIN_DAY_TO_APPLY_LEAVE + " INTEGER, "
                    + DbCenterTable.MAX_DAY_FOR_MAKEUP + " INTEGER, "
                    + DbCenterTable.NO_OF_DAY_AFTER_ORIGINAL_CLASS_FOR_MAKEUP + " TEXT, "
                    + DbCenterTable.IPARENT_SHOW_CLASSROOM + " INTEGER, "
                    + DbCenterTable.IPARENT_SHOW_CLASS_SCHEDULE + " INTEGER, "
                    + DbCenterTable.IPARENT_SHOW_MESSAGES + " INTEGER, "
                    + DbCenterTable.IPARENT_SHOW_PHOTO_CORNER + " INTEGER, "
                    + DbCenterTable.IPARENT_SHOW_ENROLLMENT_RECORDS + " INTEGER, "
                    + DbCenterTable.IPARENT_SHOW_SALES_RECORDS + " INTEGER, "
                    + DbCenterTable.ENABLE_PARENT_SEND_MESSAGE + " INTEGER, "
                    + DbCenterTable.ENABLE_PARENT_IN_APP_PAY_ANDROID + " INTEGER, "
                    + DbCenterTable.ENABLE_PARENT_PAY_METHODS_ANDROID + " TEXT, "
                    + DbCenterTable.NO_OF_PAST_DAY_INCLUDED_IN_IPARENT_CLASS_SCHEDULE + " INTEGER, "
                    + DbCenterTable.ENABLE_VIDEO_MESSAGE + " INTEGER, "
                    + DbCenterTable.ENABLE_PARENT_SEND_VIDEO_MESSAGE + " INTEGER, "
                    + DbCenterTable.ENABLE_VOICE_MESSAGE + " INTEGER, "
                    + DbCenterTable.ENABLE_PARENT_SEND_VOICE_MESSAGE + " INTEGER, "
                    + DbCenterTable.ALIPAY_HK_TRANSACTION_LIMIT + " REAL, "
                    + DbCenterTable.FPS_TRANSACTION_LIMIT + " REAL, "
                    + DbCenterTable.SECONDARY_INSTRUCTOR + " INTEGER, "
                    + DbCenterTable.ECOUPON + " INTEGER)",

            "CREATE TABLE selected_center (centerkey INTEGER)",

            "CREATE TABLE centersetting (centerkey INTEGER, parametername TEXT, parametervalue TEXT)",

            "CREATE TABLE subject (subjectkey TEXT PRIMARY KEY, centerkey TEXT, englishname TEXT, chinesename TEXT, "
                    + "shortname TEXT, schedulename TEXT, tuitionmethod TEXT, studentcapacity TEXT, standcardnoofclass TEXT, "
                    + "classduration TEXT, classdurationassessment TEXT, classdurationtrial TEXT, status TEXT, level TEXT, "
                    + "remarks TEXT, enrollmentmode TEXT)",

            "CREATE TABLE subjectlevel (id INTEGER PRIMARY KEY, subjectkey TEXT, level TEXT)",

            "CREATE TABLE subjectschedule (schedulekey TEXT, centerkey TEXT, subjectkey TEXT, schedulename TEXT, "
                    + "autorenew TEXT, makeupschedule TEXT, startdate TEXT, enddate TEXT, subject_shortname TEXT)",

            "CREATE TABLE parentstudent (studentkey TEXT, studentid TEXT, firstname TEXT, lastname TEXT, gender TEXT, "
                    + "image TEXT, age INTEGER, dateofbirth INTEGER, grade TEXT, school TEXT, autorenew TEXT, "
                    + "sendmessage INTEGER, avatar TEXT)",

            "CREATE TABLE schoolcalendar (centerkey TEXT, date INTEGER, centerday TEXT)",

            "CREATE TABLE language (centerkey INTEGER, platform TEXT, title TEXT, english TEXT, chinese TEXT, "
                    + "schinese TEXT)",

            "CREATE TABLE product (productkey TEXT, centerkey TEXT, category TEXT, englishname TEXT, chinesename TEXT, "
                    + "code TEXT, price TEXT, status TEXT, remarks TEXT, notification TEXT)",

            "CREATE TABLE lastupdate (centerkey INTEGER, datatype TEXT, timestamp TEXT)",

            "CREATE TABLE leave_nature_list (leavenaturelistkey INTEGER, centerkey INTEGER, nature_desc_english TEXT, "
                    + "nature_desc_chinese TEXT, is_student_request INTEGER, remarks TEXT, listorder INTEGER)",

            "CREATE TABLE leave_nature_config (leavenatureconfigkey INTEGER, leavenaturelistkey INTEGER, "
                    + "centerkey INTEGER, attendance TEXT, count_quota INTEGER, default_nature_for_student INTEGER, "
                    + "default_nature_for_staff INTEGER, require_approval INTEGER)",

            "CREATE TABLE instructor (staffkey TEXT, centerkey TEXT, firstname TEXT, lastname TEXT, username TEXT, "
                    + "phone TEXT, valid TEXT, role TEXT, staffschedule TEXT, colorcode INTEGER, avatar TEXT)",

            "CREATE TABLE country_code (countrycodekey INTEGER, country_code TEXT, country_name TEXT, iso_code TEXT)",

            "CREATE TABLE phonecontactrecord (contactkey INTEGER PRIMARY KEY, centerkey INTEGER, studentkey INTEGER, "
                    + "type TEXT, relationship TEXT, contact TEXT, iso_code TEXT, enableparentapp TEXT, "
                    + "primarycontact TEXT, enablesms TEXT)"
    };

    /**
     * The calling codes offered for the mobile number: code, country, ISO code.
     */
    private static final String[][] COUNTRY_CODES = {
            {"852", "Hong Kong", "hk"},
            {"853", "Macau", "mo"},
            {"86", "China", "cn"}
    };

    /**
     * Passes a null CursorFactory, so SQLite's default cursor is used. Nothing is opened here;
     * SQLiteOpenHelper opens the file on the first getReadableDatabase or getWritableDatabase
     * call.
     */
    public DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction and stores the version only after it
     * returns. An exception therefore rolls back all tables created so far, and the next open
     * calls onCreate again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables come first, so country_code exists before the seeding loop inserts into it.
        for (String createTable : CREATE_TABLES) {
            db.execSQL(createTable);
        }
        // Keys are 1-based positions in COUNTRY_CODES: 852 gets key 1, 853 gets key 2 and 86 gets
        // key 3. Reordering the array changes those keys only on new installs.
        for (int i = 0; i < COUNTRY_CODES.length; i++) {
            // A fresh ContentValues per row, so no value from the previous row carries over.
            ContentValues values = new ContentValues();
            values.put("countrycodekey", i + 1);
            values.put("country_code", COUNTRY_CODES[i][0]);
            values.put("country_name", COUNTRY_CODES[i][1]);
            values.put("iso_code", COUNTRY_CODES[i][2]);
            // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing; the
            // loop goes on to the next code either way.
            db.insert("country_code", null, values);
        }
    }

    /**
     * Called by SQLiteOpenHelper, inside a transaction, only when DATABASE_VERSION is above the
     * version stored in an existing file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
