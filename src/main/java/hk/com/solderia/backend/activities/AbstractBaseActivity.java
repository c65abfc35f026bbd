package hk.com.solderia.backend.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the app's activities: it is injected before its content is created and hands its
 * injector to the fragments it hosts.
 */
public abstract class AbstractBaseActivity<A extends CustomBackendApplication<?, ?>> extends AppCompatActivity
        implements HasAndroidInjector {

    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    protected A application;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        application = (A) getApplication();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * Ends a subscription with this activity's current lifecycle state.
     */
    protected <T> RxUtils.LifeCycleConverter<T> bindLifecycle() {
        return RxUtils.bindLifeCycle(this);
    }
}
