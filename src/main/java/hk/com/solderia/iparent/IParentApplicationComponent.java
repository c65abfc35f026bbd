/*
 * Declares the single dependency graph for the application. The listed modules supply the
 * bindings, the builder takes the Application instance, and inject fills IParentApplication's
 * fields.
 */
package hk.com.solderia.iparent;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.iparent.activity.ActivityBindingModule;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.enrollment.EnrollmentModule;
import hk.com.solderia.iparent.messages.MessageModule;
import hk.com.solderia.iparent.myaccount.MyAccountModule;
import hk.com.solderia.iparent.notifications.NotificationModule;
import hk.com.solderia.iparent.payment.PaymentModule;
import hk.com.solderia.iparent.sales.SalesModule;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;

import javax.inject.Singleton;

/**
 * Singleton scope ties every Singleton-annotated binding to this one component instance, which
 * IParentApplication builds in onCreate.
 */
@Singleton
@Component(
        modules = {
                CustomBackendApplicationModule.class,
                IParentApplicationModule.class,
                ActivityBindingModule.class,
                FragmentBindingModule.class,
                ServiceBindingModule.class,
                BackendUpdateModule.class,
                iParentSystemInfoServiceModule.class,
                NetworkModule.class,
                AndroidInjectionModule.class,
                iParentDatabaseModule.class,
                ClassScheduleModule.class,
                EnrollmentModule.class,
                SalesModule.class,
                SystemModule.class,
                MyAccountModule.class,
                MessageModule.class,
                PaymentModule.class,
                NotificationModule.class
        })
public interface IParentApplicationComponent {

    // Fills only the Inject-annotated fields declared on IParentApplication. It can be called only
    // on a component obtained from build().
    void inject(IParentApplication application);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes the given Application available to every module as a binding,
         * without any module having to provide it.
         */
        @BindsInstance
        Builder application(Application application);

        IParentApplicationComponent build();
    }
}
