/*
 * Sets the policy-service field of a CenterPrivacyPolicyFragment from a provider: create wraps the
 * provider, and injectMembers takes one service from it on each call and passes it to the static
 * injectPolicyService, which writes the field directly.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;

import javax.inject.Provider;

public final class CenterPrivacyPolicyFragment_MembersInjector implements MembersInjector<CenterPrivacyPolicyFragment> {
    private final Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider;

    public CenterPrivacyPolicyFragment_MembersInjector(Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider) {
        this.policyServiceProvider = policyServiceProvider;
    }

    public static MembersInjector<CenterPrivacyPolicyFragment> create(Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider) {
        return new CenterPrivacyPolicyFragment_MembersInjector(policyServiceProvider);
    }

    @Override
    public void injectMembers(CenterPrivacyPolicyFragment instance) {
        // A new get() is made for every injection, so whether fragments share one service depends
        // on how the provider is scoped.
        injectPolicyService(instance, policyServiceProvider.get());
    }

    /**
     * Being static, this can set the field with a service obtained elsewhere, without a provider
     * instance.
     */
    public static void injectPolicyService(CenterPrivacyPolicyFragment instance, CenterPolicyDisclaimerService<CenterRecord> policyService) {
        instance.policyService = policyService;
    }
}
