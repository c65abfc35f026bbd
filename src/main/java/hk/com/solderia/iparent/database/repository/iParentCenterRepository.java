/*
 * Keeps the "center" table and the list of chosen center keys in "selected_center" on the injected
 * SQLiteDatabase. getCenters turns every center row into a CenterRecord, looking columns up by
 * name and turning integer flag columns into booleans with DatabaseUtils.toBoolean. saveCenters
 * goes the other way in one transaction: it deletes rows whose keys match the incoming records,
 * then inserts each record through a positional INSERT. Reads are by column name but writes are by
 * column position, so any schema change must be made in both methods. The remaining methods delete
 * rows by key, clear tables, and replace or read the selected-key list.
 */
package hk.com.solderia.iparent.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.DatabaseUtils;
import hk.com.solderia.backend.database.repository.CenterRepository;
import hk.com.solderia.backend.util.MathUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class iParentCenterRepository implements CenterRepository<CenterRecord> {

    /**
     * Used only to note null entries passed to setSelectedCenter.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(iParentCenterRepository.class);

    /**
     * Shared connection supplied by the DI module; no method here opens or closes it, only cursors
     * and statements made from it.
     */
    private final SQLiteDatabase database;

    @Inject
    public iParentCenterRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Every row is read with no filter and no ordering, so the list follows whatever order SQLite
     * returns. An empty table gives an empty list, not null.
     */
    @Override
    public List<CenterRecord> getCenters() {
        Cursor CursorResult;
        int rowCount = 0;

        // A null projection returns all columns, so each getColumnIndex lookup below can resolve.
        // Every name listed must exist in the table, because getColumnIndex returns -1 for an
        // unknown name.
        CursorResult = database.query("center", null, null, null, null, null, null);
        // The count is taken up front and drives the loop below, instead of testing moveToNext's
        // result.
        rowCount = CursorResult.getCount();
        List<CenterRecord> centers = new ArrayList<>();

        // Indexes are resolved once before the loop and reused for every row. There are 70
        // lookups, matching the 70 values that saveCenters binds per record.
        final int centerkeyindex = CursorResult.getColumnIndex("centerkey");
        final int entitykeyindex = CursorResult.getColumnIndex("entitykey");
        final int centernameindex = CursorResult.getColumnIndex("centername");
        final int centershortnameenglishindex = CursorResult.getColumnIndex("centershortname_english");
        final int centershortnamechineseindex = CursorResult.getColumnIndex("centershortname_chinese");
        final int classstarttimeindex = CursorResult.getColumnIndex("classstarttime");
        final int classendtimeindex = CursorResult.getColumnIndex("classendtime");
        final int classtimeintervalindex = CursorResult.getColumnIndex("classtimeinterval");

        final int centeraddressindex = CursorResult.getColumnIndex("centeraddress");
        final int centeraddresschineseindex = CursorResult.getColumnIndex("centeraddress_chinese");
        final int centercontactindex = CursorResult.getColumnIndex("centercontact");
        final int centerfaxindex = CursorResult.getColumnIndex("centerfax");
        final int centeremailindex = CursorResult.getColumnIndex("centeremail");
        final int centerwebsiteindex = CursorResult.getColumnIndex("centerwebsite");
        final int centerothersindex = CursorResult.getColumnIndex("centerothers");
        final int launchimagelandscapeindex = CursorResult.getColumnIndex("launchimage_landscape");
        final int launchimageportrait5index = CursorResult.getColumnIndex("launchimage_portrait_5");
        final int launchimageportrait4index = CursorResult.getColumnIndex("launchimage_portrait_4");
        final int shopfrontimageindex = CursorResult.getColumnIndex("shopfrontimage");
        final int mapimageindex = CursorResult.getColumnIndex("mapimage");
        final int chequepayableindex = CursorResult.getColumnIndex("chequepayable");
        final int centerdbindex = CursorResult.getColumnIndex("centerdb");
        final int centerhour1leftindex = CursorResult.getColumnIndex("centerhour_line1left");
        final int centerhour1rightindex = CursorResult.getColumnIndex("centerhour_line1right");
        final int centerhour2leftindex = CursorResult.getColumnIndex("centerhour_line2left");
        final int centerhour2rightindex = CursorResult.getColumnIndex("centerhour_line2right");
        final int centerhour3leftindex = CursorResult.getColumnIndex("centerhour_line3left");
        final int centerhour3rightindex = CursorResult.getColumnIndex("centerhour_line3right");
        final int centerhour1leftchineseindex = CursorResult.getColumnIndex("centerhour_line1left_chinese");
        final int centerhour1rightchineseindex = CursorResult.getColumnIndex("centerhour_line1right_chinese");
        final int centerhour2leftchineseindex = CursorResult.getColumnIndex("centerhour_line2left_chinese");
        final int centerhour2rightchineseindex = CursorResult.getColumnIndex("centerhour_line2right_chinese");
        final int centerhour3leftchineseindex = CursorResult.getColumnIndex("centerhour_line3left_chinese");
        final int centerhour3rightchineseindex = CursorResult.getColumnIndex("centerhour_line3right_chinese");
        final int smsaccountindex = CursorResult.getColumnIndex("smsaccount");
        final int enrollmentfeeindex = CursorResult.getColumnIndex("enrollmentfee");
        final int latefeeenableindex = CursorResult.getColumnIndex("latefee_enable");
        final int latefeeindex = CursorResult.getColumnIndex("latefee");
        final int latefeegraceperiodindex = CursorResult.getColumnIndex("latefeegraceperiod");
        final int validindex = CursorResult.getColumnIndex("valid");
        final int defaultattendancestatusindex = CursorResult.getColumnIndex("defaultattendancestatus");
        final int enableattendanceextendindex = CursorResult.getColumnIndex("enableattendanceextend");
        final int enablescantotakeattendanceindex = CursorResult.getColumnIndex("enablescantotakeattendance");
        final int scantypeindex = CursorResult.getColumnIndex("scantype");
        final int enableautorenewindex = CursorResult.getColumnIndex("enableautorenew");
        final int enableistafftakingattendanceindex = CursorResult.getColumnIndex("enableistafftakingattendance");
        final int iparentcanuserupdatepersonalinformationindex = CursorResult.getColumnIndex("iparentcanuserupdatepersonalinformation");
        final int iparentshowenrollmenttuitionfeeindex = CursorResult.getColumnIndex("iparentshowenrollmenttuitionfee");
        final int iparentleavemodeindex = CursorResult.getColumnIndex("iparentleavemode");
        final int mindaytoapplyleaveindex = CursorResult.getColumnIndex("mindaytoapplyleave");
        final int maxdayformakeupindex = CursorResult.getColumnIndex("maxdayformakeup");
        final int noofdayafteroriginalclassformakeupindex = CursorResult.getColumnIndex("noofdayafteroriginalclassformakeup");
        final int iparentshowclassroomindex = CursorResult.getColumnIndex("iparentshowclassroom");
        final int iparentshowclassscheduleindex = CursorResult.getColumnIndex("iparentshowclassschedule");
        final int iparentshowmessagesindex = CursorResult.getColumnIndex("iparentshowmessages");
        final int iparentshowphotocornerindex = CursorResult.getColumnIndex("iparentshowphotocorner");
        final int iparentshowenrollmentrecordsindex = CursorResult.getColumnIndex("iparentshowenrollmentrecords");
        final int iparentshowsalesrecordsindex = CursorResult.getColumnIndex("iparentshowsalesrecords");
        final int enableparentsendmessageindex = CursorResult.getColumnIndex("enableparentsendmessage");
        final int noofpastdayincludediniparentclassscheduleindex = CursorResult.getColumnIndex("noofpastdayincludediniparentclassschedule");
        final int enableparentinapppayandroidindex = CursorResult.getColumnIndex("enableparentinapppay_android");
        final int parentpaymethodsandroidindex = CursorResult.getColumnIndex("parentpaymethods_android");

        final int enablevideomessageindex = CursorResult.getColumnIndex("enablevideomessage");
        final int enableparentsendvideomessageindex = CursorResult.getColumnIndex("enableparentsendvideomessage");
        final int enablevoicemessageindex = CursorResult.getColumnIndex("enablevoicemessage");
        final int enableparentsendvoicemessageindex = CursorResult.getColumnIndex("enableparentsendvoicemessage");
        final int alipayhktransactionlimitindex = CursorResult.getColumnIndex("alipayhktransactionlimit");
        final int fpstransactionlimitindex = CursorResult.getColumnIndex("fpstransactionlimit");

        final int secondaryinstructorindex = CursorResult.getColumnIndex("secondaryinstructor");
        final int ecouponindex = CursorResult.getColumnIndex("ecoupon");

        // The cursor starts before the first row, so the moveToNext at the top of each pass lands
        // on row i. For example, with 3 rows, passes 0, 1 and 2 read rows 0, 1 and 2.
        for (int i = 0; i < rowCount; i++) {
            CursorResult.moveToNext();
            CenterRecord center = new CenterRecord();
            center.setCenterkey(CursorResult.getInt(centerkeyindex));
            center.setEntitykey(CursorResult.getInt(entitykeyindex));
            center.setCentername(CursorResult.getString(centernameindex));
            center.setCentershortname_english(CursorResult.getString(centershortnameenglishindex));
            center.setCentershortname_chinese(CursorResult.getString(centershortnamechineseindex));
            center.setClassstarttime(CursorResult.getString(classstarttimeindex));
            center.setClassendtime(CursorResult.getString(classendtimeindex));
            center.setClasstimeinterval(CursorResult.getString(classtimeintervalindex));
            center.setCenteraddress(CursorResult.getString(centeraddressindex));
            center.setCenteraddress_chinese(CursorResult.getString(centeraddresschineseindex));
            center.setCentercontact(CursorResult.getString(centercontactindex));
            center.setCenterfax(CursorResult.getString(centerfaxindex));
            center.setCenteremail(CursorResult.getString(centeremailindex));
            center.setCenterwebsite(CursorResult.getString(centerwebsiteindex));
            center.setCenterothers(CursorResult.getString(centerothersindex));
            center.setLaunchimage_landscape(CursorResult.getString(launchimagelandscapeindex));
            center.setLaunchimage_portrait_5(CursorResult.getString(launchimageportrait5index));
            center.setLaunchimage_portrait_4(CursorResult.getString(launchimageportrait4index));
            center.setShopfrontimage(CursorResult.getString(shopfrontimageindex));
            center.setMapimage(CursorResult.getString(mapimageindex));
            center.setChequepayable(CursorResult.getString(chequepayableindex));
            center.setCenterdb(CursorResult.getString(centerdbindex));
            center.setCenterhour_line1left(CursorResult.getString(centerhour1leftindex));
            center.setCenterhour_line1right(CursorResult.getString(centerhour1rightindex));
            center.setCenterhour_line2left(CursorResult.getString(centerhour2leftindex));
            center.setCenterhour_line2right(CursorResult.getString(centerhour2rightindex));
            center.setCenterhour_line3left(CursorResult.getString(centerhour3leftindex));
            center.setCenterhour_line3right(CursorResult.getString(centerhour3rightindex));
            center.setCenterhour_line1left_chinese(CursorResult.getString(centerhour1leftchineseindex));
            center.setCenterhour_line1right_chinese(CursorResult.getString(centerhour1rightchineseindex));
            center.setCenterhour_line2left_chinese(CursorResult.getString(centerhour2leftchineseindex));
            center.setCenterhour_line2right_chinese(CursorResult.getString(centerhour2rightchineseindex));
            center.setCenterhour_line3left_chinese(CursorResult.getString(centerhour3leftchineseindex));
            center.setCenterhour_line3right_chinese(CursorResult.getString(centerhour3rightchineseindex));

            center.setSmsaccount(CursorResult.getString(smsaccountindex));

            center.setEnrollmentfee(CursorResult.getString(enrollmentfeeindex));
            center.setLatefee_enable(CursorResult.getString(latefeeenableindex));
            center.setLatefee(CursorResult.getString(latefeeindex));
            center.setLatefeegraceperiod(CursorResult.getString(latefeegraceperiodindex));

            center.setValid(CursorResult.getString(validindex));
            // Some fields are set directly on public fields rather than through setters;
            // saveCenters reads those same fields back directly.
            center.defaultattendancestatus = CursorResult.getString(defaultattendancestatusindex);
            // Flag columns are stored as integers and converted with DatabaseUtils.toBoolean.
            // saveCenters writes them back with DatabaseUtils.toInt, so the two helpers must stay
            // inverse to each other.
            center.enableattendanceextend = DatabaseUtils.toBoolean(CursorResult.getInt(enableattendanceextendindex));
            center.enableistafftakingattendance = DatabaseUtils.toBoolean(CursorResult.getInt(enableistafftakingattendanceindex));

            center.setEnablescantotakeattendance(DatabaseUtils.toBoolean(CursorResult.getInt(enablescantotakeattendanceindex)));
            center.setScantype(CursorResult.getString(scantypeindex));
            center.setEnableautorenew(DatabaseUtils.toBoolean(CursorResult.getInt(enableautorenewindex)));
            center.setIparentusercanupdatepersonalinformation(DatabaseUtils.toBoolean(CursorResult.getInt(iparentcanuserupdatepersonalinformationindex)));
            center.setIparentshowenrollmenttuitionfee(DatabaseUtils.toBoolean(CursorResult.getInt(iparentshowenrollmenttuitionfeeindex)));
            center.setIparentleavemode(CursorResult.getString(iparentleavemodeindex));
            // The minimum-day and makeup-day counts are read as ints here and written with
            // bindLong in saveCenters.
            center.setMindaytoapplyleave(CursorResult.getInt(mindaytoapplyleaveindex));
            center.setMaxdayformakeup(CursorResult.getInt(maxdayformakeupindex));
            // Unlike the neighbouring day counts, this value is stored as text and parsed with
            // MathUtils.valueOf; saveCenters writes it back through MathUtils.toString.
            center.setNoofdayafteroriginalclassformakeup(MathUtils.valueOf(CursorResult.getString(noofdayafteroriginalclassformakeupindex)));
            center.setIparentshowclassroom(DatabaseUtils.toBoolean(CursorResult.getInt(iparentshowclassroomindex)));
            center.setShowClassSchedule(DatabaseUtils.toBoolean(CursorResult.getInt(iparentshowclassscheduleindex)));
            center.setShowMessages(DatabaseUtils.toBoolean(CursorResult.getInt(iparentshowmessagesindex)));
            center.setShowPhotoCorner(DatabaseUtils.toBoolean(CursorResult.getInt(iparentshowphotocornerindex)));
            center.setShowEnrollmentRecords(DatabaseUtils.toBoolean(CursorResult.getInt(iparentshowenrollmentrecordsindex)));
            center.setShowSalesRecords(DatabaseUtils.toBoolean(CursorResult.getInt(iparentshowsalesrecordsindex)));
            center.setNoOfPastDayIncludedInIparentClassSchedule(CursorResult.getInt(noofpastdayincludediniparentclassscheduleindex));
            center.setEnableParentSendMessage(DatabaseUtils.toBoolean(CursorResult.getInt(enableparentsendmessageindex)));
            center.setEnableParentInAppPayAndroid(DatabaseUtils.toBoolean(CursorResult.getInt(enableparentinapppayandroidindex)));
            // Pay methods are read as a plain string. On save, a null value is replaced with an
            // empty string, so after a round trip a null becomes "".
            center.setParentPayMethods(CursorResult.getString(parentpaymethodsandroidindex));

            center.setEnableVideoMessage(DatabaseUtils.toBoolean(CursorResult.getInt(enablevideomessageindex)));
            center.setEnableParentSendVideoMessage(DatabaseUtils.toBoolean(CursorResult.getInt(enableparentsendvideomessageindex)));
            center.setEnableVoiceMessage(DatabaseUtils.toBoolean(CursorResult.getInt(enablevoicemessageindex)));
            center.setEnableParentSendVoiceMessage(DatabaseUtils.toBoolean(CursorResult.getInt(enableparentsendvoicemessageindex)));
            // Transaction limits are read as float and written with bindDouble, so precision
            // beyond float is lost when read back.
            center.setAlipayhkTransactionLimit(CursorResult.getFloat(alipayhktransactionlimitindex));
            center.setFpsTransactionLimit(CursorResult.getFloat(fpstransactionlimitindex));

            center.setSupportSecondaryInstructor(DatabaseUtils.toBoolean(CursorResult.getInt(secondaryinstructorindex)));
            center.setSupportECoupon(DatabaseUtils.toBoolean(CursorResult.getInt(ecouponindex)));

            centers.add(center);
        }
        // Closed only after the full loop; every row has been copied into the list by this point,
        // so the cursor is not needed afterwards.
        CursorResult.close();
        return centers;
    }


    /**
     * Replaces rows by key. Rows whose centerkey matches any incoming record are deleted, then
     * each record is inserted, all inside one transaction. The method returns true only when every
     * insert succeeds; otherwise the delete and any earlier inserts are rolled back. Rows for keys
     * not in the array are left untouched.
     */
    @Override
    public boolean saveCenters(CenterRecord[] centers) {
        boolean isSuccess = false;
        SQLiteStatement query = null;

        // The transaction is opened before the try, so the finally block's endTransaction always
        // pairs with it, even when a runtime exception escapes the try.
        database.beginTransaction();
        try {

            String tablename;
            tablename = "center";

            // For keys 3 and 7 the loop below builds "centerkey=? OR centerkey=?" with args {"3",
            // "7"}, so exactly those two rows are deleted before they are inserted again. With an
            // empty array, the WHERE text and the argument array are both empty and no insert
            // runs.
            int numCenters = centers.length;
            StringBuilder sb = new StringBuilder();

            String[] args = new String[numCenters];

            // To get the full WHERE clause
            // centerkey=? OR centerkey=? OR ...
            for (int i = 0; i < numCenters; i++) {
                if (i > 0)
                    sb.append(" OR ");
                sb.append("centerkey=?");
                // Keys are bound as text, and SQLite compares them against the centerkey column's
                // values.
                args[i] = "" + centers[i].getCenterkey();
            }

            // The delete comes first, so re-inserting an existing key does not clash with the old
            // row. It runs in the same transaction, so a later failed insert restores the deleted
            // rows.
            database.delete(tablename, sb.toString(), args);

            // A positional INSERT with no column list: the placeholders and the bind sequence
            // below (70 values, counted by i from 1) must match the table's physical column order
            // and count exactly. This order differs in places from the read order in getCenters,
            // which looks columns up by name.
            query = database.compileStatement("INSERT INTO " + tablename +
                    " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?)");

            // One compiled statement is reused for every record. Every index from 1 to 70 is
            // rebound on each pass, so no value carries over from the previous record.
            for (CenterRecord center : centers) {
                int i = 1;
                // i starts at 1 on each pass because SQLite bind indexes are 1-based.
                query.bindString(i++, "" + center.getCenterkey());
                query.bindString(i++, "" + center.getEntitykey());
                // bindString does not accept null, so these string fields must be set on every
                // record. Only the pay-methods field is defaulted to an empty string before
                // binding.
                query.bindString(i++, center.getCentername());
                query.bindString(i++, center.getCentershortname_english());
                query.bindString(i++, center.getCentershortname_chinese());
                query.bindString(i++, center.getClassstarttime());
                query.bindString(i++, center.getClassendtime());
                query.bindString(i++, center.getClasstimeinterval());

                query.bindString(i++, center.getCenteraddress());
                query.bindString(i++, center.getCenteraddress_chinese());
                query.bindString(i++, center.getCentercontact());
                query.bindString(i++, center.getCenterfax());
                query.bindString(i++, center.getCenteremail());
                query.bindString(i++, center.getCenterwebsite());
                query.bindString(i++, center.getCenterothers());
                query.bindString(i++, center.getLaunchimage_landscape());
                query.bindString(i++, center.getLaunchimage_portrait_5());
                query.bindString(i++, center.getLaunchimage_portrait_4());
                query.bindString(i++, center.getShopfrontimage());
                query.bindString(i++, center.getMapimage());
                query.bindString(i++, center.getChequepayable());
                query.bindString(i++, center.getCenterdb());
                query.bindString(i++, center.getCenterhour_line1left());
                query.bindString(i++, center.getCenterhour_line1right());
                query.bindString(i++, center.getCenterhour_line2left());
                query.bindString(i++, center.getCenterhour_line2right());
                query.bindString(i++, center.getCenterhour_line3left());
                query.bindString(i++, center.getCenterhour_line3right());
                query.bindString(i++, center.getCenterhour_line1left_chinese());
                query.bindString(i++, center.getCenterhour_line1right_chinese());
                query.bindString(i++, center.getCenterhour_line2left_chinese());
                query.bindString(i++, center.getCenterhour_line2right_chinese());
                query.bindString(i++, center.getCenterhour_line3left_chinese());
                query.bindString(i++, center.getCenterhour_line3right_chinese());

                query.bindString(i++, center.getSmsaccount());

                query.bindString(i++, center.getEnrollmentfee());
                query.bindString(i++, center.getLatefee_enable());
                query.bindString(i++, center.getLatefee());
                query.bindString(i++, center.getLatefeegraceperiod());

                query.bindString(i++, center.getValid());

                query.bindString(i++, center.defaultattendancestatus);
                // DatabaseUtils.toInt yields the flag's stored form as a string, which is bound as
                // text; getCenters reads the same column back with getInt.
                query.bindString(i++, DatabaseUtils.toInt(center.enableattendanceextend));
                query.bindString(i++, DatabaseUtils.toInt(center.enableistafftakingattendance));

                query.bindString(i++, DatabaseUtils.toInt(center.isEnablescantotakeattendance()));
                query.bindString(i++, center.getScantype());
                query.bindString(i++, DatabaseUtils.toInt(center.isEnableautorenew()));
                query.bindString(i++, DatabaseUtils.toInt(center.isIparentusercanupdatepersonalinformation()));
                query.bindString(i++, DatabaseUtils.toInt(center.isIparentshowenrollmenttuitionfee()));
                query.bindString(i++, center.getIparentleavemode());
                // Day counts are bound as integers, which matches getInt on the read side.
                query.bindLong(i++, center.getMindaytoapplyleave());
                query.bindLong(i++, center.getMaxdayformakeup());
                query.bindString(i++, MathUtils.toString(center.getNoofdayafteroriginalclassformakeup()));
                query.bindString(i++, DatabaseUtils.toInt(center.isIparentshowclassroom()));

                query.bindString(i++, DatabaseUtils.toInt(center.isShowClassSchedule()));
                query.bindString(i++, DatabaseUtils.toInt(center.isShowMessages()));
                query.bindString(i++, DatabaseUtils.toInt(center.isShowPhotoCorner()));
                query.bindString(i++, DatabaseUtils.toInt(center.isShowEnrollmentRecords()));
                query.bindString(i++, DatabaseUtils.toInt(center.isShowSalesRecords()));
                query.bindString(i++, DatabaseUtils.toInt(center.isEnableParentSendMessage()));
                query.bindString(i++, DatabaseUtils.toInt(center.isEnableParentInAppPayAndroid()));
                // The only null-guarded string: a missing pay-methods value is stored as an empty
                // string.
                query.bindString(i++, Optional.ofNullable(center.getParentPayMethods()).orElse(""));
                query.bindLong(i++, center.getNoOfPastDayIncludedInIparentClassSchedule());

                query.bindString(i++, DatabaseUtils.toInt(center.isEnableVideoMessage()));
                query.bindString(i++, DatabaseUtils.toInt(center.isEnableParentSendVideoMessage()));
                query.bindString(i++, DatabaseUtils.toInt(center.isEnableVoiceMessage()));
                query.bindString(i++, DatabaseUtils.toInt(center.isEnableParentSendVoiceMessage()));
                // Limits are bound as doubles; getCenters reads them back with getFloat.
                query.bindDouble(i++, center.getAlipayhkTransactionLimit());
                query.bindDouble(i++, center.getFpsTransactionLimit());
                query.bindString(i++, DatabaseUtils.toInt(center.isSupportSecondaryInstructor()));
                query.bindString(i++, DatabaseUtils.toInt(center.isSupportECoupon()));

                // executeInsert returns the new row id, or -1 when the insert fails.
                long result = query.executeInsert();

                // Throwing here skips setTransactionSuccessful, so endTransaction rolls back the
                // delete and all earlier inserts, and the method returns false.
                if (result == -1)
                    throw new IOException("Failed to insert.");


            }
            // Reached only after every record was inserted; only from this point does
            // endTransaction commit.
            database.setTransactionSuccessful();
            isSuccess = true;

        } catch (IOException exception) {
        } finally {
            if (query != null)
                query.close();
            // Commits if setTransactionSuccessful was called, and otherwise rolls back everything
            // done since beginTransaction.
            database.endTransaction();
        }
        return isSuccess;
    }


    /**
     * Clears the center, selected_center and subjectlevel tables in one transaction. A where
     * clause of "1" matches every row, and each delete returns the number of rows removed. The
     * method commits and returns true only when at least one row was removed in total. For
     * example, 2 centers, 0 selected keys and 5 subject levels give 7, so it commits. When all
     * three tables are already empty the sum is 0, the transaction ends without being marked
     * successful, and the method returns false even though the tables are empty.
     */
    @Override
    public boolean dropAllCenterRecords() {
        boolean isSuccess = false;

        database.beginTransaction();
        int selectedcenterdeletestatus;
        int centerdeletestatus;
        int productdeletestatus;

        centerdeletestatus = database.delete("center", "1", null);
        selectedcenterdeletestatus = database.delete("selected_center", "1", null);
        productdeletestatus = database.delete("subjectlevel", "1", null);

        if (centerdeletestatus + selectedcenterdeletestatus + productdeletestatus > 0) {
            database.setTransactionSuccessful();
            isSuccess = true;
        }
        database.endTransaction();
        return isSuccess;
    }

    /**
     * Replaces the whole selected-key list: every existing row is removed (a null where clause
     * deletes all rows), then one row is inserted per non-null record, in list order.
     */
    @Override
    public void setSelectedCenter(List<CenterRecord> centers) {
        database.delete("selected_center", null, null);
        // One ContentValues is reused for every row; only centerkey is ever put into it, so each
        // insert writes just that column.
        ContentValues values = new ContentValues();
        for (int i = 0; i < centers.size(); i++) {
            CenterRecord center = centers.get(i);
            // Null entries are skipped and logged with their list index. A list of only nulls
            // therefore leaves the table empty.
            if (center != null) {
                values.remove("centerkey");
                values.put("centerkey", center.getCenterkey());

                // The return value of insert is not checked. Duplicate keys in the list lead to
                // one insert attempt per occurrence, and the outcome depends on the table's
                // constraints.
                database.insert("selected_center", null, values);
            } else {
                LOGGER.debug("CenterRecord is null in index {}", i);

            }
        }
    }

    /**
     * Returns the stored selected keys in cursor order, or an empty array, never null, when the
     * table has no rows.
     */
    @Override
    public int[] getSelectedCenterKeys() {
        String[] columns = {"centerkey"};
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;
        final Cursor c = database.query("selected_center",
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy);

        // moveToFirst fails only when the cursor has no rows; the cursor is closed before the
        // early return.
        if (!c.moveToFirst()) {
            c.close();
            return new int[]{};
        }

        // moveToFirst has already placed the cursor on row 0, so the loop reads the current row
        // first and advances after. For example, with rows 5 and 8, pass 0 reads 5, moves to the
        // next row, and pass 1 reads 8.
        int count = c.getCount();
        int[] keys = new int[count];
        for (int i = 0; i < count; i++) {
            // The lookup is repeated on every pass but always gives the same index, since the
            // projection holds only centerkey.
            int keyIndex = c.getColumnIndex("centerkey");
            int key = c.getInt(keyIndex);
            keys[i] = key;
            c.moveToNext();
        }
        c.close();
        return keys;
    }

    /**
     * Deletes center rows whose key matches any given string, using the same OR-joined clause as
     * saveCenters. For example, {"4", "9"} gives "centerkey=? OR centerkey=?". Only the center
     * table is changed; keys stay in selected_center until setSelectedCenter or
     * dropAllCenterRecords replaces or clears them.
     */
    @Override
    public void removeCenters(String[] centerKeys) {
        int count = centerKeys.length;
        StringBuilder whereClause_sb = new StringBuilder();
        String[] whereArgs = new String[count];
        for (int i = 0; i < count; i++) {
            if (i > 0)
                whereClause_sb.append(" OR ");
            whereClause_sb.append("centerkey=?");
            // The keys are already strings and are passed as bound arguments, so they never become
            // part of the SQL text.
            whereArgs[i] = "" + centerKeys[i];
        }
        database.delete("center", whereClause_sb.toString(), whereArgs);
    }
}
