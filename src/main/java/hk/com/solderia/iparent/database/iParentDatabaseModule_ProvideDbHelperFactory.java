/*
 * Builds the DbHelper for injection out of ten repositories. They cover settings, center settings,
 * calendar, centers, titles, products, parent-student records, subjects, last update times and
 * leave natures. Each repository is held as a Provider and fetched only when get runs, so
 * constructing the factory touches no database. get resolves all ten providers in a fixed order
 * and passes the results, in that same order, to the module's provideDbHelper. The static
 * provideDbHelper lets the same call be made with repositories already in hand.
 */
package hk.com.solderia.iparent.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.helper.DbHelper;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final iParentDatabaseModule module;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CenterSettingRepository> centerSettingRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<iParentCenterRepository> centerRepositoryProvider;

  private final Provider<TitleRepository> titleRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<iParentParentStudentRecordRepository> parentStudentRecordRepositoryProvider;

  private final Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider;

  private final Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider;

  private final Provider<LeaveNatureRepository> leaveNatureRepositoryProvider;

  /**
   * Stores the module and the ten providers without calling any of them, so a repository that
   * cannot be built only fails later, when get runs.
   */
  public iParentDatabaseModule_ProvideDbHelperFactory(iParentDatabaseModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<iParentCenterRepository> centerRepositoryProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<iParentParentStudentRecordRepository> parentStudentRecordRepositoryProvider,
      Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<LeaveNatureRepository> leaveNatureRepositoryProvider) {
    this.module = module;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.centerSettingRepositoryProvider = centerSettingRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.centerRepositoryProvider = centerRepositoryProvider;
    this.titleRepositoryProvider = titleRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.parentStudentRecordRepositoryProvider = parentStudentRecordRepositoryProvider;
    this.subjectRecordRepositoryProvider = subjectRecordRepositoryProvider;
    this.lastUpdateTimeRepositoryProvider = lastUpdateTimeRepositoryProvider;
    this.leaveNatureRepositoryProvider = leaveNatureRepositoryProvider;
  }

  @Override
  public DbHelper get() {
    // Every get calls all ten providers afresh and then the module. Whether repositories or the
    // helper are shared therefore depends on those providers and the module, not on this factory.
    // The argument order follows provideDbHelper's parameter list one for one.
    return provideDbHelper(module, settingRepositoryProvider.get(), centerSettingRepositoryProvider.get(), calendarRepositoryProvider.get(), centerRepositoryProvider.get(), titleRepositoryProvider.get(), productRepositoryProvider.get(), parentStudentRecordRepositoryProvider.get(), subjectRecordRepositoryProvider.get(), lastUpdateTimeRepositoryProvider.get(), leaveNatureRepositoryProvider.get());
  }

  /**
   * This static method does the same as the constructor and adds nothing.
   */
  public static iParentDatabaseModule_ProvideDbHelperFactory create(iParentDatabaseModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<iParentCenterRepository> centerRepositoryProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<iParentParentStudentRecordRepository> parentStudentRecordRepositoryProvider,
      Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<LeaveNatureRepository> leaveNatureRepositoryProvider) {
    return new iParentDatabaseModule_ProvideDbHelperFactory(module, settingRepositoryProvider, centerSettingRepositoryProvider, calendarRepositoryProvider, centerRepositoryProvider, titleRepositoryProvider, productRepositoryProvider, parentStudentRecordRepositoryProvider, subjectRecordRepositoryProvider, lastUpdateTimeRepositoryProvider, leaveNatureRepositoryProvider);
  }

  /**
   * Lets a caller that already has the repositories get a checked DbHelper without a factory
   * instance.
   */
  public static DbHelper provideDbHelper(iParentDatabaseModule instance, SettingRepository settingRepository, CenterSettingRepository centerSettingRepository, CalendarRepository calendarRepository, iParentCenterRepository centerRepository, TitleRepository titleRepository, ProductRepository productRepository, iParentParentStudentRecordRepository parentStudentRecordRepository, iParentSubjectRecordRepository subjectRecordRepository, LastUpdateTimeRepository lastUpdateTimeRepository, LeaveNatureRepository leaveNatureRepository) {
    // The module method receives the repositories unchanged. If it returns null,
    // checkNotNullFromProvides throws a NullPointerException, so a DbHelper obtained here is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDbHelper(settingRepository, centerSettingRepository, calendarRepository, centerRepository, titleRepository, productRepository, parentStudentRecordRepository, subjectRecordRepository, lastUpdateTimeRepository, leaveNatureRepository));
  }
}
