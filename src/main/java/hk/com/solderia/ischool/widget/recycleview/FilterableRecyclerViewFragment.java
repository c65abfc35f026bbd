/*
 * Shows a list of records as selectable rows and reports the current selection on every tap. The
 * create factory stores the records, the two mappers between record and row item, the selection
 * mode and the listener; onViewCreated maps the records to items as the list's data source and
 * adds a search box to the activity's menu. Typed text is set as the adapter's filter and the list
 * is filtered again on every change. The fields are plain members, not arguments, so they are lost
 * if the fragment is recreated by the system.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.OptionalInt;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import io.reactivex.Single;

import java.util.List;

/**
 * A searchable list of records to pick from. Every tap toggles the row's selection and reports
 * the records selected now (none when the tap cleared the only one). The search filters rows
 * whose items are IFilterable on the typed text.
 */
public class FilterableRecyclerViewFragment<T> extends RecyclerViewFragment<AbstractCenterRecord, ParentStudentRecord, FlexibleItem> {

    /**
     * May be null; the data source then yields an empty list.
     */
    private List<T> records;
    private Function<T, ? extends FlexibleItem> toItem;
    /**
     * Stored as a function of any FlexibleItem so selected items can be mapped back without
     * knowing the item type.
     */
    private Function<FlexibleItem, T> fromItem;
    private OptionalInt mode = OptionalInt.empty();
    private Consumer<List<T>> onSelectListener;

    /**
     * mode is the adapter's selection mode (SelectableAdapter.Mode), SINGLE when empty.
     */
    @SuppressWarnings("unchecked")
    public static <T, I extends FlexibleItem> FilterableRecyclerViewFragment<T> create(ILocalization localization, List<T> records,
                                                                                 Function<T, I> toItem, Function<I, T> fromItem,
                                                                                 OptionalInt mode, Consumer<List<T>> onSelectListener) {
        FilterableRecyclerViewFragment<T> fragment = new FilterableRecyclerViewFragment<>();
        fragment.setLocalization(localization);
        fragment.records = records;
        fragment.toItem = toItem;
        // The cast holds because every item in the list was made by toItem, which yields type I.
        fragment.fromItem = item -> fromItem.apply((I) item);
        fragment.mode = mode;
        fragment.onSelectListener = onSelectListener;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Text of the empty view shown when no rows remain, including after a filter hides them
        // all.
        binding.empty.text1.setText(getLocalization().getTitle("No Record"));

        // Tied to the view lifecycle at RESUMED, so the search menu appears only while this list
        // is resumed and goes away when it leaves.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.search, menu);
                // The shared search menu also has an add action, which this list doesn't use.
                menu.findItem(R.id.action_add).setVisible(false);

                SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Submitting filters the same way as typing, so the keyboard's search key
                        // changes nothing further.
                        return onQueryTextChange(query);
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // The filter text is stored first and then applied; each IFilterable item
                        // decides whether it stays.
                        getAdapter().setFilter(newText);
                        getAdapter().filterItems();
                        return true;
                    }
                });
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // The records are mapped to items when the Single is subscribed, and the subscription ends
        // with the view lifecycle.
        setDataSource(Single.fromCallable(() -> Stream.ofNullable(records).<FlexibleItem>map(toItem).toList()))
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected int getMode() {
        // Without a given mode only one row can be selected at a time.
        return mode.orElse(SelectableAdapter.Mode.SINGLE);
    }

    @Override
    protected FlexibleAdapter.OnItemClickListener getOnItemClickListener() {
        return (view, position) -> {
            // In single mode a tap on the selected row deselects it, so the listener gets an empty
            // list.
            getAdapter().toggleSelection(position);
            // Reads the selection after the toggle, so the listener always sees the state the tap
            // produced.
            onSelectListener.accept(getSelectedItems().map(fromItem).toList());
            return true;
        };
    }

    /**
     * Leaving the list reports nothing; the host pops it.
     */
    @Override
    public void onBackPress() {
    }
}
