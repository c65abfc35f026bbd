/*
 * Declares the Application base that each app subclasses. At startup it initialises ActivityUtils
 * and installs a global RxJava error handler that logs errors which have no other place to go. It
 * returns the Dagger injector held in dispatchingAndroidInjector, which lets activities and
 * fragments be injected. Everything else is abstract accessors for locale, titles, registration
 * token, calendars, centres and students, which subclasses implement. getSelectCenterKey is the
 * one value derived here, and it comes from getSelectCenterRecord.
 */
package hk.com.solderia.backend;

import android.app.Application;
import android.content.Context;

import com.annimon.stream.Optional;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.util.ActivityUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Application of an app of the platform: C is its centre record, S its student record. The
 * app supplies the locale, titles, centres, students and calendar through its services; screens
 * reach them here.
 */
public abstract class CustomBackendApplication<C extends AbstractCenterRecord, S> extends Application
        implements HasAndroidInjector {

    protected static final Logger LOGGER = LoggerFactory.getLogger(CustomBackendApplication.class);

    /**
     * Null until the members injector writes it. The field is package-private so that injector,
     * which sits in the same package, can set it directly. androidInjector returns whatever is
     * stored here, so it must be set before any activity or fragment is injected.
     */
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityUtils.init(this);
        // Chains that end with a bare subscribe() after their error handling report here.
        RxJavaPlugins.setErrorHandler(throwable -> LOGGER.error(throwable.getMessage(), throwable));
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * The key of the selected centre, or -1 when none is selected.
     */
    public int getSelectCenterKey() {
        C center = getSelectCenterRecord();
        return center != null ? center.getCenterkey() : -1;
    }

    public abstract Locale getLocale();

    public abstract Context setLocale(Context context, Locale locale);

    public abstract long getApplicationVersionCode();

    public abstract String getTitle(int center, String keyCode);

    public abstract String getTitle(int center, String keyCode, String... args);

    /**
     * A call with exactly three arguments, such as getTitle(c, "x", "y"), resolves to this
     * fixed-arity overload rather than getTitle(int, String, String...). So "x" is taken as
     * defaultText, not as keyCode.
     */
    public abstract String getTitle(int center, String defaultText, String keyCode);

    public abstract String getTitle(int center, String defaultText, String keyCode, String... args);

    public abstract String getRegId();

    public abstract void setRegId(String registrationToken);

    public abstract List<CalendarRecord> getCalendars(long date);

    public abstract CalendarRecord getCalendar(long date, int centerKey);

    public abstract Map<Long, List<CalendarRecord>> getCalendarMap();

    public abstract boolean isEmptyCalendar();

    public abstract List<CenterSetting> getCenterSettings();

    public abstract List<C> getSelectCenterRecords();

    public abstract List<C> getCenterRecords();

    public abstract C getCenter(int centerKey);

    public abstract boolean isSelectCenterRecord();

    public abstract boolean isSelectSingleCenter();

    public abstract boolean isSingleCenter();

    public abstract boolean isNoCenterRecord();

    /**
     * getSelectCenterKey depends on this returning null when nothing is selected, and maps that
     * case to -1.
     */
    public abstract C getSelectCenterRecord();

    public abstract String getUsername();

    public abstract void setSelectCenterRecords(List<C> centers);

    public abstract int getSizeOfStudent();

    public abstract List<S> listStudent();

    public abstract Optional<S> getStudent(String studentKey);

    public abstract String getApplicationId();

    public abstract String getBuildType();
}
