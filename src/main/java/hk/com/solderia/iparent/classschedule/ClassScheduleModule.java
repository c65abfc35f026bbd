/*
 * Registers the class schedule screen and its filter screen for Android injection, and provides
 * one make-up service built from the center and communication services.
 */
package hk.com.solderia.iparent.classschedule;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;

import javax.inject.Singleton;

/**
 * The class schedule screens and the leave and make-up service they share.
 */
@Module
public abstract class ClassScheduleModule {

    @ContributesAndroidInjector
    abstract ClassScheduleFragment bindClassScheduleFragment();

    @ContributesAndroidInjector
    abstract ClassScheduleFilterFragment bindClassScheduleFilterFragment();

    /**
     * The Singleton scope means the component holding this scope builds one
     * SelfMakeupServerService and returns it on every later request.
     */
    @Provides
    @Singleton
    static SelfMakeupServerService provideSelfMakeupService(CenterService<CenterRecord> centerService,
                                                            BackendServerHttpCommunicationService communicationService) {
        return new SelfMakeupServerService(centerService, communicationService);
    }
}
