package hk.com.solderia.backend.callback;

/**
 * A fragment that handles the back press itself when its host passes the press on.
 */
public interface OnBackCallback {
    void onBackPress();
}
