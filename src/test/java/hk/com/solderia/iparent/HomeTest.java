/*
 * Robolectric tests of the home list, the full-screen slide viewer and the photo corner, each
 * starting from login(). Several tests change the server's seed JSON through restartServer after
 * logging in, or stop the server. They then pull to refresh and wait with idleUntil until the list
 * shows the new state. Because RecyclerView exposes only attached rows, the tall screen qualifier
 * keeps every home row and both photo posts laid out. Helpers find the home list, open the photo
 * corner and drive its toolbar search.
 */
package hk.com.solderia.iparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.ischool.widget.imageslider.ImageSlider;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen (notifications centre), the full-screen slide viewer, the photo corner and its
 * photo viewer, run from the login against the backend stand-in. The screen is tall enough for the
 * whole home list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTest extends AppTestSupport {

    @Test
    public void homeShowsTodayTheSlidesTheSummaryAndTheClassSections() {
        MainActivity main = login();
        RecyclerView list = homeList(main);

        // Builds the header's expected value from today's date in the US locale, so the test
        // passes on any day.
        assertEquals(new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.US).format(new Date()),
                ((TextView) view(main, R.id.txt_notification_center_date)).getText().toString());
        ImageSlider slider = view(main, R.id.img_slider);
        // The slider is expected to hold exactly two slides.
        assertEquals(2, slider.getAdapter().getItemCount());
        assertTrue(shownTexts(slider).contains("Open Day on 9 January"));
        // Child 1 is the summary row. It shows, in order, the unread message count, the
        // outstanding amount, the Pay button and the coupon count.
        assertEquals(Arrays.asList("3", "Messages", "$1,100.00", "Outstanding", "Pay", "1", "Coupon"), shownTexts(list.getChildAt(1)));
        assertEquals(Arrays.asList(
                "First Class (1)", "Tsz Hin Chan", "English Phonics (Weekly)", "02/02/2030\n11:00",
                "Next Class (1)", "Tsz Hin Chan", "Mathematics (Weekly)", "05/01/2030\n16:00",
                "Pending Renewal (1)", "Hoi Yan Chan", "English Phonics (Weekly)", "19/09/2026"), sections(list));
    }

    @Test
    public void summaryRowOpensMessagesPaymentAndCoupons() {
        MainActivity main = login();

        // Each summary tap replaces the fragment in layout_container. The test goes back to Home
        // before each next tap so that the summary row exists again.
        homeList(main).getChildAt(1).findViewById(R.id.layout_notification_messages).performClick();
        assertShown(main, MessageContactCenterFragment.class, "Messages");
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Home);
        homeList(main).getChildAt(1).findViewById(R.id.btn_notification_pay).performClick();
        assertShown(main, PaymentFragment.class, "Payment");
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Home);
        homeList(main).getChildAt(1).findViewById(R.id.layout_notification_coupon).performClick();
        assertShown(main, CouponRecordsFragment.class, "Coupon");
    }

    @Test
    public void payIsOfferedOnlyWhereTheCentreTakesPaymentInTheApp() throws IOException {
        // Turns off the first centre record's Android in-app pay flag. The only expected change is
        // that "Pay" drops out of the summary row.
        restartServer(seed -> seed.getAsJsonArray("centerrecords").get(0).getAsJsonObject().addProperty("enableparentinapppay_android", "N"));
        MainActivity main = login();

        assertEquals(Arrays.asList("3", "Messages", "$1,100.00", "Outstanding", "1", "Coupon"), shownTexts(homeList(main).getChildAt(1)));
    }

    @Test
    public void pullToRefreshShowsTheServersNewStateWithoutASummaryWhenNothingIsUnreadOrOwed() throws Exception {
        MainActivity main = login();
        RecyclerView list = homeList(main);

        // The seed changes after login, so the screen keeps its old state until the pull. All
        // messages get a read time, every enrollment and sales record is paid in full, and class
        // 70021 is removed.
        restartServer(seed -> {
            seed.getAsJsonArray("messages").forEach(message -> message.getAsJsonObject().addProperty("readtime", "2026-12-01 10:00:00"));
            for (String name : new String[]{"enrollments", "salesrecords"}) {
                seed.getAsJsonArray(name).forEach(record -> record.getAsJsonObject().add("paid", record.getAsJsonObject().get("totalfee")));
            }
            seed.getAsJsonArray("classes").asList().removeIf(lesson -> lesson.getAsJsonObject().get("classkey").getAsString().equals("70021"));
        });
        pull(view(main, R.id.list_notifications_refresh));

        // "Last Class (1)" appears only after the refresh. Waiting for it and for the list to be
        // shown makes sure the new data is on screen.
        idleUntil(() -> list.isShown() && shownTexts(list).contains("Last Class (1)"));
        // With nothing unread or owed, the summary texts are gone.
        assertFalse(shownTexts(list).contains("Messages"));
        // The First Class entry now shows the same date and time as the new Last Class entry.
        assertEquals(Arrays.asList(
                "First Class (1)", "Tsz Hin Chan", "English Phonics (Weekly)", "09/02/2030\n11:00",
                "Next Class (1)", "Tsz Hin Chan", "Mathematics (Weekly)", "05/01/2030\n16:00",
                "Last Class (1)", "Tsz Hin Chan", "English Phonics (Weekly)", "09/02/2030\n11:00",
                "Pending Renewal (1)", "Hoi Yan Chan", "English Phonics (Weekly)", "19/09/2026"), sections(list));
    }

    @Test
    public void aRefreshTheServerFailsShowsTheServerError() throws Exception {
        MainActivity main = login();
        homeList(main);

        // With the server stopped, the refresh request fails. The app's server-error message is
        // expected.
        server.stop();
        pull(view(main, R.id.list_notifications_refresh));

        assertEquals(main.getString(R.string.msg_server_error), awaitMessage());
    }

    @Test
    public void aSlideOpensFullScreenAndTheSliderKeepsThePositionSeen() {
        MainActivity main = login();
        ImageSlider slider = view(main, R.id.img_slider);

        slider.getChildAt(0).performClick();
        // The start intent is kept so the viewer's result can be handed back to the main activity
        // later.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        FullScreenImageViewerActivity viewer = next(main, FullScreenImageViewerActivity.class);
        TextView position = view(viewer, R.id.txt_position);
        // The viewer numbers slides from 1, so "2 / 2" below is the slider's position 1.
        assertEquals("1 / 2", position.getText().toString());
        ((RecyclerView) view(viewer, R.id.recycler_view)).scrollToPosition(1);
        idleUntil(() -> position.getText().toString().equals("2 / 2"));
        viewer.finish();

        // Robolectric does not send a finished activity's result back by itself. This passes the
        // viewer's result code and intent to the main activity by hand.
        shadowOf(main).receiveResult(opened, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageSlider shown = view(main, R.id.img_slider);
        // The slider returns at the zero-based position last seen in the viewer and shows the
        // second slide's caption.
        assertEquals(1, shown.getCurrentPosition());
        assertTrue(shownTexts(shown).contains("Timetable 2027.pdf"));
    }

    @Test
    public void photoCornerListsTheCentresPostsAndOpensAPostsPhotos() {
        MainActivity main = login();
        RecyclerView posts = photoCorner(main);

        // The first post has no like-count line. The second shows "1 person likes it" before its
        // buttons.
        assertEquals(Arrays.asList("Christmas cards", "12 Dec 2026 11:30  Christmas workshop", "Every child made a card to take home.",
                "Like", "Favourite", "Share"), shownTexts(posts.getChildAt(0)));
        assertEquals(Arrays.asList("Fractions with pizza", "28 Nov 2026 17:10  MATH P3 Sat 16:00", "We cut paper pizzas into halves, thirds and quarters.",
                "1 person likes it", "Like", "Favourite", "Share"), shownTexts(posts.getChildAt(1)));

        ((ViewGroup) posts.getChildAt(1).findViewById(R.id.layout_post_thumbnails)).getChildAt(1).performClick();
        PhotoViewerActivity viewer = next(main, PhotoViewerActivity.class);
        assertEquals("2 / 2", ((TextView) view(viewer, R.id.txt_position)).getText().toString());
    }

    @Test
    public void likeAndFavouriteAreKeptOnTheServer() {
        MainActivity main = login();
        RecyclerView posts = photoCorner(main);
        View pizza = posts.getChildAt(1);

        pizza.findViewById(R.id.btn_post_like).performClick();
        // After the user's like, the count line counts the user plus the one earlier like.
        idleUntil(() -> shownTexts(pizza).contains("You and 1 other like it"));
        View cards = posts.getChildAt(0);
        cards.findViewById(R.id.btn_post_favorite).performClick();
        pizza.findViewById(R.id.btn_post_favorite).performClick();
        idleUntil(() -> isFavourite(cards) && isFavourite(pizza));
        // A second tap on the favourite button clears it again, so only the first post stays a
        // favourite.
        pizza.findViewById(R.id.btn_post_favorite).performClick();
        idleUntil(() -> !isFavourite(pizza));

        // Opening the photo corner again reloads the posts, which shows the like and favourites
        // were kept.
        RecyclerView reloaded = photoCorner(main);
        assertTrue(shownTexts(reloaded.getChildAt(1)).contains("You and 1 other like it"));
        // Opens search with an empty keyword before tapping the favourite filter, the same order
        // the search test uses.
        search(main, "");
        view(main, R.id.photo_home_filter_favorite).performClick();
        idleUntil(() -> reloaded.getChildCount() == 1);
        assertEquals("Christmas cards", shownTexts(reloaded.getChildAt(0)).get(0));
    }

    @Test
    public void photoCornerPullToRefreshShowsTheServersChanges() throws Exception {
        MainActivity main = login();
        RecyclerView posts = photoCorner(main);

        // Adds a like to the seed's second post. That post is card 0 on screen, which had no like
        // line before, so the new line appears there.
        restartServer(seed -> seed.getAsJsonArray("classphotoposts").get(1).getAsJsonObject().getAsJsonArray("likes").add("85223456789"));
        pull(view(main, R.id.thumbnailviewer_refresh));

        idleUntil(() -> posts.isShown() && shownTexts(posts.getChildAt(0)).contains("1 person likes it"));
    }

    @Test
    public void searchFindsPostsByTitleTextOrClass() {
        MainActivity main = login();
        RecyclerView posts = photoCorner(main);

        // The uppercase keyword still finds the post, so matching ignores case.
        search(main, "PIZZA");
        idleUntil(() -> posts.getChildCount() == 1);
        assertEquals("Fractions with pizza", shownTexts(posts.getChildAt(0)).get(0));
        // "workshop" occurs only in a post's subtitle line, and "halves" only in a post's text.
        search(main, "workshop");
        idleUntil(() -> posts.getChildCount() == 1 && shownTexts(posts.getChildAt(0)).get(0).equals("Christmas cards"));
        search(main, "halves");
        idleUntil(() -> posts.getChildCount() == 1 && shownTexts(posts.getChildAt(0)).get(0).equals("Fractions with pizza"));
        // No post is a favourite in this test. The filter leaves no cards, and a second tap turns
        // it off again.
        view(main, R.id.photo_home_filter_favorite).performClick();
        idleUntil(() -> posts.getChildCount() == 0);
        view(main, R.id.photo_home_filter_favorite).performClick();
        idleUntil(() -> posts.getChildCount() == 1);
        search(main, "");
        // An empty keyword brings back both posts.
        idleUntil(() -> posts.getChildCount() == 2);
    }

    @Test
    public void shareSendsThePostsPhotos() {
        MainActivity main = login();
        RecyclerView posts = photoCorner(main);

        posts.getChildAt(1).findViewById(R.id.btn_post_share).performClick();
        // Waits until the share action has started an activity.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> photos = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The chooser wraps a multiple-send intent whose streams are the post's two photos, in
        // order.
        assertEquals(Arrays.asList("801_1.jpg", "801_2.jpg"), Arrays.asList(photos.get(0).getLastPathSegment(), photos.get(1).getLastPathSegment()));
    }

    private RecyclerView photoCorner(MainActivity main) {
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.PhotoCorner);
        RecyclerView posts = view(main, R.id.recycler_view);
        // Waits for both seeded posts. Another call navigates again and so reloads them.
        idleUntil(() -> posts.getChildCount() == 2);
        return posts;
    }

    /** Taps the toolbar's search action, unless it is open, and types the keyword. */
    private static void search(MainActivity main, String keyword) {
        MenuItem searchItem = actionBar(main).getMenu().findItem(R.id.photo_home_search);
        // Taps only when search is collapsed, so repeated calls do not tap an open search view.
        if (!searchItem.isActionViewExpanded()) {
            view(main, R.id.photo_home_search).performClick();
        }
        ((TextView) view(main, androidx.appcompat.R.id.search_src_text)).setText(keyword);
    }

    private static boolean isFavourite(View card) {
        // The favourite button's text turns red when the post is a favourite.
        return ((TextView) card.findViewById(R.id.btn_post_favorite)).getCurrentTextColor() == ContextCompat.getColor(card.getContext(), R.color.red);
    }

    private static Toolbar actionBar(Activity activity) {
        return view(activity, androidx.appcompat.R.id.action_bar);
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> screen, String title) {
        // Waits until layout_container holds the expected fragment, then checks the activity
        // title.
        idleUntil(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.layout_container)));
        assertEquals(title, main.getTitle().toString());
    }

    /** The texts of the home list's rows below the slider and the summary. */
    private static List<String> sections(RecyclerView list) {
        List<String> texts = shownTexts(list);
        // If "First Class (1)" is missing, indexOf returns -1 and subList throws
        // IndexOutOfBoundsException.
        return texts.subList(texts.indexOf("First Class (1)"), texts.size());
    }

    private RecyclerView homeList(MainActivity main) {
        RecyclerView list = view(main, R.id.list_notifications);
        // More than two children means at least one row has loaded beyond the first two, which
        // hold the slider and the summary.
        idleUntil(() -> list.getChildCount() > 2);
        return list;
    }
}
