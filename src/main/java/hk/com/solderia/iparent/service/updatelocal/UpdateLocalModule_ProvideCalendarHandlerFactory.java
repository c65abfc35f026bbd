/*
 * Supplies the calendar Handler to Dagger by passing a CenterService and a CalendarService to
 * UpdateLocalModule's provide method. Creating the factory only stores the module and the
 * providers. Each get() resolves both and calls the static provideCalendarHandler, where a null
 * result from the module is rejected.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * Bound as the raw Handler type, so its output shares one type with the other handlers regardless
 * of response type.
 */
public final class UpdateLocalModule_ProvideCalendarHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CalendarService<CenterRecord>> calendarServiceProvider;

  public UpdateLocalModule_ProvideCalendarHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.calendarServiceProvider = calendarServiceProvider;
  }

  @Override
  public Handler get() {
    // Resolution happens here, on each call, so creating the factory does not require either
    // service to exist yet.
    return provideCalendarHandler(module, centerServiceProvider.get(), calendarServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideCalendarHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider) {
    // Same as the constructor; the providers stay unresolved.
    return new UpdateLocalModule_ProvideCalendarHandlerFactory(module, centerServiceProvider, calendarServiceProvider);
  }

  public static Handler provideCalendarHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      CalendarService<CenterRecord> calendarService) {
    // checkNotNullFromProvides throws NullPointerException on a null handler from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarHandler(centerService, calendarService));
  }
}
