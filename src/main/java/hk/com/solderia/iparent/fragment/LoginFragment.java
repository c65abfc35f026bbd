/*
 * Shows the login screen and turns its user actions into account-service calls, reporting the
 * results back to the hosting activity. onAttach injects the services and requires the context to
 * implement OnLoginFragmentListener. onCreateView then fills the LoginView with the saved
 * username, localized labels, a background image and a country-code picker, and registers this
 * fragment as the view's listener. The view calls back into onLogin, onClickResetPassword,
 * setDevServer and onChangeLanguage. Each network call toggles the view's progress indicator and
 * then either updates the view or hands navigation to the listener, which onDetach clears.
 */
package hk.com.solderia.iparent.fragment;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.authentication.communication.data.login.LoginResponse;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.authentication.login.LoginView;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements OnBackCallback, LoginView.Listener {

    /**
     * Implemented by the host context, and onAttach throws if it is not. Its methods are the
     * navigation outcomes of this screen: exit, language change, forced update, redirect to
     * password reset, successful login with its centers, and reset failure.
     */
    public interface OnLoginFragmentListener {
        void onExitLoginFragment();
        void onChangeLanguage(Locale locale);

        void onNeedUpdateApplication(Uri uri);

        void onRedirectToResetPasswordFragment(String account);
        void onSuccessLogin(CenterRecord[] centerRecords);
        void onFailureResetPassword(String message);
    }

    private static final String ARG_MSG = "message";

    @Inject
    CenterBGImageService<CenterRecord> centerBGImageService;
    @Inject
    SystemInfoService systemInfoService;
    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject
    BackendServerHttpCommunicationService communicationService;
    @Inject
    LanguageService languageService;
    @Inject
    CountryCodeService<CenterRecord> countryCodeService;

    /**
     * Two semi-transparent tints. They are passed unchanged to both the loaded and the default
     * background image, so the overlay is the same whichever path the image load takes.
     */
    private final int[] colorFilter = new int[] {
            Color.argb(153, 30, 30, 30),
            Color.argb(120, 255, 79, 0)
    };

    private OnLoginFragmentListener mListener;
    private String mMsg;
    private LoginView loginView;

    public LoginFragment() { }

    /**
     * The message goes into the arguments bundle rather than a field, so it survives the system
     * re-creating the fragment. onCreate reads it back.
     */
    public static LoginFragment newInstance(String msg) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMsg = getArguments().getString(ARG_MSG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity != null) ActivityUtils.hideToolbar();

        View root =  inflater.inflate(R.layout.fragment_login, container, false);
        loginView = (LoginView) root;
        loginView.setListener(this);
        loginView.setLocalization(new Localization(languageService, () -> 0));

        // On the development server the username also shows the active endpoint. For example, user
        // "91234567" with endpoint E is shown as "91234567:E", so the tester can see which server
        // is in use.
        String username = accountService.getUsernameWithoutCountryCode();
        if (communicationService.isActiveServer(BackendServerHttpCommunicationService.Server.Dev)) {
            username = String.format("%s:%s", username, BackendServerHttpCommunicationService.getActiveGeneralEndPoint());
        }
        loginView.setUsername(username);

        if (!TextUtils.isEmpty(mMsg)) loginView.setError(mMsg);

        // A failed image load falls back to the default background record instead of leaving the
        // background empty.
        centerBGImageService.load()
                .as(bindLifecycle())
                .subscribe(
                    image -> loginView.loadBackgroundImage(
                        image, centerBGImageService.getDefaultBGRecord(), colorFilter
                    ),
                    throwable -> loginView.loadDefaultBackgroundImage(
                        centerBGImageService.getDefaultBGRecord(), colorFilter
                    )
                );

        loginView.setPlaceholders(
            languageService.getTitle(0, "Mobile Number"),
            languageService.getTitle(0, "Password")
        );
        loginView.setBtnStrings(
            languageService.getTitle(0, "Login"),
            languageService.getTitle(0, "Get One Time Password")
        );
        // Picking a code in the bottom sheet both saves it in the account service and shows it in
        // the view. Saving it means getSelectedCountryCodeRecord preselects it the next time the
        // view is built.
        RecyclerViewBottomSheetDialog.Listener<CountryCodeRecord> countryCodeRecordListener =
            r -> {
                accountService.setSelectedCountryCodeRecord(r);
                loginView.setCountryCode(r);
            };
        loginView.setMobilePrefix(
            countryCodeService.list(),
            accountService.getSelectedCountryCodeRecord(),
            countryCodeRecordListener
        );

        return root;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so every @Inject field is set before any later
        // lifecycle step, including onCreateView, reads it.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
        if (context instanceof OnLoginFragmentListener) {
            mListener = (OnLoginFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the host. For this reason
        // onBackPress and onChangeLanguage check for null before calling it.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) mListener.onExitLoginFragment();
    }

    @Override
    public void onChangeLanguage(Locale locale) {
        if (mListener != null) mListener.onChangeLanguage(locale);
    }

    @Override
    public void setDevServer(String server) {
        if (!TextUtils.isEmpty(server)) {
            server = server.replace("ischool3.php", "");
            accountService.setDevServer(server);
        } else {
            communicationService.changeServer(BackendServerHttpCommunicationService.PRIMARY_SERVER);
        }
    }

    @Override
    public Locale getLocale() {
        return languageService.getLocale();
    }

    @Override
    public void onLogin(String account, String password) {
        // The progress indicator is turned on at subscription and off in doFinally, so it clears
        // on success, on error and on disposal alike.
        accountService.login(account, password)
            .doOnSubscribe(disposable -> loginView.setProgress(true))
            .doFinally(() -> loginView.setProgress(false))
            .compose(DialogBuilder.applySingleErrorHandling(activity))
            .as(bindLifecycle())
            .subscribe(response -> {
                // The branches are tested in order and at most one runs. A response that matches
                // none of them leaves the screen unchanged.
                if (response.isPassed()) {
                    // Stream.ofNullable turns a null center list into an empty array instead of
                    // throwing.
                    final CenterRecord[] centerRecords = Stream.ofNullable(
                            response.getCenterrecord().getCenterrecords()
                    )
                        .toArray(CenterRecord[]::new);

                    // Push-registration errors are logged and then converted to completion, so
                    // onSuccessLogin fires whether or not registration succeeds.
                    systemInfoService.registerFCM(
                        this,
                        languageService.getTitle(0,"Push Notification can not be use as Google Play Services is not available")
                    )
                        .doOnError(e -> LOGGER.error(e.getMessage(), e))
                        .onErrorComplete()
                        .doOnComplete(() -> mListener.onSuccessLogin(centerRecords))
                        .as(bindLifecycle())
                        .subscribe();
                } else if (response.isNeedUpdate(
                        systemInfoService.getBuildVersion())
                    ) {
                    // The update link is read from the first global-settings entry.
                    Uri uri = Uri.parse(
                        response.getGlobalsettings()
                            .get(0)
                            .getLatestappurl()
                    );
                    mListener.onNeedUpdateApplication(uri);
                } else if (response.isResetPassword()) {
                    mListener.onRedirectToResetPasswordFragment(account);
                } else if (response.isFailure()) {
                    // Only the first authentication entry's return message is shown as the error.
                    LoginResponse.UserAuthResponse r = response.getUserauthentication()
                        .get(0);
                    loginView.setError(r.getReturnmessage());
                }
            }, e -> {
                LOGGER.error(e.getMessage(), e);
                // A NetworkErrorException puts the view into its dedicated unavailable state. Any
                // other error shows its own message as the login error.
                if (e instanceof NetworkErrorException) {
                    loginView.onFailureCheckDbAvailability();
                } else {
                    loginView.setError(e.getMessage());
                }
            });
    }

    @Override
    public String getIconText() {
        return getResources().getString(R.string.app_name);
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public void onClickResetPassword(String username) {
        // Unlike onLogin, failures of this call are not shown in the view but are passed to the
        // listener through onFailureResetPassword.
        accountService.resetPassword(username)
            .doOnSubscribe(disposable -> loginView.setProgress(true))
            .doFinally(() -> loginView.setProgress(false))
            .as(bindLifecycle())
            .subscribe(response -> {
                // Checks run in this order: invalid user, invalid phone number, a fresh send, then
                // an earlier send. For both send cases, the email flag chooses between the email
                // and the SMS message.
                if (response.isFailureResetPasswordByInvalidUser()) {
                    loginView.setFailureResetPasswordByInvalidUser();
                } else if (response.isFailureResetPasswordByInvalidPhoneNo()) {
                    loginView.setFailureResetPasswordByInvalidPhoneNo();
                } else if (response.isSentOk()) {

                    if (response.isResetByEmail()) {
                        loginView.setSuccessResetPasswordByEmail(username);
                    } else {
                        loginView.setSuccessResetPasswordBySMS(username);
                    }
                } else if (response.isSentAlready()) {
                    // For an earlier send, the view receives the recipient and the send time from
                    // the response, so it can tell the user where and when the reset was sent.
                    final String sentTo = response.getSentTo();
                    final Date date = response.getSentTimestamp();

                    if (response.isResetByEmail()) {
                        loginView.setAlreadyResetPasswordByEmail(sentTo, date);
                    } else {
                        loginView.setAlreadyResetPasswordBySMS(sentTo, date);
                    }
                }
            }, e -> {
                LOGGER.error(e.getMessage(), e);
                mListener.onFailureResetPassword(e.getMessage());
            });
    }
}
