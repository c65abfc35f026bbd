package hk.com.solderia.iparent;

import dagger.internal.Preconditions;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoParamEditorActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoViewerActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity_MembersInjector;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment_MembersInjector;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;

import javax.inject.Provider;

/**
 * Dagger-generated component for the iParent application. The subcomponent implementations and
 * factories inject the fragments and activities from the application-level providers.
 */
public final class DaggerIParentApplicationComponent implements IParentApplicationComponent {
  /**
   * Every subcomponent below reads these provider fields through
   * DaggerIParentApplicationComponent.this. get() is called once per injected member, so whether
   * two targets receive the same instance depends on how each provider was built. For example,
   * provideAccountServiceProvider feeds four targets: ApplicationSettingFragment,
   * StudentInformationUpdateFragment, StudentListFragment and AttendanceActivity.
   */
  private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

  private Provider<BackendServerHttpCommunicationService>
      provideBackendServerHttpCommunicationServiceProvider;

  private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

  private Provider<CenterSettingService<CenterRecord>> provideCenterSettingServiceProvider;

  private Provider<ILocalization> provideILocalizationProvider;

  private Provider<LanguageService> provideLanguageServiceProvider;

  private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;

  private Provider<SubjectService<iParentSubjectRecord, CenterRecord>> provideSubjectServiceProvider;

  private Provider<UpdateLocalDataResultHelper<
          CenterRecord,
          iParentUpdateLocalDataEvent,
          SplashScreenActivity,
          UpdateLocalDataRequestResponse>>
      provideUpdateLocalDataResultHelperProvider;

  private Provider<iParentStudentService> provideiParentStudentServiceProvider;

  /**
   * This is a non-static inner class because it needs the enclosing component instance to reach
   * the application-level providers.
   */
  private final class ApplicationSettingFragmentSubcomponentImpl implements FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent {

    /**
     * The fragment argument exists only to match the factory's create signature and is not kept.
     * inject receives the target again, so the object injected need not be the one the
     * subcomponent was created for.
     */
    private ApplicationSettingFragmentSubcomponentImpl(ApplicationSettingFragment fragment) {
    }

    @Override
    public void inject(ApplicationSettingFragment fragment) {
      // The returned instance is discarded, because injection works by mutating the fragment
      // passed in.
      injectApplicationSettingFragment(fragment);
    }

    private ApplicationSettingFragment injectApplicationSettingFragment(
        ApplicationSettingFragment instance) {
      // Members are injected strictly in this order. If one provider's get() throws, the members
      // set before it stay set and the later ones are left untouched.
      ApplicationSettingFragment_MembersInjector.injectLanguageService(
          instance, DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      ApplicationSettingFragment_MembersInjector.injectLocalization(
          instance, DaggerIParentApplicationComponent.this.provideILocalizationProvider.get());
      ApplicationSettingFragment_MembersInjector.injectSystemInfoService(
          instance, DaggerIParentApplicationComponent.this.provideParentSystemInfoServiceProvider.get());
      ApplicationSettingFragment_MembersInjector.injectAccountService(
          instance, DaggerIParentApplicationComponent.this.provideAccountServiceProvider.get());
      return instance;
    }
  }

  /**
   * Factories hold no state, so one factory instance can create subcomponents for any number of
   * fragments.
   */
  private final class ApplicationSettingFragmentSubcomponentFactory implements FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent create(
        ApplicationSettingFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent object
      // exists.
      Preconditions.checkNotNull(fragment);
      return new ApplicationSettingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StudentInformationUpdateFragmentSubcomponentImpl implements FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent {

    /**
     * As with the other subcomponents, the fragment is not stored, and injection depends only on
     * the argument given to inject.
     */
    private StudentInformationUpdateFragmentSubcomponentImpl(StudentInformationUpdateFragment fragment) {
    }

    @Override
    public void inject(StudentInformationUpdateFragment fragment) {
      injectStudentInformationUpdateFragment(fragment);
    }

    private StudentInformationUpdateFragment injectStudentInformationUpdateFragment(
        StudentInformationUpdateFragment instance) {
      StudentInformationUpdateFragment_MembersInjector.injectAccountService(
          instance, DaggerIParentApplicationComponent.this.provideAccountServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectCenterService(
          instance, DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectCenterSettingService(
          instance, DaggerIParentApplicationComponent.this.provideCenterSettingServiceProvider.get());
      // The student service comes from provideiParentStudentServiceProvider, which also supplies
      // StudentInformationFragment and StudentListFragment.
      StudentInformationUpdateFragment_MembersInjector.injectParentStudentService(
          instance, DaggerIParentApplicationComponent.this.provideiParentStudentServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectLanguageService(
          instance, DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      return instance;
    }
  }

  private final class StudentInformationUpdateFragmentSubcomponentFactory implements FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent create(
        StudentInformationUpdateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StudentInformationUpdateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StudentInformationFragmentSubcomponentImpl implements FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent {

    private StudentInformationFragmentSubcomponentImpl(StudentInformationFragment fragment) {
    }

    @Override
    public void inject(StudentInformationFragment fragment) {
      injectStudentInformationFragment(fragment);
    }

    private StudentInformationFragment injectStudentInformationFragment(
        StudentInformationFragment instance) {
      // The language service provider is shared with ApplicationSettingFragment and
      // StudentInformationUpdateFragment. Any change to its binding affects all three fragments.
      StudentInformationFragment_MembersInjector.injectLanguageService(
          instance, DaggerIParentApplicationComponent.this.provideLanguageServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectCenterService(
          instance, DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectStudentService(
          instance, DaggerIParentApplicationComponent.this.provideiParentStudentServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectSubjectService(
          instance, DaggerIParentApplicationComponent.this.provideSubjectServiceProvider.get());
      // The result helper is typed on SplashScreenActivity and iParentUpdateLocalDataEvent even
      // though the target is a fragment. The same provider also feeds StudentListFragment.
      StudentInformationFragment_MembersInjector.injectResultHelper(
          instance,
          DaggerIParentApplicationComponent.this.provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  private final class StudentInformationFragmentSubcomponentFactory implements FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent create(
        StudentInformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StudentInformationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StudentListFragmentSubcomponentImpl implements FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent {

    private StudentListFragmentSubcomponentImpl(StudentListFragment fragment) {
    }

    @Override
    public void inject(StudentListFragment fragment) {
      injectStudentListFragment(fragment);
    }

    private StudentListFragment injectStudentListFragment(StudentListFragment instance) {
      StudentListFragment_MembersInjector.injectResultHelper(
          instance,
          DaggerIParentApplicationComponent.this.provideUpdateLocalDataResultHelperProvider.get());
      // StudentListFragment is the only target here that receives the HTTP communication service.
      StudentListFragment_MembersInjector.injectCommunicationService(
          instance,
          DaggerIParentApplicationComponent.this.provideBackendServerHttpCommunicationServiceProvider
              .get());
      StudentListFragment_MembersInjector.injectCenterService(
          instance, DaggerIParentApplicationComponent.this.provideCenterServiceProvider.get());
      StudentListFragment_MembersInjector.injectAccountService(
          instance, DaggerIParentApplicationComponent.this.provideAccountServiceProvider.get());
      StudentListFragment_MembersInjector.injectStudentService(
          instance, DaggerIParentApplicationComponent.this.provideiParentStudentServiceProvider.get());
      return instance;
    }
  }

  private final class StudentListFragmentSubcomponentFactory implements FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent create(
        StudentListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StudentListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PhotoParamEditorActivitySubcomponentImpl implements ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent {

    private PhotoParamEditorActivitySubcomponentImpl(PhotoParamEditorActivity activity) {
    }

    @Override
    public void inject(PhotoParamEditorActivity activity) {
      injectPhotoParamEditorActivity(activity);
    }

    private PhotoParamEditorActivity injectPhotoParamEditorActivity(
        PhotoParamEditorActivity instance) {
      // The photo and image-viewer activities receive only the dispatching injector declared on
      // AbstractBaseActivity. dispatchingAndroidInjectorOfObject() is called again for every
      // activity injected.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, DaggerIParentApplicationComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class PhotoParamEditorActivitySubcomponentFactory implements ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent
        create(PhotoParamEditorActivity activity) {
      // A null activity fails here with a NullPointerException, so no subcomponent is built for
      // it.
      Preconditions.checkNotNull(activity);
      return new PhotoParamEditorActivitySubcomponentImpl(activity);
    }
  }

  private final class PhotoViewerActivitySubcomponentImpl implements ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent {

    private PhotoViewerActivitySubcomponentImpl(PhotoViewerActivity activity) {
    }

    @Override
    public void inject(PhotoViewerActivity activity) {
      injectPhotoViewerActivity(activity);
    }

    private PhotoViewerActivity injectPhotoViewerActivity(PhotoViewerActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, DaggerIParentApplicationComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class PhotoViewerActivitySubcomponentFactory implements ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent create(
        PhotoViewerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoViewerActivitySubcomponentImpl(activity);
    }
  }

  private final class FullScreenImageViewerActivitySubcomponentImpl implements ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent {

    private FullScreenImageViewerActivitySubcomponentImpl(FullScreenImageViewerActivity activity) {
    }

    @Override
    public void inject(FullScreenImageViewerActivity activity) {
      injectFullScreenImageViewerActivity(activity);
    }

    private FullScreenImageViewerActivity injectFullScreenImageViewerActivity(
        FullScreenImageViewerActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, DaggerIParentApplicationComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class FullScreenImageViewerActivitySubcomponentFactory implements ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindFullScreenImageViewerActivity
            .FullScreenImageViewerActivitySubcomponent
        create(FullScreenImageViewerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FullScreenImageViewerActivitySubcomponentImpl(activity);
    }
  }

  private final class AttendanceActivitySubcomponentImpl implements ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent {
    /**
     * Each AttendanceActivitySubcomponentImpl holds its own set of these providers. Nothing here
     * is shared with other AttendanceActivity subcomponents or with the enclosing component's
     * fields.
     */
    private Provider<AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.Factory>
        cameraScanCodeFragmentSubcomponentFactoryProvider;

    private Provider<AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.Factory>
        showAttendanceQRCodeFragmentSubcomponentFactoryProvider;

    private Provider<CheckInService<CenterRecord, ParentStudentRecord>> provideSelfCheckInServiceProvider;

    /**
     * initialize runs inside the constructor so this subcomponent's own provider fields are in
     * place before any inject call. injectAttendanceActivity dereferences
     * provideSelfCheckInServiceProvider and would throw a NullPointerException if it were still
     * null.
     */
    private AttendanceActivitySubcomponentImpl(AttendanceActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(AttendanceActivity activity) {
      injectAttendanceActivity(activity);
    }

    private AttendanceActivity injectAttendanceActivity(AttendanceActivity instance) {
      // The check-in service is read from this subcomponent's own provider, not from the
      // application-level fields. The account service on the next line still comes from the
      // enclosing component.
      AttendanceActivity_MembersInjector.injectSelfCheckInService(
          instance, this.provideSelfCheckInServiceProvider.get());
      AttendanceActivity_MembersInjector.injectAccountService(
          instance, DaggerIParentApplicationComponent.this.provideAccountServiceProvider.get());
      return instance;
    }
  }

}
