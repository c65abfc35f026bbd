/*
 * Supplies a Handler to Dagger built by UpdateLocalModule's provideInstructorHandler from a
 * CenterService and an InstructorService. The constructor or create() stores the module and both
 * providers. Each get() resolves the two providers and calls the static provideInstructorHandler,
 * where a null result from the module turns into an error.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;

import javax.inject.Provider;

/**
 * Bound as the raw Handler type, like the other handler factories in this package.
 */
public final class UpdateLocalModule_ProvideInstructorHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<InstructorService<CenterRecord>> instructorServiceProvider;

  public UpdateLocalModule_ProvideInstructorHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.instructorServiceProvider = instructorServiceProvider;
  }

  @Override
  public Handler get() {
    // Both providers are resolved at call time, on each call, so the factory can be created before
    // either service exists.
    return provideInstructorHandler(module, centerServiceProvider.get(), instructorServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideInstructorHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider) {
    // Static counterpart of the constructor; nothing is resolved here.
    return new UpdateLocalModule_ProvideInstructorHandlerFactory(module, centerServiceProvider, instructorServiceProvider);
  }

  public static Handler provideInstructorHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      InstructorService<CenterRecord> instructorService) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstructorHandler(centerService, instructorService));
  }
}
