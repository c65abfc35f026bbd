package hk.com.solderia.backend.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.AbstractOnFragmentStartListener;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the screens' fragments. A subclass with injected members injects itself through
 * AndroidSupportInjection in onAttach, before calling this onAttach, which keeps the host
 * activity and the application.
 */
public abstract class AbstractBaseFragment<A extends CustomBackendApplication<C, S>, C extends AbstractCenterRecord, S extends ParentStudentRecord>
        extends Fragment {

    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    protected AppCompatActivity activity;

    protected A application;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) requireActivity();
        application = (A) activity.getApplication();
    }

    /**
     * Tells a host that follows its fragments which one has started, by this fragment's tag.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (activity instanceof AbstractOnFragmentStartListener) {
            ((AbstractOnFragmentStartListener) activity).onFragmentStart(getTag());
        }
    }

    /**
     * Ends a subscription with this fragment's current lifecycle state.
     */
    protected <T> RxUtils.LifeCycleConverter<T> bindLifecycle() {
        return RxUtils.bindLifeCycle(this);
    }
}
