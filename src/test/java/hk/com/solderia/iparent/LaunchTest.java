package hk.com.solderia.iparent;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import hk.com.solderia.iparent.activity.MainActivity;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start as this machine runs it (README): the stand-in on a free port, the
 * manifest's launcher activity, the login pointed at the stand-in through the app's dev-server
 * setting; prints what the first screen and the main screen show and saves pictures of them in
 * target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTestSupport {

    @Test
    public void startsFromTheLauncher() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity first = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        view(first, R.id.btn_login);
        List<String> shown = show(first, "first-screen");
        assertTrue(shown.toString(), shown.contains("Login") || shown.contains("LOGIN"));

        MainActivity main = login();
        idleUntil(() -> main.getSupportFragmentManager().getFragments().size() > 1);
        show(main, "main-screen");
    }

    private static List<String> show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = MainScreenTest.texts(root);
        System.out.println(name + " (" + activity.getClass().getSimpleName() + "): " + texts);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts;
    }
}
