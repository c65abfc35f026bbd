/*
 * Shows the selected center's sales records in a pull-to-refresh list. Each load first asks the
 * result helper to refresh the center's local student-class data, then fetches the records through
 * SalesRecordService. The host activity must implement OnSalesRecordsFragmentListener. onAttach
 * injects dependencies, takes the listener and locale, and resets the sales filter whenever a
 * center is selected. onViewCreated wires the list, menu and refresh gesture, then starts the
 * first load through init, which also runs on every pull-to-refresh. The filter menu item hands
 * control to the host, and its title shows whether the service has an active filter.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.databinding.FragmentSalesRecordBinding;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.sales.adapter.SaleRecordItem;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Activities that contain this fragment must implement the
 * {@link SalesRecordsFragment.OnSalesRecordsFragmentListener} interface
 * to handle interaction events.
 */
public class SalesRecordsFragment extends BaseFragment implements OnBackCallback {

    /**
     * The injected fields below are filled by AndroidSupportInjection in onAttach, so none of them
     * may be used before that call.
     */
    @Inject
    ILocalization localization;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    @Inject
    SalesRecordService salesRecordService;

    @Inject
    ProductService<CenterRecord> productService;

    /**
     * Sends a local-data update event and reports through the activity; updateLocalData keeps only
     * the completion and drops the result value.
     */
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    private FragmentSalesRecordBinding binding;
    private OnSalesRecordsFragmentListener mListener;
    /**
     * Created on the first successful load and reused on later refreshes, so refreshing updates
     * the same adapter rather than replacing it.
     */
    private FlexibleAdapter<SaleRecordItem> adapter;
    /**
     * Null until the menu is created; showFilterAction does nothing while it is null.
     */
    private MenuItem mActionFilter;
    /**
     * Captured in onAttach and passed to getSalesRecords together with the long date pattern.
     */
    private Locale locale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Delegates filter selection to the host; after onDetach the listener is null and the tap is
     * ignored.
     */
    private void filter() {
        if (mListener != null) {
            mListener.onFilterSelectSalesRecord();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSalesRecordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.empty.text1.setText(localization.getTitle("No Record"));
        binding.salesRecordRefresh.setOnRefreshListener(this::init);
        setupRecyclerView();
        setupMenu();

        // Runs after the list and menu are set up, so the first load finds the layout manager and
        // decoration already in place.
        init();
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(false);
        binding.salesRecordList.setLayoutManager(layoutManager);
        // Fixed size is declared because item changes do not resize the RecyclerView itself.
        binding.salesRecordList.setHasFixedSize(true);
        binding.salesRecordList.addItemDecoration(
                new FlexibleItemDecoration(activity).withEdge(true).withOffset(5));
        binding.salesRecordRefresh.setOnRefreshListener(this::init);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so that localization, used below for the locale, is
        // already set.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host that does not implement the listener fails right away with ClassCastException
        // rather than later at a click.
        if (context instanceof OnSalesRecordsFragmentListener) {
            mListener = (OnSalesRecordsFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }

        locale = localization.getLocale();

        // Every center selection clears the sales filter, so a filter chosen for one center is not
        // applied to another; bindLifecycle ends the subscription with the fragment.
        centerService.getCenterSelectSubject()
                .doOnNext(__ -> salesRecordService.resetFilter())
                .as(bindLifecycle())
                .subscribe();
    }

    /**
     * Limits the update to student-class data of the center selected at call time, wrapped in a
     * one-element list, and completes when the helper's result arrives.
     */
    private Completable updateLocalData() {
        final CenterRecord center = centerService.getSelectCenterRecord();

        final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
        event.setCenterRecords(Collections.singletonList(center));

        return resultHelper.subscribe(event, activity).ignoreElement();
    }

    /**
     * Skips the whole load when no listener is attached. The chain is: update local data, wait two
     * seconds, fetch the records on the RxUtils schedulers, then push them into the list.
     * doFinally resets the filter title whether the load succeeds or fails. The refresh, list and
     * dialog transformers show loading state around the whole chain.
     */
    private void init() {
        if (mListener != null) {
            final RequestManager requestManager = Glide.with(this);

            // The two-second delay starts only after the local update completes, so the record
            // fetch never overlaps it.
            updateLocalData()
                    .delay(2, TimeUnit.SECONDS)
                    .andThen(salesRecordService.getSalesRecords(requestManager, getString(R.string.date_format_patten_long), locale)
                            .compose(RxUtils.applySingleSchedulers()))
                    .flatMapCompletable(salesRecordItems -> {
                        if (adapter == null) {
                            adapter = new FlexibleAdapter<>(new ArrayList<>());
                        }

                        // The empty view is passed along so it can be shown in place of the list
                        // when the result has no items.
                        RecyclerViewProgressUtils.updateItems(
                                binding.salesRecordList, adapter, salesRecordItems, binding.empty.empty);

                        // The items are already placed in the list, so the stream just completes.
                        return Completable.complete();
                    })
                    .doFinally(this::showFilterAction)
                    .compose(RecyclerViewCompleteUtils.loading(binding.salesRecordRefresh))
                    .compose(RecyclerViewCompleteUtils.loading(binding.salesRecordList))
                    .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                    .as(bindLifecycle())
                    .subscribe();
        }
    }

    private void setupMenu() {
        // The provider is tied to the view lifecycle and is active only while the fragment is at
        // least RESUMED, so the menu goes away with the view.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.list, menu);
                mActionFilter = menu.findItem(R.id.action_filter);
                // The menu may be built after a load has finished, so the title is set here as
                // well as after each load.
                showFilterAction();
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_filter) {
                    filter();
                    return true;
                }
                // Returning false lets other menu providers handle items this fragment does not
                // own.
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Clearing the listener makes init and filter no-ops after detach, and the binding is dropped
     * so the view is not held.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        binding = null;
    }

    /**
     * Picks the title from the service's filter state each time, so it matches the filter after
     * every load or menu rebuild.
     */
    private void showFilterAction() {
        if (mActionFilter == null) {
            return;
        }
        if (salesRecordService.isFilter()) {
            mActionFilter.setTitle(R.string.action_filted);
        } else {
            mActionFilter.setTitle(R.string.action_filter);
        }
    }

    /**
     * Hands back navigation to the host activity.
     */
    @Override
    public void onBackPress() {
        mListener.onExitSalesRecordFragment();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnSalesRecordsFragmentListener {
        /**
         * Called when the user taps the filter action.
         */
        void onFilterSelectSalesRecord();
        /**
         * Called when the user presses back in this fragment.
         */
        void onExitSalesRecordFragment();
    }
}
