/*
 * Shows the user's centers in a single-selection list and lets the user confirm one. When the view
 * is created, it takes either all known centers or the keys passed in the arguments, runs a
 * center-only local data update behind a progress dialog, and then fills the list from the
 * refreshed records. The Done menu action stores a changed selection in the center service, runs a
 * full update for it and reports to the presenter only on success; an unchanged selection is
 * reported at once. Dependencies are injected in onAttach, and setPresenter must be called before
 * Done is used.
 */
package hk.com.solderia.iparent.mvpc.centerselector.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.widget.center.selector.CenterSelectorView;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.mvpc.centerselector.CenterSelectorPresenter;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.centers.SelectCenterItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CenterSelectorFragment extends BaseFragment
        implements CenterSelectorView {

    @SuppressWarnings("unused")
    public static final class SaveSelection{
        public static final String ARG_NAME = "saveSelection";
    }
    @SuppressWarnings("unused")
    public static final class InitSelection{
        public static final String ARG_NAME  = "initSelection";
        public static final int NONE = 1;
        public static final int CURRENT = 0;
    }
    /**
     * Holds an int array of center keys, used only when the initial selection isn't CURRENT.
     */
    public static final class CenterKeys{
        public static final String ARG_NAME  = "centerKeys";
    }
    public static final class SelectMode{
        public static final String ARG_NAME  = "selectMode";
        public static final int SINGLE = 1;
    }

    // Component

    private CenterSelectorPresenter mPresenter;
    private RecyclerView mCenterView;
    /**
     * Created in onViewCreated; the menu handler and getSelectedCenters read it, so they rely on
     * the view having been created.
     */
    private FlexibleAdapter<SelectCenterItem<CenterRecord>> mAdapter;
    /**
     * Set by AndroidSupportInjection in onAttach, before any view callback uses them.
     */
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    LanguageService languageService;

    /**
     * Runs a local data update event for the host activity and emits a Status; both the refresh
     * and Done paths go through it.
     */
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity,
            UpdateLocalDataRequestResponse> resultHelper;

    /**
     * Chooses the source of the list in refreshCenters: CURRENT means every center in the center
     * service.
     */
    private int mInitSelection;

    /**
     * Attached to the toolbar only under SplashScreenActivity, and to the host activity's menu
     * while the view is resumed. Select-all is hidden and disabled because the list allows only
     * one selection.
     */
    private final MenuProvider menuProvider = new MenuProvider() {

        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.internal_fragment_center_selector_tool_bar, menu);
            menu.findItem(R.id.center_selector_select_all).setVisible(false).setEnabled(false);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.center_selector_done) {
                // With nothing selected, only the warning dialog is shown, and the event is still
                // consumed.
                if (mAdapter.getSelectedItemCount() == 0){
                    showChooseAtLeastOneCenterDialog();
                }
                else {
                    // The selection is stored in the center service before the full update starts,
                    // so it stays stored even if the update fails. Only a SUCCESS status reaches
                    // the presenter; any other status ends the chain without a call.
                    if (isSelectionChanged()) {
                        final List<CenterRecord> selectedCenters = getSelectedCenters();
                        centerService.setSelectCenterRecords(selectedCenters);
                        final iParentUpdateLocalDataEvent selectedCentersEvent = new iParentUpdateLocalDataEvent();
                        selectedCentersEvent.setCenterRecords(selectedCenters);
                        selectedCentersEvent.setUpdateTypes(iParentUpdateLocalDataEvent.FULL_UPDATE_TYPES);
                        resultHelper.subscribe(selectedCentersEvent, activity)
                                .compose(DialogBuilder.applySingleProgressDialog(activity))
                                .filter(s -> s == UpdateLocalDataResultHelper.Status.SUCCESS)
                                .doOnSuccess(s -> mPresenter.onClickedDone(true))
                                .ignoreElement()
                                .as(bindLifecycle())
                                .subscribe();
                    } else {
                        // An unchanged selection skips the update and tells the presenter nothing
                        // changed.
                        mPresenter.onClickedDone(false);
                    }
                }
                return true;
            }
            // Other menu items are left unconsumed for the next handler.
            return false;
        }
    };

    public CenterSelectorFragment() { }

    @Override public void onAttach(@NonNull Context context){
        // Injection comes before super.onAttach, the order dagger-android prescribes for support
        // fragments, so the injected fields exist before the base class attaches.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.internal_fragment_center_selector, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Outside the splash screen the fragment's own toolbar is hidden.
        if (activity instanceof SplashScreenActivity) {
            toolbar.addMenuProvider(menuProvider);
        }
        else {
            toolbar.setVisibility(View.GONE);
        }

        mCenterView = view.findViewById(R.id.recycler_view);

        // A click toggles the item; in SINGLE mode the adapter keeps at most one selected
        // position, so the Done handler sees zero or one center.
        mAdapter = new FlexibleAdapter<>(new ArrayList<>(), (FlexibleAdapter.OnItemClickListener) (v, position) -> {
            mAdapter.toggleSelection(position);
            return true;
        });
        mAdapter.setNotifyChangeOfUnfilteredItems(true)
                .setMode(SelectableAdapter.Mode.SINGLE);
        mCenterView.setAdapter(mAdapter);
        mCenterView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mCenterView.addItemDecoration(new DividerItemDecoration(activity));

        final Bundle arguments = getArguments();
        final int[] centerIds;
        // Without arguments, or without a key array (getIntArray gives null), every known center
        // is shown.
        if (arguments != null) {
            mInitSelection = arguments.getInt(InitSelection.ARG_NAME);
            centerIds = arguments.getIntArray(CenterKeys.ARG_NAME);
            arguments.getInt(SelectMode.ARG_NAME);
        }else{
            mInitSelection = InitSelection.CURRENT;
            centerIds = null;
        }

        refreshCenters(centerIds);

        // Tied to the view's lifecycle: the provider is added once the view reaches RESUMED and
        // removed when it falls below that state.
        requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private boolean isSelectionChanged(){
        // Callers must make sure at least one center is selected, as the Done handler does, or
        // get(0) throws. The selection counts as changed when no center was stored yet or the keys
        // differ: stored key 3 and selected key 5 is a change, 5 and 5 is not.
        final CenterRecord selectCenterRecord = getSelectedCenters().get(0);
        final CenterRecord originSelect = centerService.getSelectCenterRecord();

        return originSelect == null || (selectCenterRecord != null && selectCenterRecord.getCenterkey() != originSelect.getCenterkey());
    }

    private void showChooseAtLeastOneCenterDialog(){
        // The message text comes from the language service for the currently selected center key,
        // with the English phrase given to the lookup.
        final int centerKey = centerService.getSelectCenterKey();
        String msg = languageService.getTitle(centerKey, "Please select center");
        DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Must be called before Done is handled, because the menu handler calls the presenter without
     * checking it.
     */
    public void setPresenter(@NonNull final CenterSelectorPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public List<CenterRecord> getSelectedCenters() {
        // Selected positions are matched against the current items by index, so the result follows
        // list order; a null item list gives an empty result.
        final List<Integer> selectedPositions = mAdapter.getSelectedPositions();
        return Stream.ofNullable(mAdapter.getCurrentItems())
                .filterIndexed((i, it) -> selectedPositions.contains(i))
                .map(CheckableImageItem::getItem)
                .toList();
    }

    private void refreshCenters(int[] centerIds) {
        final Locale locale = languageService.getLocale();
        final List<CenterRecord> centerRecords;
        // The passed keys are used only when the initial selection isn't CURRENT and keys were
        // given; either way the centers are sorted with the locale's center sorter.
        if (mInitSelection == InitSelection.CURRENT || centerIds == null){
            centerRecords = Stream.ofNullable(centerService.getCenterRecords())
                    .sorted(CenterService.getCenterSorter(locale))
                    .toList();
        }else{
            centerRecords = IntStream.of(centerIds)
                    .mapToObj(it -> centerService.getCenter(it))
                    .sorted(CenterService.getCenterSorter(locale))
                    .toList();
        }
        final iParentUpdateLocalDataEvent updateEvent = new iParentUpdateLocalDataEvent();
        updateEvent.setCenterRecords(centerRecords);
        updateEvent.setUpdateTypes(Collections.singletonList(UpdateLocalDataEvent.UpdateType.CENTER));
        // Only the CENTER update runs here. After success the list shows these centers' records
        // as the update left them; a center it removed is left out.
        resultHelper.subscribe(updateEvent, activity)
                .compose(DialogBuilder.applySingleProgressDialog(activity))
                .doOnSuccess(s -> {
                    // Unlike the Done path, this chain has no status filter, so the list is
                    // rebuilt for whatever status the helper emits; Glide requests are tied to
                    // this fragment's lifecycle.
                    final RequestManager rm = Glide.with(CenterSelectorFragment.this);
                    final List<SelectCenterItem<CenterRecord>> items = Stream.of(centerRecords)
                            .map(it -> centerService.getCenter(it.getCenterkey()))
                            .withoutNulls()
                            .map(it -> new SelectCenterItem<>(rm, it, locale))
                            .toList();
                    // The rebuilt items replace the adapter's contents through the progress
                    // helper.
                    RecyclerViewProgressUtils.updateItems(mCenterView, mAdapter, items);
                })
                .ignoreElement()
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
