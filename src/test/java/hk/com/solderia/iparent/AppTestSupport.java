package hk.com.solderia.iparent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.BackendStandIn;

/**
 * Runs the program from its start under Robolectric against the backend stand-in on a free
 * localhost port, which the login screen's "user:server" dev-server setting points the app at.
 */
public abstract class AppTestSupport {

    protected static final String MOBILE = "91234567";
    protected static final String PASSWORD = "parent123";

    protected BackendStandIn server;

    /**
     * Runs AsyncTasks, such as FlexibleAdapter's list diffs, where they are posted: on a device they
     * end long before the screens' short delays, which Robolectric's clock would otherwise outrun.
     */
    @Before
    public void startServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        server = new BackendStandIn(0).start();
    }

    /** Lets the screens' last loads end against the stand-in, so none fails in the next test. */
    @After
    public void stopServer() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        server.stop();
    }

    /** Idles the main looper, letting Rx io threads work, until the condition holds (10 s at most). */
    protected static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("Timed out waiting for the screen");
    }

    protected static SplashScreenActivity start() {
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    protected static <V extends View> V view(Activity activity, int id) {
        idleUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        return activity.findViewById(id);
    }

    /** Types the credentials, with the stand-in as the dev server, and taps Login. */
    protected void typeLogin(Activity activity, String password) {
        ((TextView) view(activity, R.id.edit_username)).setText(MOBILE + ":" + server.getUrl());
        ((TextView) view(activity, R.id.edit_password)).setText(password);
        view(activity, R.id.btn_login).performClick();
    }

    /** Taps OK on the dialog showing, here the "Play services not available" push message. */
    protected static void clickOk() {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The activity that the given one started next, launched. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity activity, Class<A> type) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return (A) Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Logs in with the seed account from the start, picks its first centre, accepts the disclaimer
     * and returns the main screen that the local-data update opens.
     */
    protected MainActivity login() {
        SplashScreenActivity splash = start();
        typeLogin(splash, PASSWORD);
        clickOk();
        RecyclerView centers = view(splash, R.id.recycler_view);
        idleUntil(() -> centers.getChildCount() > 0);
        centers.getChildAt(0).performClick();
        ((Toolbar) view(splash, R.id.toolbar)).getMenu().performIdentifierAction(R.id.center_selector_done, 0);
        view(splash, R.id.action_accept).performClick();
        return next(splash, MainActivity.class);
    }
}
