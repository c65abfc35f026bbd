/*
 * Fills the three injected fields of a CenterSplashScreenFragment from three Providers that the
 * injector holds. injectMembers takes one value from each provider in a fixed order and hands each
 * value to a static setter that assigns it straight into the fragment. Because of this, the
 * fragment's fields must be visible within this package. Calling one static setter on its own
 * changes only that field and leaves the other two as they were.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

/**
 * Building the injector fetches nothing; the providers are consulted only inside injectMembers.
 */
public final class CenterSplashScreenFragment_MembersInjector implements MembersInjector<CenterSplashScreenFragment> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  /**
   * These four type arguments must match the fragment's resultHandler field exactly, or the
   * assignment in injectResultHandler will not compile.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider;

  public CenterSplashScreenFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector type, so callers need not
   * name this class.
   */
  public static MembersInjector<CenterSplashScreenFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider) {
    return new CenterSplashScreenFragment_MembersInjector(centerServiceProvider, studentServiceProvider, resultHandlerProvider);
  }

  @Override
  public void injectMembers(CenterSplashScreenFragment instance) {
    // The three fetches run one after another; if a later get throws, the fields set before it
    // keep their new values.
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectResultHandler(instance, resultHandlerProvider.get());
  }

  public static void injectCenterService(CenterSplashScreenFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(CenterSplashScreenFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectResultHandler(CenterSplashScreenFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHandler) {
    // Stores the value as given; nothing here checks for null.
    instance.resultHandler = resultHandler;
  }
}
