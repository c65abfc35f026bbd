/*
 * Lists the activities that can receive members through Android injection, with one abstract
 * method per activity. The methods are never called. The @ContributesAndroidInjector annotation on
 * each is what counts, and the return type picks the activity. A method without a modules
 * attribute gives its activity only the bindings of the enclosing graph.
 */
package hk.com.solderia.iparent.activity;

import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.SplashScreenActivityFragmentBindingModule;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;

/**
 * Dagger module for the activities. Each gets its own Android injector subcomponent, with the
 * fragment bindings of the screens it hosts.
 */
@dagger.Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector(modules = SplashScreenActivityFragmentBindingModule.class)
    abstract SplashScreenActivity bindSplashScreenActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity bindMainActivity();

    /**
     * MapViewActivity and the three image activities below name no modules, so their subcomponents
     * hold no bindings beyond the parent's.
     */
    @ContributesAndroidInjector
    abstract MapViewActivity bindMapViewActivity();

    @ContributesAndroidInjector(modules = AttendanceActivityFragmentBindingModule.class)
    abstract AttendanceActivity bindAttendanceActivity();

    @ContributesAndroidInjector
    abstract FullScreenImageViewerActivity bindFullScreenImageViewerActivity();

    @ContributesAndroidInjector
    abstract PhotoViewerActivity bindPhotoViewerActivity();

    @ContributesAndroidInjector
    abstract PhotoParamEditorActivity bindPhotoParamEditorActivity();
}
