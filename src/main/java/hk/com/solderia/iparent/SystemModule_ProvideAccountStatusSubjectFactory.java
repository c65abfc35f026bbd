/*
 * Exposes SystemModule's account status subject through the Factory interface; get() forwards to
 * the static helper, which calls the module and rejects a null result.
 */
package hk.com.solderia.iparent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;

import io.reactivex.subjects.Subject;

public final class SystemModule_ProvideAccountStatusSubjectFactory implements Factory<Subject<AccountService.Status>> {
  private final SystemModule module;

  public SystemModule_ProvideAccountStatusSubjectFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Subject<AccountService.Status> get() {
    return provideAccountStatusSubject(module);
  }

  public static SystemModule_ProvideAccountStatusSubjectFactory create(SystemModule module) {
    return new SystemModule_ProvideAccountStatusSubjectFactory(module);
  }

  public static Subject<AccountService.Status> provideAccountStatusSubject(SystemModule instance) {
    // Each call reaches the module method, which creates a new serialized PublishSubject, so a
    // single shared stream depends on the singleton wrapper around this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountStatusSubject());
  }
}
