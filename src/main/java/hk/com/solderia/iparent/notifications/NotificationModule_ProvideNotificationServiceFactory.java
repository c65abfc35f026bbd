/*
 * Creates a NotificationService on demand. It stores seven providers, and each get call resolves
 * all of them and passes the values, in the module method's parameter order, to
 * NotificationModule.provideNotificationService. The static variant does the same from ready
 * values, and both check the result against null.
 */
package hk.com.solderia.iparent.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  /**
   * Each dependency is kept as a provider so that nothing is resolved until get runs; constructing
   * the factory only stores references.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  /**
   * The slider dependency is requested like any other; this factory does not build it itself.
   */
  private final Provider<ImageSliderService> imageSliderServiceProvider;

  /**
   * Arguments are stored as given, without null checks.
   */
  public NotificationModule_ProvideNotificationServiceFactory(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<ImageSliderService> imageSliderServiceProvider) {
    // The fields are final, so a factory always uses the providers it was created with.
    this.accountServiceProvider = accountServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.localizationProvider = localizationProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.imageSliderServiceProvider = imageSliderServiceProvider;
  }

  @Override
  public NotificationService get() {
    // Providers are read left to right, account first and slider last. An exception from one stops
    // the rest and no service is created; each successful call makes a fresh service, since
    // nothing is cached in this class.
    return provideNotificationService(accountServiceProvider.get(), centerServiceProvider.get(), studentServiceProvider.get(), localizationProvider.get(), communicationServiceProvider.get(), subjectServiceProvider.get(), imageSliderServiceProvider.get());
  }

  public static NotificationModule_ProvideNotificationServiceFactory create(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<ImageSliderService> imageSliderServiceProvider) {
    // Equivalent to the constructor.
    return new NotificationModule_ProvideNotificationServiceFactory(accountServiceProvider, centerServiceProvider, studentServiceProvider, localizationProvider, communicationServiceProvider, subjectServiceProvider, imageSliderServiceProvider);
  }

  /**
   * Usable without providers, for example when the caller already holds all seven services.
   */
  public static NotificationService provideNotificationService(
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      ILocalization localization,
      BackendServerHttpCommunicationService communicationService,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
      ImageSliderService imageSliderService) {
    // The module's result is checked: a null return throws instead of being provided, and any
    // other instance is returned unchanged.
    return Preconditions.checkNotNullFromProvides(NotificationModule.provideNotificationService(accountService, centerService, studentService, localization, communicationService, subjectService, imageSliderService));
  }
}
