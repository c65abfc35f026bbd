/*
 * Covers the conversations list in the main screen, and reading one conversation. It also holds
 * the view-reading helpers that the other message tests import. Views become text through texts,
 * which joins each shown, non-empty TextView in brackets, depth first. rows, messages and row
 * build on it after laying a list out by hand with layOut, because the tests read views between
 * frames. messages idles the main looper for 200 ms first and messagesNow does not, so a test can
 * see a state that the next reload replaces. openMessages, contacts, tap and choose move through
 * the drawer, the fragment in the main container, started activities and bottom sheets.
 */
package hk.com.solderia.iparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The parent's conversations: the list, searching and refreshing it, marking one read or unread,
 * and reading one. MessagesSendTest, MessagesAttachmentTest and MessagesViewTest follow the
 * conversation screen's other jobs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessagesTest extends AppTestSupport {

    /**
     * Row texts without the unread count; a test appends [n] for a conversation with n unread.
     */
    private static final String CENTRE_ROW = "[Mong Kok][01 Dec 2026][@Tsz Hin Chan][The centre will be closed on 25 December.]";
    private static final String STAFF_ROW = "[Mei Ling Wong][27 Nov 2026][@Tsz Hin Chan][Voice]";

    @Test
    public void conversationsShowLastMessageTimeUnreadCountAndChildAndAreSearched() {
        RecyclerView list = openMessages(login());
        assertEquals(Arrays.asList(CENTRE_ROW + "[1]", STAFF_ROW + "[2]"), rows(list));

        // The search view comes from the options menu on the activity's shadow; setQuery with
        // false filters without submitting.
        SearchView search = (SearchView) shadowOf((Activity) list.getContext()).getOptionsMenu().findItem(R.id.search).getActionView();
        // This query matches a name, while "closed" matches the last message's text, so the search
        // looks at both.
        search.setQuery("wong", false);
        idleUntil(() -> rows(list).equals(Arrays.asList(STAFF_ROW + "[2]")));
        search.setQuery("closed", false);
        idleUntil(() -> rows(list).equals(Arrays.asList(CENTRE_ROW + "[1]")));
    }

    @Test
    public void aConversationReadFromTheNewContactListLosesItsCountOnPullToRefresh() {
        MainActivity main = login();
        RecyclerView list = openMessages(main);
        shadowOf(main).clickMenuItem(R.id.action_add);
        idleUntil(() -> contacts(main) != list && contacts(main) != null && row(contacts(main), "Mong Kok") != null);
        row(contacts(main), "Mong Kok").performClick();

        // Picking a contact brings back the conversations list with the counts unchanged, and
        // opens the conversation.
        idleUntil(() -> contacts(main) != null && rows(contacts(main)).equals(Arrays.asList(CENTRE_ROW + "[1]", STAFF_ROW + "[2]")));
        RecyclerView back = contacts(main);

        MessageContactDetailActivity detail = next(main, MessageContactDetailActivity.class);
        idleUntil(() -> messages(detail).size() == 1);
        // Pull to refresh reloads the list, and the conversation just read loses its [1].
        pull(view(main, R.id.swipe_layout));
        idleUntil(() -> rows(back).equals(Arrays.asList(CENTRE_ROW, STAFF_ROW + "[2]")));
    }

    @Test
    public void longPressMarksAConversationReadAndThenUnreadOnTheServer() {
        MainActivity main = login();
        RecyclerView list = openMessages(main);
        // The first long press marks the conversation read, and the second marks it unread.
        row(list, "Mong Kok").performLongClick();
        idleUntil(() -> rows(list).get(0).equals(CENTRE_ROW));
        // openMessages loads the list anew, so the same row shows that the server kept the change.
        assertEquals(CENTRE_ROW, rows(openMessages(main)).get(0));

        // The list that openMessages just loaded.
        RecyclerView reopened = contacts(main);
        row(reopened, "Mong Kok").performLongClick();
        idleUntil(() -> rows(reopened).get(0).equals(CENTRE_ROW + "[1]"));
        assertEquals(CENTRE_ROW + "[1]", rows(openMessages(main)).get(0));
    }

    @Test
    public void aConversationShowsItsRowsWithTheUnreadDividerAndFiltersByType() {
        MainActivity main = login();
        Intent request = tap(openMessages(main), "Mei Ling Wong");
        MessageContactDetailActivity detail = Robolectric.buildActivity(MessageContactDetailActivity.class, request).setup().get();
        idleUntil(() -> messages(detail).size() == 5);
        assertEquals("Mei Ling Wong", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList(
                "[@Tsz Hin Chan][27 Nov 2026 / 00:01][Teacher_Note][27 Nov 2026]",
                "[@Hoi Yan Chan][Here is Hoi Yan's drawing from today.][General][27 Nov 2026]",
                "[2 UNREAD MESSAGES]",
                "[Tsz Hin Chan][mlwong][Tsz Hin did very well in today's maths class.][Thank you, Ms Wong! He enjoyed the class.][General][20 Nov 2026]",
                "[@Tsz Hin Chan][Tsz Hin did very well in today's maths class.][General][20 Nov 2026]"), messages(detail));
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_play).isShown());
        assertTrue(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.attachment_view).isShown());
        // Row 3, the parent's reply, keeps to the end; row 4, a received message, keeps to the
        // start.
        assertEquals(Gravity.END, side(rows, 3));
        assertEquals(Gravity.START, side(rows, 4));

        shadowOf(detail).clickMenuItem(R.id.action_filter);
        choose("Teacher_Note");
        // The filter sheet picks a message type, so only the one row of that type stays.
        idleUntil(() -> messages(detail).equals(Arrays.asList("[@Tsz Hin Chan][27 Nov 2026 / 00:01][Teacher_Note][27 Nov 2026]")));
        shadowOf(detail).clickMenuItem(R.id.action_filter);
        choose("All");
        idleUntil(() -> messages(detail).size() == 5);

        detail.onBackPressed();
        // Back sets a result, which main receives as the framework would; the conversation then
        // loses its [2].
        shadowOf(main).receiveResult(request, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idleUntil(() -> rows(contacts(main)).get(1).equals(STAFF_ROW));
        assertEquals(STAFF_ROW, rows(openMessages(main)).get(1));
    }

    @Test
    public void aReloadAfterSendingKeepsTheChosenType() {
        MessageContactDetailActivity detail = MessagesSendTest.conversation(login());
        List<String> teacherNote = Arrays.asList("[@Tsz Hin Chan][27 Nov 2026 / 00:01][Teacher_Note][27 Nov 2026]");
        shadowOf(detail).clickMenuItem(R.id.action_filter);
        choose("Teacher_Note");
        idleUntil(() -> messages(detail).equals(teacherNote));
        MessagesSendTest.send(detail, "See you on Saturday");
        // Two rows at once: the filtered row and the pending one; after the reload the filter
        // still applies, so only the filtered row is left.
        assertEquals(2, messagesNow(detail).size());
        idleUntil(() -> messages(detail).equals(teacherNote));
    }

    /** The side of the list the bubble of the row at the position keeps to. */
    static int side(RecyclerView rows, int position) {
        View bubble = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.bubble);
        // The gravity comes from the bubble's LinearLayout params, and the cast fails if the
        // parent is another kind of layout.
        return ((LinearLayout.LayoutParams) bubble.getLayoutParams()).gravity;
    }

    /** Opens the conversations from the drawer and waits for the new list's rows. */
    static RecyclerView openMessages(MainActivity main) {
        // The old fragment is kept so that the wait is for its replacement, not for the list
        // already showing.
        Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Messages);
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_container) != before
                && contacts(main) != null && contacts(main).getChildCount() > 0);
        return contacts(main);
    }

    static RecyclerView contacts(MainActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // Null when the container has no fragment or the fragment has no view yet.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recycler_view);
    }

    /** Taps the conversation and returns the intent that opens it. */
    static Intent tap(RecyclerView list, String name) {
        Activity activity = (Activity) list.getContext();
        row(list, name).performClick();
        // peekNextStartedActivity leaves the intent in the queue, and getNextStartedActivity then
        // takes it out.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The conversation's rows from the newest, each as its shown texts. */
    static List<String> messages(Activity detail) {
        // idleFor runs the main looper's tasks due within 200 ms, letting a reload and its layout
        // land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return messagesNow(detail);
    }

    /** The rows as the list holds them now, laid out without letting the main looper run. */
    static List<String> messagesNow(Activity detail) {
        RecyclerView list = layOut(detail.findViewById(R.id.recycler_view));
        List<String> rows = new ArrayList<>();
        // A missing list gives an empty result; a position without a holder becomes "?", so it
        // still counts toward the size.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            rows.add(holder == null ? "?" : texts(holder.itemView));
        }
        return rows;
    }

    /** The rows the list shows, leaving out removed ones still fading away. */
    static List<String> rows(RecyclerView list) {
        // Idles 100 ms first, so queued changes reach the adapter before layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without an adapter position are rows being removed that are still on
            // screen.
            if (list.getChildAdapterPosition(list.getChildAt(i)) != RecyclerView.NO_POSITION) {
                rows.add(texts(list.getChildAt(i)));
            }
        }
        return rows;
    }

    /** Lays the list out now, as the next frame would. */
    static RecyclerView layOut(RecyclerView list) {
        // Measures at the list's current width and height, EXACTLY, and lays it out in place, so
        // changes to the adapter bind without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list;
    }

    static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The text must fill a whole bracket, that is, be the whole of one TextView's text, so
            // a word inside a longer text does not match.
            if (texts(list.getChildAt(i)).contains("[" + text + "]")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row with the title in the bottom sheet showing. */
    static void choose(String title) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null
                && row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), title) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        row(sheet.findViewById(R.id.recycler_view), title).performClick();
        // Idles so that the choice's effects run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views, each in brackets. */
    static String texts(View view) {
        if (view instanceof TextView) {
            // A hidden or empty TextView adds nothing, not even brackets.
            return view.isShown() && ((TextView) view).length() > 0 ? "[" + ((TextView) view).getText() + "]" : "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are visited in order and recursively, so the texts read in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
