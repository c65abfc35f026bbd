/*
 * Exercises the app's SQLite repositories under Robolectric, each test getting its database from
 * DbOpenHelper in setUp. fill() gives every plain field of a record a value derived from a centre
 * and a key, so records differ column by column. Each test saves records, then saves an edited
 * copy or a shorter list, and reads back through the repository's query. It checks that matching
 * rows were replaced rather than added, and that other centres' rows were kept or left out. Most
 * tests end by clearing and checking that nothing is read back.
 */
package hk.com.solderia.backend.database.repository;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.data.LeaveNature;
import hk.com.solderia.backend.data.LeaveNatureConfig;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.SubjectLevelRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.TitleTranslation;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.data.updatelocal.PhoneContactRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.helper.database.DbOpenHelper;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saves records through each repository into the tables DbOpenHelper creates and compares what comes back field by
 * field (as JSON, dates in epoch milliseconds; the subject's level and schedule arrays are compared on their own).
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * A record with an array or List field compares equal in JSON whatever those collections hold.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getDeclaredClass().isArray() || List.class.isAssignableFrom(field.getDeclaredClass());
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            })
            .create();

    private SQLiteDatabase database;

    @Before
    public void setUp() {
        // One writable database is shared by every repository a test creates, so one repository's
        // writes are visible to another.
        database = new DbOpenHelper(ApplicationProvider.getApplicationContext()).getWritableDatabase();
    }

    /**
     * Gives every field its own value: centerkey the centre, other keys the key, texts their field name and the key,
     * numbers their position, flags alternating with the position and flipping with the key's parity.
     */
    private static <T> T fill(T record, int centre, int key) throws IllegalAccessException {
        // position counts only the fields that are not keys, across the whole class chain, and
        // feeds both the numbers and the flags.
        int position = 0;
        // Walks from the record's class up to Object, so inherited fields are filled too.
        for (Class<?> type = record.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static and final fields are left as they are, and so are synthetic ones.
                if (field.isSynthetic() || (field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) {
                    continue;
                }
                field.setAccessible(true);
                String name = field.getName().toLowerCase(Locale.ROOT);
                // centerkey is tested first because it also ends in "key". With key 5, a third
                // non-key field gets 100 * 5 + 2 = 502 and position moves on to 3, while any other
                // key field gets 5.
                int number = name.equals("centerkey") ? centre : name.endsWith("key") ? key : 100 * key + position++;
                if (field.getType() == String.class) {
                    // Key texts hold the number, so centerkey as text is the centre. Other texts
                    // are the field name followed by the key: a field named x gets "x5" with key
                    // 5.
                    field.set(record, name.endsWith("key") ? String.valueOf(number) : field.getName() + key);
                } else if (field.getType() == int.class || field.getType() == Integer.class) {
                    field.set(record, number);
                } else if (field.getType() == float.class) {
                    // Floats get a quarter of the number, so 502 gives 125.5, a value exact in
                    // binary.
                    field.set(record, number / 4f);
                } else if (field.getType() == boolean.class) {
                    // position has already moved past this field, so the 502 field above gives (3
                    // + 5) % 2 == 0, true, and a flag right after it gives false. A key of 6 flips
                    // both.
                    field.set(record, (position + key) % 2 == 0);
                }
            }
        }
        // Fields of any other type, such as dates and arrays, keep what the constructor gave them,
        // so tests set those themselves.
        return record;
    }

    private static CenterRecord centre(int centre, int key) throws IllegalAccessException {
        CenterRecord record = fill(new CenterRecord(), centre, key);
        // The center table has no column for this flag.
        record.setEnableParentInAppPay(false);
        return record;
    }

    /**
     * Each centre uses its key as both centerkey and key.
     */
    private static List<CenterRecord> centres(int... keys) throws IllegalAccessException {
        List<CenterRecord> centres = new ArrayList<>();
        for (int key : keys) {
            centres.add(centre(key, key));
        }
        return centres;
    }

    @Test
    public void settingRepositoryInsertsUpdatesDeletesAndDropsTheLogin() {
        SettingRepository settings = new SettingRepository(database);
        // Inserting a new name returns true, and so does each later update.
        assertTrue(settings.insertOrUpdateParameter("username", "85291234567"));
        assertTrue(settings.insertOrUpdateParameter("password", "old"));
        // The update succeeds only when exactly one row holds the name.
        assertTrue(settings.insertOrUpdateParameter("password", "new"));
        assertEquals("new", settings.queryParameter("password"));
        assertTrue(settings.insertOrUpdateParameter("registerid", "token"));
        // An empty value is stored as given and read back as empty.
        assertTrue(settings.insertOrUpdateParameter("registerid", ""));
        assertEquals("", settings.queryParameter("registerid"));

        // Dropping the settings clears the password, which then reads as empty, but keeps the
        // username.
        assertTrue(settings.dropAllSetting());
        assertEquals("", settings.queryParameter("password"));
        assertEquals("85291234567", settings.queryParameter("username"));
    }

    @Test
    public void titleRepositoryUpsertsByCentrePlatformAndTitle() throws Exception {
        TitleRepository titles = new TitleRepository(database);
        TitleTranslation title = fill(new TitleTranslation(), 1, 5);
        // Titles for centres 1 and 2 are saved together, and only centre 1's comes back below.
        assertTrue(titles.saveTitle(new TitleTranslation[]{title, fill(new TitleTranslation(), 2, 6)}));
        title.setEnglish("Renamed");
        // The same record saved again with a new English text replaces its row, so centre 1 still
        // holds one title.
        assertTrue(titles.saveTitle(new TitleTranslation[]{title}));
        assertEquals(GSON.toJson(new TitleTranslation[]{title}), GSON.toJson(titles.getTitles(1)));

        titles.clear();
        assertEquals(0, titles.getTitles(2).length);
    }

    @Test
    public void calendarRepositoryReplacesTheGivenCentresDays() throws Exception {
        CalendarRepository calendars = new CalendarRepository(database);
        // Centres 1 and 2 on one day, centre 1 on the next.
        CalendarRecord[] days = new CalendarRecord[3];
        for (int i = 0; i < days.length; i++) {
            // i % 2 gives centres 1, 2, 1, and i / 2 gives day offsets 0, 0, 1. The dates carry
            // 123 ms beyond the second, so the round trip must keep milliseconds.
            days[i] = fill(new CalendarRecord(), 1 + i % 2, i);
            days[i].setDate(new Date(1704672000123L + i / 2 * 86400000L));
        }
        assertTrue(calendars.saveCalendars(new String[]{"1", "2"}, days));
        // Saving for centre 1 alone deletes centre 1's earlier rows, days[0] among them, while
        // centre 2's days[1] stays.
        assertTrue(calendars.saveCalendars(new String[]{"1"}, new CalendarRecord[]{days[2]}));
        // Results are grouped by date in milliseconds, and each of the two dates now holds one
        // record.
        Map<Long, List<CalendarRecord>> byDate = calendars.queryCalendar(centres(1, 2));
        assertEquals(2, byDate.size());
        assertEquals(GSON.toJson(singletonList(days[1])), GSON.toJson(byDate.get(days[1].getDate().getTime())));
        assertEquals(GSON.toJson(singletonList(days[2])), GSON.toJson(byDate.get(days[2].getDate().getTime())));

        calendars.clear();
        assertTrue(calendars.queryCalendar(centres(1, 2)).isEmpty());
    }

    @Test
    public void productRepositoryUpsertsAndAddsAForfeitedPaymentPerCentre() throws Exception {
        LanguageService languageService = new LanguageService(ApplicationProvider.getApplicationContext(),
                new TitleRepository(database), new SettingRepository(database), null, null);
        ProductRepository products = new ProductRepository(database, languageService);
        ProductRecord product = fill(new ProductRecord(), 1, 5);
        // Products for centres 1 and 2 are saved together, and the second save changes only the
        // first one's price.
        assertTrue(products.saveProduct(new ProductRecord[]{product, fill(new ProductRecord(), 2, 6)}));
        product.setPrice("120.5");
        assertTrue(products.saveProduct(new ProductRecord[]{product}));
        List<ProductRecord> read = products.getProducts(centres(1));
        // Besides the saved product, the list for centre 1 holds a record with key "-1" and code
        // FPAY, placed after it.
        assertEquals(2, read.size());
        assertEquals(GSON.toJson(product), GSON.toJson(read.get(0)));
        assertEquals("-1", read.get(1).getProductkey());
        assertEquals("FPAY", read.get(1).getCode());

        products.clear();
        assertTrue(products.getProducts(centres(1, 2)).isEmpty());
    }

    @Test
    public void lastUpdateTimeRepositoryUpsertsAndClearsOnLogout() {
        // The repository listens to this subject, so the test can announce a logout by hand.
        Subject<AccountService.Status> accountStatus = PublishSubject.create();
        LastUpdateTimeRepository times = new LastUpdateTimeRepository(database, accountStatus);
        times.saveLastUpdateTime(1, "Center", "1000");
        // A second save for the same centre and table overwrites the time.
        times.saveLastUpdateTime(1, "Center", "2000");
        times.saveLastUpdateTime(2, "Center", "3000");
        assertEquals("2000", times.getLastUpdateTime(1, "Center"));
        // A table never saved reads as an empty string.
        assertEquals("", times.getLastUpdateTime(1, "Subject"));

        // The logout empties the times of every centre, centre 2's included.
        accountStatus.onNext(AccountService.Status.LOGOUT);
        assertEquals("", times.getLastUpdateTime(2, "Center"));
    }

    @Test
    public void leaveNatureRepositoryUpsertsNaturesAndConfigsPerCentre() throws Exception {
        LeaveNatureRepository natures = new LeaveNatureRepository(database);
        LeaveNature nature = fill(new LeaveNature(), 1, 5);
        LeaveNature other = fill(new LeaveNature(), 2, 6);
        assertTrue(natures.saveLeaveNature(asList(nature, other)));
        nature.setListorder(9);
        // Only listorder changed, so the read must show the new value in the one existing row.
        assertTrue(natures.saveLeaveNature(singletonList(nature)));
        // Asked for centres 2 and 1, the natures must come back centre 2's first.
        assertEquals(GSON.toJson(asList(other, nature)), GSON.toJson(natures.getLeaveNature(centres(2, 1))));

        LeaveNatureConfig config = fill(new LeaveNatureConfig(), 1, 5);
        LeaveNatureConfig otherConfig = fill(new LeaveNatureConfig(), 2, 6);
        assertTrue(natures.saveLeaveNatureConfig(asList(config, otherConfig)));
        config.setAttendance("Absent");
        // Configs behave the same way: the edited attendance replaces the earlier row.
        assertTrue(natures.saveLeaveNatureConfig(singletonList(config)));
        assertEquals(GSON.toJson(asList(otherConfig, config)), GSON.toJson(natures.getLeaveNatureConfig(centres(2, 1))));

        natures.clear();
        assertTrue(natures.getLeaveNatureConfig(centres(1, 2)).isEmpty());
    }

    @Test
    public void instructorRepositoryUpsertsAndSortsACentresInstructorsByFirstName() throws Exception {
        InstructorRepository instructors = new InstructorRepository(database);
        Instructor bob = fill(new Instructor(), 1, 5);
        bob.setFirstname("Bob");
        Instructor amy = fill(new Instructor(), 1, 6);
        amy.setFirstname("Amy");
        // Bob has the lower key and is saved first, so Amy coming first shows the sort is by first
        // name.
        assertTrue(instructors.saveInstructor(new Instructor[]{bob, amy, fill(new Instructor(), 2, 7)}));
        bob.setPhone("98765432");
        assertTrue(instructors.saveInstructor(new Instructor[]{bob}));
        // Centre 2's instructor is left out, and the phone change replaced Bob's row instead of
        // adding one.
        assertEquals(GSON.toJson(new Instructor[]{amy, bob}), GSON.toJson(instructors.getInstructors(centres(1))));

        instructors.clear();
        assertEquals(0, instructors.getInstructors(centres(1, 2)).length);
    }

    @Test
    public void countryCodeRecordRepositoryUpsertsByKey() throws Exception {
        CountryCodeRecordRepository countryCodes = new CountryCodeRecordRepository(database);
        // Cleared first so that only the two codes saved here are read back.
        countryCodes.clear();
        CountryCodeRecord hongKong = fill(new CountryCodeRecord("852", "HK"), 0, 1);
        CountryCodeRecord macau = fill(new CountryCodeRecord("853", "MO"), 0, 2);
        assertTrue(countryCodes.save(asList(hongKong, macau)));
        hongKong.setCountryName("Hong Kong");
        assertTrue(countryCodes.save(singletonList(hongKong)));
        // Resaving Hong Kong with a new name keeps a single row for it, still ahead of Macau.
        assertEquals(GSON.toJson(asList(hongKong, macau)), GSON.toJson(countryCodes.getCountryCodes()));

        countryCodes.clear();
        assertTrue(countryCodes.getCountryCodes().isEmpty());
    }

    @Test
    public void phoneContactRecordRepositoryUpsertsAndLoadsPerCentre() throws Exception {
        PhoneContactRecordRepository contacts = new PhoneContactRecordRepository(database);
        PhoneContactRecord mother = fill(new PhoneContactRecord(), 1, 5);
        PhoneContactRecord father = fill(new PhoneContactRecord(), 2, 6);
        assertTrue(contacts.saveContactRecords(asList(mother, father)));
        mother.setContact("98765432");
        assertTrue(contacts.saveContactRecords(singletonList(mother)));
        // Each contact belongs to its own centre, and asked for centres 2 and 1, father comes back
        // first.
        assertEquals(GSON.toJson(asList(father, mother)), GSON.toJson(contacts.loadContactRecords(centres(2, 1))));

        // dropAllContact returns true and leaves no contact for either centre.
        assertTrue(contacts.dropAllContact());
        assertTrue(contacts.loadContactRecords(centres(1, 2)).isEmpty());
    }

    @Test
    public void centerSettingRepositoryUpsertsByCentreAndName() throws Exception {
        CenterSettingRepository settings = new CenterSettingRepository(database);
        CenterSetting setting = fill(new CenterSetting(), 1, 5);
        // Both settings share key 5 and so every value but the centre. Both rows surviving shows
        // that the match includes the centre.
        CenterSetting sameNameElsewhere = fill(new CenterSetting(), 2, 5);
        assertTrue(settings.saveCenterSettings(asList(setting, sameNameElsewhere)));
        setting.setParametervalue("changed");
        // Only centre 1's value changes, and centre 2's copy must keep its own.
        assertTrue(settings.saveCenterSettings(singletonList(setting)));
        assertEquals(GSON.toJson(asList(sameNameElsewhere, setting)), GSON.toJson(settings.getCenterSettings(centres(2, 1))));

        settings.clear();
        assertTrue(settings.getCenterSettings(centres(1, 2)).isEmpty());
    }

    @Test
    public void centerRepositoryReplacesCentresAndKeepsTheSelection() throws Exception {
        iParentCenterRepository centers = new iParentCenterRepository(database);
        List<CenterRecord> saved = centres(1, 2);
        assertTrue(centers.saveCenters(saved.toArray(new CenterRecord[0])));
        assertEquals(GSON.toJson(saved), GSON.toJson(centers.getCenters()));
        // This is centre 1 again, but filled from key 2, so every other field differs from the
        // first save.
        CenterRecord changed = centre(1, 2);
        assertTrue(centers.saveCenters(new CenterRecord[]{changed}));
        // The resaved centre now comes after centre 2, and only two centres remain.
        assertEquals(GSON.toJson(asList(saved.get(1), changed)), GSON.toJson(centers.getCenters()));

        centers.setSelectedCenter(asList(saved.get(1), changed));
        // Selected keys come back in the order the list gave them.
        assertArrayEquals(new int[]{2, 1}, centers.getSelectedCenterKeys());
        centers.setSelectedCenter(singletonList(changed));
        assertArrayEquals(new int[]{1}, centers.getSelectedCenterKeys());

        // Removal takes the centre keys as text.
        centers.removeCenters(new String[]{"1"});
        assertEquals(GSON.toJson(singletonList(saved.get(1))), GSON.toJson(centers.getCenters()));

        assertTrue(centers.dropAllCenterRecords());
        assertTrue(centers.getCenters().isEmpty());
        // Dropping the records also empties the selection.
        assertEquals(0, centers.getSelectedCenterKeys().length);
    }

    @Test
    public void subjectRepositoryReplacesSubjectsWithTheirLevelsAndSchedules() throws Exception {
        iParentSubjectRecordRepository subjects = new iParentSubjectRecordRepository(database);
        iParentSubjectRecord subject = fill(new iParentSubjectRecord(), 1, 5);
        SubjectLevelRecord level = fill(new SubjectLevelRecord(), 1, 5);
        SubjectScheduleRecord schedule = fill(new SubjectScheduleRecord(), 1, 5);
        // fill leaves Date fields unset, so the schedule's start date is given here; the calendar
        // and student tests do the same.
        schedule.setStartdate(new GregorianCalendar(2024, 0, 8).getTime());
        // In the first save each array holds the same record twice. The second save gives one, and
        // the read shows only the latest set.
        subject.setSubjectLevelRecords(new SubjectLevelRecord[]{level, level});
        subject.setSubjectScheduleRecords(new SubjectScheduleRecord[]{schedule, schedule});
        iParentSubjectRecord other = fill(new iParentSubjectRecord(), 2, 6);
        other.setSubjectLevelRecords(new SubjectLevelRecord[0]);
        other.setSubjectScheduleRecords(new SubjectScheduleRecord[0]);
        assertTrue(subjects.saveSubject(new iParentSubjectRecord[]{subject, other}));
        subject.setRemarks("changed");
        subject.setSubjectLevelRecords(new SubjectLevelRecord[]{level});
        subject.setSubjectScheduleRecords(new SubjectScheduleRecord[]{schedule});
        assertTrue(subjects.saveSubject(new iParentSubjectRecord[]{subject}));

        List<iParentSubjectRecord> read = subjects.getSubjects(centres(1));
        // Since GSON skips arrays, this compares the subject's own fields, and the arrays are
        // checked next.
        assertEquals(GSON.toJson(singletonList(subject)), GSON.toJson(read));
        assertEquals(GSON.toJson(new SubjectLevelRecord[]{level}), GSON.toJson(read.get(0).getSubjectLevelRecords()));
        SubjectScheduleRecord[] schedules = read.get(0).getSubjectScheduleRecords();
        assertEquals(GSON.toJson(schedule), GSON.toJson(schedules[0]));
        // After the saved schedule come two more that the repository adds, with keys "-1" and
        // "-2".
        assertEquals(asList("-1", "-2"), asList(schedules[1].getSchedulekey(), schedules[2].getSchedulekey()));

        subjects.clear();
        assertTrue(subjects.getSubjects(centres(1, 2)).isEmpty());
    }

    @Test
    public void parentStudentRecordRepositoryReplacesTheWholeList() throws Exception {
        iParentParentStudentRecordRepository students = new iParentParentStudentRecordRepository(database);
        // Students are filled with centre 0 yet are read back when centre 1 is asked for.
        ParentStudentRecord amy = fill(new ParentStudentRecord(), 0, 5);
        amy.setDateofbirth(new Date(1262304000123L));
        ParentStudentRecord ben = fill(new ParentStudentRecord(), 0, 6);
        ben.setDateofbirth(new Date(1293840000456L));
        assertTrue(students.saveParentStudentRecords(asList(amy, ben)));
        assertEquals(GSON.toJson(asList(amy, ben)), GSON.toJson(students.getParentStudentRecords(centres(1))));
        // Saving a list of one replaces the whole set and drops amy.
        assertTrue(students.saveParentStudentRecords(singletonList(ben)));
        assertEquals(GSON.toJson(singletonList(ben)), GSON.toJson(students.getParentStudentRecords(centres(1))));

        students.clear();
        assertTrue(students.getParentStudentRecords(centres(1)).isEmpty());
    }
}
