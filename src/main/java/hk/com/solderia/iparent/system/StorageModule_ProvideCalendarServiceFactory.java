/*
 * Supplies the CalendarService<CenterRecord> built by StorageModule.provideCalendarService from a
 * CalendarRepository and the account status Subject. The module and both providers are stored at
 * construction. Each get() resolves both providers and builds through the static method, so
 * nothing is cached in this factory.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.system.services.CalendarService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideCalendarServiceFactory implements Factory<CalendarService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideCalendarServiceFactory(StorageModule module,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public CalendarService<CenterRecord> get() {
    // The repository is resolved before the status subject, and both are resolved again on every
    // call.
    return provideCalendarService(module, calendarRepositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideCalendarServiceFactory create(StorageModule module,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new StorageModule_ProvideCalendarServiceFactory(module, calendarRepositoryProvider, accountStatusSubjectProvider);
  }

  public static CalendarService<CenterRecord> provideCalendarService(StorageModule instance,
      CalendarRepository calendarRepository,
      Subject<AccountService.Status> accountStatusSubject) {
    // checkNotNullFromProvides turns a null CalendarService from the module into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarService(calendarRepository, accountStatusSubject));
  }
}
