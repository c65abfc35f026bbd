/*
 * Lists enrollment items for the selected center. init first runs an update of student class data
 * for that one center through the result helper. It then asks EnrollmentServices for the parent's
 * student enrollments, formatted with the current locale and a long date pattern, and fills the
 * list. Tapping a row stores that enrollment as selected before the host is told, and the filter
 * menu title shows whether a filter is set. The host must implement the listener, which onAttach
 * checks after injecting.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.enrollment.views.EnrollmentItem;
import hk.com.solderia.ischool.ui.databinding.FragmentRecyclerViewBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Lists the enrollments of the parent's students at the selected center, as the filter in
 * EnrollmentServices allows. Tapping one opens its classes.
 */
public class EnrollmentRecordsFragment extends BaseFragment implements OnBackCallback {

    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    LanguageService languageService;
    @Inject
    EnrollmentServices enrollmentServices;
    @Inject
    SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    /**
     * Valid from onCreateView until onDetach; the loading chain and the click handler both rely on
     * it in that window.
     */
    private FragmentRecyclerViewBinding binding;
    private OnEnrollmentRecordsFragmentListener mListener;
    /**
     * Kept as a field because the click lambda reads items from it after onViewCreated returns.
     */
    private FlexibleAdapter<EnrollmentItem> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecyclerViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is looked up through languageService using the center key selected when the
        // view is made, so it depends on which center is selected.
        binding.empty.text1.setText(languageService.getTitle(centerService.getSelectCenterKey(), "No Record"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Spaces items by an offset of 5, and withEdge(true) adds that offset at the outer edges
        // of the list as well.
        binding.recyclerView.addItemDecoration(new FlexibleItemDecoration(activity).withEdge(true).withOffset(5));
        adapter = new FlexibleAdapter<>(new ArrayList<>(), (FlexibleAdapter.OnItemClickListener) (itemView, position) -> {
            // The enrollment is stored before the host is notified, so whatever the host opens
            // next already finds the selection set.
            enrollmentServices.setSelectEnrollmentRecord(adapter.getItem(position).getEnrollmentRecord());
            mListener.onSelectEnrollmentRecord();
            return false;
        });

        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.list, menu);
                // The title is chosen each time the menu is built; init rebuilds the menu when
                // loading ends, so the title follows isFilter after each load.
                menu.findItem(R.id.action_filter).setTitle(enrollmentServices.isFilter() ? R.string.action_filted : R.string.action_filter);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_filter) {
                    // Only tells the host; the filter screen itself reads and writes the filter
                    // through EnrollmentServices.
                    mListener.onFilterSelectEnrollmentRecord();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // init is called last because its chain writes into binding and adapter, which are set up
        // above.
        init();
    }

    /**
     * Refreshes the students and subjects the rows are resolved with, then loads the enrollments.
     */
    private void init() {
        final CenterRecord center = centerService.getSelectCenterRecord();
        final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        // The update asks for the STUDENT_CLASS type only and covers just the one selected center.
        event.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
        event.setCenterRecords(Collections.singletonList(center));

        final Locale locale = languageService.getLocale();
        // ignoreElement drops the helper's result, so the enrollment fetch starts only after the
        // update completes. If the update fails, the fetch is skipped and the error passes down
        // the chain.
        resultHelper.subscribe(event, activity)
                .ignoreElement()
                .andThen(enrollmentServices.retrieveParentStudentEnrollment(
                        Glide.with(this), locale, new SimpleDateFormat(getString(R.string.date_format_patten_long), locale)))
                .flatMapCompletable(items -> {
                    // Puts the loaded items into the adapter and shows or hides the empty view to
                    // match.
                    RecyclerViewProgressUtils.updateItems(binding.recyclerView, adapter, items, binding.empty.empty);
                    return Completable.complete();
                })
                .doFinally(activity::invalidateMenu)
                .compose(RecyclerViewCompleteUtils.loading(binding.recyclerView))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnEnrollmentRecordsFragmentListener) {
            mListener = (OnEnrollmentRecordsFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnEnrollmentRecordsFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Dropping the binding lets the view be freed; any later use of binding in this fragment
        // would throw.
        binding = null;
    }

    @Override
    public void onBackPress() {
        // Back only notifies the host; the selection and filter stored in EnrollmentServices stay
        // as they are.
        mListener.onExitEnrollmentRecordsFragment();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnEnrollmentRecordsFragmentListener {
        /**
         * Called when the filter menu item is selected.
         */
        void onFilterSelectEnrollmentRecord();
        /**
         * Called when an enrollment is tapped; EnrollmentServices holds it as the selected record.
         */
        void onSelectEnrollmentRecord();
        /**
         * Called when the user presses back in this fragment.
         */
        void onExitEnrollmentRecordsFragment();
    }
}
