/*
 * Reports whether a debugger is attached to this process right now.
 */
package hk.com.solderia.backend.util;

import android.os.Debug;

public class DebugUtils {

    public static boolean isDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }
}
