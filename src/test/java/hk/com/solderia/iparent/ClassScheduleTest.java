/*
 * Exercises the class schedule reached from the side menu against the test server, asserting on
 * what the list, tabs, calendar, filter, make-up dialog and alerts show. Checks compare flattened
 * strings: text() joins the visible non-empty TextViews of a view tree with spaces, and rows(),
 * tabs(), show() and alert() build on it, so each expected value reads like the screen. Every wait
 * goes through await(), which moves the main looper's clock on in 100 ms steps so animations and
 * delayed work finish. Some tests rewrite the seed with restartServer before logging in, and
 * elsewhere() posts a change straight to the server, signed like the app's own requests, to act as
 * another phone.
 */
package hk.com.solderia.iparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.classschedule.makeup.SelfMakeUpDialog;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The class schedule from the main screen's side menu, against the stand-in's seed: the parent's
 * two students at the first centre (leave mode Request) have five dated classes and one TBD class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ClassScheduleTest extends AppTestSupport {

    /**
     * Full texts of two scheduled rows as rows() renders them, action button included; tests use
     * them both to find a row by prefix and to check the row is back unchanged after an action is
     * undone.
     */
    private static final String MATH_0105 = "16:00 Class Tsz Hin Chan 05 Jan 2030 (Sat) Mathematics Room A Bring the workbook Apply Leave";
    private static final String PHON_0109 = "10:00 Class Hoi Yan Chan 09 Jan 2030 (Wed) English Phonics Room B Apply Leave";

    /** The make-up dialog beeps on success. */
    @Before
    public void beep() {
        // Gives every media source a 100 ms duration and no preparation delay, so the player the
        // dialog uses can prepare under Robolectric instead of failing for lack of media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void scheduleShowsTheTabsWithTheirCountsAndPullToRefreshReloads() throws Exception {
        MainActivity main = login();
        View schedule = schedule(main);
        // Each entry is a tab title and its count badge: five dated classes, one TBD class and
        // nothing pending in the seed.
        assertEquals("[Scheduled 5, Unscheduled 1, Pending 0]", tabs(schedule).toString());
        List<String> rows = rows(schedule);
        // One "Scheduled" header followed by the five classes; the first two are matched by prefix
        // only, so any text after their classroom is not pinned here.
        assertEquals(6, rows.size());
        assertEquals("Scheduled", rows.get(0));
        assertTrue(rows.get(1).startsWith("16:00 +15mins Class Tsz Hin Chan 28 Nov 2026 (Sat) Mathematics Room A"));
        assertTrue(rows.get(2).startsWith("10:00 Class Hoi Yan Chan 05 Dec 2026 (Sat) English Phonics Room B"));
        assertEquals(Arrays.asList(MATH_0105, PHON_0109,
                "16:00 Class Tsz Hin Chan 12 Jan 2030 (Sat) Mathematics Room A $100 Apply Leave"), rows.subList(3, 6));

        tab(schedule, R.id.menu_item_unscheduled);
        // Waiting on the row text rather than the tab ensures the list has been rebuilt with the
        // unscheduled header "Class (1)".
        await(() -> rows(schedule).toString().startsWith("[Class"));
        assertEquals("[Class (1), TBD Class Tsz Hin Chan TBD Mathematics TBD $300 Schedule]", rows(schedule).toString());

        tab(schedule, R.id.menu_item_pending);
        // An empty tab is detected by the empty text finishing its fade to alpha 1, which only
        // happens as await moves the clock on.
        await(() -> schedule.findViewById(R.id.empty_text).getAlpha() == 1);
        assertEquals("[Scheduled 5, Unscheduled 1, Pending 0]", tabs(schedule).toString());
        // Another phone requests a make-up of class 71002 on 16 Jan at 10:00, which the screen
        // does not know of until it reloads.
        elsewhere("makeupclass", "71002", "2030-01-16", "10:00", "Room B");
        // The refresh reloads from the server, so the pending badge turns to 1 and the class shows
        // under Pending with the requested date.
        pullToRefresh(schedule.findViewById(R.id.swipe_layout));
        await(() -> tabs(schedule).contains("Pending 1"));
        assertEquals("[Pending (1), 10:00 Class Hoi Yan Chan 09 Jan 2030 (Wed) English Phonics Room B "
                + "Makeup requested to 16 Jan 2030 10:00 Change]", rows(schedule).toString());
    }

    @Test
    public void viewActionSwitchesToTheCalendarWhereADateShowsItsClasses() {
        MainActivity main = login();
        View schedule = schedule(main);
        RecyclerView calendar = schedule.findViewById(R.id.calendar);
        // The same menu action switches between list and calendar; here it hides the list and
        // shows the calendar.
        shadowOf(main).clickMenuItem(R.id.action_view);
        await(() -> calendar.isShown() && calendar.getChildCount() > 0 && !schedule.findViewById(R.id.layout_list).isShown());
        // The calendar opens on the current month, whatever date the test runs on.
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(new Date()), text(calendar.getChildAt(0).findViewById(R.id.txt_month)));
        View december = month(calendar, 2026, Calendar.DECEMBER);
        // Activated and bold mark different things in a cell; 5 Dec is bold because a seeded class
        // falls on it, while 6 Dec, with none, is not.
        assertTrue(day(december, "25").isActivated());
        assertTrue(bold(day(december, "5")));
        assertFalse(bold(day(december, "6")));

        // Choosing a date shows a list below the calendar with the date as header and the day's
        // class without its date.
        day(month(calendar, 2030, Calendar.JANUARY), "9").performClick();
        await(() -> schedule.findViewById(R.id.layout_list).isShown() && rows(schedule).size() == 2);
        assertTrue(calendar.isShown());
        assertEquals("[09 Jan 2030, 10:00 Class Hoi Yan Chan English Phonics Room B Apply Leave]", rows(schedule).toString());

        // Switching back hides the calendar and restores the full list, where PHON_0109 is the
        // fourth class after the header.
        shadowOf(main).clickMenuItem(R.id.action_view);
        await(() -> !calendar.isShown() && rows(schedule).size() == 6);
        assertEquals(PHON_0109, rows(schedule).get(4));
    }

    @Test
    public void filterShowsOnlyTheChosenStudents() {
        MainActivity main = login();
        schedule(main);
        shadowOf(main).clickMenuItem(R.id.action_filter);
        RecyclerView students = view(main, R.id.recycler_view_class_type_filter);
        // The filter opens with both students checked.
        await(() -> checked(students).size() == 2);
        // With every student checked, select all clears all of them; it checks all again when not
        // all are checked, as the second round below shows.
        shadowOf(main).clickMenuItem(R.id.action_select_all);
        await(() -> checked(students).isEmpty());
        row(students, "Hoi Yan Chan").performClick();
        await(() -> checked(students).size() == 1);
        assertEquals("[Hoi Yan Chan]", checked(students).toString());
        shadowOf(main).clickMenuItem(R.id.action_confirm);
        // shown() waits for the list to reload with the filter applied; only the second student's
        // two dated classes remain, with no TBD class.
        View schedule = shown(main);
        assertEquals("[Scheduled 2, Unscheduled 0, Pending 0]", tabs(schedule).toString());
        assertEquals(3, rows(schedule).size());
        assertTrue(rows(schedule).get(1).startsWith("10:00 Class Hoi Yan Chan 05 Dec 2026 (Sat) English Phonics Room B"));
        assertEquals(PHON_0109, rows(schedule).get(2));

        shadowOf(main).clickMenuItem(R.id.action_filter);
        RecyclerView again = view(main, R.id.recycler_view_class_type_filter);
        await(() -> checked(again).size() == 1);
        // With only one student checked, select all checks both again, restoring the original
        // counts once confirmed.
        shadowOf(main).clickMenuItem(R.id.action_select_all);
        await(() -> checked(again).size() == 2);
        shadowOf(main).clickMenuItem(R.id.action_confirm);
        assertEquals("[Scheduled 5, Unscheduled 1, Pending 0]", tabs(shown(main)).toString());
    }

    @Test
    public void requestModeSendsLeaveMakeupAndClassAsRequests() throws Exception {
        MainActivity main = login();
        View schedule = schedule(main);
        // In the seed's Request mode, a dated class's action opens the make-up dialog with no
        // target yet, shown as TBD.
        action(schedule, MATH_0105);
        Dialog dialog = makeUpDialog();
        assertEquals("Makeup Request | Original class on 05 Jan 2030 16:00 | Requested to TBD | Confirm Absent | Request Makeup", show(dialog));
        // Day 8 in the picker's month picks the 08 Jan 2030 16:00 session, which the request line
        // then names.
        pick(dialog, "8");
        assertEquals("Requested to 08 Jan 2030 16:00", text(dialog.findViewById(R.id.dialog_target_class_request_info)));
        // The right button, "Request Makeup", sends a request that lands under Pending while the
        // class stays scheduled with a note of the request.
        dialog.findViewById(R.id.dialog_right_btn).performClick();
        await(() -> tabs(schedule).contains("Pending 1"));
        assertTrue(rows(schedule).toString(), rows(schedule).contains(
                "16:00 Class Tsz Hin Chan 05 Jan 2030 (Sat) Mathematics Room A Makeup requested to 08 Jan 2030 16:00 Bring the workbook Apply Leave"));

        tab(schedule, R.id.menu_item_pending);
        await(() -> rows(schedule).toString().startsWith("[Pending (1)"));
        action(schedule, "16:00 Class Tsz Hin Chan 05 Jan 2030");
        dialog = makeUpDialog();
        assertEquals("Makeup Request | Original class on 05 Jan 2030 16:00 | Requested to 08 Jan 2030 16:00 | Update Request | Cancel Request", show(dialog));
        // For a pending request the right button is "Cancel Request", which clears the pending
        // count.
        dialog.findViewById(R.id.dialog_right_btn).performClick();
        await(() -> tabs(schedule).contains("Pending 0"));

        tab(schedule, R.id.menu_item_unscheduled);
        await(() -> rows(schedule).toString().startsWith("[Class (1)"));
        action(schedule, "TBD Class Tsz Hin Chan");
        dialog = makeUpDialog();
        // For a TBD class the only button stays disabled until a date is picked.
        assertFalse(dialog.findViewById(R.id.dialog_left_btn).isEnabled());
        pick(dialog, "8");
        assertEquals("Class Request | Original class on TBD | Requested to 08 Jan 2030 16:00 | Request Class", show(dialog));
        // The left button is now "Request Class"; the request moves the TBD class into Pending
        // with the requested date.
        dialog.findViewById(R.id.dialog_left_btn).performClick();
        await(() -> tabs(schedule).contains("Pending 1"));
        tab(schedule, R.id.menu_item_pending);
        await(() -> rows(schedule).toString().startsWith("[Pending (1)"));
        assertEquals("[Pending (1), TBD Class Tsz Hin Chan TBD Mathematics TBD Class requested to 08 Jan 2030 16:00 $300 Change]",
                rows(schedule).toString());
    }

    @Test
    public void autoApproveArrangesAbsenceMakeupAndClassAtOnce() throws Exception {
        // AutoApprove applies changes at once, so the schedule has no Pending tab and only two
        // badges.
        restartServer(seed -> center(seed).addProperty("iparentleavemode", "AutoApprove"));
        MainActivity main = login();
        View schedule = schedule(main);
        assertEquals("[Scheduled 5, Unscheduled 1]", tabs(schedule).toString());
        action(schedule, MATH_0105);
        Dialog dialog = makeUpDialog();
        pick(dialog, "8");
        assertEquals("Makeup Arrangement | Original class on 05 Jan 2030 16:00 | Makeup class on 08 Jan 2030 16:00 | Confirm Absent | Confirm Makeup", show(dialog));
        // "Confirm Makeup" replaces the original row with a Makeup row on 08 Jan that names the
        // original class.
        dialog.findViewById(R.id.dialog_right_btn).performClick();
        String makeup = "16:00 Makeup Tsz Hin Chan 08 Jan 2030 (Tue) Mathematics Room A (Original class on 05 Jan 2030 16:00) Bring the workbook Change";
        await(() -> rows(schedule).contains(makeup));

        action(schedule, makeup);
        dialog = makeUpDialog();
        assertEquals("Makeup Arrangement | Original class on 05 Jan 2030 16:00 | Makeup class on 08 Jan 2030 16:00 | Reschedule Makeup | Cancel Makeup", show(dialog));
        // "Reschedule Makeup" opens the picker again; after moving to the next month and picking
        // 15, the second left press confirms the new date.
        dialog.findViewById(R.id.dialog_left_btn).performClick();
        nextMonth(dialog);
        pick(dialog, "15");
        dialog.findViewById(R.id.dialog_left_btn).performClick();
        String rescheduled = makeup.replace("08 Jan 2030 (Tue)", "15 Feb 2030 (Fri)");
        await(() -> rows(schedule).contains(rescheduled));

        action(schedule, rescheduled);
        // "Cancel Makeup" brings back the original row exactly as MATH_0105.
        makeUpDialog().findViewById(R.id.dialog_right_btn).performClick();
        await(() -> rows(schedule).contains(MATH_0105));

        action(schedule, MATH_0105);
        // The left button on a plain class is "Confirm Absent", which adds the attendance icon to
        // the row.
        makeUpDialog().findViewById(R.id.dialog_left_btn).performClick();
        await(() -> row(schedule, "16:00 Class Tsz Hin Chan 05 Jan 2030").findViewById(R.id.img_attendance).isShown());
        action(schedule, MATH_0105);
        dialog = makeUpDialog();
        assertEquals("Absent Arrangement | Original class on 05 Jan 2030 16:00 | Arrange Makeup | Cancel Absent", show(dialog));
        // For an absent class the right button is "Cancel Absent", which removes the icon again.
        dialog.findViewById(R.id.dialog_right_btn).performClick();
        await(() -> !row(schedule, "16:00 Class Tsz Hin Chan 05 Jan 2030").findViewById(R.id.img_attendance).isShown());

        tab(schedule, R.id.menu_item_unscheduled);
        await(() -> rows(schedule).toString().startsWith("[Class (1)"));
        action(schedule, "TBD Class Tsz Hin Chan");
        dialog = makeUpDialog();
        pick(dialog, "8");
        assertEquals("Class Arrangement | Original class on TBD | Arrange class on 08 Jan 2030 16:00 | Confirm Class", show(dialog));
        // "Confirm Class" gives the TBD class a date, moving it from Unscheduled into Scheduled.
        dialog.findViewById(R.id.dialog_left_btn).performClick();
        await(() -> tabs(schedule).toString().equals("[Scheduled 6, Unscheduled 0]"));
    }

    @Test
    public void makeupIsRefusedWhenItsSessionOrTheQuotaIsTakenMeanwhile() throws Exception {
        // Besides AutoApprove, quota counting is turned on for the first leave nature, which the
        // second refusal below relies on.
        restartServer(seed -> {
            center(seed).addProperty("iparentleavemode", "AutoApprove");
            seed.getAsJsonArray("leavenatureconfigrecords").get(0).getAsJsonObject().addProperty("count_quota", "Y");
        });
        MainActivity main = login();
        View schedule = schedule(main);
        action(schedule, "16:00 Class Tsz Hin Chan 12 Jan 2030");
        Dialog dialog = makeUpDialog();
        // While the dialog is open, the other phone takes the 15 Feb 16:00 session for class
        // 70002, so confirming that slot is refused.
        elsewhere("makeupclass", "70002", "2030-02-15", "16:00", "Room A");
        nextMonth(dialog);
        pick(dialog, "15");
        dialog.findViewById(R.id.dialog_right_btn).performClick();
        assertEquals("Leave: The requested timeslot is not available, please select another", alert());
        clickOk();
        // After the slot refusal the dialog stays open, so another date can be chosen.
        assertTrue(dialog.isShowing());

        // The other phone now makes an undated make-up of class 70001, after which the server
        // reports the quota used up.
        elsewhere("makeupclass", "70001", "", "", "");
        dialog.findViewById(R.id.dialog_right_btn).performClick();
        assertEquals("Leave: Makeup quota all used up. You can only apply leave", alert());
        clickOk();
        // After the quota alert the dialog closes and the list reloads; the other phone's change
        // has moved one class to Unscheduled, while the 12 Jan class stays as it was.
        await(() -> !dialog.isShowing() && tabs(schedule).toString().equals("[Scheduled 4, Unscheduled 2]"));
        assertTrue(rows(schedule).toString(), rows(schedule).contains("16:00 Class Tsz Hin Chan 12 Jan 2030 (Sat) Mathematics Room A $100 Apply Leave"));
    }

    @Test
    public void sessionsThatCannotBeLoadedLeaveOnlyTheAbsence() {
        MainActivity main = login();
        View schedule = schedule(main);
        // With the server stopped, the dialog cannot load make-up sessions and offers only
        // "Confirm Absent".
        server.stop();
        action(schedule, MATH_0105);
        assertEquals("Absent Arrangement | Original class on 05 Jan 2030 16:00 | Confirm Absent", show(makeUpDialog()));
    }

    @Test
    public void expiredClassOrOneBeyondTheMakeupWindowShowsAnAlertInstead() throws Exception {
        restartServer(seed -> {
            // Class 70001 becomes a make-up on 5 Jan 2027 whose validity ended on 1 Dec 2026, so
            // its action gives the expiry alert.
            JsonObject expired = studentClass(seed, "70001");
            expired.addProperty("attendance", "Makeup");
            expired.addProperty("makeupdate", "2027-01-05");
            expired.addProperty("makeuptime", "16:00");
            expired.addProperty("validity", "2026-12-01");
            // Class 71001 becomes an undated make-up whose start lies outside the make-up window,
            // so its action gives the 60-day alert.
            JsonObject late = studentClass(seed, "71001");
            late.addProperty("attendance", "Makeup");
            late.addProperty("startdate", "2026-09-01");
        });
        MainActivity main = login();
        View schedule = schedule(main);
        action(schedule, "16:00 +15mins Makeup Tsz Hin Chan 05 Jan 2027");
        assertEquals("Class Arrangement: The validity has been expired on 01 Dec 2026", alert());
        clickOk();

        tab(schedule, R.id.menu_item_unscheduled);
        await(() -> rows(schedule).size() == 4);
        action(schedule, "TBD Makeup Hoi Yan Chan");
        assertEquals("Leave: The makeup class must be arranged within 60 day(s)", alert());
        clickOk();
        // Both cases only show an alert; no make-up dialog was opened at any point.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof SelfMakeUpDialog));
    }

    // region helpers

    private View schedule(MainActivity main) {
        // Calls the activity's drawer handler directly rather than opening the drawer and tapping
        // the item.
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.ClassSchedule);
        return shown(main);
    }

    /** The schedule MainActivity shows, once its classes are loaded. */
    private static View shown(MainActivity main) {
        // Both the fragment type and a non-empty list are required; rows() returns an empty list
        // for a null view, so the lambda holds up while the fragment has no view yet.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof ClassScheduleFragment
                && !rows(main.getSupportFragmentManager().findFragmentById(R.id.layout_container).getView()).isEmpty());
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_container).getView();
    }

    /** Idles the main looper with its clock running, for the animations, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // idleUntil evaluates this lambda repeatedly; each evaluation moves the looper's clock on
        // by 100 ms first, so posted delays and animations can complete between checks.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Each tab's title and count badge. */
    private static List<String> tabs(View schedule) {
        List<String> tabs = new ArrayList<>();
        Menu menu = ((BottomNavigationView) schedule.findViewById(R.id.class_schedule_bottom_navigation_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            ViewGroup tab = schedule.findViewById(menu.getItem(i).getItemId());
            // Reads the last child of the tab's item view as its count label, giving entries such
            // as "Scheduled 5".
            tabs.add(menu.getItem(i).getTitle() + " " + ((TextView) tab.getChildAt(tab.getChildCount() - 1)).getText());
        }
        return tabs;
    }

    private static void tab(View schedule, int id) {
        schedule.findViewById(id).performClick();
    }

    /** The texts the list shows: headers, and each class's texts with its action. */
    private static List<String> rows(View schedule) {
        List<String> rows = new ArrayList<>();
        // A null view and a hidden list, as in calendar mode, both give an empty list.
        RecyclerView list = schedule == null ? null : schedule.findViewById(R.id.recycler_view);
        if (list != null && list.isShown()) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Class rows are read from their record view only; header rows lack it, so their
                // whole view is read.
                View record = list.getChildAt(i).findViewById(R.id.class_record_view);
                rows.add(text(record != null ? record : list.getChildAt(i)));
            }
        }
        return rows;
    }

    private static View row(RecyclerView list, String start) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View record = list.getChildAt(i).findViewById(R.id.class_record_view);
            if (text(record != null ? record : list.getChildAt(i)).startsWith(start)) {
                return list.getChildAt(i);
            }
        }
        // When no row matches, every row's text goes into the error to show what was there.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        throw new AssertionError("No row " + start + " in " + rows);
    }

    private static View row(View schedule, String start) {
        return row((RecyclerView) schedule.findViewById(R.id.recycler_view), start);
    }

    /** Taps the class's action button. */
    private static void action(View schedule, String start) {
        row(schedule, start).findViewById(R.id.btn_class_action).performClick();
    }

    /** The names the filter shows checked. */
    private static List<String> checked(RecyclerView students) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < students.getChildCount(); i++) {
            if (students.getChildAt(i).findViewById(R.id.img_checked).getVisibility() == View.VISIBLE) {
                names.add(text(students.getChildAt(i)));
            }
        }
        return names;
    }

    /** The calendar scrolled to the month. */
    private static View month(RecyclerView calendar, int year, int month) {
        ((LinearLayoutManager) calendar.getLayoutManager()).scrollToPositionWithOffset((year - 2000) * 12 + month, 0);
        String title = new SimpleDateFormat("MMMM yyyy").format(new GregorianCalendar(year, month, 1).getTime());
        // Scrolling completes on a later layout pass, so the test waits until the first visible
        // child is titled with the wanted month.
        await(() -> text(calendar.getChildAt(0).findViewById(R.id.txt_month)).equals(title));
        return calendar.getChildAt(0);
    }

    /** The day's cell of the calendar's month. */
    private static TextView day(View month, String day) {
        ViewGroup days = month.findViewById(R.id.grid_days);
        // Searches from child 7 onward, so the grid's first seven children are never taken for a
        // day; the first cell whose text equals the day wins.
        for (int i = 7; i < days.getChildCount(); i++) {
            if (((TextView) days.getChildAt(i)).getText().toString().equals(day)) {
                return (TextView) days.getChildAt(i);
            }
        }
        throw new AssertionError("No day " + day);
    }

    private static boolean bold(TextView day) {
        // A cell with no typeface set counts as not bold.
        return day.getTypeface() != null && day.getTypeface().getStyle() == Typeface.BOLD;
    }

    private static Dialog makeUpDialog() {
        // Waits until the latest dialog is a showing make-up dialog, since it opens after the
        // click returns.
        await(() -> ShadowDialog.getLatestDialog() instanceof SelfMakeUpDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog's title, texts and buttons. */
    private static String show(Dialog dialog) {
        List<String> shown = new ArrayList<>();
        // Reads the views in a fixed order and leaves out empty or hidden ones, so a dialog reads
        // as title, original, target, request, result and buttons joined by " | ".
        for (int id : new int[]{R.id.dialog_title, R.id.dialog_original_class_info, R.id.dialog_target_class_info,
                R.id.dialog_target_class_request_info, R.id.dialog_action_result, R.id.dialog_left_btn, R.id.dialog_right_btn}) {
            if (!text(dialog.findViewById(id)).isEmpty()) {
                shown.add(text(dialog.findViewById(id)));
            }
        }
        return String.join(" | ", shown);
    }

    /** Picks the day of the make-up date picker's month. */
    private static void pick(Dialog dialog, String day) {
        // Child 1 of the picker is its day grid, searched from child 7 as in day(); child 0 is the
        // header, whose child 2 nextMonth() taps.
        ViewGroup days = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.dialog_date_picker)).getChildAt(1);
        for (int i = 7; i < days.getChildCount(); i++) {
            if (((TextView) days.getChildAt(i)).getText().toString().equals(day)) {
                days.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("No day " + day);
    }

    private static void nextMonth(Dialog dialog) {
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.dialog_date_picker)).getChildAt(0)).getChildAt(2).performClick();
    }

    /** The title and message of the alert showing. */
    private static String alert() {
        // Also waits for a non-empty message, so an alert is not read before its message is shown.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && !text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).isEmpty());
        Dialog alert = ShadowDialog.getLatestDialog();
        // Reads as "title: message", the form the tests assert.
        return text(alert.findViewById(androidx.appcompat.R.id.alertTitle)) + ": " + text(alert.findViewById(android.R.id.message));
    }

    private static String text(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" ", texts);
    }

    private static void collect(View view, List<String> texts) {
        // Skips a view that is not visible along with its whole subtree; visibility is checked on
        // each view itself as the walk goes down.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text add nothing, so blank labels leave no extra spaces in the
        // joined string.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        long time = SystemClock.uptimeMillis();
        // A drag from y 10 down to 1500 and released there, far enough for the layout to start
        // refreshing, which the assertion below checks.
        float[] ys = {10, 600, 1500, 1500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Events are 50 ms apart, all sharing the same down time as one gesture.
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, actions[i], 100, ys[i], 0));
        }
        assertTrue(swipe.isRefreshing());
        // Robolectric runs a view's animation without calling the view's onAnimationEnd, which
        // the spinner (the layout's child besides the list) reports the pull with.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        // Picks the spinner as whichever of the first two children is not the list, then runs its
        // onAnimationEnd by reflection.
        onAnimationEnd.invoke(swipe.getChildAt(swipe.getChildAt(0) instanceof RecyclerView ? 1 : 0));
    }

    private static JsonObject center(JsonObject seed) {
        return seed.getAsJsonArray("centerrecords").get(0).getAsJsonObject();
    }

    private static JsonObject studentClass(JsonObject seed, String classKey) {
        for (JsonElement record : seed.getAsJsonArray("studentclasses")) {
            if (record.getAsJsonObject().get("classkey").getAsString().equals(classKey)) {
                return record.getAsJsonObject();
            }
        }
        throw new AssertionError(classKey);
    }

    /** The same parent changes a class from another phone meanwhile. */
    private void elsewhere(String action, String classKey, String date, String time, String classroom) throws Exception {
        // The login name is the mobile number prefixed with 852, as the server expects for this
        // parent.
        String user = "852" + MOBILE;
        // The timestamp is in Unix seconds, matching the "unixtimestamp" field.
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject body = new JsonObject();
        body.addProperty("postaction", action);
        body.addProperty("centerkey", "1");
        body.addProperty("classkey", classKey);
        body.addProperty("leavenaturelistkey", 1);
        body.addProperty("date", date);
        body.addProperty("time", time);
        body.addProperty("classroom", classroom);
        body.addProperty("loginname", user);
        body.addProperty("unixtimestamp", stamp);
        // The checksum is SHA-512 of the login name, the SHA-512 of the password and the timestamp
        // concatenated, the same form the app signs with.
        body.addProperty("checksum", sha512(user + sha512(PASSWORD) + stamp));
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + "ischool3.php").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // The server answers a change it applied with the JSON string "Success".
        assertEquals("\"Success\"", new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    // endregion
}
