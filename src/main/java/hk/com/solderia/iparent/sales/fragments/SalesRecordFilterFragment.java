/*
 * Shows two checkbox lists, one of the students and one of the products found in the sales records
 * last fetched by SalesRecordService, and saves the unchecked rows as that service's filter.
 * onAttach injects the services and requires the host activity to be the listener. onViewCreated
 * builds both lists, checks the rows the current filter shows, and adds a menu. Its Select all
 * item toggles every row, and its Done item writes the unchecked ids back through setFilter and
 * then asks the host to close the screen. A back press closes the screen without saving. The lists
 * hold only what the last fetch returned, so before a successful fetch both are empty.
 */
package hk.com.solderia.iparent.sales.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.ischool.widget.adapter.views.CheckboxTextItem;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Lets the user choose the students and products whose sales records are shown. The choice is
 * read from and saved to SalesRecordService.
 */
public class SalesRecordFilterFragment extends BaseFragment implements OnBackCallback {

    @Inject
    SalesRecordService salesRecordService;
    @Inject
    LanguageService languageService;

    private OnSalesRecordFilterFragmentListener mListener;
    private FlexibleAdapter<CheckboxTextItem> studentAdapter;
    private FlexibleAdapter<CheckboxTextItem> productAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injects before calling super, so the services are set before BaseFragment's onAttach
        // runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // The host activity must be the listener; any other host fails here at once rather than
        // later, when Done or back is pressed.
        if (!(context instanceof OnSalesRecordFilterFragmentListener)) {
            throw new ClassCastException(context + " must implement OnSalesRecordFilterFragmentListener");
        }
        mListener = (OnSalesRecordFilterFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sales_record_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once, so the headers and menu titles keep the language of the center selected when
        // the view was created.
        final int centerKey = salesRecordService.getCenterKey();
        ((TextView) view.findViewById(R.id.txt_header_student)).setText(languageService.getTitle(centerKey, "Student"));
        ((TextView) view.findViewById(R.id.txt_header_product)).setText(languageService.getTitle(centerKey, "Product"));

        // Student rows use the student key as their id. These ids are what getUnselectedIds
        // returns and isStudentShown checks, so they must be the same keys the service filters
        // records on.
        studentAdapter = setupList(view.findViewById(R.id.recycler_view_student), Stream.of(salesRecordService.getFilterStudents())
                .map(student -> new CheckboxTextItem(activity, student.getStudentkey(), LanguageUtils.getStudentName(student),
                        R.mipmap.ic_check_circle_white_24dp, R.color.colorPrimaryDarkBlue))
                .toList());
        // Product rows use the product code as id and its name as text, in the order of first
        // appearance kept by getFilterProducts' LinkedHashMap.
        productAdapter = setupList(view.findViewById(R.id.recycler_view_product), Stream.of(salesRecordService.getFilterProducts(languageService.getLocale()))
                .map(product -> new CheckboxTextItem(activity, product.getKey(), product.getValue(),
                        R.mipmap.ic_check_circle_white_24dp, R.color.colorPrimaryDarkBlue))
                .toList());
        // Rows start checked unless the filter leaves them out.
        IntStream.range(0, studentAdapter.getItemCount())
                .filter(i -> salesRecordService.isStudentShown(studentAdapter.getItem(i).getId()))
                .forEach(studentAdapter::addSelection);
        IntStream.range(0, productAdapter.getItemCount())
                .filter(i -> salesRecordService.isProductShown(productAdapter.getItem(i).getId()))
                .forEach(productAdapter::addSelection);

        // Tied to the view lifecycle, so the menu is present only while the view is at least
        // RESUMED and is removed when the view is destroyed.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.filter, menu);
                menu.findItem(R.id.action_select_all).setTitle(languageService.getTitle(centerKey, "Select all"));
                menu.findItem(R.id.action_confirm).setTitle(languageService.getTitle(centerKey, "Done"));
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_select_all) {
                    selectAll();
                    return true;
                }
                if (menuItem.getItemId() == R.id.action_confirm) {
                    // Unchecked rows become the hidden sets. For example, with students A, B and C
                    // where only B is unchecked, hiddenStudentKeys becomes {B}, and every checked
                    // or newly seen key stays shown.
                    salesRecordService.setFilter(getUnselectedIds(studentAdapter), getUnselectedIds(productAdapter));
                    mListener.onExitSalesRecordFilterFragment();
                    return true;
                }
                // Other items are left for other menu handlers.
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Wraps the rows in a multi-select adapter where a tap toggles that row. The adapter itself
     * holds the checked state that selectAll and getUnselectedIds read.
     */
    private FlexibleAdapter<CheckboxTextItem> setupList(RecyclerView recyclerView, List<CheckboxTextItem> items) {
        final FlexibleAdapter<CheckboxTextItem> adapter = new FlexibleAdapter<>(items);
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            adapter.toggleSelection(position);
            return true;
        });
        adapter.setMode(SelectableAdapter.Mode.MULTI);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Checks every row of both lists, or clears them all when all are checked already.
     */
    private void selectAll() {
        final List<FlexibleAdapter<CheckboxTextItem>> adapters = Arrays.asList(studentAdapter, productAdapter);
        // True only when both lists are fully checked. For example, 3 of 3 students and 2 of 4
        // products checked gives false, so both lists become fully checked. With 0 of 0 in both
        // lists, the result is true, and clearing then changes nothing.
        final boolean isAllSelected = Stream.of(adapters).allMatch(adapter -> adapter.getSelectedItemCount() == adapter.getItemCount());
        for (FlexibleAdapter<CheckboxTextItem> adapter : adapters) {
            adapter.clearSelection();
            if (!isAllSelected) {
                IntStream.range(0, adapter.getItemCount()).forEach(adapter::addSelection);
            }
            // Every row is redrawn so its checkbox matches the new selection.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    /**
     * Collects the ids of unchecked rows into a set, so a repeated id appears once.
     */
    private Set<String> getUnselectedIds(FlexibleAdapter<CheckboxTextItem> adapter) {
        return IntStream.range(0, adapter.getItemCount())
                .filterNot(adapter::isSelected)
                .mapToObj(i -> adapter.getItem(i).getId())
                .collect(Collectors.toSet());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a back press after detaching reaches no host; onBackPress checks for
        // this.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // Closes the screen without calling setFilter, so checks changed since opening are
        // dropped.
        if (mListener != null) {
            mListener.onExitSalesRecordFilterFragment();
        }
    }

    public interface OnSalesRecordFilterFragmentListener {
        void onExitSalesRecordFilterFragment();
    }
}
