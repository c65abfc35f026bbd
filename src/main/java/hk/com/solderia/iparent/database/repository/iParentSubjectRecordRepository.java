/*
 * Stores subject records, with their level and schedule child rows, in three SQLite tables
 * (subject, subjectlevel, subjectschedule) and loads them back by center. Saving runs inside one
 * transaction that replaces each subject row, then wipes and rewrites its child rows, and commits
 * only if every insert succeeds. Loading counts the matching subjects and splits them into chunks
 * read in parallel on a shared static thread pool. Each loaded subject queues two more tasks that
 * fill its levels and schedules, and a latch holds the caller until all of them finish. If that
 * wait is interrupted, the same query is rerun on the calling thread; both load paths append two
 * synthetic schedules, Weekly and Free, after the stored ones.
 */
package hk.com.solderia.iparent.database.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import hk.com.solderia.backend.data.SubjectLevelRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.database.DatabaseUtils;
import hk.com.solderia.backend.database.repository.SubjectRecordRepository;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the subject repository contract for iParentSubjectRecord rows filtered by
 * CenterRecord keys; its only state is the injected database plus the class-wide executor.
 */
public class iParentSubjectRecordRepository implements SubjectRecordRepository<iParentSubjectRecord, CenterRecord> {
    private static final Logger LOGGER = LoggerFactory.getLogger(iParentSubjectRecordRepository.class);

    /**
     * Unbounded work queue for EXECUTOR. A ThreadPoolExecutor starts threads beyond its core size
     * only when its queue refuses a task, and this queue never fills, so the pool stays at one
     * thread per available processor; the Integer.MAX_VALUE maximum and the 10 second keep-alive
     * never take effect.
     */
    private static final BlockingDeque<Runnable> EXECUTOR_QUEUE = new LinkedBlockingDeque<>();
    /**
     * Static, so every repository instance shares these threads and this queue; tasks start in
     * submission order as threads free up, and getSubjects submits nested tasks back into this
     * same pool.
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
            Integer.MAX_VALUE, 10, TimeUnit.SECONDS,
            EXECUTOR_QUEUE);

    /**
     * Used by the calling thread and by every pool task that getSubjects starts, often at the same
     * time.
     */
    private final SQLiteDatabase database;

    /**
     * Keeps the given database as is; the repository opens and closes nothing itself.
     */
    @Inject
    public iParentSubjectRecordRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Writes all given subjects and their children as one unit and returns true only when every
     * insert returned a row id; an empty array commits an empty transaction and returns true. On
     * the first failed insert the loops stop, the transaction is left unmarked, and endTransaction
     * rolls back everything from this call, including subjects written before the failure.
     */
    @Override
    public boolean saveSubject(iParentSubjectRecord[] subjectRecords) {
        // INSERT OR REPLACE overwrites a row that collides on a unique key instead of failing, so
        // saving the same subject again updates it; with no column list, the sixteen values must
        // follow the table's column order.
        SQLiteStatement subjectStatement = database.compileStatement("INSERT OR REPLACE INTO subject VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // All five statements are compiled once and rebound for every row, so the loops below only
        // swap parameters.
        SQLiteStatement subjectLevelClearStatement = database.compileStatement("DELETE FROM subjectlevel WHERE subjectkey=?");
        // Three values with no column list; the first one is bound null on every insert below.
        SQLiteStatement subjectLevelStatement = database.compileStatement("INSERT INTO subjectlevel VALUES(?,?,?)");
        SQLiteStatement subjectScheduleClearStatement = database.compileStatement("DELETE FROM subjectschedule WHERE subjectkey=?");
        // Nine values in order: schedule key, center key, subject key, schedule name, autorenew,
        // makeup flag, start date, end date and subject short name, matching the bind indexes
        // below.
        SQLiteStatement subjectScheduleStatement = database.compileStatement("INSERT INTO subjectschedule VALUES(?,?,?,?,?,?,?,?,?)");

        boolean success = true;

        // Everything up to endTransaction in the finally block commits or rolls back together.
        database.beginTransaction();

        try {
        for (int i = 0; i < subjectRecords.length; ++i) {
            iParentSubjectRecord subjectRecord = subjectRecords[i];

            // Only the schedule name, standard number of classes and level go through the
            // null-handling helper; plain bindString throws IllegalArgumentException on a null
            // value, which skips the commit and makes the finally block roll back.
            subjectStatement.bindString(1, subjectRecord.getSubjectkey());
            subjectStatement.bindString(2, subjectRecord.getCenterkey());
            subjectStatement.bindString(3, subjectRecord.getSubject_englishname());
            subjectStatement.bindString(4, subjectRecord.getSubject_chinesename());
            subjectStatement.bindString(5, subjectRecord.getSubject_shortname());
            DatabaseUtils.bindStringAndHandleNull(subjectStatement, 6, subjectRecord.getSchedulename());
            subjectStatement.bindString(7, subjectRecord.getTuition_method());
            subjectStatement.bindString(8, subjectRecord.getStudentcapacity());
            DatabaseUtils.bindStringAndHandleNull(subjectStatement, 9, subjectRecord.getStandardnoofclass());
            subjectStatement.bindString(10, subjectRecord.getClassduration());
            subjectStatement.bindString(11, subjectRecord.getClassduration_assessment());
            subjectStatement.bindString(12, subjectRecord.getClassduration_trial());
            subjectStatement.bindString(13, subjectRecord.getStatus());
            DatabaseUtils.bindStringAndHandleNull(subjectStatement, 14, subjectRecord.getLevel());
            subjectStatement.bindString(15, subjectRecord.getRemarks());
            subjectStatement.bindString(16, subjectRecord.getEnrollmentmode());

            // executeInsert returns the new row id or -1 on failure; -1 ends the subject loop at
            // once.
            success = subjectStatement.executeInsert() != -1;

            if (!success) {
                break;
            }

            // Deleting this subject's levels before reinserting makes the stored levels match the
            // new array exactly instead of piling up across saves.
            subjectLevelClearStatement.bindString(1, subjectRecord.getSubjectkey());
            subjectLevelClearStatement.executeUpdateDelete();

            SubjectLevelRecord[] subjectLevelRecords = subjectRecord.getSubjectLevelRecords();

            for (int j = 0; j < subjectLevelRecords.length; ++j) {
                SubjectLevelRecord subjectLevelRecord = subjectLevelRecords[j];

                subjectLevelStatement.bindNull(1);
                // The key bound here comes from the level record itself, while the delete above
                // used the parent subject's key.
                subjectLevelStatement.bindString(2, subjectLevelRecord.getSubjectkey());
                subjectLevelStatement.bindString(3, subjectLevelRecord.getLevel());

                // A failed level insert breaks only this inner loop; the check after the loop
                // carries the failure out to the subject loop.
                success = subjectLevelStatement.executeInsert() != -1;

                if (!success) {
                    break;
                }
            }

            // Stops the subject loop, so no later subject or child row is written once any insert
            // has failed.
            if (!success) {
                break;
            }

            // The same clear-then-insert rule applies to schedules, keyed by the parent subject.
            subjectScheduleClearStatement.bindString(1, subjectRecord.getSubjectkey());
            subjectScheduleClearStatement.executeUpdateDelete();

            SubjectScheduleRecord[] subjectScheduleRecords = subjectRecord.getSubjectScheduleRecords();

            for (int j = 0; j < subjectScheduleRecords.length; ++j) {
                SubjectScheduleRecord subjectScheduleRecord = subjectScheduleRecords[j];

                subjectScheduleStatement.bindString(1, subjectScheduleRecord.getSchedulekey());
                subjectScheduleStatement.bindString(2, subjectScheduleRecord.getCenterkey());
                subjectScheduleStatement.bindString(3, subjectScheduleRecord.getSubjectkey());
                subjectScheduleStatement.bindString(4, subjectScheduleRecord.getSchedulename());
                subjectScheduleStatement.bindString(5, subjectScheduleRecord.getAutorenew());
                // Stores the flag as the text true or false; the loaders turn it back with
                // Boolean.parseBoolean.
                subjectScheduleStatement.bindString(6, String.valueOf(subjectScheduleRecord.isMakeupschedule()));

                final Date startdate = subjectScheduleRecord.getStartdate();
                // Dates that DateUtils rejects are stored as SQL NULL; the loaders skip parsing
                // null or empty text, so such a date stays unset on the reloaded record.
                if (DateUtils.isInvalid(startdate)) {
                    subjectScheduleStatement.bindNull(7);
                } else {
                    subjectScheduleStatement.bindString(7, DateFormatter.format(startdate));
                }

                final Date enddate = subjectScheduleRecord.getEnddate();
                if (DateUtils.isInvalid(enddate)) {
                    subjectScheduleStatement.bindNull(8);
                } else {
                    subjectScheduleStatement.bindString(8, DateFormatter.format(enddate));
                }

                // A null or empty short name is stored as NULL rather than as an empty string.
                if (TextUtils.isEmpty(subjectScheduleRecord.getSubject_shortname())) {
                    subjectScheduleStatement.bindNull(9);
                } else {
                    subjectScheduleStatement.bindString(9, subjectScheduleRecord.getSubject_shortname());
                }

                success = subjectScheduleStatement.executeInsert() != -1;

                if (!success) {
                    break;
                }
            }

            if (!success) {
                break;
            }
        }

        // Marking success only when no insert failed lets endTransaction commit; otherwise, or
        // when a bind throws, it rolls back.
        if (success) {
            database.setTransactionSuccessful();
        }
        } finally {
            database.endTransaction();
        }

        return success;
    }

    /**
     * Returns every stored subject whose center key matches any given center, with its levels and
     * schedules filled in. The list is synchronized, and its order follows which chunk task
     * reaches each row first, not table order.
     */
    @Override
    public List<iParentSubjectRecord> getSubjects(List<CenterRecord> centerRecords) {
        LOGGER.debug("Time Stamp Start");

        // Builds a clause with one placeholder per center, so keys go in as arguments rather than
        // SQL text. Example: three centers give centerkey=? OR centerkey=? OR centerkey=? and a
        // three-element args array. With no centers the clause and args are both empty, and both
        // queryNumEntries and query then run without WHERE, matching every subject.
        final StringBuilder sBuilder = new StringBuilder();
        final String[] args = new String[centerRecords.size()];
        if (centerRecords.size() > 0) {
            sBuilder.append("centerkey=?");
            // Appending an empty string turns the key into text whatever its declared type; a null
            // key becomes the text null.
            args[0] = centerRecords.get(0).getCenterkey() + "";
        }

        for (int i = 1; i < centerRecords.size(); ++i) {
            sBuilder.append(" OR centerkey=?");
            args[i] = centerRecords.get(i).getCenterkey() + "";
        }

        final String whereClause = sBuilder.toString();

        // The count is taken once, up front, and sizes both the chunks and the latch; rows added
        // or removed before the chunk queries run are not reflected in it.
        long subjectCountLong = android.database.DatabaseUtils.queryNumEntries(database, "subject", whereClause, args);

        // Guard so the int cast below cannot wrap.
        if (subjectCountLong > Integer.MAX_VALUE) {
            throw new IllegalStateException("Too many subjects! Subject count: " + subjectCountLong);
        }

        LOGGER.debug("Subject count: " + subjectCountLong);

        final int subjectCount = (int) subjectCountLong;

        // Synchronized because several pool threads add to it at once.
        final List<iParentSubjectRecord> subjectRecords = Collections.synchronizedList(new ArrayList<iParentSubjectRecord>());

        // Equals the pool's core size, so there is roughly one chunk per pool thread.
        final int numProcessors = Runtime.getRuntime().availableProcessors();
        // Example: 10 subjects on 4 processors give ceil(2.5) = 3 rows per chunk, so the loop
        // submits chunks at offsets 0, 3, 6 and 9 with sizes 3, 3, 3 and 1. With zero subjects no
        // chunk is submitted, the latch starts at zero and await returns at once.
        final int rowsToProcess = (int) Math.ceil((float) subjectCount / numProcessors);

        // Every subject counts down twice: once for its levels, once for its schedules.
        final CountDownLatch countDownLatch = new CountDownLatch(subjectCount * 2);

        // i advances by rowsToProcess at the bottom, not in the header; chunkSize trims only the
        // last chunk, so offset plus chunkSize never passes subjectCount.
        for (int i = 0; i < subjectCount; ) {
            final int offset = i;
            final int chunkSize = i + rowsToProcess > subjectCount ? subjectCount - i : rowsToProcess;
            // SQLite reads offset,count in a LIMIT as skip offset rows and then return up to
            // count, so each chunk asks for its own slice; the cap also keeps rowCount at or below
            // chunkSize.
            final String limitClause = offset + "," + chunkSize;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on a pool thread; every chunk shares whereClause and args, and only the
                    // LIMIT slice differs.
                    final Cursor cursor = database.query("subject", null, whereClause, args, null, null, null, limitClause);
                    final int rowCount = cursor.getCount();
                    // returnedEnd falls short of offset plus chunkSize when rows disappeared after
                    // counting; the loop after the row loop makes up the missing countdowns.
                    final int returnedEnd = offset + rowCount;

                    LOGGER.debug("Thread with offset " + offset + " got " + rowCount + " rows.");

                    final int centerkeyColumnIndex = cursor.getColumnIndex("centerkey");
                    final int subjectkeyColumnIndex = cursor.getColumnIndex("subjectkey");
                    final int englishnameColumnIndex = cursor.getColumnIndex("englishname");
                    final int chinesenameColumnIndex = cursor.getColumnIndex("chinesename");
                    final int shortnameColumnIndex = cursor.getColumnIndex("shortname");
                    final int schedulenameColumnIndex = cursor.getColumnIndex("schedulename");
                    final int tuitionmethodColumnIndex = cursor.getColumnIndex("tuitionmethod");
                    final int studentcapacityColumnIndex = cursor.getColumnIndex("studentcapacity");
                    final int standcardnoofclassColumnIndex = cursor.getColumnIndex("standcardnoofclass");
                    final int classdurationColumnIndex = cursor.getColumnIndex("classduration");
                    final int classdurationassessmentColumnIndex = cursor.getColumnIndex("classdurationassessment");
                    final int classdurationtrialColumnIndex = cursor.getColumnIndex("classdurationtrial");
                    final int statusColumnIndex = cursor.getColumnIndex("status");
                    final int levelColumnIndex = cursor.getColumnIndex("level");
                    final int remarksColumnIndex = cursor.getColumnIndex("remarks");
                    final int enrollmentmodeColumnIndex = cursor.getColumnIndex("enrollmentmode");

                    // j only counts rows; moveToNext is called exactly rowCount times, so each
                    // call lands on a real row.
                    for (int j = offset; j < returnedEnd; ++j) {
                        cursor.moveToNext();
                        final iParentSubjectRecord subject = new iParentSubjectRecord();
                        // The record enters the shared list before its fields are set and before
                        // its child tasks run; callers see it complete only because the latch is
                        // awaited before the list is returned.
                        subjectRecords.add(subject);
                        subject.setCenterkey(cursor.getString(centerkeyColumnIndex));
                        subject.setSubjectkey(cursor.getString(subjectkeyColumnIndex));
                        subject.setSubject_englishname(cursor.getString(englishnameColumnIndex));
                        subject.setSubject_chinesename(cursor.getString(chinesenameColumnIndex));
                        subject.setSubject_shortname(cursor.getString(shortnameColumnIndex));
                        subject.setSchedulename(cursor.getString(schedulenameColumnIndex));
                        subject.setTuition_method(cursor.getString(tuitionmethodColumnIndex));
                        subject.setStudentcapacity(cursor.getString(studentcapacityColumnIndex));
                        subject.setStandardnoofclass(cursor.getString(standcardnoofclassColumnIndex));
                        subject.setClassduration(cursor.getString(classdurationColumnIndex));
                        subject.setClassduration_assessment(cursor.getString(classdurationassessmentColumnIndex));
                        subject.setClassduration_trial(cursor.getString(classdurationtrialColumnIndex));
                        subject.setStatus(cursor.getString(statusColumnIndex));
                        subject.setLevel(cursor.getString(levelColumnIndex));
                        subject.setRemarks(cursor.getString(remarksColumnIndex));
                        subject.setEnrollmentmode(cursor.getString(enrollmentmodeColumnIndex));

                        // The level task is queued behind any chunk tasks still waiting, and pool
                        // threads pick it up as they free; it counts the latch down once when
                        // done.
                        EXECUTOR.execute(() -> {
                            final Cursor subjectLevelCursor = database.query("subjectlevel", null, "subjectkey=?", new String[]{subject.getSubjectkey()}, null, null, null);

                            final int subjectLevelCount = subjectLevelCursor.getCount();

                            final SubjectLevelRecord[] subjectLevelRecords = new SubjectLevelRecord[subjectLevelCount];

                            // A capacity alone leaves the list at size zero, so the nulls added
                            // below are what let set(k) fill slot k without an
                            // IndexOutOfBoundsException.
                            final List<String> subjectLevelArray = new ArrayList<>(subjectLevelCount);

                            for (int k = 0; k < subjectLevelCount; ++k) {
                                subjectLevelRecords[k] = new SubjectLevelRecord();

                                subjectLevelArray.add(null);
                            }

                            final int levelColumnIndexSubjectLevelRecord = subjectLevelCursor.getColumnIndex("level");

                            for (int k = 0; k < subjectLevelCount; ++k) {
                                subjectLevelCursor.moveToNext();

                                final SubjectLevelRecord subjectLevelRecord = subjectLevelRecords[k];

                                // The key comes from the parent subject, not from the level row.
                                subjectLevelRecord.setSubjectkey(subject.getSubjectkey());

                                subjectLevelRecord.setLevel(subjectLevelCursor.getString(levelColumnIndexSubjectLevelRecord));

                                subjectLevelArray.set(k, subjectLevelRecord.getLevel());
                            }


                            // Add to returned record.
                            subject.setSubjectLevelRecords(subjectLevelRecords);
                            subject.setLevelArray(subjectLevelArray);

                            subjectLevelCursor.close();

                            // Counts down only after the level array and list are attached, so the
                            // caller never sees a subject without levels.
                            countDownLatch.countDown();
                        });

                        EXECUTOR.execute(new Runnable() {
                            @Override
                            public void run() {
                                final Cursor subjectScheduleCursor = database.query("subjectschedule", null, "subjectkey=?", new String[]{subject.getSubjectkey()}, null, null, null);

                                final int subjectScheduleCount = subjectScheduleCursor.getCount();

                                // Two extra slots hold the synthetic Weekly and Free entries.
                                // Example: three stored schedules give an array of five, with
                                // indexes 0 to 2 from the table, 3 for Weekly and 4 for Free.
                                final int scheduleCount = subjectScheduleCount + 2;

                                final SubjectScheduleRecord[] scheduleRecords = new SubjectScheduleRecord[scheduleCount];

                                // Every slot, including the two synthetic ones, gets a fresh
                                // record so the fixed-index writes below never hit null.
                                for (int k = 0; k < scheduleCount; ++k) {
                                    scheduleRecords[k] = new SubjectScheduleRecord();
                                }

                                final int schedulekeyColumnIndexSubjectScheduleRecord = subjectScheduleCursor.getColumnIndex("schedulekey");
                                final int centerkeyColumnIndexSubjectScheduleRecord = subjectScheduleCursor.getColumnIndex("centerkey");
                                final int schedulenameColumnIndexSubjectScheduleRecord = subjectScheduleCursor.getColumnIndex("schedulename");
                                final int autorenewColumnIndexSubjectScheduleRecord = subjectScheduleCursor.getColumnIndex("autorenew");
                                final int makeupscheduleColumnIndexSubjectScheduleRecord = subjectScheduleCursor.getColumnIndex("makeupschedule");
                                final int startdateColumnIndexSubjectScheduleRecord = subjectScheduleCursor.getColumnIndex("startdate");
                                final int enddateColumnIndexSubjectScheduleRecord = subjectScheduleCursor.getColumnIndex("enddate");
                                final int subjectShortnameColumnIndexSubjectScheduleRecord = subjectScheduleCursor.getColumnIndex("subject_shortname");

                                String startDateString;
                                String endDateString;

                                for (int k = 0; k < subjectScheduleCount; ++k) {
                                    subjectScheduleCursor.moveToNext();

                                    SubjectScheduleRecord subjectScheduleRecord = scheduleRecords[k];

                                    subjectScheduleRecord.setSchedulekey(subjectScheduleCursor.getString(schedulekeyColumnIndexSubjectScheduleRecord));
                                    subjectScheduleRecord.setCenterkey(subjectScheduleCursor.getString(centerkeyColumnIndexSubjectScheduleRecord));
                                    subjectScheduleRecord.setSchedulename(subjectScheduleCursor.getString(schedulenameColumnIndexSubjectScheduleRecord));
                                    subjectScheduleRecord.setSubjectkey(subject.getSubjectkey());
                                    subjectScheduleRecord.setAutorenew(subjectScheduleCursor.getString(autorenewColumnIndexSubjectScheduleRecord));
                                    // Any text other than a case-insensitive true, including NULL,
                                    // reads as false.
                                    subjectScheduleRecord.setMakeupschedule(Boolean.parseBoolean(subjectScheduleCursor.getString(makeupscheduleColumnIndexSubjectScheduleRecord)));

                                    startDateString = subjectScheduleCursor.getString(startdateColumnIndexSubjectScheduleRecord);
                                    // Null or empty date text leaves the record's date unset
                                    // instead of being parsed.
                                    if (!TextUtils.isEmpty(startDateString)) {
                                        subjectScheduleRecord.setStartdate(DateFormatter.parse(startDateString));
                                    }

                                    endDateString = subjectScheduleCursor.getString(enddateColumnIndexSubjectScheduleRecord);
                                    if (!TextUtils.isEmpty(endDateString)) {
                                        subjectScheduleRecord.setEnddate(DateFormatter.parse(endDateString));
                                    }

                                    subjectScheduleRecord.setSubject_shortname(subjectScheduleCursor.getString(subjectShortnameColumnIndexSubjectScheduleRecord));
                                }

                                // Synthetic entry with key -1 and name Weekly; no center, subject
                                // key or dates are set on it.
                                final SubjectScheduleRecord weeklyRecord = scheduleRecords[scheduleCount - 2];
                                weeklyRecord.setSchedulekey("-1");
                                weeklyRecord.setSchedulename("Weekly");

                                // Synthetic last entry with key -2 and name Free, set up the same
                                // bare way.
                                final SubjectScheduleRecord freeRecord = scheduleRecords[scheduleCount - 1];
                                freeRecord.setSchedulekey("-2");
                                freeRecord.setSchedulename("Free");

                                subject.setSubjectScheduleRecords(scheduleRecords);

                                subjectScheduleCursor.close();

                                // The schedule task's single countdown; together with the level
                                // task's, each subject accounts for two.
                                countDownLatch.countDown();
                            }
                        });
                    }

                    // Rows requested but no longer present still count down the latch twice.
                    for (int j = returnedEnd; j < offset + chunkSize; ++j) {
                        countDownLatch.countDown();
                        countDownLatch.countDown();
                    }

                    // Closed once all of this chunk's child tasks are queued; those tasks open
                    // their own cursors and do not read this one.
                    cursor.close();
                }
            });

            i += rowsToProcess;
        }

        try {
            // Blocks the caller until every chunk and child task has counted down, or until the
            // thread is interrupted.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // On interruption the parallel result is dropped and the whole query reruns on this
            // thread with the same filter; tasks already queued may still run, but their list is
            // no longer returned.
            LOGGER.debug("Interrupted, use single threaded instead.");
            return singleThreadedGetSubjects(whereClause, args);
        }

        LOGGER.debug("Time Stamp End");

        return subjectRecords;
    }

    /**
     * Deletes every row from all three tables in one transaction. A where clause of 1 is true for
     * every row, so each delete returns how many rows it removed. The transaction is marked
     * successful only when at least one row was removed in total; with all three tables already
     * empty it ends unmarked, and there is nothing to roll back.
     */
    @Override
    public void clear() {
        database.beginTransaction();

        final int deletedFromSubject = database.delete("subject", "1", null);
        final int deletedFromSubjectSchedule = database.delete("subjectschedule", "1", null);
        final int deletedFromSubjectLevel = database.delete("subjectlevel", "1", null);

        if (deletedFromSubject + deletedFromSubjectSchedule + deletedFromSubjectLevel > 0) {
            database.setTransactionSuccessful();
        }

        database.endTransaction();
    }

    /**
     * Sequential fallback: one subject cursor, with a level query and a schedule query run inline
     * for each subject, giving records of the same shape as getSubjects but in cursor order.
     */
    private List<iParentSubjectRecord> singleThreadedGetSubjects(String whereClause, String[] args) {
        List<iParentSubjectRecord> subjects = new ArrayList<>();

        Cursor subjectCursor = database.query("subject", null, whereClause, args, null, null, null);

        // false means no matching rows, so the cursor is closed and an empty list returned;
        // otherwise the cursor now sits on the first row, and the loop moves it forward only at
        // the end of each pass.
        if (!subjectCursor.moveToFirst()) {
            subjectCursor.close();
            return subjects;
        }

        int localStoreCount = subjectCursor.getCount();

        LOGGER.debug("local stored " + localStoreCount + " subjects");

        final int centerkeyColumnIndex = subjectCursor.getColumnIndex("centerkey");
        final int subjectkeyColumnIndex = subjectCursor.getColumnIndex("subjectkey");
        final int englishnameColumnIndex = subjectCursor.getColumnIndex("englishname");
        final int chinesenameColumnIndex = subjectCursor.getColumnIndex("chinesename");
        final int shortnameColumnIndex = subjectCursor.getColumnIndex("shortname");
        final int schedulenameColumnIndex = subjectCursor.getColumnIndex("schedulename");
        final int tuitionmethodColumnIndex = subjectCursor.getColumnIndex("tuitionmethod");
        final int studentcapacityColumnIndex = subjectCursor.getColumnIndex("studentcapacity");
        final int standcardnoofclassColumnIndex = subjectCursor.getColumnIndex("standcardnoofclass");
        final int classdurationColumnIndex = subjectCursor.getColumnIndex("classduration");
        final int classdurationassessmentColumnIndex = subjectCursor.getColumnIndex("classdurationassessment");
        final int classdurationtrialColumnIndex = subjectCursor.getColumnIndex("classdurationtrial");
        final int statusColumnIndex = subjectCursor.getColumnIndex("status");
        final int levelColumnIndex = subjectCursor.getColumnIndex("level");
        final int remarksColumnIndex = subjectCursor.getColumnIndex("remarks");
        final int enrollmentmodeColumnIndex = subjectCursor.getColumnIndex("enrollmentmode");

        // Runs once per counted row; each pass reads the current row, loads its children, then
        // advances.
        for (int i = 0; i < localStoreCount; ++i) {
            iParentSubjectRecord subject = new iParentSubjectRecord();
            subject.setCenterkey(subjectCursor.getString(centerkeyColumnIndex));
            subject.setSubjectkey(subjectCursor.getString(subjectkeyColumnIndex));
            subject.setSubject_englishname(subjectCursor.getString(englishnameColumnIndex));
            subject.setSubject_chinesename(subjectCursor.getString(chinesenameColumnIndex));
            subject.setSubject_shortname(subjectCursor.getString(shortnameColumnIndex));
            subject.setSchedulename(subjectCursor.getString(schedulenameColumnIndex));
            subject.setTuition_method(subjectCursor.getString(tuitionmethodColumnIndex));
            subject.setStudentcapacity(subjectCursor.getString(studentcapacityColumnIndex));
            subject.setStandardnoofclass(subjectCursor.getString(standcardnoofclassColumnIndex));
            subject.setClassduration(subjectCursor.getString(classdurationColumnIndex));
            subject.setClassduration_assessment(subjectCursor.getString(classdurationassessmentColumnIndex));
            subject.setClassduration_trial(subjectCursor.getString(classdurationtrialColumnIndex));
            subject.setStatus(subjectCursor.getString(statusColumnIndex));
            subject.setLevel(subjectCursor.getString(levelColumnIndex));
            subject.setRemarks(subjectCursor.getString(remarksColumnIndex));
            subject.setEnrollmentmode(subjectCursor.getString(enrollmentmodeColumnIndex));

            final Cursor subjectLevelCursor = database.query("subjectlevel", null, "subjectkey=?", new String[]{subject.getSubjectkey()}, null, null, null);

            final int subjectLevelCount = subjectLevelCursor.getCount();

            SubjectLevelRecord[] subjectLevelRecords = new SubjectLevelRecord[subjectLevelCount];

            final List<String> subjectLevelArray = new ArrayList<>(subjectLevelCount);

            // Positions the cursor on the first level row; with zero rows the loop does not run,
            // so a false return does no harm.
            subjectLevelCursor.moveToFirst();

            for (int j = 0; j < subjectLevelCount; ++j) {
                SubjectLevelRecord subjectLevelRecord = new SubjectLevelRecord();

                // Unlike the parallel path, the subject key is read from the level row itself, and
                // column indexes are looked up again on every pass.
                subjectLevelRecord.setSubjectkey(subjectLevelCursor.getString(subjectLevelCursor.getColumnIndex("subjectkey")));
                subjectLevelRecord.setLevel(subjectLevelCursor.getString(subjectLevelCursor.getColumnIndex("level")));

                subjectLevelArray.add(subjectLevelRecord.getLevel());

                subjectLevelRecords[j] = subjectLevelRecord;

                subjectLevelCursor.moveToNext();
            }

            subject.setSubjectLevelRecords(subjectLevelRecords);
            subject.setLevelArray(subjectLevelArray);

            subjectLevelCursor.close();

            Cursor subjectScheduleCursor = database.query("subjectschedule", null, "subjectkey=?", new String[]{subject.getSubjectkey()}, null, null, null);

            int subjectScheduleCount = subjectScheduleCursor.getCount();

            // Two slots beyond the stored rows are reserved for the synthetic entries appended
            // after the loop.
            SubjectScheduleRecord[] scheduleRecords = new SubjectScheduleRecord[subjectScheduleCount + 2];

            subjectScheduleCursor.moveToFirst();

            String dateString;

            for (int j = 0; j < subjectScheduleCount; ++j) {
                SubjectScheduleRecord subjectScheduleRecord = new SubjectScheduleRecord();

                subjectScheduleRecord.setSchedulekey(subjectScheduleCursor.getString(subjectScheduleCursor.getColumnIndex("schedulekey")));
                subjectScheduleRecord.setCenterkey(subjectScheduleCursor.getString(subjectScheduleCursor.getColumnIndex("centerkey")));
                subjectScheduleRecord.setSchedulename(subjectScheduleCursor.getString(subjectScheduleCursor.getColumnIndex("schedulename")));
                subjectScheduleRecord.setSubjectkey(subject.getSubjectkey());
                subjectScheduleRecord.setAutorenew(subjectScheduleCursor.getString(subjectScheduleCursor.getColumnIndex("autorenew")));
                subjectScheduleRecord.setMakeupschedule(Boolean.parseBoolean(subjectScheduleCursor.getString(subjectScheduleCursor.getColumnIndex("makeupschedule"))));

                // One variable serves both dates; null or empty text leaves that date unset.
                dateString = subjectScheduleCursor.getString(subjectScheduleCursor.getColumnIndex("startdate"));
                if (!TextUtils.isEmpty(dateString)) {
                    subjectScheduleRecord.setStartdate(DateFormatter.parse(dateString));
                }

                dateString = subjectScheduleCursor.getString(subjectScheduleCursor.getColumnIndex("enddate"));
                if (!TextUtils.isEmpty(dateString)) {
                    subjectScheduleRecord.setEnddate(DateFormatter.parse(dateString));
                }

                subjectScheduleRecord.setSubject_shortname(subjectScheduleCursor.getString(subjectScheduleCursor.getColumnIndex("subject_shortname")));

                scheduleRecords[j] = subjectScheduleRecord;

                subjectScheduleCursor.moveToNext();
            }

            SubjectScheduleRecord weeklyRecord = new SubjectScheduleRecord();

            weeklyRecord.setSchedulekey("-1");
            weeklyRecord.setSchedulename("Weekly");

            SubjectScheduleRecord freeRecord = new SubjectScheduleRecord();

            freeRecord.setSchedulekey("-2");
            freeRecord.setSchedulename("Free");

            // Post-increment writes Weekly into the first reserved slot and Free into the next.
            // Example: two stored rows put Weekly at index 2 and Free at index 3.
            scheduleRecords[subjectScheduleCount++] = weeklyRecord;
            scheduleRecords[subjectScheduleCount++] = freeRecord;

            subject.setSubjectScheduleRecords(scheduleRecords);

            subjectScheduleCursor.close();

            subjects.add(subject);

            // Advances only after this subject's children are loaded, so the next pass reads the
            // next subject row.
            subjectCursor.moveToNext();
        }

        subjectCursor.close();

        return subjects;
    }
}
