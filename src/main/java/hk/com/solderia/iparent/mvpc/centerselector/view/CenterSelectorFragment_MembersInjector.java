/*
 * Fills the four injected service fields of a CenterSelectorFragment. The injector holds
 * providers, not services: create or the constructor stores them, and each injectMembers call asks
 * every provider for a value at that moment and hands it to a static setter that assigns the field
 * directly. Whether two injections share one service depends on how each provider is bound, not on
 * this class.
 */
package hk.com.solderia.iparent.mvpc.centerselector.view;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

public final class CenterSelectorFragment_MembersInjector implements MembersInjector<CenterSelectorFragment> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * The result helper's type arguments tie it to centre records, iParentUpdateLocalDataEvent and
   * SplashScreenActivity; the fragment's field must declare the same parameterised type for the
   * assignment to compile.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  public CenterSelectorFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  public static MembersInjector<CenterSelectorFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    // Same as calling the constructor; the providers are stored unchanged.
    return new CenterSelectorFragment_MembersInjector(centerServiceProvider, studentServiceProvider, languageServiceProvider, resultHelperProvider);
  }

  @Override
  public void injectMembers(CenterSelectorFragment instance) {
    // Fields are set in a fixed order: centre, student, language, then result helper. Each
    // provider's get runs once per call, so a failing provider stops injection and leaves the
    // later fields unset.
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  public static void injectCenterService(CenterSelectorFragment instance,
      CenterService<CenterRecord> centerService) {
    // Direct field assignment, so the fragment's fields must stay visible to this package.
    instance.centerService = centerService;
  }

  public static void injectStudentService(CenterSelectorFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectLanguageService(CenterSelectorFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectResultHelper(CenterSelectorFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    // Each static setter can also be called on its own to set one field without going through a
    // provider.
    instance.resultHelper = resultHelper;
  }
}
