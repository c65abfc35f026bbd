/*
 * Fills a list with the class schedule items that EnrollmentServices.selectClass returns for the
 * activity. While they load it shows a loading state and a progress dialog, and it shows a "no
 * class" message when the list is empty. onAttach first injects the services and then requires the
 * host to implement the listener interface. The back handler leaves the selection empty for
 * whichever screen opens next.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.enrollment.views.ClassScheduleItem;
import hk.com.solderia.ischool.ui.databinding.FragmentRecyclerViewBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import io.reactivex.Completable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lists the classes of the enrollment selected in EnrollmentServices.
 */
public class EnrollmentRecordDetailViewFragment extends BaseFragment implements OnBackCallback {

    /**
     * Set by AndroidSupportInjection in onAttach; package-private so the matching injector can
     * assign it.
     */
    @Inject
    EnrollmentServices enrollmentServices;

    private OnEnrollmentRecordDetailViewFragmentListener mListener;
    /**
     * Valid from onCreateView until onDetach; code that reads it after onDetach gets a
     * NullPointerException.
     */
    private FragmentRecyclerViewBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecyclerViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.empty.text1.setText(R.string.enrollment_no_class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity));
        // Starts empty; updateItems fills it once selectClass emits.
        final FlexibleAdapter<ClassScheduleItem> adapter = new FlexibleAdapter<>(new ArrayList<>());

        // Nothing runs until subscribe. The loading and progress-dialog steps are composed after
        // flatMapCompletable, so they cover both the fetch and the list update.
        enrollmentServices.selectClass(activity)
                .flatMapCompletable(items -> {
                    // Each emitted list goes into the adapter, and the empty view is shown or
                    // hidden to match, before this step completes straight away.
                    RecyclerViewProgressUtils.updateItems(binding.recyclerView, adapter, items, binding.empty.empty);
                    return Completable.complete();
                })
                .compose(RecyclerViewCompleteUtils.loading(binding.recyclerView))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so enrollmentServices is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host without the listener fails here at attach time rather than later, when back is
        // pressed.
        if (context instanceof OnEnrollmentRecordDetailViewFragmentListener) {
            mListener = (OnEnrollmentRecordDetailViewFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnEnrollmentRecordDetailViewFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Dropping the binding lets the view hierarchy it holds be freed.
        binding = null;
    }

    /**
     * Leaves the detail: the selected enrollment is cleared first.
     */
    @Override
    public void onBackPress() {
        // mListener is non-null only between onAttach and onDetach, so this handler relies on
        // being called while the fragment is attached.
        enrollmentServices.setSelectEnrollmentRecord(null);
        mListener.onExitEnrollmentRecordDetailViewFragment();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnEnrollmentRecordDetailViewFragmentListener {
        /**
         * Called when the user presses back in this fragment.
         */
        void onExitEnrollmentRecordDetailViewFragment();
    }
}
