/*
 * Abstract base for fragments that show a FlexibleAdapter list with a divider decoration, an empty
 * view and optional selection. onCreateView inflates the binding. onViewCreated configures the
 * adapter from the subclass's layout manager and mode and attaches it, and setDataSource later
 * replaces its items. The adapter belongs to the fragment rather than to its view, and its state
 * is written to and read back from the saved-instance Bundle.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.databinding.FragmentRecyclerViewBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewFragment<C extends AbstractCenterRecord, S extends ParentStudentRecord, F extends FlexibleItem> extends AbstractBaseFragment<CustomBackendApplication<C, S>, C, S> implements OnBackCallback {

    protected FragmentRecyclerViewBinding binding;

    /**
     * Created with the fragment and kept when its view is recreated, whereas the binding is
     * rebuilt in each onCreateView.
     */
    private final FlexibleAdapter<F> adapter = new FlexibleAdapter<>(new ArrayList<>());

    private ILocalization localization;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        this.binding = FragmentRecyclerViewBinding.inflate(inflater, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared in onDestroy, so getRecyclerView and getEmptyView only work between onCreateView
        // and onDestroy.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding.recyclerView.setLayoutManager(getLayoutManager());

        FlexibleItemDecoration itemDecoration = new DividerItemDecoration(this.activity).withDrawDividerOnLastItem(true);
        this.binding.recyclerView.addItemDecoration(itemDecoration);

        this.adapter.setDisplayHeadersAtStartUp(true);
        this.adapter.setNotifyChangeOfUnfilteredItems(true);

        @FlexibleAdapter.Mode int mode = getMode();
        this.adapter.setMode(mode);

        // In IDLE mode no click listener is added, so taps do not toggle selection.
        if (mode != FlexibleAdapter.Mode.IDLE) {
            this.adapter.addListener(getOnItemClickListener());
        }

        RecyclerViewProgressUtils.initAdapter(this.binding.recyclerView, this.adapter, this.binding.empty.empty);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The adapter's state goes into the same Bundle before the superclass saves its own.
        this.adapter.onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Null on first creation, when there is nothing to restore.
        if (savedInstanceState != null) {
            this.adapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * The default handler toggles the tapped position's selection and returns true; subclasses may
     * override it to react differently.
     */
    protected FlexibleAdapter.OnItemClickListener getOnItemClickListener() {
        return (view, position) -> {
            this.adapter.toggleSelection(position);

            return true;
        };
    }

    /**
     * Must return a FlexibleAdapter.Mode value; IDLE also leaves out the click listener.
     */
    protected abstract @FlexibleAdapter.Mode
    int getMode();

    /**
     * Each emitted list replaces the adapter's items through updateItems, which also rebinds the
     * empty view. getRecyclerView is called while the chain is built, so the binding must already
     * exist when this is called. The list stays hidden until the Completable ends, and a progress
     * dialog is applied for the same span.
     */
    protected Completable setDataSource(Single<List<F>> items) {
        return items
                .flatMapCompletable(records -> {
                    LOGGER.debug("Set Record: {}", records.size());

                    RecyclerViewProgressUtils.updateItems(getRecyclerView(), this.adapter, records, getEmptyView());

                    return Completable.complete();
                })
                .compose(RecyclerViewCompleteUtils.loading(getRecyclerView()))
                .compose(DialogBuilder.applyCompletableProgressDialog(this.activity));
    }

    protected Stream<F> getSelectedItems() {
        FlexibleAdapter<F> adapter = getAdapter();

        // Each selected position is turned back into the adapter item at that position.
        return Stream.of(adapter.getSelectedPositions())
                .map(adapter::getItem);
    }

    public FlexibleAdapter<F> getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return this.binding.recyclerView;
    }

    public View getEmptyView() {
        return this.binding.empty.empty;
    }

    public ILocalization getLocalization() {
        // Null until setLocalization is called; this class only holds the value.
        return localization;
    }

    public void setLocalization(ILocalization localization) {
        this.localization = localization;
    }
}
