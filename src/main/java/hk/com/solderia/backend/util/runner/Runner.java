package hk.com.solderia.backend.util.runner;

import android.os.Handler;
import android.os.Looper;

public class Runner {

    /**
     * Runs at once on the main thread, or is posted to it from any other thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
