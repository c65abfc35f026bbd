/*
 * Robolectric tests of the enrollment records screen, run on the main activity that login()
 * returns. Each test opens the screen from the navigation drawer and reads the screen's
 * RecyclerView, card by card, as one string of visible texts joined by ", ". It then taps cards,
 * filter rows or toolbar actions, or presses back, and compares the new rows. Checking always goes
 * through assertRows, which waits for the list to settle before it compares.
 */
package hk.com.solderia.iparent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The very tall screen lets every card be laid out at once, because rows() reads only the attached
 * children of the RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class EnrollmentTest extends AppTestSupport {

    /**
     * Expected card text: the card's visible texts in order, joined by ", ". This card's paid
     * amount is less than its fee.
     */
    private static final String MATH = "Tsz Hin Chan, Mathematics, 28 Nov 2026, 12 Jan 2030, 20 Oct 2026, 16:00, 4, $1,200, $800";
    /**
     * This card shows a tenth text, a payment note, after its two amounts.
     */
    private static final String PHONICS_PAID = "Hoi Yan Chan, English Phonics, 05 Sep 2026, 26 Sep 2026, 25 Aug 2026, 10:00, 4, $480, $480, Paid by FPS on 25 Aug";
    private static final String PHONICS = "Tsz Hin Chan, English Phonics, 02 Feb 2030, 09 Feb 2030, 20 Jan 2027, 11:00, 2, $480, $0";

    @Test
    public void enrollmentsAreListedAsCardsWithTheUnpaidPastOneMarked() {
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.EnrollmentRecords);

        assertRows(main, MATH, PHONICS_PAID, PHONICS);
        RecyclerView list = list(main);
        // Only the first two cards' backgrounds are checked: the first has the outstanding
        // drawable, the second the normal one.
        assertEquals(R.drawable.outstanding_enrollment_record, shadowOf(list.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.enrollment_record, shadowOf(list.getChildAt(1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void filterByStudentAndSubjectThenClearIt() {
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.EnrollmentRecords);
        assertRows(main, MATH, PHONICS_PAID, PHONICS);

        menu(main, R.id.action_filter);
        // The filter screen reuses the same list. Its children 0 and 3 are the "Student" and
        // "Subject" headings, so child 2 is the second student and child 5 the second subject.
        assertRows(main, "Student", "Tsz Hin Chan", "Hoi Yan Chan", "Subject", "Mathematics", "English Phonics");
        list(main).getChildAt(2).performClick();
        list(main).getChildAt(5).performClick();
        menu(main, R.id.action_confirm);
        // After those two taps, only the first student's Mathematics card is left.
        assertRows(main, MATH);
        // The filter action's title shows whether a filter is in force.
        assertEquals("Filtered", menu(main).findItem(R.id.action_filter).getTitle().toString());

        menu(main, R.id.action_filter);
        // The clear action is tapped on the filter screen. It brings back all three cards and the
        // plain "Filter" title.
        menu(main, R.id.action_clear_filter);
        assertRows(main, MATH, PHONICS_PAID, PHONICS);
        assertEquals("Filter", menu(main).findItem(R.id.action_filter).getTitle().toString());
    }

    @Test
    public void anEnrollmentOpensWithItsClasses() {
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.EnrollmentRecords);
        assertRows(main, MATH, PHONICS_PAID, PHONICS);

        list(main).getChildAt(0).performClick();
        // The opened card lists its classes in their place: three with a time and date, then one
        // with TBD for both.
        assertRows(main,
                "16:00, Class, 28 Nov 2026 (Sat), Mathematics, TBD",
                "16:00, Class, 05 Jan 2030 (Sat), Mathematics, TBD",
                "16:00, Class, 12 Jan 2030 (Sat), Mathematics, TBD",
                "TBD, Class, TBD, Mathematics, TBD");

        // Back returns to the unchanged list of three cards.
        main.onBackPressed();
        assertRows(main, MATH, PHONICS_PAID, PHONICS);
    }

    @Test
    public void aCentreThatHidesFeesAndClassroomsShowsNeither() {
        // Logs in with argument 1. The expected card has no fee amounts, and its class rows have
        // no fifth field.
        MainActivity main = login(1);
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.EnrollmentRecords);
        assertRows(main, "Hoi Yan Chan, Drawing, 07 Mar 2030, 07 Mar 2030, 02 Nov 2026, 14:00, 2, Second half due in January");

        list(main).getChildAt(0).performClick();
        assertRows(main, "14:00, Class, 07 Mar 2030 (Thu), Drawing", "TBD, Class, TBD, Drawing");
    }

    /** Waits for the screen's list to show the rows, each as its shown texts. */
    private static void assertRows(MainActivity main, String... rows) {
        try {
            // Polls until the rows match. If idleUntil gives up with an AssertionError, the plain
            // assertEquals repeats the check so the failure shows both lists.
            idleUntil(() -> Arrays.asList(rows).equals(rows(main)));
        } catch (AssertionError timedOut) {
            assertEquals(Arrays.asList(rows), rows(main));
        }
    }

    private static List<String> rows(MainActivity main) {
        RecyclerView list = list(main);
        List<String> rows = new ArrayList<>();
        // A missing list gives no rows, so the wait goes on while the screen is still being built.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(String.join(", ", visibleTexts(list.getChildAt(i))));
        }
        return rows;
    }

    private static RecyclerView list(MainActivity main) {
        // Looks only inside layout_container, which holds the current fragment, so the list
        // belongs to the shown screen.
        return main.findViewById(R.id.layout_container).findViewById(R.id.recycler_view);
    }

    private static android.view.Menu menu(Activity main) {
        return ((Toolbar) main.findViewById(R.id.action_bar)).getMenu();
    }

    /** Taps the action bar's item once the screen has put it there. */
    private static void menu(Activity main, int id) {
        // The screen adds its items to the toolbar after it is shown, so the tap waits for the
        // item to exist.
        idleUntil(() -> menu(main).findItem(id) != null);
        menu(main).performIdentifierAction(id, 0);
    }
}
