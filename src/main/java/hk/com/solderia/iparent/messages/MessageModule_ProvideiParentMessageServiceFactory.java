/*
 * Builds an iParentMessageService on demand. The constructor or create stores nine providers. Each
 * get call pulls one value from every provider and passes them, in order, to the static
 * provideiParentMessageService. That method forwards them to MessageModule and throws if the
 * module returns null. This class keeps no instance, so each get call yields whatever the module
 * method returns for that call.
 */
package hk.com.solderia.iparent.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

public final class MessageModule_ProvideiParentMessageServiceFactory
        implements
                Factory<iParentMessageService> {
  /**
   * One provider per module parameter, kept in the module method's parameter order.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<InboxMessageService<CenterRecord>> inboxMessageServiceProvider;

  private final Provider<OutboxMessageService<CenterRecord>> outboxMessageServiceProvider;

  /**
   * Supplies the backendServerHttpCommunicationService argument, under a shorter name.
   */
  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * Supplies the argument the module method calls userService.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<InstructorService<CenterRecord>> instructorServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public MessageModule_ProvideiParentMessageServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<InboxMessageService<CenterRecord>> inboxMessageServiceProvider,
      Provider<OutboxMessageService<CenterRecord>> outboxMessageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.inboxMessageServiceProvider = inboxMessageServiceProvider;
    this.outboxMessageServiceProvider = outboxMessageServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.instructorServiceProvider = instructorServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  /**
   * Resolves all nine dependencies on every call and returns the module's result unchanged.
   */
  @Override
  public iParentMessageService get() {
    return provideiParentMessageService(
        centerServiceProvider.get(),
        systemInfoServiceProvider.get(),
        inboxMessageServiceProvider.get(),
        outboxMessageServiceProvider.get(),
        communicationServiceProvider.get(),
        accountServiceProvider.get(),
        instructorServiceProvider.get(),
        studentServiceProvider.get(),
        languageServiceProvider.get());
  }

  /**
   * Same as the constructor; the argument order must match the fields, since the provider types
   * differ and a swap would fail to compile.
   */
  public static MessageModule_ProvideiParentMessageServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<InboxMessageService<CenterRecord>> inboxMessageServiceProvider,
      Provider<OutboxMessageService<CenterRecord>> outboxMessageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new MessageModule_ProvideiParentMessageServiceFactory(
        centerServiceProvider,
        systemInfoServiceProvider,
        inboxMessageServiceProvider,
        outboxMessageServiceProvider,
        communicationServiceProvider,
        accountServiceProvider,
        instructorServiceProvider,
        studentServiceProvider,
        languageServiceProvider);
  }

  /**
   * Static entry that lets callers build the service from plain values without providers.
   * checkNotNullFromProvides throws a NullPointerException if the module method ever returns null,
   * so callers never receive null.
   */
  public static iParentMessageService provideiParentMessageService(
      CenterService<CenterRecord> centerService,
      SystemInfoService systemInfoService,
      InboxMessageService<CenterRecord> inboxMessageService,
      OutboxMessageService<CenterRecord> outboxMessageService,
      BackendServerHttpCommunicationService backendServerHttpCommunicationService,
      AccountService<CenterRecord, ParentStudentRecord> userService,
      InstructorService<CenterRecord> instructorService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      LanguageService languageService) {
    return Preconditions.checkNotNullFromProvides(
        MessageModule.provideiParentMessageService(
            centerService,
            systemInfoService,
            inboxMessageService,
            outboxMessageService,
            backendServerHttpCommunicationService,
            userService,
            instructorService,
            studentService,
            languageService));
  }
}
