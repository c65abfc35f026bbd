/*
 * Hosts a vertical, pull-to-refresh list backed by a FlexibleAdapter, with an empty-state view
 * whose text comes from getLocalization. Reload signals travel through a PublishSubject: onStart
 * emits "Init" and each swipe emits "refresh". getSubject exposes that stream, and setDataSource
 * builds the Completable that puts loaded items into the adapter, or an empty list on error, while
 * loading indicators and a progress dialog run. Adapter state rides along in the saved-instance
 * bundle, and the subject is completed in onDestroy, which ends that stream for this instance.
 * Both the toolbar home button and back press go to the OnExitListener.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public abstract class SwipeRefreshFilterableRecyclerViewFragment<C extends AbstractCenterRecord, S extends ParentStudentRecord>
        extends AbstractBaseFragment<CustomBackendApplication<C, S>, C, S> implements OnBackCallback {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ConstraintLayout emptyView;
    private TextView emptyViewTextView;
    protected OnSelectAllListener onSelectAllListener;
    /**
     * Created once with the fragment rather than with its view, so its items and state belong to
     * the fragment instance; the item list starts empty.
     */
    private final FlexibleAdapter<AbstractSectionableItem<?, ?>> adapter = new FlexibleAdapter<>(new ArrayList<>());
    /**
     * Carries string signals only; a PublishSubject doesn't replay, so a subscriber attached after
     * onStart misses that "Init".
     */
    private final PublishSubject<String> subject = PublishSubject.create();

    private OnExitListener onExitListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_swipe_filterable_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each view is looked up only while still null, so a view handed in through a setter
        // before this point wins over the one in the layout.
        if (recyclerView == null) {
            recyclerView = view.findViewById(android.R.id.list);
        }

        if (swipeRefreshLayout == null) {
            swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        }

        if (emptyView == null) {
            // The empty view is searched inside the swipe layout, so the swipe layout has to be
            // resolved first.
            emptyView = swipeRefreshLayout.findViewById(android.R.id.empty);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().addItemDecoration(new DividerItemDecoration(activity).withOffset(1).withBottomEdge(true));
        // A swipe only emits "refresh"; nothing in this listener loads data or stops the refresh
        // indicator.
        getSwipeRefreshLayout().setOnRefreshListener(() -> {
            getSubject().onNext("refresh");
        });
        adapter.setNotifyChangeOfUnfilteredItems(true);

        // The label lookup needs an empty view; with neither a preset label nor an empty view, the
        // text step below is skipped.
        if ((emptyViewTextView == null) && (emptyView != null)) {
            emptyViewTextView = emptyView.findViewById(android.R.id.text1);
        }
        if (emptyViewTextView != null) {
            // The text is the title for the key "No Record" from the subclass's ILocalization.
            getEmptyViewTextView().setText(getLocalization().getTitle("No Record"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Consumes the toolbar home tap and routes it to the same exit callback that onBackPress
        // uses.
        if (item.getItemId() == android.R.id.home) {
            onExitListener.onExit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Adapter state is written into the same bundle before the fragment's own state.
        adapter.onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The bundle is null on a first creation, when there is nothing to restore.
        if (savedInstanceState != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // Completing the subject sends onComplete to its subscribers; any later onNext on this
        // instance is ignored, so no reload signal follows destruction.
        getSubject().onComplete();

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fires on every start, including a return from the background, so subscribers get a
        // reload signal each time the fragment is started.
        getSubject().onNext("Init");
    }

    public FlexibleAdapter<AbstractSectionableItem<?, ?>> getAdapter() {
        return adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setEmptyView(ConstraintLayout emptyView) {
        this.emptyView = emptyView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public TextView getEmptyViewTextView() {
        return emptyViewTextView;
    }

    public void setEmptyViewTextView(TextView emptyViewTextView) {
        this.emptyViewTextView = emptyViewTextView;
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    public void setOnSelectAllListener(OnSelectAllListener onSelectAllListener) {
        this.onSelectAllListener = onSelectAllListener;
    }

    /**
     * The adapter update runs only once the returned Completable is subscribed. On success, the
     * items replace the list through RecyclerViewProgressUtils.updateItems, which also gets the
     * empty view. On any error from dataSource, the list is set to empty instead, so that error
     * shows the empty state rather than reaching the subscriber. The swipe layout, list and
     * activity given to the three transformers are read when this method is called, so
     * onViewCreated must have run first.
     */
    protected Completable setDataSource(Single<List<AbstractSectionableItem<?, ?>>> dataSource) {
        return dataSource.flatMapCompletable(items -> {
                    LOGGER.debug("Set Record: {}", items.size());
                    RecyclerViewProgressUtils.updateItems(getRecyclerView(), adapter, items, getEmptyView());
                    return Completable.complete();
                })
                .onErrorResumeNext(throwable -> {
                    LOGGER.debug("Received Error: {}, Set Empty Record", throwable.getMessage());
                    List<AbstractSectionableItem<?, ?>> items = new ArrayList<>();
                    RecyclerViewProgressUtils.updateItems(getRecyclerView(), adapter, items, getEmptyView());
                    return Completable.complete();
                })
                .compose(RecyclerViewCompleteUtils.loading(getSwipeRefreshLayout()))
                .compose(RecyclerViewCompleteUtils.loading(getRecyclerView()))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity));
    }

    public PublishSubject<String> getSubject() {
        return subject;
    }

    public abstract ILocalization getLocalization();

    public OnExitListener getOnExitListener() {
        return onExitListener;
    }

    @Override
    public void onBackPress() {
        onExitListener.onExit();
    }

    public interface OnExitListener {
        void onExit();
    }

    public interface OnSelectAllListener {
        void onSelectAll(boolean selectAll);
    }
}
