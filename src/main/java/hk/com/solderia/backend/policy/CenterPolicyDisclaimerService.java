/*
 * Fetches the selected centre's disclaimer, policy paragraphs and privacy policy in the user's
 * language, and records when the user accepted the disclaimer. Every call builds its request from
 * the centre, username and locale current at call time, and gets a new PolicyCommunicationService.
 * The disclaimer and the privacy policy each arrive as one PolicyRecord whose content is returned,
 * while the policy call yields the whole list.
 */
package hk.com.solderia.backend.policy;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.policy.communication.PolicyCommunicationService;
import hk.com.solderia.backend.policy.communication.request.RetrievePolicyRequest;
import hk.com.solderia.backend.policy.communication.request.UpdateDisclaimerAgreementDateRequest;
import hk.com.solderia.backend.policy.communication.response.PolicyRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The selected center's disclaimer, policies and privacy policy, and the user's acceptance of the
 * disclaimer.
 */
public class CenterPolicyDisclaimerService<C extends AbstractCenterRecord> {

    private final CenterService<C> centerService;
    private final LanguageService languageService;
    private final AccountService<C, ?> accountService;
    private final BackendServerHttpCommunicationService communicationService;

    public CenterPolicyDisclaimerService(CenterService<C> centerService,
                                         LanguageService languageService,
                                         AccountService<C, ?> accountService,
                                         BackendServerHttpCommunicationService communicationService,
                                         SettingRepository settingRepository) {
        this.centerService = centerService;
        this.languageService = languageService;
        this.accountService = accountService;
        this.communicationService = communicationService;
    }

    public Single<String> retrieveDisclaimer() {
        // Uses the same endpoint and mapping as retrievePrivatePolicy; only the action constant
        // differs.
        return getService().retrievePolicyText(getRequest(RetrievePolicyRequest.DISCLAIMER))
                .map(PolicyRecord::getContent)
                .compose(RxUtils.applySingleSchedulers());
    }

    public Completable updateDisclaimerAgreementDate() {
        // The time is taken when this method is called, not when the Completable is subscribed, so
        // a late subscription still sends the earlier time.
        final String agreementDate = DateTimeFormatter.SERVER_DATE_TIME_FORMAT.format(new Date());
        // The centre and username are also read now. The reply body is closed on success because
        // it is never read, which releases its HTTP resources.
        return getService().updateDisclaimerAgreementDate(new UpdateDisclaimerAgreementDateRequest(
                        centerService.getSelectCenterRecord(), accountService.getUsername(), agreementDate))
                .doOnSuccess(ResponseBody::close)
                .ignoreElement()
                .compose(RxUtils.applyCompletableSchedulers());
    }

    public Single<List<PolicyRecord>> retrievePolicy() {
        return getService().retrievePolicy(getRequest(RetrievePolicyRequest.POLICY))
                .compose(RxUtils.applySingleSchedulers());
    }

    public Single<String> retrievePrivatePolicy() {
        return getService().retrievePolicyText(getRequest(RetrievePolicyRequest.PRIVACY_POLICY))
                .map(PolicyRecord::getContent)
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Reads the selection, the username and the locale on every call, so a request made after the
     * user switches centre or language carries the new values.
     */
    private RetrievePolicyRequest getRequest(String action) {
        return new RetrievePolicyRequest(action, centerService.getSelectCenterRecord(), accountService.getUsername(), languageService.getLocale());
    }

    /**
     * A new Retrofit proxy is created for each request rather than being cached.
     */
    private PolicyCommunicationService getService() {
        return communicationService.createService(PolicyCommunicationService.class);
    }
}
