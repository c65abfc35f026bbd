/*
 * Acts as the Android Application object: at startup it builds the dependency graph, receives its
 * services by field injection, and then answers most of its base class's calls by forwarding them
 * to those services (centers, students, calendars, titles, settings, account). It also stores
 * string parameters through DbHelper, inserting or updating by key. That store holds the login and
 * logout times and a registration token, which is cached in a field. Static fields hold the screen
 * density and lists shared across the app. The density, read in onCreate, drives the static
 * ListView sizing helper.
 */
package hk.com.solderia.iparent;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.annimon.stream.Optional;
import com.hktpayment.tapngosdk.TapNGoSdkSettings;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;

import java.sql.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * The two type arguments fix the center and student record types used by every service field
 * below. A component built from IParentApplicationComponent fills those fields.
 */
public class IParentApplication extends CustomBackendApplication<CenterRecord, ParentStudentRecord> {

    public static final String APP_SETTING = "APP_SETTING";
    public static final String IS_PRIMARY = "isPrimary";
    public static final String DEV_SERVER = "devServer";

    public static List<ParentStudentRecord> salesFullStudentList;
    public static List<ParentStudentRecord> salesFilterStudentList;
    public static List<ProductRecord> salesFullProductList;
    public static List<ProductRecord> salesFilterProductList;

    public static boolean isShowingPhotoCorner = false;
    public static boolean isPrimary;
    public static boolean isPossibleTrySecondary = false;
    public static String devServer = null;
    public static boolean isFilter = false;
    /**
     * Pixels per density-independent pixel, read in onCreate. It stays 0 until then, so sizing a
     * list before onCreate gives rows of zero height.
     */
    private static float scale;

    /**
     * Injected fields are null until inject runs in onCreate, so attachBaseContext and static code
     * that runs earlier must not use them.
     */
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject
    CalendarService<CenterRecord> calendarService;
    @Inject
    SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    @Inject
    DbHelper dbHelper;
    @Inject
    SystemInfoService systemInfoService;
    @Inject
    LanguageService languageService;
    @Inject
    CenterSettingService<CenterRecord> centerSettingService;
    @Inject
    GlideService<IParentApplication> glideService;
    @Inject
    ProductService<CenterRecord> productService;
    @Inject
    iParentUpdateLocalDataServices updateLocalDataServices;

    /**
     * Cache of the registration token. Null means it has not yet been read from, or written to,
     * the parameter store.
     */
    private String regId;

    /**
     * Sizes the list to show every row without scrolling, taking each row as 45 dp tall instead of
     * measuring the rows. Example with scale 2, three rows and a 2 px divider: each pass adds 90.5
     * and the int sum truncates to 90, 180, then 270. The two dividers add 4, giving 274 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to count, so the current height is left as it is.
        if (listAdapter == null)
            return;
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            totalHeight += (45 * scale + 0.5f);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n - 1 dividers between them. The max keeps an empty list from getting a
        // negative divider total.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public Optional<iParentSubjectRecord> getSubject(String subjectKey){
        return subjectService.getSubjectForSubjectCode(subjectKey);
    }

    @Override
    public void onCreate() {
        // The base class must finish first. Injection follows, and every step below relies on the
        // injected services.
        super.onCreate();
		
        DaggerIParentApplicationComponent.builder().application(this).build().inject(this);

        // Applies the locale saved in settings, which needs languageService to be injected
        // already.
        setLocale(this, languageService.getLocaleFormSetting());

        scale = getResources().getDisplayMetrics().density;

        // Subscribing starts the image loader's set-up; onCreate does not wait for it to finish.
        glideService.init().subscribe();

        setPaymentGateway();
    }

    private void setPaymentGateway(){
        // Log the TapNGo SDK version and whether sandbox mode is on
        LOGGER.debug("TapNGo Version: {}, isSandBox: {}", TapNGoSdkSettings.getSdkVersion(), TapNGoSdkSettings.isSandboxModeEnabled());

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, when no service is injected yet, so the locale comes from the
        // static LanguageUtils helper rather than languageService.
        base = LanguageUtils.setLocale(base, LanguageUtils.getCurrentLocale(base));
        super.attachBaseContext(base);
    }

    @Override
    public Locale getLocale(){
        return languageService.getLocale();
    }

    @Override
    public Context setLocale(Context context, Locale locale) {
        return languageService.setLocale(locale);
    }

    @Override
    public long getApplicationVersionCode() {
        return systemInfoService.getApplicationVersionCode();
    }

    // region title
    @Override
    public String getTitle(int center, String keyCode) {
        return languageService.getTitle(center, keyCode);
    }

    @Override
    public String getTitle(int center, String keyCode, String... args) {
        return languageService.getTitle(center, keyCode, args);
    }

    /**
     * defaultText is not passed on, so the text comes from the key alone, as in the two-argument
     * form. The Locale overload at the end of this region also ignores both defaultText and
     * locale.
     */
    @Override
    public String getTitle(int center, String defaultText, String keyCode) {
        return languageService.getTitle(center, keyCode);
    }

    @Override
    public String getTitle(int center, String defaultText, String keyCode, String... args) {
        return languageService.getTitle(center, keyCode, args);
    }

    public String getTitle(int center, String defaultText, String keyCode, Locale locale) {
        return languageService.getTitle(center, keyCode);
    }
    // endregion

    /**
     * Insert or Update Android Parameter
     *
     * @param ParamID    Field Definition - Android Parameter Key
     * @param ParamValue Field Definition - Value Key
     * @return whether the parameter was stored
     */

    public boolean InsertOrUpdateParameter(String ParamID, String ParamValue) {
        // A null or empty key or value is refused with false before the store is touched, so an
        // empty value is never written.
        if (ParamID == null || ParamID.isEmpty() || ParamValue == null || ParamValue.isEmpty()) {
            return false;
        }
        String storedValue = dbHelper.QueryParameter(ParamID);
        // A stored empty string counts as absent, so the key is inserted rather than updated. The
        // return value is whatever DbHelper reports.
        if (storedValue == null || storedValue.isEmpty()) {
            return dbHelper.InsertParameter(ParamID, ParamValue);
        }
        return dbHelper.UpdateParameter(ParamID, ParamValue);
    }

    /**
     * Query Android Parameter
     */

    public String QueryParameter(String ParamID) {
        return dbHelper.QueryParameter(ParamID);
    }

    public void updateLastLogin() {
        Date date = new Date(System.currentTimeMillis());
        // Records the current time under the key lastlogin, replacing any earlier value through
        // InsertOrUpdateParameter.
        InsertOrUpdateParameter("lastlogin", DateTimeFormatter.SERVER_DATE_TIME_FORMAT.format(date));
    }

    public void updateLastLogout() {
        Date date = new Date(System.currentTimeMillis());
        InsertOrUpdateParameter("lastlogout", DateTimeFormatter.SERVER_DATE_TIME_FORMAT.format(date));
    }

    /**
     * read gcm registration token
     */
    @Override
    public String getRegId() {
        // The store is read only while the cache is null. A missing token is therefore looked up
        // again on every call until one is found or set.
        if (regId == null) {
            regId = dbHelper.QueryParameter("registerid");
        }
        return regId;
    }

    /**
     * set gcm registration token
     *
     * @param registrationToken
     */
    @Override
    public void setRegId(String registrationToken) {
        LOGGER.debug("GCM Registration Token: {}", registrationToken);
        // The cache is updated before storing. Even when the store refuses the value, such as an
        // empty token, getRegId returns it for the rest of the process.
        regId = registrationToken;
        boolean result = InsertOrUpdateParameter("registerid", registrationToken);
        if (!result) {
            LOGGER.info("GCM Store Failure");
        }
    }

    public DbHelper getDbHelper() {
        return dbHelper;
    }

    public boolean isSingleChild() {
        // True only for exactly one student; zero or several give false.
        return studentService.list().size() == 1;
    }

    @Override
    public List<CalendarRecord> getCalendars(long date) {
        return calendarService.getCalendars(date);
    }

    @Override
    public CalendarRecord getCalendar(long date, int centerKey) {
        return calendarService.getCalendar(date, centerKey);
    }

    @Override
    public Map<Long, List<CalendarRecord>> getCalendarMap() {
        return calendarService.getCalendarMap();
    }

    @Override
    public boolean isEmptyCalendar() {
        return calendarService.isEmptyCalendar();
    }

    @Override
    public List<CenterSetting> getCenterSettings() {
        return centerSettingService.getCenterSettings();
    }

    @Override
    public List<CenterRecord> getSelectCenterRecords() {
        return centerService.getSelectCenterRecords();
    }

    @Override
    public List<CenterRecord> getCenterRecords() {
        return centerService.getCenterRecords();
    }

    @Override
    public CenterRecord getCenter(int centerKey) {
        return centerService.getCenter(centerKey);
    }

    @Override
    public boolean isSelectCenterRecord() {
        return centerService.isSelectCenterRecord();
    }

    @Override
    public boolean isSelectSingleCenter() {
        return centerService.isSelectSingleCenter();
    }

    @Override
    public boolean isSingleCenter() {
        return centerService.isSingleCenter();
    }

    @Override
    public boolean isNoCenterRecord() {
        return centerService.isNoCenterRecord();
    }

    @Override
    public CenterRecord getSelectCenterRecord() {
        return centerService.getSelectCenterRecord();
    }

    @Override
    public String getUsername() {
        return accountService.getUsername();
    }

    @Override
    public void setSelectCenterRecords(List<CenterRecord> list) {
        centerService.setSelectCenterRecords(list);
    }

    @Override
    public int getSizeOfStudent() {
        return studentService.list().size();
    }

    @Override
    public List<ParentStudentRecord> listStudent() {
        return studentService.list();
    }

    @Override
    public Optional<ParentStudentRecord> getStudent(String studentKey) {
        // TextUtils.equals also counts two null keys as equal, so a null studentKey matches a
        // record whose key is null.
        return studentService.get(value -> TextUtils.equals(studentKey, value.getStudentkey()));
    }

    @Override
    public String getApplicationId() {
        // Reports the compile-time constants from BuildConfig rather than querying the installed
        // package.
        return BuildConfig.APPLICATION_ID;
    }

    @Override
    public String getBuildType() {
        return BuildConfig.BUILD_TYPE;
    }
}
