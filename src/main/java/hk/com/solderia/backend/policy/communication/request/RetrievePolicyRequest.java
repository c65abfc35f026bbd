/*
 * Query map for the three policy actions, filled by ServerGetRequest from the action, a one-centre
 * list and the user, plus a language code.
 */
package hk.com.solderia.backend.policy.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.system.localization.ApplicationLocale;

import java.util.Collections;
import java.util.Locale;

/**
 * Query for a center's disclaimer, policies or privacy policy, in the user's language.
 */
public class RetrievePolicyRequest extends ServerGetRequest {

    public static final String DISCLAIMER = "retrievecenterdisclaimer";
    public static final String POLICY = "retrievecenterpolicy";
    public static final String PRIVACY_POLICY = "retrievecenterprivacypolicy";

    public <C extends AbstractCenterRecord> RetrievePolicyRequest(String action, C center, String userID, Locale locale) {
        super(action, Collections.singletonList(center), userID);
        // getByLocale falls back to English when neither Chinese check matches, so the code sent
        // is always one of the three ApplicationLocale codes.
        put("language", ApplicationLocale.getByLocale(locale).getCode());
    }
}
