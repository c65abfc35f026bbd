/*
 * Lets the user choose which students' class schedules to show, using a multi-select checklist
 * built from the student list. init fills a FlexibleAdapter with one checkbox item per student, in
 * list order. A short time later it reselects the items whose student key matches the filter
 * already stored in ClassScheduleService. A toolbar menu toggles between selecting all and none,
 * and its confirm action maps the selected positions back to student records, stores them in the
 * service and asks the host to close the fragment. Adapter positions match studentRecords indices
 * because the items are built from that list one for one.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.databinding.FragmentClassScheduleFilterBinding;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;
import hk.com.solderia.ischool.widget.adapter.views.CheckboxTextItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class ClassScheduleFilterFragment
        extends BaseFragment
        implements
        OnBackCallback {

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    ClassScheduleService classScheduleService;
    @Inject
    LanguageService languageService;

    private OnClassScheduleFilterFragmentListener mListener;

    /**
     * Source of the checklist; the item at position i is built from studentRecords.get(i), and
     * selectAll and confirmSelection rely on that match.
     */
    private List<ParentStudentRecord> studentRecords;
    private FlexibleAdapter<CheckboxTextItem> adapter;

    /**
     * Set in onCreateView and set to null in onDetach.
     */
    private FragmentClassScheduleFilterBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        this.binding = FragmentClassScheduleFilterBinding.inflate(inflater,container,false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            @NonNull final View view,
            @Nullable final Bundle savedInstanceState
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        );
        // Runs here, after the view exists, because init fills the binding's views and needs the
        // view lifecycle owner for the menu.
        this.init();
    }

    private void init(){
        // The selected center's key chooses the localized header and menu titles.
        final int centerKey = this.centerService.getSelectCenterKey();

        this.binding.txtHeaderClassStudent.setText(
                this.languageService.getTitle(
                        centerKey,
                        "Student"
                )
        );

        final LinearLayoutManager layoutManager = new LinearLayoutManager(
                this.getContext(),
                LinearLayoutManager.VERTICAL,
                false
        );
        this.binding.recyclerViewClassTypeFilter.setLayoutManager(layoutManager);
        this.binding.recyclerViewClassTypeFilter.addItemDecoration(new DividerItemDecoration(
                this.activity
        ));

        // Stream.ofNullable turns a null list from the service into an empty checklist.
        this.studentRecords = this.studentService.list();
        List<CheckboxTextItem> items = Stream.ofNullable(this.studentRecords)
                .map(
                        studentRecord -> {

                            String name = LanguageUtils.getStudentName(studentRecord);

                            // The student key becomes the item id, which the restore step below
                            // compares with the stored filter records.
                            return new CheckboxTextItem(
                                    activity,
                                    studentRecord.getStudentkey(),
                                    name,
                                    R.mipmap.ic_check_circle_white_24dp,
                                    R.color.colorPrimaryDarkBlue
                            );
                        }
                )
                .toList();

        // Tapping a row only flips its checked state; nothing is stored until confirm.
        this.adapter = new FlexibleAdapter<>(
                items,
                (FlexibleAdapter.OnItemClickListener) (view, index) -> {
                    this.adapter.toggleSelection(index);

                    return true;
                }
        );

        // MULTI mode lets several rows be checked at once.
        this.adapter
                .setNotifyChangeOfUnfilteredItems(true)
                .setMode(SelectableAdapter.Mode.MULTI);

        EmptyViewBinding emptyView = binding.empty;

        // Gives the items to the recycler view together with the empty-state view.
        RecyclerViewProgressUtils.updateItems(
                this.binding.recyclerViewClassTypeFilter,
                this.adapter,
                items,
                emptyView.empty
        );

        // Restore the saved filter selection shortly after the items are applied to the adapter
        this.binding.recyclerViewClassTypeFilter.postDelayed(
                () -> {
                    // Runs 200 ms after posting, against whatever items the adapter holds by then.
                    final List<ParentStudentRecord> selectedItems = this.classScheduleService.getFilterStudentRecords();

                    // indexed() pairs each item with its position, and an item is kept when any
                    // stored record has the same student key. TextUtils.equals treats two nulls as
                    // equal. For example, items for students A, B and C with a stored filter of
                    // [C] give positions [2].
                    final List<Integer> selectedPositions = Stream.ofNullable(this.adapter.getCurrentItems())
                            .indexed()
                            .filter(
                                    pair -> {
                                        CheckboxTextItem checkboxTextItem = pair.getSecond();

                                        boolean result =  Stream.ofNullable(selectedItems)
                                                .anyMatch(
                                                        record-> TextUtils.equals(
                                                                record.getStudentkey(),
                                                                checkboxTextItem.getId()
                                                        )
                                                );
                                        LOGGER.debug(
                                                "Index {}, Filter Size: {} found: {}",
                                                pair.getFirst(),
                                                selectedItems.size(),
                                                result
                                        );
                                        return result;
                                    }
                            )
                            .map(
                                    IntPair::getFirst
                            )
                            .toList();

                    for(int i=0;i<selectedPositions.size();i++){
                        final int selectedPosition = selectedPositions.get(i);

                        LOGGER.debug(
                                "Selected Index {}, Filter Size: {}",
                                selectedPosition,
                                selectedItems.size()
                        );

                        // toggleSelection flips each position from its current state, which on a
                        // freshly built adapter means checking it; notifyItemChanged redraws the
                        // row so the checkbox shows the restored state.
                        this.adapter.toggleSelection(selectedPosition);
                        this.adapter.notifyItemChanged(selectedPosition);
                    }
                },
                200
        );


        // Bound to the view lifecycle at RESUMED, so the menu appears only while the fragment is
        // resumed and is removed when its view is destroyed.
        this.requireActivity()
                .addMenuProvider(
                        new MenuProvider() {
                            @Override
                            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                                menuInflater.inflate(R.menu.filter, menu);

                                // The center key is read again each time the menu is created, so
                                // titles follow the current selection.
                                final int centerKey = centerService.getSelectCenterKey();

                                MenuItem menuItem = menu.findItem(R.id.action_select_all);
                                menuItem.setTitle(languageService.getTitle(centerKey, "Select all"));
                                menuItem = menu.findItem(R.id.action_confirm);
                                menuItem.setTitle(languageService.getTitle(centerKey, "Done"));
                            }

                            @Override
                            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                                final int itemId = menuItem.getItemId();
                                // Both handled items return true to consume the click; any other
                                // item returns false so other menu handlers can take it.
                                if(itemId == R.id.action_select_all){
                                    selectAll();
                                    return true;
                                }

                                if(itemId == R.id.action_confirm){
                                    confirmSelection();
                                    return true;
                                }

                                return false;
                            }
                        },
                        getViewLifecycleOwner(),
                        Lifecycle.State.RESUMED
                );

    }

    /**
     * Toggles between all and none. When the selected count differs from the number of students,
     * every row is selected; when they are equal, the selection is cleared. For example, 2 of 3
     * selected gives 3, and 3 of 3 gives 0.
     */
    private void selectAll(){
        if(this.adapter.getSelectedItemCount() != this.studentRecords.size()) {
            // Mark all items as checked
            this.adapter.clearSelection();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                this.adapter.addSelection(i);
            }
        } else {
            this.adapter.clearSelection();
        }
        // Every row is redrawn because any row's checked state may have changed.
        this.adapter.notifyItemRangeChanged(
                0,
                this.adapter.getItemCount()
        );
    }

    private void confirmSelection(){
        // Maps selected positions to students by index, and the range filter drops any position
        // outside studentRecords. For example, positions [0, 2] over three students give the first
        // and third students.
        final List<ParentStudentRecord> selectStudentRecords = Stream.ofNullable(this.adapter.getSelectedPositions())
                .filter(e->e>=0 && e<this.studentRecords.size())
                .map(this.studentRecords::get)
                .toList();

        // Only the service keeps the filter; the adapter's selection is not saved anywhere else.
        this.classScheduleService.setFilterStudentRecords(selectStudentRecords);

        this.mListener.onExitClassScheduleFilterFragment();
    }

    @Override
    public void onAttach(
            final Context context
    ) {
        // Injection runs before super.onAttach, so the services are set before onCreateView and
        // init use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // Fails fast when the host does not implement the listener.
        if (!(context instanceof OnClassScheduleFilterFragmentListener)) {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
        this.mListener = (OnClassScheduleFilterFragmentListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
        // The binding is dropped together with the listener.
        this.binding = null;
    }

    @Override
    public void onBackPress() {
        // Back press leaves without storing, so changes made since the last confirm are discarded.
        if(this.mListener!=null){
            this.mListener.onExitClassScheduleFilterFragment();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnClassScheduleFilterFragmentListener {
        void onExitClassScheduleFilterFragment();
    }
}
