package hk.com.solderia.iparent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.helper.database.DbOpenHelper;

import java.io.IOException;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void loginWithTheSeedAccountOpensTheMainScreen() {
        MainActivity main = login();
        assertTrue(view(main, R.id.list_notifications).isShown());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // Reaches the server, which answers with the message shown in txt_msg.
        SplashScreenActivity splash = start();
        typeLogin(splash, "wrong");
        TextView message = splash.findViewById(R.id.txt_msg);
        idleUntil(() -> message.getText().length() > 0);
        assertEquals("Password is incorrect", message.getText().toString());
    }

    @Test
    public void loginWithoutTheDatabaseOrWithAnOutdatedAppShowsItsDialog() {
        SplashScreenActivity splash = start();
        // Marking the database unavailable in the live store makes the next login show the
        // connection error dialog.
        server.store.getAsJsonObject("server").addProperty("databaseavailable", "N");
        typeLogin(splash, PASSWORD);
        assertEquals(splash.getString(R.string.login_server_connection_error), awaitMessage());
        clickOk();
        server.store.getAsJsonObject("server").addProperty("databaseavailable", "Y");
        JsonObject settings = server.store.getAsJsonObject("globalsettings");
        // Raising the latest version by one puts the app behind it, so login asks for an update,
        // and OK opens the download URL.
        settings.addProperty("latestappversion", settings.get("latestappversion").getAsInt() + 1);
        typeLogin(splash, PASSWORD);
        assertEquals(splash.getString(R.string.msg_need_update_app), awaitMessage());
        clickOk();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(settings.get("latestappurl").getAsString(), download.getDataString());
    }

    @Test
    public void storedCredentialsLogInInTheBackgroundAtTheStoredCentreAndTheUpdateOpensTheMainScreen() {
        // Signs in at the second centre first, so the credentials and centre choice are stored for
        // the fresh splash screen.
        view(login(1), R.id.list_notifications);
        SplashScreenActivity splash = start();
        clickOk();
        MainActivity main = next(splash, MainActivity.class);
        view(main, R.id.list_notifications);
        // The centre chosen by login(1) has key 2.
        assertEquals(2, ((IParentApplication) main.getApplication()).getSelectCenterKey());
    }

    @Test
    public void oneTimePasswordIsSentThenReportedAsAlreadySent() {
        SplashScreenActivity splash = start();
        assertEquals("A new password will be sent within next few minutes via SMS to your mobile " + MOBILE,
                requestOneTimePassword(splash, MOBILE));
        clickOk();
        // A second request for the same number reports the earlier SMS, with its country code
        // prefixed, instead of sending again.
        assertTrue(requestOneTimePassword(splash, MOBILE).startsWith(
                "Password has already been sent to your mobile +852 " + MOBILE + " via SMS at "));
        clickOk();
        // Switching the account's reset channel to email changes which channel the already-sent
        // message names.
        account().addProperty("resetby", "email");
        assertTrue(requestOneTimePassword(splash, MOBILE).startsWith(
                "Password has already been sent to your email chan.parent@example.com at "));
        clickOk();
        assertEquals("User's phone number is invalid. Please check with your centre's administrator.",
                requestOneTimePassword(splash, "23456789"));
        clickOk();
        assertEquals("Username is invalid. Please check with your centre's administrator.",
                requestOneTimePassword(splash, "99999999"));
    }

    @Test
    public void oneTimePasswordMustBeReplacedAndOnlyTheNewPasswordLogsIn() {
        SplashScreenActivity splash = start();
        requestOneTimePassword(splash, MOBILE);
        clickOk();
        String oneTimePassword = account().get("password").getAsString();
        typeLogin(splash, oneTimePassword);
        ((TextView) view(splash, R.id.edit_new_password)).setText("parent456");
        ((TextView) view(splash, R.id.edit_new_password_repeat)).setText("parent456");
        view(splash, R.id.btn_reset_password).performClick();
        // A login with the one-time password opens the new password fields, and the change must
        // succeed before the centre list appears.
        assertEquals(splash.getString(R.string.msg_success_change_password), awaitMessage());
        clickOk();
        clickOk();
        RecyclerView centers = view(splash, R.id.recycler_view);
        idleUntil(() -> centers.getChildCount() > 0);

        SplashScreenActivity login = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent().putExtra(SplashScreenActivity.GO_TO_LOGIN, true)).setup().get();
        typeLogin(login, oneTimePassword);
        TextView message = login.findViewById(R.id.txt_msg);
        idleUntil(() -> message.getText().length() > 0);
        assertEquals("Password is incorrect", message.getText().toString());
    }

    @Test
    public void languageButtonRecreatesTheScreenAndTheTitlesFollow() {
        MainActivity first = loggedIn();
        first.onSelectLogout();
        idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class,
                shadowOf(first).getNextStartedActivity()).setup();
        SplashScreenActivity english = controller.get();
        assertEquals("Login", ((TextView) view(english, R.id.btn_login)).getText().toString());
        view(english, R.id.login_language_chi).performClick();
        // Choosing Chinese recreates the activity, so the controller then holds a new instance, in
        // which only the English button stays enabled.
        idleUntil(() -> controller.get() != english);
        assertFalse(view(controller.get(), R.id.login_language_chi).isEnabled());
        assertTrue(view(controller.get(), R.id.login_language_eng).isEnabled());
        assertEquals("登入", ((TextView) view(controller.get(), R.id.btn_login)).getText().toString());
        assertEquals("手提電話號碼", ((TextView) view(controller.get(), R.id.edit_username)).getHint().toString());

        MainActivity main = loggedIn();
        main.onNavigationDrawerItemSelected(NavigationDrawerFragment.Item.Calendar);
        // The language also holds for the main screen signed in afterwards.
        assertEquals("校曆", main.getTitle().toString());
    }

    @Test
    public void doneWithoutACentreAsksForOneAndTheChoiceIsStored() {
        SplashScreenActivity splash = start();
        typeLogin(splash, PASSWORD);
        clickOk();
        RecyclerView centers = view(splash, R.id.recycler_view);
        // The seed account belongs to two centres, so the list shows two rows and nothing is
        // selected.
        idleUntil(() -> centers.getChildCount() == 2);
        Toolbar toolbar = view(splash, R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.center_selector_done, 0);
        assertEquals("Please select center", awaitMessage());
        clickOk();
        centers.getChildAt(1).performClick();
        toolbar.getMenu().performIdentifierAction(R.id.center_selector_done, 0);
        TextView disclaimer = view(splash, R.id.txt_declaim);
        idleUntil(() -> disclaimer.getText().length() > 0);
        assertEquals("Photos taken in class may be shared with the parents of the class.", disclaimer.getText().toString());
        // Choosing row 1 stores centre key 2 in the local database.
        assertArrayEquals(new int[] {2}, new iParentCenterRepository(new DbOpenHelper(splash).getReadableDatabase()).getSelectedCenterKeys());
    }

    @Test
    public void disclaimerMustBeAcceptedAndTheAgreementIsRecorded() throws IOException {
        SplashScreenActivity splash = start();
        typeLogin(splash, PASSWORD);
        clickOk();
        RecyclerView centers = view(splash, R.id.recycler_view);
        idleUntil(() -> centers.getChildCount() > 0);
        centers.getChildAt(0).performClick();
        ((Toolbar) view(splash, R.id.toolbar)).getMenu().performIdentifierAction(R.id.center_selector_done, 0);
        view(splash, R.id.action_accept);
        // Going back before accepting only shows a toast, and the server records no agreement.
        splash.onBackPressed();
        assertEquals(splash.getString(R.string.msg_accept_disclaimer_first), ShadowToast.getTextOfLatestToast());
        assertFalse(account().has("disclaimeragreementdates"));

        // An acceptance that can't reach the server leaves the button for another try.
        View accept = view(splash, R.id.action_accept);
        // The port is kept so the server can come back at the same URL the app already uses.
        int port = URI.create(server.getUrl()).getPort();
        server.stop();
        accept.performClick();
        // The failed attempt must enable the button again for a retry.
        idleUntil(accept::isEnabled);
        server = new BackendStandIn(port).start();
        accept.performClick();
        view(next(splash, MainActivity.class), R.id.list_notifications);
        assertTrue(account().getAsJsonObject("disclaimeragreementdates").get("1").getAsString()
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /** Taps "Get One Time Password" for the number with the stand-in as the server, confirms, and returns the reply shown. */
    private String requestOneTimePassword(SplashScreenActivity splash, String mobile) {
        ((TextView) view(splash, R.id.edit_username)).setText(mobile + ":" + server.getUrl());
        view(splash, R.id.btn_reset_password).performClick();
        clickOk();
        return awaitMessage();
    }

    private JsonObject account() {
        // The first account in the store is the seed account the tests sign in with.
        return server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
    }
}
