/*
 * Fills the detail fragment's five @Inject fields from providers. The constructor or create stores
 * one provider per field. injectMembers then asks each provider for an instance and writes it
 * through a static setter that assigns the fragment's package-private field directly, which is why
 * both classes share this package.
 */
package hk.com.solderia.iparent.messages;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MessageContactDetailFragment_MembersInjector
        implements MembersInjector<MessageContactDetailFragment> {
  /**
   * The providers are kept, not their values, so each injectMembers call asks every provider
   * again; whether two fragments get the same instance depends on each provider's scope.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  public MessageContactDetailFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.studentServiceProvider = studentServiceProvider;
  }

  /**
   * Same as calling the constructor; the return type is the MembersInjector interface.
   */
  public static MembersInjector<MessageContactDetailFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    return new MessageContactDetailFragment_MembersInjector(
        centerServiceProvider,
        messageServiceProvider,
        languageServiceProvider,
        okHttpClientProvider,
        studentServiceProvider);
  }

  /**
   * Fields are filled in a fixed order: center service, message service, language service, HTTP
   * client, student service. No null check is made on the values.
   */
  @Override
  public void injectMembers(MessageContactDetailFragment instance) {
    injectCenterService(instance, centerServiceProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
  }

  /**
   * Each static setter can also be called on its own to set one field, for example to put a test
   * double in place.
   */
  public static void injectCenterService(
      MessageContactDetailFragment instance, CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectMessageService(
      MessageContactDetailFragment instance, iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectLanguageService(
      MessageContactDetailFragment instance, LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectOkHttpClient(
      MessageContactDetailFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectStudentService(
      MessageContactDetailFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }
}
