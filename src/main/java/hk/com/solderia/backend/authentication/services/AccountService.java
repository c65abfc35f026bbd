/*
 * Runs the account's server calls and keeps what they leave behind. Login, password reset,
 * password change and logout each create an AccountCommunicationService from the shared
 * communication service and deliver results on the main thread. Login and password change write
 * credentials to the setting repository; logout clears that repository and emits LOGOUT on the
 * shared status subject. Whether the primary server or another address is active is kept in
 * private shared preferences: it is written at each login and each setDevServer, and restored in
 * the constructor. The maximum attachment size is held only in memory.
 */
package hk.com.solderia.backend.authentication.services;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.communication.AccountCommunicationService;
import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.authentication.communication.data.login.LoginResponse;
import hk.com.solderia.backend.authentication.communication.data.login.ResetPasswordResponse;
import hk.com.solderia.backend.authentication.communication.request.ChangePasswordRequest;
import hk.com.solderia.backend.authentication.communication.request.CheckDatabaseAvailabilityRequest;
import hk.com.solderia.backend.authentication.communication.request.LoginRequest;
import hk.com.solderia.backend.authentication.communication.request.LogoutRequest;
import hk.com.solderia.backend.authentication.communication.request.ResetPasswordRequest;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The user's account: login, one-time password, password change and logout against the server,
 * the stored credentials the checksum is made from, and the server the app talks to.
 */
public class AccountService<C extends AbstractCenterRecord, S> {
    private static final Logger LOGGER = LoggerFactory.getLogger(AccountService.class);

    /**
     * Preference file and keys for the server choice. isPrimary is read with a default of true, so
     * a fresh install stays on the primary server.
     */
    private static final String APP_SETTING = "APP_SETTING";
    private static final String IS_PRIMARY = "isPrimary";
    private static final String DEV_SERVER = "devServer";

    private final UserInfoService userInfoService;
    private final SettingRepository settingRepository;
    private final SystemInfoService<?> systemInfoService;
    private final LanguageService languageService;
    private final BackendServerHttpCommunicationService communicationService;
    private final CenterService<C> centerService;
    /**
     * Shared with whoever watches account status; in this class only logout emits on it.
     */
    private final Subject<Status> accountStatusSubject;
    private final SharedPreferences appSetting;

    /**
     * Stays 0 until a login in this process passes or asks for a password change. It is not
     * persisted, so after a restart it reads 0 until the next login.
     */
    private int maxPdfSize;

    public AccountService(UserInfoService userInfoService,
                          SettingRepository settingRepository,
                          SystemInfoService<?> systemInfoService,
                          LanguageService languageService,
                          BackendServerHttpCommunicationService communicationService,
                          CenterService<C> centerService,
                          Subject<Status> accountStatusSubject,
                          CustomBackendApplication<C, S> application) {
        this.userInfoService = userInfoService;
        this.settingRepository = settingRepository;
        this.systemInfoService = systemInfoService;
        this.languageService = languageService;
        this.communicationService = communicationService;
        this.centerService = centerService;
        this.accountStatusSubject = accountStatusSubject;
        this.appSetting = application.getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE);

        // The app goes back to the server of the last login.
        final String devServer = appSetting.getString(DEV_SERVER, null);
        // Both conditions must hold. A missing flag counts as primary, and a non-primary flag with
        // no stored address is ignored, leaving the default server active.
        if (!appSetting.getBoolean(IS_PRIMARY, true) && !TextUtils.isEmpty(devServer)) {
            communicationService.changeServer(devServer);
        }
    }

    /**
     * The server's database is checked first; when it can't be reached the login fails with a
     * NetworkErrorException. Credentials the server accepts are stored, also a one-time password
     * that must be changed next.
     */
    public Single<LoginResponse> login(String username, String password) {
        // The login name is built once; the same value is used for the availability query and the
        // login, and it is what gets stored.
        final String loginName = getLoginName(username);
        // Runs when login() is called, not on subscription, so the active server is remembered
        // even if the login then fails or is never subscribed.
        saveServer();
        final AccountCommunicationService service = communicationService.createService(AccountCommunicationService.class);
        return service.checkDatabaseAvailability(new CheckDatabaseAvailabilityRequest(loginName))
                .onErrorResumeNext(e -> Single.error(new NetworkErrorException(e)))
                .flatMap(body -> {
                    // The body is closed unread, since only its success matters; closing releases
                    // the connection.
                    body.close();
                    return service.login(new LoginRequest(loginName, password, systemInfoService, languageService.getLocale()));
                })
                .doOnSuccess(response -> {
                    // A failed login leaves the stored credentials and maxPdfSize as they were.
                    // This runs before the switch to the main thread.
                    if (response.isPassed() || response.isResetPassword()) {
                        settingRepository.insertOrUpdateParameter("username", loginName);
                        settingRepository.insertOrUpdateParameter("password", password);
                        // get(0) cannot fail here, because both checks above require a non-empty
                        // userauthentication list.
                        maxPdfSize = response.getUserauthentication().get(0).getMaxpdfsize();
                    }
                })
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Only the login name is built here; nothing is stored and no state changes, whatever the
     * reply.
     */
    public Single<ResetPasswordResponse> resetPassword(String username) {
        return communicationService.createService(AccountCommunicationService.class)
                .resetPassword(new ResetPasswordRequest(getLoginName(username)))
                .compose(RxUtils.applySingleSchedulers());
    }

    public Completable changePassword(String newPassword) {
        return communicationService.createService(AccountCommunicationService.class)
                .changePassword(new ChangePasswordRequest(newPassword))
                .doOnSuccess(body -> {
                    body.close();
                    settingRepository.insertOrUpdateParameter("password", newPassword);
                })
                .ignoreElement()
                .compose(RxUtils.applyCompletableSchedulers());
    }

    /**
     * Logs out on this device even when the server can't be told.
     */
    public Completable logout() {
        // userdevicekey and the device token are read when logout() is called, not on
        // subscription.
        return communicationService.createService(AccountCommunicationService.class)
                .logout(new LogoutRequest(settingRepository.queryParameter("userdevicekey"), systemInfoService.getDeviceToken()))
                .doOnSuccess(ResponseBody::close)
                .ignoreElement()
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .onErrorComplete()
                .andThen(Completable.fromAction(() -> {
                    // The repository is cleared before LOGOUT is emitted, so subscribers that
                    // react to it find the settings already gone. The server choice in the
                    // preferences file is not touched, so the next login starts on the same
                    // server.
                    settingRepository.dropAllSetting();
                    // This runs before the main-thread switch, so status subscribers are called
                    // off the main thread unless they switch threads themselves.
                    accountStatusSubject.onNext(Status.LOGOUT);
                }))
                .compose(RxUtils.applyCompletableSchedulers());
    }

    /**
     * The login name: the calling code followed by the mobile number.
     */
    public String getUsername() {
        return userInfoService.getUsername();
    }

    public String getPassword() {
        return userInfoService.getPassword();
    }

    /**
     * Example: with "852" selected and a stored name of "85212345678", this returns "12345678".
     * The prefix is cut only when the name starts with it; with no selected record, or no match,
     * the name is returned whole.
     */
    public String getUsernameWithoutCountryCode() {
        final String username = getUsername();
        final CountryCodeRecord countryCodeRecord = getSelectedCountryCodeRecord();
        if (countryCodeRecord != null && username.startsWith(countryCodeRecord.getCountryCode())) {
            return username.substring(countryCodeRecord.getCountryCode().length());
        }
        return username;
    }

    public CountryCodeRecord getSelectedCountryCodeRecord() {
        return userInfoService.getSelectedCountryCodeRecord();
    }

    public void setSelectedCountryCodeRecord(CountryCodeRecord countryCodeRecord) {
        userInfoService.setSelectedCountryCodeRecord(countryCodeRecord);
    }

    /**
     * The server is switched first, so saveServer records whether the newly active server is the
     * primary one and, if it is not, its address. Services created after this use the new server.
     */
    public void setDevServer(String server) {
        communicationService.changeServer(server);
        saveServer();
    }

    /**
     * Clears the center selection, so the user chooses again.
     */
    public void setNeedSelectCenter(boolean needSelectCenter) {
        // false does nothing; an existing selection is left as it is.
        if (needSelectCenter) {
            centerService.setSelectCenterRecords(new ArrayList<>());
        }
    }

    public void setUserDeviceKey(String userDeviceKey) {
        settingRepository.insertOrUpdateParameter("userdevicekey", userDeviceKey);
    }

    /**
     * In MB.
     */
    public int getMaxPdfSize() {
        return maxPdfSize;
    }

    private String getLoginName(String username) {
        final CountryCodeRecord countryCodeRecord = getSelectedCountryCodeRecord();
        // Example: with "852" selected, "12345678" becomes "85212345678"; with no selected record,
        // the input is used unchanged.
        return countryCodeRecord != null ? countryCodeRecord.getCountryCode() + username : username;
    }

    private void saveServer() {
        // The address is stored only for a non-primary server. For the primary one, putString with
        // null removes the key, so the constructor then keeps the default. apply() writes
        // asynchronously.
        final boolean isPrimary = communicationService.isActiveServer(BackendServerHttpCommunicationService.Server.Primary);
        appSetting.edit()
                .putBoolean(IS_PRIMARY, isPrimary)
                .putString(DEV_SERVER, isPrimary ? null : BackendServerHttpCommunicationService.getActiveServer())
                .apply();
    }

    /**
     * The value logout emits on the status subject.
     */
    public enum Status {
        LOGOUT
    }
}
