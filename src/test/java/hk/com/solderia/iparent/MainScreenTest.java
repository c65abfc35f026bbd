/*
 * Tests cover the side menu, My Account, password change, logout, the centre switch and the
 * settings page. The class also holds the view helpers that MainScreenCenterTest imports. `menu`
 * reads the navigation list's titles, and `open` taps one and waits through `screen` until the
 * container shows a fragment of the wanted type. `texts` walks the shown view tree, `click` taps
 * the nearest clickable ancestor of a text, and `dialogMessage` reads and confirms the latest
 * alert. All waiting goes through AppTestSupport's `idleUntil`.
 */
package hk.com.solderia.iparent;

import static hk.com.solderia.iparent.MainScreenCenterTest.ask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendStandIn;

/**
 * The main screen: its menu, my account, the password change, logout, the centre switch and the
 * application settings. MainScreenCenterTest has the centre and student screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    public void everyMenuEntryOpensItsScreenAndBackReturnsHome() {
        MainActivity main = login();
        // The LinkedHashMap keeps insertion order, so "Home" followed by its keys is the exact
        // menu order expected.
        Map<String, Class<? extends Fragment>> entries = new LinkedHashMap<>();
        entries.put("Class Schedule", ClassScheduleFragment.class);
        entries.put("Enrollment Records", EnrollmentRecordsFragment.class);
        entries.put("Payment", PaymentFragment.class);
        entries.put("Sales Records", SalesRecordsFragment.class);
        entries.put("Coupon", CouponRecordsFragment.class);
        entries.put("Messages", MessageContactCenterFragment.class);
        entries.put("Photo Corner", PhotoCornerFragment.class);
        entries.put("Students", StudentListFragment.class);
        entries.put("Calendar", CenterCalendarFragment.class);
        entries.put("Center Information", CenterInformationFragment.class);
        entries.put("Contact Us", ContactInformationFragment.class);
        entries.put("Center Policy", CenterPolicyFragment.class);
        entries.put("Privacy Policy", CenterPrivacyPolicyFragment.class);
        entries.put("Disclaimer", CenterDeclaimerFragment.class);
        entries.put("Settings", ApplicationSettingFragment.class);
        entries.put("My Account", MyAccountFragment.class);
        List<String> menu = new ArrayList<>(Arrays.asList("Home"));
        menu.addAll(entries.keySet());
        assertEquals(menu, menu(main));
        for (Map.Entry<String, Class<? extends Fragment>> entry : entries.entrySet()) {
            // Each entry must open its own fragment, and back must always return to the home page.
            open(main, entry.getKey(), entry.getValue());
            main.onBackPressed();
            screen(main, NotificationsCenterFragment.class);
        }
    }

    @Test
    public void myAccountShowsTheNameAndFlagAndSwitchCenterWithMoreThanOneCentre() {
        MainActivity main = login();
        View account = open(main, "My Account", MyAccountFragment.class).requireView();
        // The account's mobile number loads asynchronously. Switch Center is shown because the
        // seed account has students at two centres.
        idleUntil(() -> texts(account).contains("91234567"));
        assertEquals(Arrays.asList("91234567", "Switch Center", "Change Password", "Logout"), texts(account));
        ImageView flag = account.findViewById(R.id.img_country);
        // The country flag image is set asynchronously and must then be visible.
        idleUntil(() -> flag.getDrawable() != null);
        assertTrue(flag.isShown());
    }

    @Test
    public void myAccountOfASingleCentreHasNoSwitchCenter() throws IOException {
        // The running backend is replaced by one seeded with a single centre. The app then logs in
        // from the splash screen: type, answer the dialog, then accept.
        server.stop();
        server = new BackendStandIn(0, singleCentreSeed()).start();
        SplashScreenActivity splash = start();
        typeLogin(splash, PASSWORD);
        clickOk();
        view(splash, R.id.action_accept).performClick();
        MainActivity main = next(splash, MainActivity.class);
        View account = open(main, "My Account", MyAccountFragment.class).requireView();
        idleUntil(() -> texts(account).contains("Logout"));
        assertEquals(Arrays.asList("91234567", "Change Password", "Logout"), texts(account));
    }

    @Test
    public void changePasswordRefusesWrongOrMissingOrUnequalPasswordsAndChangesItOnTheServer() throws IOException {
        MainActivity main = login();
        click(open(main, "My Account", MyAccountFragment.class).requireView(), "Change Password");
        View form = screen(main, ChangePasswordFragment.class).requireView();
        // Each refusal shows a dialog with its own message. The server's password must be
        // unchanged until a valid change.
        assertEquals("Old password is not correct", refusal(form, "wrong", "new123", "new123"));
        assertEquals("Password are not entered", refusal(form, PASSWORD, "", ""));
        assertEquals("New passwords do not match", refusal(form, PASSWORD, "new123", "new456"));
        assertTrue(authenticates(PASSWORD));
        // A valid change shows a confirmation dialog and then a success dialog. The form is then
        // cleared, and only the new password must work on the server.
        type(form, PASSWORD, "new123", "new123");
        assertEquals(main.getString(R.string.msg_confirm_change_password), dialogMessage());
        assertEquals(main.getString(R.string.msg_success_change_password), dialogMessage());
        idleUntil(() -> ((TextView) form.findViewById(R.id.edit_old_password)).getText().length() == 0);
        assertTrue(authenticates("new123"));
        assertFalse(authenticates(PASSWORD));
        main.onBackPressed();
        screen(main, MyAccountFragment.class);
    }

    @Test
    public void logoutClearsTheAccountAndRestartsAtTheLoginScreen() {
        MainActivity main = login();
        click(open(main, "My Account", MyAccountFragment.class).requireView(), "Logout");
        SplashScreenActivity splash = next(main, SplashScreenActivity.class);
        // Logout must finish the main screen. A fresh launch must also show the login button, so
        // the logged-out state is stored.
        assertTrue(main.isFinishing());
        assertTrue(view(splash, R.id.btn_login).isShown());
        assertTrue(view(start(), R.id.btn_login).isShown());
    }

    @Test
    public void switchingTheCentreUpdatesItsDataAndShowsItsMenu() {
        MainActivity main = login();
        click(open(main, "My Account", MyAccountFragment.class).requireView(), "Switch Center");
        View selector = screen(main, CenterSelectorFragment.class).requireView();
        idleUntil(() -> texts(selector).contains("Sha Tin"));
        click(selector, "Sha Tin");
        // The done menu item applies the selection and returns home. The header then shows the new
        // centre, the menu loses Coupon, and the contact page shows that centre's address.
        shadowOf(main).clickMenuItem(R.id.center_selector_done);
        screen(main, NotificationsCenterFragment.class);
        idleUntil(() -> "Sha Tin".equals(((TextView) main.findViewById(R.id.txt_center_name)).getText().toString()));
        assertFalse(menu(main).contains("Coupon"));
        View contact = open(main, "Contact Us", ContactInformationFragment.class).requireView();
        assertTrue(texts(contact).contains("Shop 5, 2/F, 8 Sha Tin Centre Street, Sha Tin"));
    }

    @Test
    public void settingsChangeTheLanguageStoreTheAlbumSwitchShowTheVersionAndOpenPermissions() {
        MainActivity main = login();
        View settings = open(main, "Settings", ApplicationSettingFragment.class).requireView();
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) settings.findViewById(R.id.txt_app_ver)).getText().toString());
        CompoundButton album = settings.findViewById(R.id.setting_show_gallery_switch);
        // The album switch starts off. Its new state must be stored, since reopening Settings
        // shows it on.
        assertFalse(album.isChecked());
        album.performClick();
        settings.findViewById(R.id.layout_permission).performClick();
        Intent permissions = shadowOf(main).getNextStartedActivity();
        // The permissions row opens the system page for this app's package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.getAction());
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), permissions.getData());
        main.onBackPressed();
        View again = open(main, "Settings", ApplicationSettingFragment.class).requireView();
        assertTrue(((CompoundButton) again.findViewById(R.id.setting_show_gallery_switch)).isChecked());

        again.findViewById(R.id.radio_lang_chi).performClick();
        // Choosing Chinese destroys the activity. A new one must show a menu title in Chinese.
        idleUntil(main::isDestroyed);
        assertTrue(menu(Robolectric.buildActivity(MainActivity.class).setup().get()).contains("校曆"));
    }

    /** Types the three passwords and taps Change Password. */
    private static void type(View form, String old, String password, String repeat) {
        ((TextView) form.findViewById(R.id.edit_old_password)).setText(old);
        ((TextView) form.findViewById(R.id.edit_new_password)).setText(password);
        ((TextView) form.findViewById(R.id.edit_new_password_repeat)).setText(repeat);
        // Field order matters only for the display; the button reads all three fields when tapped.
        form.findViewById(R.id.txt_change_password).performClick();
    }

    /** The message of the refusal that the typed passwords get. */
    private static String refusal(View form, String old, String password, String repeat) {
        type(form, old, password, repeat);
        // The refusal is the dialog's message, and the dialog is confirmed with OK so the form can
        // be used again.
        return dialogMessage();
    }

    /** Whether the stand-in signs the seed account in with the password. */
    private boolean authenticates(String password) throws IOException {
        // The password is sent both in the query and in the checksum. Only a reply with
        // `"authenticated":"Y"` counts as success.
        return ask(server, "action=userauthenticationandauthorizationv3&buildversion=411&username=852" + MOBILE
                + "&password=" + password, password).contains("\"authenticated\":\"Y\"");
    }

    /** The seed with the account's students at the first centre only. */
    private static String singleCentreSeed() throws IOException {
        Path seed = Files.createTempFile("seed", ".json");
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        // The replace matches this exact text and spacing in the seed. If the seed used other
        // spacing, the account would keep both centres.
        Files.write(seed, text.replace("\"centerkeys\": [1, 2]", "\"centerkeys\": [1]").getBytes(StandardCharsets.UTF_8));
        seed.toFile().deleteOnExit();
        return seed.toString();
    }

    // Steps shared with MainScreenCenterTest.

    /** The titles of the side menu's entries. */
    static List<String> menu(MainActivity main) {
        ListView list = main.findViewById(R.id.navigation_list);
        List<String> titles = new ArrayList<>();
        // `String.valueOf` on each adapter item gives the title, so a title is whatever the item's
        // `toString` returns.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return titles;
    }

    /** Picks the side menu's entry and returns the screen it opens. */
    static <F extends Fragment> F open(MainActivity main, String title, Class<F> type) {
        ListView list = main.findViewById(R.id.navigation_list);
        int position = menu(main).indexOf(title);
        // The assertion message lists the menu, so a missing title shows what was there.
        assertTrue(title + " in " + menu(main), position >= 0);
        // The item is clicked with no view and with the position as its id.
        list.performItemClick(null, position, position);
        F screen = screen(main, type);
        // The title only has to start with the entry's name, since some pages add to it, such as
        // the calendar's year.
        assertTrue(main.getTitle().toString().startsWith(title));
        return screen;
    }

    /** The screen in the main screen's container once it is of the type and shown. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F screen(MainActivity main, Class<F> type) {
        idleUntil(() -> {
            Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.layout_container);
            // The wait needs the fragment to have a view that is shown, not just to exist, so
            // callers can read its texts at once. The cast below holds because the wait checked
            // `isInstance`.
            return type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown();
        });
        return (F) main.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /** The texts of the shown text views under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view returns nothing, and its children are skipped. The walk is depth-first and
        // visits a view before its children, which gives the layout order.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the row or button that shows the text. */
    static void click(View root, String text) {
        idleUntil(() -> find(root, text) != null);
        View view = find(root, text);
        // The found view is often a label inside a row, so the climb taps the first clickable
        // ancestor instead.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The message of the alert dialog that shows, answered with OK. */
    static String dialogMessage() {
        // The wait needs the latest dialog to be an AlertDialog that is showing and has a shown
        // message. Dialogs without a message, or still opening, are not read.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message).isShown());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Pressing the positive button answers the dialog, so the next call waits for a newer one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }
}
