/*
 * Fills a StudentListFragment's five injected fields, using one provider for each field. The
 * providers come in through the constructor or the static create factory and are kept for the
 * injector's lifetime. injectMembers then calls get on each provider and writes the result
 * straight into the matching field through the static inject methods. Direct writes work because
 * the fields are package-private and this class is in the fragment's package. Whether get returns
 * a shared or a new instance depends on how each provider is bound, not on this class.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import javax.inject.Provider;

public final class StudentListFragment_MembersInjector implements MembersInjector<StudentListFragment> {
  /**
   * The provider's type argument must match the fragment field's full generic type, including all
   * four type arguments of the result helper.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<iParentStudentService> studentServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is obtained until
   * injectMembers runs.
   */
  public StudentListFragment_MembersInjector(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<iParentStudentService> studentServiceProvider) {
    this.resultHelperProvider = resultHelperProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
  }

  /**
   * Static factory that calls the constructor with the same providers in the same order.
   */
  public static MembersInjector<StudentListFragment> create(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<iParentStudentService> studentServiceProvider) {
    return new StudentListFragment_MembersInjector(
        resultHelperProvider,
        communicationServiceProvider,
        centerServiceProvider,
        accountServiceProvider,
        studentServiceProvider);
  }

  @Override
  public void injectMembers(StudentListFragment instance) {
    injectResultHelper(instance, resultHelperProvider.get());
    injectCommunicationService(instance, communicationServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
  }

  /**
   * Assigns one field without touching any provider, so a single dependency can be set on its own.
   */
  public static void injectResultHelper(StudentListFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }

  public static void injectCommunicationService(StudentListFragment instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }

  public static void injectCenterService(StudentListFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectAccountService(StudentListFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  /**
   * Like the other setters, this overwrites any value already on the instance.
   */
  public static void injectStudentService(StudentListFragment instance,
      iParentStudentService studentService) {
    instance.studentService = studentService;
  }
}
