package hk.com.solderia.iparent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
        return login(0);
    }

    /** As login(), picking the seed account's centre at the index. */
    protected MainActivity login(int centre) {
        SplashScreenActivity splash = start();
        typeLogin(splash, PASSWORD);
        clickOk();
        RecyclerView centers = view(splash, R.id.recycler_view);
        idleUntil(() -> centers.getChildCount() > centre);
        centers.getChildAt(centre).performClick();
        ((Toolbar) view(splash, R.id.toolbar)).getMenu().performIdentifierAction(R.id.center_selector_done, 0);
        view(splash, R.id.action_accept).performClick();
        return next(splash, MainActivity.class);
    }

    /** The main screen after login, once its home screen has loaded: its own update would otherwise run beside the test's steps. */
    protected MainActivity loggedIn() {
        MainActivity main = login();
        view(main, R.id.list_notifications);
        return main;
    }

    /** The message of the dialog showing, once it has one. */
    protected static String awaitMessage() {
        idleUntil(() -> message() != null);
        return message();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null || message.getText().length() == 0 ? null : message.getText().toString();
    }

    /**
     * Restarts the stand-in on the same port with the seed as changed, so that an app already
     * logged in keeps being served.
     */
    protected void restartServer(Consumer<JsonObject> change) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        int port = URI.create(server.getUrl()).getPort();
        server.stop();
        server = new BackendStandIn(port, file.toString()).start();
    }

    /**
     * Drags the list down past the refresh distance and lets go. Robolectric draws no frames and
     * doesn't run the spinner's animation, at whose end the layout calls its listener, so the
     * listener is called here.
     */
    protected static void pull(SwipeRefreshLayout layout) {
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1200; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1200, 0));
        assertTrue(layout.isRefreshing());
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown view with the text under the view, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view, in order. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of the text views under the view, in order, where it and their groups are VISIBLE. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** The SHA-512 digest of the text's UTF-8 bytes, in lower-case hex. */
    protected static String sha512(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
