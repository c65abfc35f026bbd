/*
 * Tests drive the main screen's centre pages, student pages and push message service under
 * Robolectric. Navigation and reading helpers come from MainScreenTest, and login and waiting
 * helpers from AppTestSupport. Each test opens a page from the side menu and waits until
 * asynchronous loading shows text. It then compares the shown texts, in layout order, with the
 * backend's seed data. `ask` sends a signed request straight to the backend, so a test can check
 * server state after the app changed it; MainScreenTest reuses it.
 */
package hk.com.solderia.iparent;

import static hk.com.solderia.iparent.MainScreenTest.click;
import static hk.com.solderia.iparent.MainScreenTest.dialogMessage;
import static hk.com.solderia.iparent.MainScreenTest.menu;
import static hk.com.solderia.iparent.MainScreenTest.open;
import static hk.com.solderia.iparent.MainScreenTest.screen;
import static hk.com.solderia.iparent.MainScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendStandIn;

/**
 * The main screen's centre and student screens and the push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenCenterTest extends AppTestSupport {

    @Test
    public void contactInformationShowsTheCentreDialsItsPhoneAndOpensItsMap() {
        // The contact page must show the centre's name, address, opening hours, phone and email
        // among its texts. Other texts may appear too, since `containsAll` ignores extras and
        // order.
        MainActivity main = login();
        View contact = open(main, "Contact Us", ContactInformationFragment.class).requireView();
        assertTrue(texts(contact).toString(), texts(contact).containsAll(Arrays.asList("Blueprint Learning Centre (Mong Kok)",
                "Flat A, 12/F, 1 Nathan Road, Mong Kok", "Mon - Fri", "10:00 - 21:00", "Sun", "Closed", "23800001", "mk@example.com")));
        contact.findViewById(R.id.txt_center_tel).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number gets the +852 prefix, so the shown "23800001" becomes
        // "tel:+85223800001".
        assertEquals(Uri.parse("tel:+85223800001"), dial.getData());

        shadowOf(main).clickMenuItem(R.id.contact_us_map);
        View location = screen(main, CenterLocationFragment.class).requireView();
        assertEquals("Flat A, 12/F, 1 Nathan Road, Mong Kok", ((TextView) location.findViewById(R.id.txt_center_address)).getText().toString());
        location.findViewById(R.id.img_map).performClick();
        // The map activity's title is the centre's short name. Back returns to the contact page,
        // not to home.
        assertEquals("Mong Kok", next(main, MapViewActivity.class).getTitle().toString());
        main.onBackPressed();
        screen(main, ContactInformationFragment.class);

        open(main, "Settings", ApplicationSettingFragment.class).requireView().findViewById(R.id.radio_lang_chi).performClick();
        // Picking Chinese in Settings ends the current activity, so a newly built MainActivity is
        // needed to read the stored language. Its contact page must show the Chinese address and
        // hours.
        MainActivity chinese = Robolectric.buildActivity(MainActivity.class).setup().get();
        View chineseContact = open(chinese, "Contact Us", ContactInformationFragment.class).requireView();
        assertTrue(texts(chineseContact).toString(), texts(chineseContact).containsAll(Arrays.asList(
                "旺角彌敦道1號12樓A室", "星期一至五", "星期日", "休息")));
    }

    @Test
    public void centerInformationShowsTheCentresDetailsWithoutEmptyOrDisabledOnes() {
        MainActivity main = login();
        List<String> rows = texts(open(main, "Center Information", CenterInformationFragment.class).requireView());
        // The expected list is exact, so an extra row, a missing row or a changed order fails.
        // Each label is followed by its value.
        assertEquals(Arrays.asList("Center Name", "Blueprint Learning Centre (Mong Kok)", "Address", "Flat A, 12/F, 1 Nathan Road, Mong Kok",
                "Telephone", "23800001", "Fax", "23800002", "Email", "mk@example.com", "Website", "http://localhost/",
                "Class Hours", "09:00 - 21:00", "Cheque Payable To", "Blueprint Learning Ltd", "Enrollment Fee", "200"), rows);
    }

    @Test
    public void policiesAreGroupedByCategoryInTabsBesidePrivacyPolicyAndDisclaimer() {
        MainActivity main = login();
        View policy = open(main, "Center Policy", CenterPolicyFragment.class).requireView();
        // Policy texts load asynchronously. The first tab, Leave, shows its entry's title and
        // body, and tapping the Payment tab must replace them with that category's entries.
        idleUntil(() -> texts(policy).contains("Leave application"));
        assertEquals(Arrays.asList("Leave", "Payment", "Leave application", "Apply for leave at least one day before the class."), texts(policy));
        click(policy, "Payment");
        idleUntil(() -> texts(policy).contains("Tuition fees"));
        assertFalse(texts(policy).contains("Leave application"));

        View privacy = open(main, "Privacy Policy", CenterPrivacyPolicyFragment.class).requireView();
        TextView privacyText = privacy.findViewById(R.id.txt_privacy_policy);
        idleUntil(() -> privacyText.getText().length() > 0);
        assertTrue(privacyText.getText().toString().startsWith("Personal data is used to arrange classes"));

        View disclaimer = open(main, "Disclaimer", CenterDeclaimerFragment.class).requireView();
        idleUntil(() -> texts(disclaimer).contains("The centre keeps the information given in this app for the administration of classes only."));
        // When the disclaimer is opened from the menu, its accept button and title are hidden.
        // Back from it returns to the home page.
        assertFalse(disclaimer.findViewById(R.id.action_accept).isShown());
        assertFalse(disclaimer.findViewById(R.id.txt_title).isShown());
        main.onBackPressed();
        screen(main, NotificationsCenterFragment.class);
    }

    @Test
    public void centerCalendarMarksTheCentresHolidaysOfTheYear() {
        MainActivity main = login();
        // The title carries the current year. The scroll position assumes the month list starts at
        // the year 2000 with one item per month: (2026 − 2000) * 12 + 11 = 323.
        RecyclerView months = open(main, "Calendar", CenterCalendarFragment.class).requireView().findViewById(R.id.calendar);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        idleUntil(() -> main.getTitle().toString().equals("Calendar (" + year + ")"));
        months.scrollToPosition((2026 - 2000) * 12 + Calendar.DECEMBER);
        idleUntil(() -> texts(months).contains("December 2026"));
        // The month label's parent holds that month's day cells. Days 25 and 26 are marked as
        // holidays, while 24 is not.
        View december = (View) find(months, "December 2026").getParent();
        assertTrue(find(december, "25").isActivated());
        assertTrue(find(december, "26").isActivated());
        assertFalse(find(december, "24").isActivated());
    }

    @Test
    public void studentsListOpensTheStudentsInformationAndItsUpdateChangesItOnTheServer() throws IOException {
        MainActivity main = login();
        View list = open(main, "Students", StudentListFragment.class).requireView();
        // Six texts mean two students, each shown with name, grade and school.
        idleUntil(() -> texts(list).size() == 6);
        assertEquals(Arrays.asList("Tsz Hin Chan", "P3", "Mong Kok Primary School", "Hoi Yan Chan", "K3", "Sha Tin Kindergarten"), texts(list));
        click(list, "Tsz Hin Chan");
        View information = screen(main, StudentInformationFragment.class).requireView();
        idleUntil(() -> texts(information).contains("Mathematics (Weekly)"));
        assertTrue(texts(information).toString(), texts(information).containsAll(Arrays.asList("(P3)", "Mong Kok Primary School",
                "Mathematics (Weekly)", "05 Jan 2030 16:00", "2/1", "TBD", "$400", "N/A")));

        // Tapping the school opens the update form. Saving shows a dialog and returns to the
        // student page, which must show the new grade.
        click(information, "Mong Kok Primary School");
        View update = screen(main, StudentInformationUpdateFragment.class).requireView();
        ((TextView) update.findViewById(R.id.edit_grade)).setText("P4");
        ((TextView) update.findViewById(R.id.edit_school)).setText("Kowloon Primary School");
        update.findViewById(R.id.txt_save).performClick();
        assertEquals("Student information is updated", dialogMessage());
        View updated = screen(main, StudentInformationFragment.class).requireView();
        idleUntil(() -> texts(updated).contains("(P4)"));
        // The server's own record must hold the new grade and school, so the change reached the
        // backend and not just the local copy.
        String students = ask(server, "action=retrieveparentstudentrecord&centerkey=1", PASSWORD);
        assertTrue(students, students.contains("\"grade\":\"P4\",\"school\":\"Kowloon Primary School\""));
        main.onBackPressed();
        screen(main, StudentListFragment.class);
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheAppAtItsCentre() {
        MainActivity main = login();
        iParentGCMService service = Robolectric.buildService(iParentGCMService.class).create().get();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message without a subtitle posts no notification. The second message, with a subtitle,
        // must post one.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("centerkey", "2").addData("title", "Sha Tin")
                .addData("message", "Class is cancelled").build());
        assertEquals(0, shadowOf(notifications).size());
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("centerkey", "2").addData("title", "Sha Tin")
                .addData("subtitle", "Messages").addData("message", "Class is cancelled").build());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Class is cancelled", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // Opening the notification's saved intent must start the app at centre 2, on the home
        // page, with no Coupon entry in the menu.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        idleUntil(() -> "Sha Tin".equals(((TextView) opened.findViewById(R.id.txt_center_name)).getText().toString()));
        screen(opened, NotificationsCenterFragment.class);
        assertFalse(menu(opened).contains("Coupon"));

        // A new push token is stored as the `registerid` setting.
        service.onNewToken("token-2");
        assertEquals("token-2", ((IParentApplication) ApplicationProvider.getApplicationContext()).QueryParameter("registerid"));
    }

    /** The stand-in's reply to the query, signed as the seed account with the password. */
    static String ask(BackendStandIn server, String query, String password) throws IOException {
        // The login name is country code 852 followed by MOBILE. The time is in whole seconds, and
        // the checksum is sha512 of login name, sha512(password) and time joined together. The
        // query is not URL-encoded, so its values must need no escaping.
        String login = "852" + MOBILE;
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        URL url = new URL(server.getUrl() + "ischool3.php?" + query + "&loginname=" + login + "&unixtimestamp=" + time
                + "&checksum=" + sha512(login + sha512(password) + time));
        // The whole reply is read as UTF-8, and the stream is closed even when reading fails.
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
