/*
 * Routes activity results and permission results to listeners that are registered for a request
 * code. The register methods add to one of two lists and return this for chaining. The on-result
 * methods take each incoming result and hand it to the first listener, in registration order,
 * whose requestCode() matches, then stop. Results with no matching listener are dropped.
 */
package hk.com.solderia.backend.util;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ActivityBroadcaster {

    public interface Start {
        void onStart();
    }

    public interface Pause {
        void onPause();
    }

    public interface Resume {
        void onResume();
    }

    public interface Stop {
        void onStop();
    }

    public interface ActivityResult {
        int requestCode();
        void onResult(int result, Intent data);
    }

    public interface PermissionResult {
        int requestCode();
        void onResult(String permissions[], int[] grantResults);
    }

    private final List<ActivityResult> mActivityResults = new ArrayList<>();
    private final List<PermissionResult> mPermissionResults = new ArrayList<>();

    public ActivityBroadcaster registerActivityResult(ActivityResult activityResult) {
        // The same listener may be added more than once; each unregister call removes one
        // occurrence.
        mActivityResults.add(activityResult);
        return this;
    }

    public ActivityBroadcaster unregisterActivityResult(ActivityResult activityResult) {
        mActivityResults.remove(activityResult);
        return this;
    }

    public ActivityBroadcaster registerPermissionResult(PermissionResult permissionResult) {
        mPermissionResults.add(permissionResult);
        return this;
    }

    public ActivityBroadcaster unregisterPermissionResult(PermissionResult permissionResult) {
        mPermissionResults.remove(permissionResult);
        return this;
    }

    public ActivityBroadcaster onActivityResult(int requestCode, int result, Intent data) {
        final int size = mActivityResults.size();
        for (int i = 0; i < size; ++i) {
            ActivityResult activityResult = mActivityResults.get(i);
            // Example: with listeners for codes 10 and 20 registered in that order, a result with
            // code 20 reaches only the second listener.
            if (activityResult.requestCode() == requestCode) {
                activityResult.onResult(result, data);
                break;
            }
        }
        return this;
    }

    public ActivityBroadcaster onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        final int size = mPermissionResults.size();
        for (int i = 0; i < size; ++i) {
            PermissionResult permissionResult = mPermissionResults.get(i);
            // As with activity results, a later listener with the same code never gets the
            // callback, because the loop breaks after the first match.
            if (permissionResult.requestCode() == requestCode) {
                permissionResult.onResult(permissions, grantResults);
                break;
            }
        }
        return this;
    }
}
