package hk.com.solderia.backend.policy.communication.request;

import hk.com.solderia.backend.data.AbstractCenterRecord;

/**
 * JSON body of "updatedisclaimeragreementdate": the user accepted the center's disclaimer at the
 * given time (server date-time format).
 */
public class UpdateDisclaimerAgreementDateRequest {
    private final String postaction = "updatedisclaimeragreementdate";
    private final String centerkey;
    private final String centerdb;
    private final String username;
    private final String agreementdate;

    public <C extends AbstractCenterRecord> UpdateDisclaimerAgreementDateRequest(C center, String username, String agreementDate) {
        this.centerkey = String.valueOf(center.getCenterkey());
        this.centerdb = center.getCenterdb();
        this.username = username;
        this.agreementdate = agreementDate;
    }
}
