/*
 * Supplies the Subject<List<CenterRecord>> that StorageModule.provideCenterSelectSubject builds
 * from a CenterService. Each get() resolves the center service provider and passes its result to
 * the module, and a null result is rejected.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Provider;

public final class StorageModule_ProvideCenterSelectSubjectFactory implements Factory<Subject<List<CenterRecord>>> {
  private final StorageModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public StorageModule_ProvideCenterSelectSubjectFactory(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public Subject<List<CenterRecord>> get() {
    return provideCenterSelectSubject(module, centerServiceProvider.get());
  }

  public static StorageModule_ProvideCenterSelectSubjectFactory create(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new StorageModule_ProvideCenterSelectSubjectFactory(module, centerServiceProvider);
  }

  public static Subject<List<CenterRecord>> provideCenterSelectSubject(StorageModule instance,
      CenterService<CenterRecord> centerService) {
    // Whether callers share one subject depends on the module method and on how this factory is
    // wrapped. This factory itself keeps nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterSelectSubject(centerService));
  }
}
