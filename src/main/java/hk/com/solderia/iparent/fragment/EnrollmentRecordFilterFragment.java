/*
 * Shows the filter items from EnrollmentServices in a multi-select list. Student and subject rows
 * start selected when their key or short name is already in the saved filter sets. Toggling a row
 * changes only the adapter. Done turns the selected rows into a set of student keys and a set of
 * subject short names and writes both back. Clear calls clearFilter instead. After either action,
 * and on back, the host is told to leave, and back saves nothing. onAttach injects the services
 * before it checks that the host implements the listener.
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

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.enrollment.views.EnrollmentStudentItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentSubjectItem;
import hk.com.solderia.ischool.ui.databinding.FragmentRecyclerViewBinding;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user choose the students and subjects whose enrollments are listed, or clear the
 * filter. The choice is read from and saved back to EnrollmentServices.
 */
public class EnrollmentRecordFilterFragment extends BaseFragment implements OnBackCallback {

    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    EnrollmentServices enrollmentServices;

    private OnEnrollmentRecordFilterFragmentListener mListener;
    /**
     * Kept as a field because the click listener and confirmSelection read it after onViewCreated
     * has returned.
     */
    private FlexibleAdapter<IFlexible> adapter;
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
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity));

        // Headers are not selectable, so a tap on one toggles nothing.
        adapter = new FlexibleAdapter<>(new ArrayList<>(enrollmentServices.getFilterItems()),
                (FlexibleAdapter.OnItemClickListener) (itemView, position) -> {
                    // The lambda reads the adapter field, which is assigned before the list is
                    // attached and can receive clicks.
                    adapter.toggleSelection(position);
                    return true;
                });
        // Pre-selection below runs only after MULTI mode is set, so several rows can start
        // selected at once.
        adapter.setDisplayHeadersAtStartUp(true).setMode(SelectableAdapter.Mode.MULTI);
        // Every position is checked against the saved sets. For example, if the saved student keys
        // hold one key and the subject set is empty, only the student rows with that key start
        // selected.
        Stream.range(0, adapter.getItemCount())
                .filter(position -> isSelected(adapter.getItem(position)))
                .forEach(adapter::addSelection);
        binding.recyclerView.setAdapter(adapter);
        // Shows the empty view whenever the adapter has no items.
        EmptyViewHelper.create(adapter, binding.empty.empty);

        // Tied to the view lifecycle at RESUMED, so the menu shows only while the view is resumed
        // and goes away when the view is destroyed.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.enrollment_filter, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_clear_filter) {
                    // Clear ignores the current selection, resets the filter and exits straight
                    // away.
                    enrollmentServices.clearFilter();
                    mListener.onExitEnrollmentRecordFilterFragment();
                    return true;
                }
                if (menuItem.getItemId() == R.id.action_confirm) {
                    confirmSelection();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Decides by item type. A student item matches on its student key, a subject item matches on
     * its short name, and any other row returns false.
     */
    private boolean isSelected(IFlexible item) {
        if (item instanceof EnrollmentStudentItem) {
            return enrollmentServices.getSelectStudentKeys().contains(((EnrollmentStudentItem) item).getStudentRecord().getStudentkey());
        }
        return item instanceof EnrollmentSubjectItem
                && enrollmentServices.getSelectSubjectShortNames().contains(((EnrollmentSubjectItem) item).getShortName());
    }

    private void confirmSelection() {
        // Positions are read at the moment Done is tapped, so only the rows selected then are
        // counted.
        final List<IFlexible> selectedItems = Stream.of(adapter.getSelectedPositions()).map(adapter::getItem).toList();
        // Both sets are replaced rather than merged. An empty selection saves two empty sets,
        // which is a different call from clearFilter.
        enrollmentServices.setSelectStudentKeys(Stream.of(selectedItems)
                .select(EnrollmentStudentItem.class)
                .map(item -> item.getStudentRecord().getStudentkey())
                .collect(Collectors.toSet()));
        enrollmentServices.setSelectSubjectShortNames(Stream.of(selectedItems)
                .select(EnrollmentSubjectItem.class)
                .map(EnrollmentSubjectItem::getShortName)
                .collect(Collectors.toSet()));
        // The host is told only after both sets have been written.
        mListener.onExitEnrollmentRecordFilterFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so both services are set before the view is
        // created.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnEnrollmentRecordFilterFragmentListener) {
            mListener = (OnEnrollmentRecordFilterFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnEnrollmentRecordFilterFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        binding = null;
    }

    @Override
    public void onBackPress() {
        // Back does not save, so any toggles made on this screen are dropped.
        mListener.onExitEnrollmentRecordFilterFragment();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnEnrollmentRecordFilterFragmentListener {
        /**
         * Called after Done or Clear has been saved, and when the user presses back.
         */
        void onExitEnrollmentRecordFilterFragment();
    }
}
