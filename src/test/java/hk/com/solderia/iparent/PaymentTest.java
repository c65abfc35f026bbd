package hk.com.solderia.iparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.payment.CheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The tall screen keeps every row of these short lists laid out at once, and the PostingWebView
 * shadow replaces every WebView's post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp", shadows = PaymentTest.PostingWebView.class)
public class PaymentTest extends AppTestSupport {

    /**
     * Each expected row is that row's visible texts joined with ", ", so a section header is a
     * single word.
     */
    private static final String ENROLLMENT = "Enrollment";
    private static final String MATH = "Mathematics, 28 Nov 2026 - 12 Jan 2030, 16:00 | 4 classes, Tsz Hin Chan, $400";
    private static final String PHONICS = "English Phonics, 02 Feb 2030 - 09 Feb 2030, 11:00 | 2 classes, Tsz Hin Chan, $480";
    private static final String SALES = "Sales";
    private static final String BOOK = "Maths Workbook P2, 1 quantity, Tsz Hin Chan, $120";
    private static final String BOOK_2 = "Maths Workbook P2, 1 quantity, Hoi Yan Chan, $100";
    /**
     * The outstanding list in the order it is shown: the Enrollment section with two courses, then
     * the Sales section with two books.
     */
    private static final String[] OWED = {ENROLLMENT, MATH, PHONICS, SALES, BOOK, BOOK_2};
    /**
     * Sales record rows, in the order the sales record list shows them unfiltered.
     */
    private static final String SALE_1 = "Maths Workbook P2, 01 Sep 2026, Tsz Hin Chan, $120.00, x1";
    private static final String SALE_2 = "Phonics Flash Cards, 15 Sep 2026, Hoi Yan Chan, $160.00, x2";
    private static final String SALE_3 = "Maths Workbook P2, 02 Oct 2026, Hoi Yan Chan, $120.00, x1";

    /**
     * The WebView's engine doesn't run under Robolectric: this keeps what the page posts, and
     * loadPaymentPage does the rest of what the engine would.
     */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Kept for loadPaymentPage, which does the post itself; both stay null until the app calls
         * postUrl.
         */
        private String postedUrl;
        private byte[] postedData;

        /**
         * Records the request instead of loading it, so nothing leaves the WebView.
         */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    @Test
    public void outstandingItemsAreListedBySectionSearchedAndSelected() {
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Payment);
        assertRows(main, android.R.id.list, OWED);
        // Four items start out selected: 400 + 480 + 120 + 100 = 1,100.
        assertEquals(Arrays.asList("4 items selected", "$1,100.00", "Checkout"), footer(main));

        // Child 1 is the Mathematics row, so tapping it deselects $400, leaving 3 items and $700.
        list(main, android.R.id.list).getChildAt(1).performClick();
        assertEquals(Arrays.asList("3 items selected", "$700.00", "Checkout"), footer(main));

        ((SearchView) menu(main).findItem(R.id.search).getActionView()).setQuery("Hoi Yan", false);
        assertRows(main, android.R.id.list, SALES, BOOK_2);
    }

    @Test
    public void aCentreWithoutInAppPayListsWhatIsOwedWithoutSelection() throws IOException {
        // The first centre's in-app pay flag is set to "N" in the seed before the server restarts.
        restartServer(seed -> seed.getAsJsonArray("centerrecords").get(0).getAsJsonObject().addProperty("enableparentinapppay_android", "N"));
        MainActivity main = login();
        main.goToPaymentFragment();
        assertRows(main, android.R.id.list, OWED);

        list(main, android.R.id.list).getChildAt(1).performClick();
        // Waits a full second, longer than the footer's delay, so a footer that is never shown
        // cannot pass by timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(main.findViewById(R.id.layout_footer).isShown());
        assertNull(menu(main).findItem(R.id.select_all));
    }

    @Test
    public void checkoutShowsTheSummaryAndTheCentresMethods() {
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Payment);
        checkout(main);
        // The total to pay is the subtotal minus what was already paid: 1,920 − 820 = 1,100.
        assertEquals(Arrays.asList("Summary", "Subtotal", "$1,920.00", "Total paid", "$820.00", "Pay total", "$1,100.00",
                "Payment Methods", "AlipayHK", "Credit Card", "FPS", "Pay $1,100.00"), visibleTexts(main.findViewById(R.id.layout_container)));
    }

    @Test
    public void payChecksTheWalletAppTheMethodsLimitAndShowsTheServersRefusal() throws IOException {
        // Caps AlipayHK at $500 per transaction, below the $1,100 total.
        restartServer(seed -> seed.getAsJsonArray("centerrecords").get(0).getAsJsonObject().addProperty("alipayhktransactionlimit", 500));
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Payment);
        checkout(main);

        // Without the wallet app installed, paying stops at an install prompt.
        pay(main, R.id.radio_alipay);
        assertEquals("Please install AlipayHK app first", dialog(DialogInterface.BUTTON_POSITIVE));
        install(main, R.string.alipay_package);
        pay(main, R.id.radio_alipay);
        // With the app present, the $1,100 total exceeds the limit, so the app asks first; the
        // negative button keeps the checkout step.
        assertEquals("You can only pay a maximum of $500.00 per transaction. Would you like to proceed?", dialog(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(step(main) instanceof CheckoutFragment);

        // Changes the live store mid-test so the centre no longer lists Credit Card, and the
        // server refuses the VISA payment.
        server.store.getAsJsonArray("centerrecords").get(0).getAsJsonObject().addProperty("parentpaymethods_android", "FPS,AlipayHK");
        pay(main, R.id.radio_visa_card);
        assertEquals("The centre doesn't take VISA", dialog(DialogInterface.BUTTON_POSITIVE));
        assertTrue(step(main) instanceof CheckoutFragment);
    }

    @Test
    public void aPaidPaymentCappedAtTheLimitSettlesPartAndTheNextCheckoutAsksTheRest() throws IOException {
        restartServer(seed -> seed.getAsJsonArray("centerrecords").get(0).getAsJsonObject().addProperty("alipayhktransactionlimit", 500));
        MainActivity main = login();
        install(main, R.string.alipay_package);
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Payment);
        checkout(main);
        // The gateway will answer paid, and PayTask is given its next result, so the wallet step
        // completes without the app.
        answerPaid();
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));

        pay(main, R.id.radio_alipay);
        // The first dialog is the limit question, and the positive button goes ahead with the
        // capped payment.
        dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Payment successful", dialog(DialogInterface.BUTTON_POSITIVE));
        // The $500 covers Mathematics ($400) in full and $100 of Phonics, which drops from $480 to
        // $380.
        assertRows(main, android.R.id.list, ENROLLMENT, PHONICS.replace("$480", "$380"), SALES, BOOK, BOOK_2);

        checkout(main);
        // The next checkout asks for the rest: 1,100 − 500 = 600.
        assertTrue(visibleTexts(main.findViewById(R.id.layout_container)).contains("Pay $600.00"));
    }

    @Test
    public void eachGatewayOfTheFirstCentreAnswersUnpaid() throws IOException {
        MainActivity main = login();
        install(main, R.string.alipay_package);
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Payment);

        checkout(main);
        pay(main, R.id.radio_alipay);
        assertEquals("Payment cancelled", dialog(DialogInterface.BUTTON_POSITIVE));

        checkout(main);
        pay(main, R.id.radio_visa_card);
        loadPaymentPage(main);
        assertEquals("Not paid", dialog(DialogInterface.BUTTON_POSITIVE));

        checkout(main);
        pay(main, R.id.radio_fps);
        loadPaymentPage(main);
        assertEquals("Not paid", dialog(DialogInterface.BUTTON_POSITIVE));
        assertRows(main, android.R.id.list, OWED);
    }

    @Test
    public void eachGatewayOfTheSecondCentreAnswersUnpaid() throws IOException {
        // Signs in at the second centre, whose gateways are PayMe and Tap & Go and whose
        // outstanding list differs.
        MainActivity main = login(1);
        install(main, R.string.payme_package);
        install(main, R.string.tapNgo_package);
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Payment);

        checkout(main);
        pay(main, R.id.radio_pay_me);
        loadPaymentPage(main);
        assertEquals("Not paid", dialog(DialogInterface.BUTTON_POSITIVE));

        checkout(main);
        pay(main, R.id.radio_tap_n_go);
        assertEquals("Payment cancelled", dialog(DialogInterface.BUTTON_POSITIVE));
        assertRows(main, android.R.id.list, ENROLLMENT, "Drawing, 07 Mar 2030 - 07 Mar 2030, 14:00 | 2 classes, Hoi Yan Chan, $480",
                SALES, "Drawing Set, 1 quantity, Tsz Hin Chan, $100");
    }

    @Test
    public void aPaidWebPaymentClearsThePaidItems() throws IOException {
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Payment);
        // Waits for the initial selection first, so the taps below toggle it rather than being
        // overwritten by it.
        footer(main);
        list(main, android.R.id.list).getChildAt(4).performClick();
        list(main, android.R.id.list).getChildAt(5).performClick();
        // Rows 4 and 5 are the two workbooks, so deselecting them leaves 400 + 480 = 880 across 2
        // items.
        assertEquals(Arrays.asList("2 items selected", "$880.00", "Checkout"), footer(main));
        checkout(main);
        answerPaid();

        pay(main, R.id.radio_visa_card);
        loadPaymentPage(main);
        assertEquals("Payment successful", dialog(DialogInterface.BUTTON_POSITIVE));
        // Both courses are paid, so the Enrollment section disappears and only the Sales section
        // stays.
        assertRows(main, android.R.id.list, SALES, BOOK, BOOK_2);
    }

    @Test
    public void salesRecordsAreListedAndRefreshKeepsOneFilterAction() throws Exception {
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.SalesRecords);
        assertRows(main, R.id.sales_record_list, SALE_1, SALE_2, SALE_3);

        SwipeRefreshLayout refresh = main.findViewById(R.id.sales_record_refresh);
        // SwipeRefreshLayout offers no public way to fire a refresh, so its private listener field
        // is read and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idleUntil(() -> !refresh.isRefreshing());
        assertRows(main, R.id.sales_record_list, SALE_1, SALE_2, SALE_3);
        // A refresh must not add a second filter action to the menu.
        assertEquals(1, menu(main).size());
    }

    @Test
    public void salesRecordsAreFilteredByStudentAndProduct() {
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.SalesRecords);
        assertRows(main, R.id.sales_record_list, SALE_1, SALE_2, SALE_3);

        menu(main, R.id.action_filter);
        assertRows(main, R.id.recycler_view_student, "Tsz Hin Chan", "Hoi Yan Chan");
        assertRows(main, R.id.recycler_view_product, "Maths Workbook P2", "Phonics Flash Cards");
        // Every student starts out selected, so tapping Hoi Yan Chan removes her and leaves only
        // Tsz Hin Chan's sale.
        list(main, R.id.recycler_view_student).getChildAt(1).performClick();
        menu(main, R.id.action_confirm);
        assertRows(main, R.id.sales_record_list, SALE_1);
        idleUntil(() -> "Filtered".contentEquals(menu(main).findItem(R.id.action_filter).getTitle()));

        menu(main, R.id.action_filter);
        assertRows(main, R.id.recycler_view_product, "Maths Workbook P2", "Phonics Flash Cards");
        // Deselects Phonics Flash Cards and re-selects Hoi Yan Chan, which leaves the two Maths
        // Workbook sales.
        list(main, R.id.recycler_view_product).getChildAt(1).performClick();
        list(main, R.id.recycler_view_student).getChildAt(1).performClick();
        menu(main, R.id.action_confirm);
        assertRows(main, R.id.sales_record_list, SALE_1, SALE_3);
    }

    @Test
    public void couponsAreFilteredAndValidThroughTheirLastDay() throws IOException {
        restartServer(seed -> {
            // Copies the first coupon under key C1005 with today as its last valid day, which
            // exercises the end of the validity range.
            JsonObject coupon = seed.getAsJsonArray("coupons").get(0).getAsJsonObject().deepCopy();
            coupon.addProperty("couponkey", "C1005");
            coupon.addProperty("effectiveto", LocalDate.now().toString());
            seed.getAsJsonArray("coupons").add(coupon);
        });
        MainActivity main = login();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Coupons);
        String valid = "Tsz Hin Chan, $100 off the next term of Mathematics, Valid from 02 Jan 2026, Expires on 31 Dec 2099, IDC1001, $100, Tuition";
        String lastDay = "Tsz Hin Chan, $100 off the next term of Mathematics, Valid from 02 Jan 2026, Expires on "
                + LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)) + ", IDC1005, $100, Tuition";
        String later = "Hoi Yan Chan, 10% off Phonics Flash Cards, Valid from 01 Jan 2098, Expires on 31 Dec 2099, IDC1002, 10%, Product";
        String used = "Tsz Hin Chan, $20 off Maths Workbook P2, Valid from 02 Jan 2026, Used on 05 Mar 2026, IDC1003, $20, Product";
        String expired = "Hoi Yan Chan, $50 off English Phonics, Valid from 01 Jun 2025, Expired on 31 Dec 2025, IDC1004, $50, Tuition";
        // The default tab lists the valid coupons, and one expiring today still counts as valid.
        assertRows(main, R.id.coupon_record_list, valid, lastDay);

        TabLayout tabs = main.findViewById(R.id.tab_coupon_filter);
        // Tab 0 lists every coupon, and tabs 2, 3 and 4 each keep one state: not yet valid, used
        // and expired.
        tabs.getTabAt(0).select();
        assertRows(main, R.id.coupon_record_list, valid, later, used, expired, lastDay);
        tabs.getTabAt(2).select();
        assertRows(main, R.id.coupon_record_list, later);
        tabs.getTabAt(3).select();
        assertRows(main, R.id.coupon_record_list, used);
        tabs.getTabAt(4).select();
        assertRows(main, R.id.coupon_record_list, expired);
    }

    /** The gateway's answer for the next payment, set as a test may: paid. */
    private void answerPaid() throws IOException {
        // Requesting the URL sets the gateway's answer on the server, and the reply body is
        // discarded.
        new URL(server.getUrl() + "paymentgateway.php?answer=paid").openStream().close();
    }

    /**
     * Adds a package named by the string resource, so the app's check for that wallet app finds it
     * installed.
     */
    private static void install(Activity activity, int packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = activity.getString(packageName);
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Checkout on the outstanding list, once its selection is made. */
    private static void checkout(MainActivity main) {
        // Waits for the list and its selection first, because confirming earlier would check out
        // an empty selection.
        footer(main);
        main.findViewById(R.id.button_confirm).performClick();
        idleUntil(() -> step(main) instanceof CheckoutFragment && step(main).getView() != null);
    }

    private static void pay(MainActivity main, int method) {
        // The checkout screen reuses the button_confirm id for its pay button, so picking a method
        // and confirming is a single payment attempt.
        main.<TextView>findViewById(method).performClick();
        main.findViewById(R.id.button_confirm).performClick();
    }

    /** The payment screen's step showing. */
    private static Fragment step(MainActivity main) {
        Fragment payment = main.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // Returns null while the payment fragment is missing or not attached, so the polls calling
        // this keep waiting instead of failing.
        return payment == null || !payment.isAdded() ? null : payment.getChildFragmentManager().findFragmentById(R.id.payment_container);
    }

    /**
     * What the WebView does with the page it was told to post: the post to the server, then the
     * page-finished callback and the text of the page for the script it runs.
     */
    private static void loadPaymentPage(MainActivity main) throws IOException {
        // Polls until the web step has a view, since only then has the WebView posted.
        idleUntil(() -> step(main) instanceof WebViewFragment && step(main).getView() != null);
        WebView webView = (WebView) step(main).getView();
        PostingWebView engine = Shadow.extract(webView);
        HttpURLConnection connection = (HttpURLConnection) new URL(engine.postedUrl).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(engine.postedData);
        }
        String page;
        // Error replies are read from the error stream, so the server's page still reaches the
        // script.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page-finished callback comes first because it is what makes the app run its script,
        // and only then does a script callback exist to answer.
        engine.getWebViewClient().onPageFinished(webView, engine.postedUrl);
        // The page text is encoded as a JSON string, matching the form in which a WebView returns
        // a script's value.
        engine.getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(page));
    }

    /** The message of the dialog asking with the given button, which is then tapped. */
    private static String dialog(int button) {
        idleUntil(() -> asking(button) != null);
        AlertDialog dialog = asking(button);
        // The message is read before the tap because tapping the button dismisses the dialog.
        String message = dialog.<TextView>findViewById(android.R.id.message).getText().toString();
        dialog.getButton(button).performClick();
        return message;
    }

    private static AlertDialog asking(int button) {
        // Returns the first shown alert dialog whose given button is visible, or null while there
        // is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getButton(button) != null
                    && ((AlertDialog) dialog).getButton(button).isShown()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * The footer's texts, once the list shows its rows and, after the short delay it waits, has
     * made its selection.
     */
    private static List<String> footer(MainActivity main) {
        idleUntil(() -> step(main) instanceof PaymentRecyclerViewFragment && !rows(main, android.R.id.list).isEmpty());
        idleUntil(() -> {
            // Each poll moves the clock 20 ms, so the footer's delayed appearance can fire.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return main.findViewById(R.id.layout_footer).isShown();
        });
        return visibleTexts(main.findViewById(R.id.layout_footer));
    }

    private static RecyclerView list(MainActivity main, int id) {
        return main.findViewById(R.id.layout_container).findViewById(id);
    }

    /** Waits for the screen's list to show the rows, each as its shown texts. */
    private static void assertRows(MainActivity main, int id, String... rows) {
        try {
            idleUntil(() -> Arrays.asList(rows).equals(rows(main, id)));
        } catch (AssertionError timedOut) {
            // When the wait times out, comparing the lists again reports the expected and actual
            // rows instead of a bare timeout.
            assertEquals(Arrays.asList(rows), rows(main, id));
        }
    }

    private static List<String> rows(MainActivity main, int id) {
        List<String> rows = new ArrayList<>();
        // Looks the list up on every pass, so a list not yet present yields no rows instead of
        // failing.
        for (int i = 0; list(main, id) != null && i < list(main, id).getChildCount(); i++) {
            rows.add(String.join(", ", visibleTexts(list(main, id).getChildAt(i))));
        }
        return rows;
    }

    private static Menu menu(Activity main) {
        return ((Toolbar) main.findViewById(R.id.action_bar)).getMenu();
    }

    /** Taps the action bar's item once the screen has put it there. */
    private static void menu(Activity main, int id) {
        // Waits until the screen has added the item, since fragments fill the toolbar menu after
        // they start.
        idleUntil(() -> menu(main).findItem(id) != null);
        menu(main).performIdentifierAction(id, 0);
    }
}
