package hk.com.solderia.iparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void loginWithTheSeedAccountOpensTheMainScreen() {
        MainActivity main = login();
        assertNotNull(main);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        SplashScreenActivity splash = start();
        typeLogin(splash, "wrong");
        TextView message = splash.findViewById(R.id.txt_msg);
        idleUntil(() -> message.getText().length() > 0);
        assertEquals("Password is incorrect", message.getText().toString());
    }
}
