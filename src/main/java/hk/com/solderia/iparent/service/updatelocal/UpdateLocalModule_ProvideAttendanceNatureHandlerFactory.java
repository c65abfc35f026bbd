/*
 * Supplies the attendance-nature Handler to Dagger by passing a CenterService and an
 * AttendanceNatureService to UpdateLocalModule's provide method. The constructor or create()
 * stores the module and the two providers unresolved. Each get() resolves both providers and goes
 * through the static provideAttendanceNatureHandler, which rejects a null result.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * The binding type is the raw Handler, so this factory's product can sit next to handlers of other
 * response types under one type.
 */
public final class UpdateLocalModule_ProvideAttendanceNatureHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider;

  public UpdateLocalModule_ProvideAttendanceNatureHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.attendanceNatureServiceProvider = attendanceNatureServiceProvider;
  }

  @Override
  public Handler get() {
    // Both providers are resolved on each call, in field order, then passed with the module to the
    // static method.
    return provideAttendanceNatureHandler(module, centerServiceProvider.get(), attendanceNatureServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are not resolved here.
   */
  public static UpdateLocalModule_ProvideAttendanceNatureHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider) {
    return new UpdateLocalModule_ProvideAttendanceNatureHandlerFactory(module, centerServiceProvider, attendanceNatureServiceProvider);
  }

  public static Handler provideAttendanceNatureHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      AttendanceNatureService<CenterRecord> attendanceNatureService) {
    // Throws NullPointerException if the module returns null, so a null handler never enters the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAttendanceNatureHandler(centerService, attendanceNatureService));
  }
}
