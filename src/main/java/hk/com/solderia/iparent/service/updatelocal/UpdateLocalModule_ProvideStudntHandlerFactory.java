/*
 * Supplies the Handler built by UpdateLocalModule.provideStudntHandler from a CenterService, a
 * StudentService and the IParentApplication. The constructor only stores the module and the three
 * providers. Each get() call resolves all three providers and passes their results to the static
 * provideStudntHandler, which calls the module method and rejects a null result. The factory keeps
 * no instance, so whether callers share a Handler depends on how this factory is wrapped where it
 * is used.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;

import javax.inject.Provider;

public final class UpdateLocalModule_ProvideStudntHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<IParentApplication> applicationProvider;

  public UpdateLocalModule_ProvideStudntHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<IParentApplication> applicationProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Handler get() {
    // The providers are resolved in argument order: center, then student, then application. If any
    // of them throws, the module method is never reached and no Handler is built.
    return provideStudntHandler(module, centerServiceProvider.get(), studentServiceProvider.get(), applicationProvider.get());
  }

  public static UpdateLocalModule_ProvideStudntHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<IParentApplication> applicationProvider) {
    return new UpdateLocalModule_ProvideStudntHandlerFactory(module, centerServiceProvider, studentServiceProvider, applicationProvider);
  }

  /**
   * The static form lets a caller that already holds the three services build the Handler without
   * a factory instance, with the same null check.
   */
  public static Handler provideStudntHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      IParentApplication application) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out a null Handler.
    return Preconditions.checkNotNullFromProvides(instance.provideStudntHandler(centerService, studentService, application));
  }
}
