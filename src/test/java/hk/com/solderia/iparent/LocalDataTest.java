/*
 * Tests, run under Robolectric, check what the local-data update writes to SQLite and how the app
 * reacts when the backend's data changes. The expected values come from the backend's JSON
 * `store`, and tests edit that store to change what the server returns. Each test logs in through
 * the AppTestSupport helpers, then starts an update with Switch Center, a fresh launch or logout.
 * It then checks tables, dialogs and the next activity. Store edits made after login only show
 * once the next update runs.
 */
package hk.com.solderia.iparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent.UpdateType;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.helper.database.DbOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local-data update against the stand-in: what it stores, the outcomes UpdateLocalDataResultHelper
 * gives when the server's data changed (run from the main screen's "Switch Center", whose centre list
 * updates first), and what logout clears.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest extends AppTestSupport {

    @Test
    public void fullUpdateFillsEveryTableAndStoresTheLastUpdateTimes() {
        // The expected counts come from the store. The centre table holds every centre record,
        // while per-centre tables hold only records whose centerkey is 1, the centre the account
        // uses after login.
        MainActivity main = loggedIn();
        SQLiteDatabase db = new DbOpenHelper(main).getReadableDatabase();
        assertEquals(server.store.getAsJsonArray("centerrecords").size(), rows(db, "center"));
        assertEquals(atCentreOne("centersettingrecords").size(), rows(db, "centersetting"));
        assertEquals(atCentreOne("calendarrecords").size(), rows(db, "schoolcalendar"));
        assertEquals(atCentreOne("subjectschedulerecords").size(), rows(db, "subjectschedule"));
        assertEquals(atCentreOne("productrecords").size(), rows(db, "product"));
        assertEquals(atCentreOne("leavenaturelistrecords").size(), rows(db, "leave_nature_list"));
        assertEquals(atCentreOne("leavenatureconfigrecords").size(), rows(db, "leave_nature_config"));
        assertEquals(atCentreOne("staffrecords").size(), rows(db, "instructor"));
        // the general titles under centre 0 and centre 1's
        assertEquals(2 * server.store.getAsJsonArray("languagetitlerecords").size(), rows(db, "language"));
        assertEquals(server.store.getAsJsonArray("students").size(), rows(db, "parentstudent"));
        // A level row is stored only when its subjectkey matches one of centre 1's subjects. For
        // example, three level records of which two match centre 1 subjects give an expected count
        // of 2.
        List<JsonElement> subjects = atCentreOne("subjectlistrecords");
        assertEquals(subjects.size(), rows(db, "subject"));
        int levels = 0;
        for (JsonElement level : server.store.getAsJsonArray("subjectlevelrecords")) {
            levels += subjects.stream().anyMatch(s -> text(s, "subjectkey").equals(text(level, "subjectkey"))) ? 1 : 0;
        }
        assertEquals(levels, rows(db, "subjectlevel"));

        // `updatetimes` maps each update type's name to an object keyed by centre key, so
        // `text(..., "1")` reads centre 1's time. The type name is the assertion message, so a
        // failure names the type.
        JsonObject times = server.store.getAsJsonObject("updatetimes");
        for (UpdateType type : new UpdateType[] {UpdateType.CENTER, UpdateType.CENTER_SETTINGS, UpdateType.CALENDAR,
                UpdateType.SUBJECT, UpdateType.PRODUCT, UpdateType.TITLE, UpdateType.ATTENDANCE, UpdateType.INSTRUCTOR}) {
            assertEquals(type.toString(), text(times.get(type.toString()), "1"),
                    ((IParentApplication) main.getApplication()).updateLocalDataServices.getLastUpdateTime(1, type));
        }
    }

    @Test
    public void removedSelectedCentreLeadsBackToTheCentreSelection() {
        // A third centre is added before login so the first update stores it. Centres 2 and 3 then
        // stay after centre 1 is removed, which sends the app to centre selection rather than
        // logout.
        addThirdCentre();
        MainActivity main = loggedIn();

        // This removes centre 1 from every student's centerkeys, so the account loses access to
        // the selected centre. The message lists the lost centre's name.
        studentCentres().forEach(centres -> centres.remove(new JsonPrimitive(1)));
        main.onSelectSwitchCenter();
        assertEquals("Below centers are no longer accessible\n\nBlueprint Learning Centre (Mong Kok)\n", awaitMessage());
        clickOk();
        SplashScreenActivity splash = next(main, SplashScreenActivity.class);
        // The splash screen shows one more dialog before the centre list. The list must end with
        // two rows, for centres 2 and 3.
        clickOk();
        RecyclerView centres = view(splash, R.id.recycler_view);
        idleUntil(() -> centres.getChildCount() == 2);
    }

    @Test
    public void selectedCentreRemovedAtLaunchLeadsToTheCentreSelectionWithNoUncaughtError() {
        addThirdCentre();
        loggedIn();
        studentCentres().forEach(centres -> centres.remove(new JsonPrimitive(1)));
        // Errors raised on the test thread are collected instead of failing at once. The `finally`
        // restores the previous handler so later tests keep the normal behaviour.
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            // Here the update runs at launch rather than from Switch Center. The first OK answers
            // the dialog the splash screen shows before its update message.
            SplashScreenActivity splash = start();
            clickOk();
            assertEquals("Below centers are no longer accessible\n\nBlueprint Learning Centre (Mong Kok)\n", awaitMessage());
            clickOk();
            SplashScreenActivity next = next(splash, SplashScreenActivity.class);
            clickOk();
            RecyclerView centres = view(next, R.id.recycler_view);
            idleUntil(() -> centres.getChildCount() == 2);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), uncaught);
    }

    @Test
    public void noCentreLeftLogsOutToTheLoginScreen() {
        MainActivity main = loggedIn();
        // Both of the account's centres are removed, leaving none. The app then logs out, so the
        // splash screen shows its login button and the stored password is empty.
        studentCentres().forEach(centres -> centres.remove(new JsonPrimitive(1)));
        studentCentres().forEach(centres -> centres.remove(new JsonPrimitive(2)));
        main.onSelectSwitchCenter();
        assertEquals("No center is available", awaitMessage());
        clickOk();
        SplashScreenActivity splash = next(main, SplashScreenActivity.class);
        view(splash, R.id.btn_login);
        assertEquals("", ((IParentApplication) splash.getApplication()).QueryParameter("password"));
    }

    @Test
    public void outdatedAppShowsTheUpdateDialogThatOpensTheDownload() {
        MainActivity main = loggedIn();
        JsonObject settings = server.store.getAsJsonObject("globalsettings");
        // Raising the latest version one above the stored value makes the app's version outdated.
        // This makes the update dialog appear.
        settings.addProperty("latestappversion", settings.get("latestappversion").getAsInt() + 1);
        main.onSelectSwitchCenter();
        assertEquals(main.getString(R.string.msg_need_update_app), awaitMessage());
        clickOk();
        // The download activity is started asynchronously after OK, so the test waits for it. It
        // must be an ACTION_VIEW intent on `latestappurl`, and the main screen must be finishing.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(text(settings, "latestappurl"), download.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutClearsTheAccountAndItsCentresData() {
        MainActivity main = loggedIn();
        IParentApplication app = (IParentApplication) main.getApplication();
        main.onSelectLogout();
        SplashScreenActivity splash = next(main, SplashScreenActivity.class);
        view(splash, R.id.btn_login);
        SQLiteDatabase db = new DbOpenHelper(main).getReadableDatabase();
        // Every table listed must be empty after logout, including the selected centre and the
        // last-update times. Stored settings, the in-memory centre and student lists, and the
        // server's device list must be cleared too.
        for (String table : new String[] {"center", "selected_center", "centersetting", "schoolcalendar", "subject",
                "subjectschedule", "subjectlevel", "product", "leave_nature_config", "leave_nature_list", "parentstudent", "lastupdate"}) {
            assertEquals(table, 0, rows(db, table));
        }
        for (String setting : new String[] {"password", "userdevicekey", "lastlogin"}) {
            assertEquals(setting, "", app.QueryParameter(setting));
        }
        assertTrue(app.centerService.getCenterRecords().isEmpty());
        assertTrue(app.studentService.list().isEmpty());
        assertEquals(0, server.store.getAsJsonArray("devices").size());
    }

    /**
     * The centerkey is compared as a string, so a numeric 1 in the JSON matches. Each record must
     * have a centerkey field.
     */
    private List<JsonElement> atCentreOne(String records) {
        List<JsonElement> found = new ArrayList<>();
        server.store.getAsJsonArray(records).forEach(record -> {
            if (text(record, "centerkey").equals("1")) {
                found.add(record);
            }
        });
        return found;
    }

    private void addThirdCentre() {
        // `deepCopy` keeps the second centre's record unchanged when the copy's key and names are
        // edited.
        JsonObject third = server.store.getAsJsonArray("centerrecords").get(1).getAsJsonObject().deepCopy();
        third.addProperty("centerkey", 3);
        third.addProperty("centername", "Blueprint Learning Centre (Tsuen Wan)");
        third.addProperty("centershortname_english", "Tsuen Wan");
        server.store.getAsJsonArray("centerrecords").add(third);
        // Each student gets centre 3, so the new centre is reachable by the account.
        studentCentres().forEach(centres -> centres.add(3));
    }

    /**
     * The returned arrays are the store's own, so adding or removing keys through them changes
     * what the server returns.
     */
    private List<JsonArray> studentCentres() {
        List<JsonArray> centres = new ArrayList<>();
        server.store.getAsJsonArray("students").forEach(student -> centres.add(student.getAsJsonObject().getAsJsonArray("centerkeys")));
        return centres;
    }

    private static int rows(SQLiteDatabase db, String table) {
        // `queryNumEntries` returns a long. The cast to int matches the int counts the assertions
        // compare with.
        return (int) DatabaseUtils.queryNumEntries(db, table);
    }

    /**
     * This throws if the record is not an object or lacks the field.
     */
    private static String text(JsonElement record, String field) {
        return record.getAsJsonObject().get(field).getAsString();
    }
}
