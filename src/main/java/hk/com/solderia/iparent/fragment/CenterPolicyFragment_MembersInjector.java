/*
 * Injects CenterPolicyFragment's single policyService field from a Provider captured at
 * construction; injectMembers calls get on it and assigns the result through the static setter,
 * which writes the package-visible field directly.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;

import javax.inject.Provider;

public final class CenterPolicyFragment_MembersInjector implements MembersInjector<CenterPolicyFragment> {
  private final Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider;

  public CenterPolicyFragment_MembersInjector(
      Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider) {
    this.policyServiceProvider = policyServiceProvider;
  }

  public static MembersInjector<CenterPolicyFragment> create(
      Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider) {
    return new CenterPolicyFragment_MembersInjector(policyServiceProvider);
  }

  @Override
  public void injectMembers(CenterPolicyFragment instance) {
    injectPolicyService(instance, policyServiceProvider.get());
  }

  public static void injectPolicyService(CenterPolicyFragment instance,
      CenterPolicyDisclaimerService<CenterRecord> policyService) {
    instance.policyService = policyService;
  }
}
