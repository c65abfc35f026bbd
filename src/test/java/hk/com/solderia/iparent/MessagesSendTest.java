/*
 * Checks writing in a conversation: a sent text shows at once with a pending status and is then
 * replaced by the server's reload. It also covers choosing the sender in the editor's avatar
 * sheet, quoting in a reply, a refusal from the server, and deleting several rows in multi-select
 * mode. Each test logs in and opens the same conversation through conversationController, which
 * waits for its five rows. Writing goes through send, which fills the message box and taps send
 * without idling. Rows are compared as the bracketed shown texts built by MessagesTest's helpers,
 * and each wait goes through idleUntil so that server replies can arrive.
 */
package hk.com.solderia.iparent;

import static hk.com.solderia.iparent.MessagesTest.choose;
import static hk.com.solderia.iparent.MessagesTest.contacts;
import static hk.com.solderia.iparent.MessagesTest.messages;
import static hk.com.solderia.iparent.MessagesTest.messagesNow;
import static hk.com.solderia.iparent.MessagesTest.openMessages;
import static hk.com.solderia.iparent.MessagesTest.rows;
import static hk.com.solderia.iparent.MessagesTest.tap;
import static hk.com.solderia.iparent.MessagesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Writing in a conversation: text from the chosen child, a new conversation's sender, replies and
 * deleting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessagesSendTest extends AppTestSupport {

    @Test
    public void sentTextShowsAtOnceThenReloadsAndTheChosenChildSendsIt() {
        MainActivity main = login();
        MessageContactDetailActivity detail = conversation(main);
        ((TextView) detail.findViewById(R.id.edt_message)).setText("   ");
        assertFalse(detail.findViewById(R.id.btn_send).isShown());
        send(detail, "See you on Saturday");
        // Six rows straight after the tap, the five loaded ones plus the new one, read before the
        // looper can run the reload.
        assertEquals(6, messagesNow(detail).size());
        assertTrue(messagesNow(detail).get(0).startsWith("[Tsz Hin Chan][See you on Saturday][General]"));
        // The status icon marks the row as still pending.
        assertTrue(row(detail, 0).findViewById(R.id.img_status).isShown());
        idleUntil(() -> messages(detail).size() == 5 && !row(detail, 0).findViewById(R.id.img_status).isShown());
        assertTrue(messages(detail).get(0).startsWith("[Tsz Hin Chan][See you on Saturday][General]"));

        // The avatar in the editor opens a sheet of children, and the chosen one becomes the
        // sender.
        detail.findViewById(R.id.message_editor).findViewById(R.id.img_avatar).performClick();
        choose("Hoi Yan Chan");
        send(detail, "Hoi Yan will be late");
        idleUntil(() -> messages(detail).size() == 6 && !row(detail, 0).findViewById(R.id.img_status).isShown());
        assertTrue(messages(detail).get(0).startsWith("[Hoi Yan Chan][Hoi Yan will be late][General]"));
        // The conversations list in the main screen moves this conversation to the top, ending
        // with the sender and the last text.
        idleUntil(() -> rows(contacts(main)).get(0).startsWith("[Mei Ling Wong]")
                && rows(contacts(main)).get(0).endsWith("[Hoi Yan Chan:][Hoi Yan will be late]"));
    }

    @Test
    public void aNewConversationShowsTheFirstChildAsSenderWhoCanBeChanged() {
        MainActivity main = login();
        RecyclerView list = openMessages(main);
        shadowOf(main).clickMenuItem(R.id.action_add);
        // The new-contact list replaces the conversations list, so the wait is for a different
        // recycler that holds the wanted row.
        idleUntil(() -> contacts(main) != list && contacts(main) != null && MessagesTest.row(contacts(main), "David Lee") != null);
        MessagesTest.row(contacts(main), "David Lee").performClick();
        MessageContactDetailActivity detail = next(main, MessageContactDetailActivity.class);
        View avatar = detail.findViewById(R.id.message_editor).findViewById(R.id.img_avatar);
        idleUntil(avatar::isShown);

        avatar.performClick();
        // checked leaves the sheet open, so choose below taps a row in that same sheet; the next
        // avatar tap opens a fresh sheet that shows the change.
        assertTrue(checked("Hoi Yan Chan"));
        choose("Tsz Hin Chan");
        avatar.performClick();
        assertTrue(checked("Tsz Hin Chan"));
    }

    @Test
    public void aReplyCarriesTheQuoteAndTheNextMessageDoesNot() {
        MessageContactDetailActivity detail = conversation(login());
        // Row 4 is the bottom, oldest row, a received message.
        row(detail, 4).performLongClick();
        choose("Reply");
        View quote = detail.findViewById(R.id.message_editor).findViewById(R.id.message_reply);
        assertTrue(texts(quote).contains("[Tsz Hin did very well in today's maths class.]"));

        send(detail, "Thanks!");
        // Sending clears the quote from the editor.
        assertFalse(quote.isShown());
        idleUntil(() -> messages(detail).size() == 5 && !row(detail, 0).findViewById(R.id.img_status).isShown());
        // The sent row holds the quoted author and text ahead of the reply.
        assertTrue(messages(detail).get(0).contains("[mlwong][Tsz Hin did very well in today's maths class.][Thanks!]"));

        send(detail, "Bye");
        idleUntil(() -> messages(detail).size() == 6 && !row(detail, 0).findViewById(R.id.img_status).isShown());
        // The next message carries no quote: its texts go straight from the sender to the body.
        assertTrue(messages(detail).get(0).startsWith("[Tsz Hin Chan][Bye]"));

        row(detail, 4).performLongClick();
        choose("Reply");
        // Closing the quote before sending drops it from the message.
        quote.findViewById(R.id.img_reply_close).performClick();
        assertFalse(quote.isShown());
        send(detail, "Sorry, not that one");
        idleUntil(() -> messages(detail).size() == 7 && !row(detail, 0).findViewById(R.id.img_status).isShown());
        assertTrue(messages(detail).get(0).startsWith("[Tsz Hin Chan][Sorry, not that one]"));
    }

    @Test
    public void aMessageTheServerRefusesShowsItsText() {
        MessageContactDetailActivity detail = conversation(login());
        // Setting enableparentsendmessage to N on the first centre record in the server's stored
        // data makes the server refuse the send.
        server.store.getAsJsonArray("centerrecords").get(0).getAsJsonObject().addProperty("enableparentsendmessage", "N");
        send(detail, "Will Tsz Hin's class run on Sunday?");
        // awaitMessage returns the message the app shows for the refusal.
        assertEquals("No messages from parents to mlwong", awaitMessage());
    }

    @Test
    public void messagesPickedInMultiSelectModeAreDeleted() {
        MessageContactDetailActivity detail = conversation(login());
        // The long press and Delete start multi-select with the pressed row picked; tapping row 3
        // picks another; the Delete found by its text confirms.
        row(detail, 4).performLongClick();
        choose("Delete");
        row(detail, 3).performClick();
        find(detail.getWindow().getDecorView(), "Delete").performClick();
        // Five rows minus the two deleted messages leaves three, and the unread divider goes with
        // them, so two rows remain.
        idleUntil(() -> messages(detail).size() == 2);
        assertEquals(Arrays.asList("[@Tsz Hin Chan][27 Nov 2026 / 00:01][Teacher_Note][27 Nov 2026]",
                "[@Hoi Yan Chan][Here is Hoi Yan's drawing from today.][General][27 Nov 2026]"), messages(detail));
    }

    /** Opens the conversation with Mei Ling Wong from the drawer's messages. */
    static MessageContactDetailActivity conversation(MainActivity main) {
        return conversationController(main).get();
    }

    /** The conversation's controller, for a test that pauses or recreates it. */
    static ActivityController<MessageContactDetailActivity> conversationController(MainActivity main) {
        // setup creates, starts and resumes the activity from the tapped row's intent; waiting for
        // five rows means the load, including the unread divider row, has finished.
        ActivityController<MessageContactDetailActivity> controller = Robolectric.buildActivity(MessageContactDetailActivity.class,
                tap(openMessages(main), "Mei Ling Wong")).setup();
        idleUntil(() -> messages(controller.get()).size() == 5);
        return controller;
    }

    static View row(MessageContactDetailActivity detail, int position) {
        // findViewHolderForAdapterPosition is null for a position without a bound holder, so this
        // throws there instead of returning null.
        return ((RecyclerView) detail.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    static void send(MessageContactDetailActivity detail, String text) {
        ((TextView) detail.findViewById(R.id.edt_message)).setText(text);
        // Nothing is idled here: a caller reads the pending row with messagesNow, or waits.
        detail.findViewById(R.id.btn_send).performClick();
    }

    /** Whether the row with the title in the sheet showing is checked; the sheet stays. */
    static boolean checked(String title) {
        // The same wait as in choose, but the row is only read, not tapped.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null
                && MessagesTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), title) != null);
        return MessagesTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), title).findViewById(R.id.img_checked).isShown();
    }
}
