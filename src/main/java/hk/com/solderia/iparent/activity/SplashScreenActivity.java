package hk.com.solderia.iparent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.mvpc.centerselector.CenterSelectorPresenter;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.ischool.util.DialogBuilder;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The launcher. It logs in, in the background with the stored credentials or else on the login
 * screen, lets the user choose a centre when none stored is still valid, has the disclaimer accepted
 * on the first login since the last logout, updates the local data and then opens the main
 * screen. Each screen reports through its listener and this activity shows the next one.
 */
public class SplashScreenActivity extends BaseActivity implements
        SplashFragment.OnSplashFragmentListener,
        LoginFragment.OnLoginFragmentListener,
        ResetPasswordFragment.OnResetPasswordFragmentListener,
        CenterDeclaimerFragment.OnCenterDeclaimerFragmentListener,
        CenterSplashScreenFragment.OnCenterSplashScreenFragmentListener,
        CenterSelectorPresenter {

    /**
     * Intent extra: show the login screen instead of logging in with the stored credentials.
     */
    public static final String GO_TO_LOGIN = "goToLogin";

    @Inject
    LanguageService languageService;
    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject
    CenterPolicyDisclaimerService<CenterRecord> disclaimerService;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    BackendServerHttpCommunicationService communicationService;

    /**
     * Set when the centre selector has already updated the local data of the chosen centre.
     */
    private boolean isLocalDataUpdated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate restores the fragments, so a restored selector gets it too.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            if (fragment instanceof CenterSelectorFragment) {
                ((CenterSelectorFragment) fragment).setPresenter(this);
            }
        });
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra(GO_TO_LOGIN, false)) {
                showLogin("");
            } else {
                start();
            }
        }
    }

    private void start() {
        final String password = accountService.getPassword();
        if (TextUtils.isEmpty(password)) {
            showLogin("");
        } else {
            show(SplashFragment.newInstance(accountService.getUsernameWithoutCountryCode(), password, true));
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    private void showLogin(String message) {
        show(LoginFragment.newInstance(message));
    }

    private void goOn(boolean isLocalDataUpdated) {
        this.isLocalDataUpdated = isLocalDataUpdated;
        // "lastlogin" is written when a login is completed and dropped on logout.
        if (TextUtils.isEmpty(((IParentApplication) application).QueryParameter("lastlogin"))) {
            show(new CenterDeclaimerFragment());
        } else {
            showCenterSplashScreen();
        }
    }

    private void showCenterSplashScreen() {
        ((IParentApplication) application).updateLastLogin();
        final CenterSplashScreenFragment fragment = new CenterSplashScreenFragment();
        final Bundle args = new Bundle();
        args.putBoolean(CenterSplashScreenFragment.SKIP_UPDATE_LOCAL_DATA, isLocalDataUpdated);
        fragment.setArguments(args);
        show(fragment);
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof OnBackCallback) {
            ((OnBackCallback) fragment).onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    // region login

    @Override
    public void onSuccessLogin(CenterRecord[] centerRecords) {
        centerService.setCenterRecords(centerRecords);
        if (centerService.loadAllCenter()) {
            show(new CenterSelectorFragment());
        } else {
            goOn(false);
        }
    }

    @Override
    public void onRedirectToResetPasswordFragment(String username) {
        show(new ResetPasswordFragment());
    }

    @Override
    public void onNeedUpdateApplication(Uri url) {
        DialogBuilder.build(this, R.style.ischool_dialog_theme)
                .setTitle(R.string.title_need_update_app)
                .setMessage(R.string.msg_need_update_app)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, url));
                    finish();
                })
                .show();
    }

    @Override
    public void onServerConnectionFailure(String message) {
        showLogin(getString(R.string.login_server_connection_error));
    }

    @Override
    public void onFailureBackgroundLogin(String message) {
        showLogin(message);
    }

    @Override
    public void onExitLoginFragment() {
        finish();
    }

    @Override
    public void onChangeLanguage(Locale locale) {
        languageService.setLocale(locale);
        recreate();
    }

    @Override
    public void onFailureResetPassword(String message) {
        DialogBuilder.build(this, R.style.ischool_dialog_theme)
                .setTitle(R.string.title_dialog_reset_password)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // endregion

    // region reset password

    @Override
    public void onSuccessResetPassword() {
        start();
    }

    @Override
    public void onCancelResetPassword() {
        showLogin("");
    }

    @Override
    public void onExitResetPasswordFragment() {
        showLogin("");
    }

    // endregion

    @Override
    public void onClickedDone(boolean isChanged) {
        goOn(isChanged);
    }

    // region disclaimer

    @Override
    public CenterRecord getCenterRecord() {
        return centerService.getSelectCenterRecord();
    }

    @Override
    public boolean showAcceptDisclaimerAction() {
        return true;
    }

    @Override
    public void onExitCenterDeclaimerFragment() {
        showCenterSplashScreen();
    }

    // endregion

    /**
     * Not after an outcome of the update that has already left this activity (no centre left, app
     * outdated).
     */
    @Override
    public void onSuccessUpdateLocalData() {
        if (!isFinishing()) {
            startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
            finish();
        }
    }
}
