/*
 * Shows the selected center's coupons in a list with a tab for each coupon filter. On view
 * creation it runs a STUDENT_CLASS local-data update for the selected center through resultHelper,
 * and it loads the coupons only once that completes. Picking another tab stores the filter in
 * CouponRecordService and loads again. The host context must implement
 * OnCouponRecordsFragmentListener, which is told when back is pressed.
 */
package hk.com.solderia.iparent.sales.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.sales.adapter.CouponRecordItem;
import hk.com.solderia.iparent.sales.datas.CouponRecord;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * The coupons of the parent's students at the selected center, under the filter chosen in the
 * tabs.
 */
public class CouponRecordsFragment extends BaseFragment implements OnBackCallback {

    /**
     * The tab titles, in the order of CouponRecord.CouponFilter.
     */
    private static final String[] FILTER_TITLES = {"All", "Valid now", "Valid later", "Used", "Expired"};

    @Inject
    ILocalization localization;
    @Inject
    SalesRecordService salesRecordService;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    CouponRecordService couponRecordService;
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    private OnCouponRecordsFragmentListener mListener;
    /**
     * Created once with the fragment, not per view; loadCoupons replaces its items.
     */
    private final FlexibleAdapter<CouponRecordItem<CenterRecord>> adapter = new FlexibleAdapter<>(new ArrayList<>());
    private RecyclerView recyclerView;
    private View emptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // The host is checked before the cast, so a wrong host fails at attach time with a clear
        // message rather than at the first back press.
        if (!(context instanceof OnCouponRecordsFragmentListener)) {
            throw new ClassCastException(context + " must implement OnCouponRecordsFragmentListener");
        }
        mListener = (OnCouponRecordsFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_records, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.coupon_record_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // withEdge(true) applies the offset of 5 around the outer edges as well as between rows.
        recyclerView.addItemDecoration(new FlexibleItemDecoration(activity).withEdge(true).withOffset(5));
        emptyView = view.findViewById(android.R.id.empty);
        ((TextView) emptyView.findViewById(android.R.id.text1)).setText(localization.getTitle("No Record"));

        final TabLayout tabLayout = view.findViewById(R.id.tab_coupon_filter);
        // Each filter gets a tab titled from FILTER_TITLES by ordinal, so that array needs a title
        // for every filter in enum order, and an ordinal of 5 or more would throw
        // ArrayIndexOutOfBoundsException. The current filter's tab is added selected before the
        // listener exists, so restoring the selection starts no load.
        for (CouponRecord.CouponFilter filter : CouponRecord.CouponFilter.values()) {
            tabLayout.addTab(tabLayout.newTab().setText(localization.getTitle(FILTER_TITLES[filter.ordinal()])).setTag(filter),
                    filter == couponRecordService.getCouponFilter());
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter goes into the service before loading, because loadCoupons reads it
                // from the service and not from the tab.
                couponRecordService.setCouponFilter((CouponRecord.CouponFilter) tab.getTag());
                loadCoupons()
                        .as(bindLifecycle())
                        .subscribe();
            }

            // Reselecting the current tab does not reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The students of the coupons come from the local data, so it is brought up to date first.
        final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
        event.setCenterRecords(Collections.singletonList(centerService.getSelectCenterRecord()));
        // ignoreElement drops the update's result and keeps only its completion. Completable.defer
        // holds off building the coupon query until then, so getCoupon runs after the update, and
        // an update error ends the chain with no coupons loaded.
        resultHelper.subscribe(event, activity)
                .ignoreElement()
                .andThen(Completable.defer(this::loadCoupons))
                .as(bindLifecycle())
                .subscribe();
    }

    /**
     * Fetches coupons for the service's current filter with Glide and the long date pattern, then
     * hands them and the empty view to RecyclerViewProgressUtils.updateItems. The work is wrapped
     * in the list's loading state and a progress dialog.
     */
    private Completable loadCoupons() {
        return couponRecordService.getCoupon(Glide.with(this), getString(R.string.date_format_patten_long))
                .flatMapCompletable(items -> {
                    // Each emitted item list replaces the adapter's items, and the mapped
                    // Completable adds nothing further.
                    RecyclerViewProgressUtils.updateItems(recyclerView, adapter, items, emptyView);
                    return Completable.complete();
                })
                .compose(RecyclerViewCompleteUtils.loading(recyclerView))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // Back can arrive after onDetach has cleared the listener, and in that case it is ignored.
        if (mListener != null) {
            mListener.onExitCouponRecordsFragment();
        }
    }

    public interface OnCouponRecordsFragmentListener {
        void onExitCouponRecordsFragment();
    }
}
