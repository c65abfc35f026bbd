/*
 * Runs a background login with the credentials passed in the arguments and shows a progress bar
 * while it runs. The result is routed to the host through OnSplashFragmentListener. If the login
 * passes, FCM registration runs and then the center records are reported. Other outcomes are a
 * redirect to reset password, an app update URL, or a failure message shown only when isShowMsg is
 * set. Stream errors are split into server connection failures for NetworkErrorException and login
 * failures for everything else.
 */
package hk.com.solderia.iparent.fragment;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.communication.data.login.LoginResponse;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.util.DialogBuilder;

import javax.inject.Inject;

public class SplashFragment extends BaseFragment implements OnBackCallback {

    private static final String ARG_USERNAME = "username";
    private static final String ARG_PASSWORD = "password";
    private static final String ARG_IS_SHOW_MSG = "isShowMsg";

    private OnSplashFragmentListener mListener;

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    @Inject
    LanguageService languageService;

    @Inject
    SystemInfoService systemInfoService;

    private String mUsername;
    private String mPassword;
    private boolean mIsShowMsg;
    private ProgressBar progressBar;

    public SplashFragment() {
        // Required empty public constructor
    }

    /**
     * A null or empty username or password is left out of the arguments, so onCreate reads null
     * for it. The show-message flag is always stored.
     */
    public static SplashFragment newInstance(String username, String password, boolean isShowMsg) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        if (username != null && !username.isEmpty()) {
            args.putString(ARG_USERNAME, username);
        }
        if (password != null && !password.isEmpty()) {
            args.putString(ARG_PASSWORD, password);
        }
        args.putBoolean(ARG_IS_SHOW_MSG, isShowMsg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the credentials stay null and mIsShowMsg stays false.
        if (getArguments() != null) {
            mUsername = getArguments().getString(ARG_USERNAME);
            mPassword = getArguments().getString(ARG_PASSWORD);
            mIsShowMsg = getArguments().getBoolean(ARG_IS_SHOW_MSG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_splash_screen, container, false);
        progressBar = view.findViewById(R.id.progressBar);

        // The login starts from onCreateView, so each time the view is created a new login attempt
        // runs.
        login();


        return view;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnSplashFragmentListener) {
            mListener = (OnSplashFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnSplashFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Back is ignored while the splash login is in progress.
     */
    @Override
    public void onBackPress() {
    }


    private void login() {
        // The progress bar is shown on subscribe and hidden in doFinally, which runs on success,
        // error or disposal. The whole stream is disposed at ON_DESTROY.
        accountService.login(mUsername, mPassword)
                .doOnSubscribe(d -> progressBar.setVisibility(View.VISIBLE))
                .doFinally(() -> progressBar.setVisibility(View.GONE))
                .compose(DialogBuilder.applySingleErrorHandling(activity))
                .as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(
                        resp -> {
                            // The checks run in order: passed, reset password, needs update,
                            // failure. A response matching none of them triggers no callback.
                            if (resp.isPassed()) {
                                // A null center list becomes an empty array, so onSuccessLogin
                                // always receives an array.
                                CenterRecord[] centers = Stream.ofNullable(resp.getCenterrecord()
                                        .getCenterrecords())
                                        .toArray(val -> new CenterRecord[val]);
                                // Success is reported once FCM registration completes or fails. The
                                // localized message is for devices without Google Play Services.
                                systemInfoService.registerFCM(
                                        this,
                                        languageService.getTitle(
                                                0,
                                                "Push Notification can not be use as Google Play Services is not available")
                                ).doOnError(e -> LOGGER.error(e.getMessage(), e))
                                        .onErrorComplete()
                                        .doOnComplete(() ->
                                        mListener.onSuccessLogin(centers)
                                ).as(bindLifecycle())
                                        .subscribe();
                            } else if (resp.isResetPassword()) {
                                mListener.onRedirectToResetPasswordFragment(mUsername);
                            } else if (resp.isNeedUpdate(systemInfoService.getBuildVersion())) {
                                // The update URL comes from the first global settings entry.
                                Uri url = Uri.parse(resp.getGlobalsettings().get(0).getLatestappurl());
                                mListener.onNeedUpdateApplication(url);
                            } else if (resp.isFailure()) {
                                LoginResponse.UserAuthResponse userAuthResponse = resp.getUserauthentication().get(0);
                                // An empty string is sent when mIsShowMsg is false, so the
                                // server's return message is passed on only when the caller asked
                                // for messages.
                                mListener.onFailureBackgroundLogin(mIsShowMsg ? userAuthResponse.getReturnmessage() : "");
                            }
                        },
                        e -> {
                            LOGGER.error(e.getMessage(), e);
                            // Only NetworkErrorException is reported as a connection failure. Any
                            // other error is treated as a failed background login carrying the
                            // exception's message.
                            if (e instanceof NetworkErrorException) {
                                mListener.onServerConnectionFailure(e.getMessage());
                            } else {
                                mListener.onFailureBackgroundLogin(e.getMessage());
                            }
                        }
                );
    }

    public interface OnSplashFragmentListener {
        void onServerConnectionFailure(String message);

        void onSuccessLogin(CenterRecord[] centerRecords);

        void onRedirectToResetPasswordFragment(String username);

        void onNeedUpdateApplication(Uri url);

        void onFailureBackgroundLogin(String message);
    }
}
