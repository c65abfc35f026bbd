/*
 * Supplies the Handler built by UpdateLocalModule.provideSubjectHandler from a CenterService and a
 * SubjectService typed on iParentSubjectRecord and CenterRecord. The module and the two providers
 * are fixed at construction. Each get() resolves both providers and builds a new result through
 * the static method, which throws NullPointerException if the module returns null.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.SubjectService;

import javax.inject.Provider;

public final class UpdateLocalModule_ProvideSubjectHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  public UpdateLocalModule_ProvideSubjectHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
  }

  @Override
  public Handler get() {
    // The center service is resolved before the subject service. Both are fetched fresh on every
    // get(), because this factory stores only providers and never their results.
    return provideSubjectHandler(module, centerServiceProvider.get(), subjectServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideSubjectHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider) {
    return new UpdateLocalModule_ProvideSubjectHandlerFactory(module, centerServiceProvider, subjectServiceProvider);
  }

  public static Handler provideSubjectHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    // The null check turns a null return from the module into an immediate NullPointerException
    // here, rather than a failure later in whatever uses the Handler.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectHandler(centerService, subjectService));
  }
}
