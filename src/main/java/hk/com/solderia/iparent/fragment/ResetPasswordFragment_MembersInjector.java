/*
 * Fills ResetPasswordFragment's two @Inject fields for Dagger. Each field is set from its own
 * Provider, and the fields are package-private so these same-package setters can assign them
 * directly.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
    private final Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider;

    private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

    public ResetPasswordFragment_MembersInjector(
            Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
            Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
        this.centerBGImageServiceProvider = centerBGImageServiceProvider;
        this.accountServiceProvider = accountServiceProvider;
    }

    public static MembersInjector<ResetPasswordFragment> create(
            Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
            Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
        return new ResetPasswordFragment_MembersInjector(
                centerBGImageServiceProvider, accountServiceProvider);
    }

    /**
     * Each call takes a fresh value from each provider, so scoping decides whether the instances
     * are shared. The background service is set first, then the account service.
     */
    @Override
    public void injectMembers(ResetPasswordFragment instance) {
        injectCenterBGImageService(instance, centerBGImageServiceProvider.get());
        injectAccountService(instance, accountServiceProvider.get());
    }

    /**
     * The static setters let field assignment happen without building an injector instance.
     */
    public static void injectCenterBGImageService(
            ResetPasswordFragment instance, CenterBGImageService<CenterRecord> centerBGImageService) {
        instance.centerBGImageService = centerBGImageService;
    }

    public static void injectAccountService(
            ResetPasswordFragment instance,
            AccountService<CenterRecord, ParentStudentRecord> accountService) {
        instance.accountService = accountService;
    }
}
