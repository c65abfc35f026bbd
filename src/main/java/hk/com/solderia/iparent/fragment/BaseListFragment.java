/*
 * Gives ListFragment subclasses a logger, the host activity and the typed application, the last
 * two set in onAttach. It also provides a converter that ties Rx streams to this fragment. Both
 * fields stay null until the fragment is attached.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BaseFragment's members on a ListFragment.
 */
public abstract class BaseListFragment extends ListFragment {

    /**
     * getClass() names the logger after the concrete subclass, not this base class.
     */
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    protected FragmentActivity activity;

    protected CustomBackendApplication<CenterRecord, ParentStudentRecord> application;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity throws IllegalStateException if the fragment has no host activity.
        activity = requireActivity();
        // The cast is unchecked because of erasure: only the raw application class is tested, and
        // a host application of another class throws ClassCastException here.
        application = (CustomBackendApplication<CenterRecord, ParentStudentRecord>) activity.getApplication();
    }

    protected <T> RxUtils.LifeCycleConverter<T> bindLifecycle() {
        return RxUtils.bindLifeCycle(this);
    }
}
