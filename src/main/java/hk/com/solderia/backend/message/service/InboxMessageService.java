/*
 * Keeps the center, account and communication services passed to the constructor in final fields.
 * The type parameter C ties the center service and the account service to one center record type.
 * The shown code only stores the three services.
 */
package hk.com.solderia.backend.message.service;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.system.services.CenterService;

/**
 * The user's inbox at the selected centers.
 */
public class InboxMessageService<C extends AbstractCenterRecord> {

    private final CenterService<C> centerService;
    /**
     * The wildcard leaves the account service's second type parameter open.
     */
    private final AccountService<C, ?> accountService;
    private final BackendServerHttpCommunicationService communicationService;

    public InboxMessageService(CenterService<C> centerService,
                               AccountService<C, ?> accountService,
                               BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.communicationService = communicationService;
    }
}
