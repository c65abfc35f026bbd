/*
 * Shows the user's order items as a searchable list and hands the ones picked at checkout to the
 * payment service. load() turns paymentService.getOrderItem into list items for the base class
 * data source, and each value on the base class subject triggers it. A "refresh" value first
 * clears the selection and the payment cache, and a change of selected center pushes "refresh".
 * When the selected center allows in-app pay, the adapter runs in MULTI mode: row clicks,
 * select-all and restored selections each recompute the footer's count and outstanding total, and
 * Confirm stores the chosen records before calling the exit listener. Otherwise the adapter runs
 * in IDLE mode and the footer stays hidden.
 */
package hk.com.solderia.iparent.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.data.PaymentRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.FragmentPaymentRecyclerViewBinding;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.payment.item.OrderSectionItem;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.ischool.widget.recycleview.SwipeRefreshFilterableRecyclerViewFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PaymentRecyclerViewFragment
        extends SwipeRefreshFilterableRecyclerViewFragment<CenterRecord, ParentStudentRecord> {

    /**
     * Filled in onAttach by the Dagger members injector, which writes these package-private fields
     * directly, so none of them may be read before onAttach has run.
     */
    @Inject
    OnlinePaymentService paymentService;
    @Inject
    LanguageService languageService;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    EnrollmentServices enrollmentServices;
    @Inject
    SalesRecordService salesRecordService;
    @Inject
    ILocalization localization;

    /**
     * Set in onCreateView and used by load, updateFooter and the confirm button, so those paths
     * are valid only while the view exists.
     */
    private FragmentPaymentRecyclerViewBinding binding;

    /**
     * Wires the host's callback in as the fragment's exit listener; the confirm button calls it
     * only after the selected records have been stored in paymentService.
     */
    public static PaymentRecyclerViewFragment create(
            @NonNull Listener listener
    ) {
        PaymentRecyclerViewFragment fragment = new PaymentRecyclerViewFragment();
        fragment.setOnExitListener(listener::onExitPaymentRecyclerViewFragment);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        // Injection runs before super.onAttach so the injected services and localization are in
        // place before any base class attach logic or later lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public ILocalization getLocalization() {
        return localization;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // The root is not attached here (false) because the fragment manager adds the returned
        // view to the container itself.
        binding = FragmentPaymentRecyclerViewBinding.inflate(inflater, container, false);

        // Registers the list, swipe layout and empty-state views with the base class before the
        // view is returned.
        setRecyclerView(binding.list);
        setSwipeRefreshLayout(binding.swipeLayout);
        setEmptyView(binding.empty.empty);
        setEmptyViewTextView(binding.empty.text1);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Maps each selected position to its OrderSectionItem's PaymentRecord and drops nulls;
        // with rows 1 and 3 selected the service receives two records. The cast relies on
        // selection only reaching OrderSectionItem rows, which the click listener and the restore
        // code in load both check.
        binding.buttonConfirm.setOnClickListener(v -> {
            FlexibleAdapter<AbstractSectionableItem<?, ?>> adapter = getAdapter();
            if (adapter != null) {
                List<PaymentRecord> paymentRecords =
                        Stream.ofNullable(adapter.getSelectedPositions())
                                .map(i -> (OrderSectionItem) adapter.getItem(i))
                                .withoutNulls()
                                .map(OrderSectionItem::getItem)
                                .toList();
                paymentService.setSelectPaymentRecords(paymentRecords);
                getOnExitListener().onExit();
            }
        });

        // Setup Subject
        getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {
                    // A "refresh" value clears the selection and the service cache before
                    // reloading; any other value reloads without clearing either.
                    if ("refresh".equals(s)) {
                        getAdapter().clearSelection();
                        paymentService.clearCache();
                    }
                    // Every emission reloads; the subscription is disposed at the view's
                    // ON_DESTROY, so no reload runs against a destroyed binding.
                    load();
                })
                .as(RxUtils.bindLifeCycle(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))
                .subscribe();

        // Refresh when the selected center changes
        centerService.getCenterSelectSubject()
                .doOnNext(selectCenters -> getSubject().onNext("refresh"))
                .as(RxUtils.bindLifeCycle(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))
                .subscribe();

        // Setup Adapter
        setAdapter();

        // Tied to the view lifecycle with state RESUMED, so the menu is present only while the
        // fragment is resumed and is removed with the view.
        requireActivity().addMenuProvider(
                new MenuProvider() {
                    @Override
                    public void onCreateMenu(final Menu menu, final MenuInflater menuInflater) {
                        // Reads the adapter mode, so setAdapter must already have run;
                        // onViewCreated calls it just before registering this provider.
                        menuInflater.inflate(R.menu.search, menu);
                        // The select-all action is offered only in multi-selection mode.
                        if (getAdapter().getMode() == FlexibleAdapter.Mode.MULTI) {
                            menuInflater.inflate(R.menu.select_all, menu);
                        }

                        MenuItem searchItem = menu.findItem(R.id.search);
                        SearchView searchView = (SearchView) searchItem.getActionView();
                        // The submit button is turned off because typing already filters on each
                        // change.
                        searchView.setQueryHint(getLocalization().getTitle("Search"));
                        searchView.setSubmitButtonEnabled(false);

                        searchView.setOnQueryTextListener(
                                new SearchView.OnQueryTextListener() {
                                    @Override
                                    public boolean onQueryTextSubmit(final String s) {
                                        // Submitting hides the keyboard, then applies the same
                                        // filter logic as a text change.
                                        ActivityUtils.hideKeyboard();
                                        return onQueryTextChange(s);
                                    }

                                    @Override
                                    public boolean onQueryTextChange(final String s) {
                                        // Filters only when the text differs from the current
                                        // filter, then recomputes the footer from the adapter's
                                        // selected positions.
                                        if (getAdapter().hasNewFilter(s)) {
                                            LOGGER.debug("New Search Keyword: {}", s);
                                            getAdapter().setFilter(s);
                                            getAdapter().filterItems();

                                            updateFooter();
                                        }
                                        return true;
                                    }
                                });

                        // Clears the filter so every item shows again; returning false leaves
                        // SearchView's default close behaviour in place.
                        searchView.setOnCloseListener(() -> {
                            getAdapter().setFilter("");
                            getAdapter().filterItems();

                            return false;
                        });

                        // Show the search text in white
                        SearchView.SearchAutoComplete searchAutoComplete =
                                searchView.findViewById(R.id.search_src_text);
                        // activity comes from the base class.
                        searchAutoComplete.setTextColor(
                                ContextCompat.getColor(activity, android.R.color.white)
                        );
                    }

                    @Override
                    public boolean onMenuItemSelected(final MenuItem menuItem) {
                        // Select-all toggles: if every selectable position is already selected, it
                        // clears the selection; otherwise it selects the rest. For example, with 5
                        // selectable rows and 3 selected, the other 2 are selected and the
                        // listener receives true.
                        if (menuItem.getItemId() == R.id.select_all) {
                            FlexibleAdapter<AbstractSectionableItem<?, ?>> adapter =
                                    getAdapter();

                            if (adapter.getMode() == FlexibleAdapter.Mode.MULTI) {
                                long selectableCount =
                                        Stream.range(0, adapter.getItemCount() + 1)
                                                .filter(adapter::isSelectable)
                                                .count();
                                LOGGER.debug(
                                        "Adapter selectableCount={}, selectedCount={}",
                                        selectableCount,
                                        adapter.getSelectedItemCount()
                                );

                                if (adapter.getSelectedItemCount() == selectableCount) {
                                    adapter.clearSelection();

                                    if (onSelectAllListener != null) {
                                        onSelectAllListener.onSelectAll(false);
                                    }
                                } else {
                                    // Only selectable positions that are not yet selected are
                                    // toggled, so this branch never deselects anything; the range
                                    // notify then rebinds every row so the new selection shows.
                                    Stream.range(0, adapter.getItemCount())
                                            .filter(adapter::isSelectable)
                                            .filter(p -> !adapter.isSelected(p))
                                            .forEach(adapter::toggleSelection);
                                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());

                                    updateFooter();
                                    if (onSelectAllListener != null) {
                                        onSelectAllListener.onSelectAll(true);
                                    }
                                }
                            }
                        }
                        // Returns false even for select-all, so the click is not reported as
                        // consumed.
                        return false;
                    }
                },
                getViewLifecycleOwner(),
                Lifecycle.State.RESUMED
        );
    }

    /**
     * Sets the mapped order items as the data source, with a null list becoming empty, and hides
     * the footer while the load runs. On completion in MULTI mode it posts a selection restore 150
     * ms later. The restore toggles each OrderSectionItem whose record deep-equals one of the
     * service's stored records, or every OrderSectionItem when none are stored, then rebinds all
     * rows and refreshes the footer. For example, stored records matching rows 2 and 5 toggle just
     * those two.
     */
    private void load() {
        setDataSource(
                paymentService.getOrderItem(activity)
                        .map(orderItems -> Stream.ofNullable(orderItems)
                                .map(orderItem -> (AbstractSectionableItem<?, ?>) orderItem)
                                .collect(Collectors.toList()))
        )
                .doOnSubscribe(d -> binding.layoutFooter.setVisibility(View.INVISIBLE))
                .doOnComplete(() -> {
                    FlexibleAdapter<AbstractSectionableItem<?, ?>> adapter = getAdapter();
                    if (adapter != null && adapter.getMode() == FlexibleAdapter.Mode.MULTI) {
                        // Restore the selection after a short delay
                        getRecyclerView().postDelayed(() -> {
                            // Select cached payment, otherwise select every order item
                            List<PaymentRecord> paymentRecords =
                                    paymentService.getSelectPaymentRecords();
                            if (paymentRecords != null && !paymentRecords.isEmpty()) {
                                IntStream.range(0, adapter.getItemCount())
                                        .filter(p -> {
                                            IFlexible<?> item = adapter.getItem(p);

                                            if (item instanceof OrderSectionItem) {
                                                PaymentRecord paymentRecord =
                                                        ((OrderSectionItem) item).getItem();

                                                return Stream.of(paymentRecords)
                                                        .anyMatch(selectedRecord -> Objects.deepEquals(
                                                                selectedRecord,
                                                                paymentRecord
                                                        ));
                                            }

                                            return false;
                                        })
                                        .forEach(adapter::toggleSelection);
                            } else {
                                IntStream.range(0, adapter.getItemCount())
                                        .filter(
                                                p -> adapter.getItem(p) instanceof OrderSectionItem
                                        )
                                        .forEach(adapter::toggleSelection);
                            }

                            adapter.notifyItemRangeChanged(0, adapter.getItemCount());

                            updateFooter();
                        }, 150);
                    }
                })
                .as(bindLifecycle())
                .subscribe();
    }

    /**
     * Runs once per view creation, so a later center change reloads data but does not re-evaluate
     * the mode. The selected center must be non-null because it is dereferenced directly. In MULTI
     * mode, clicks on order rows toggle selection and select-all updates the footer; in IDLE mode
     * updateFooter always hides the footer.
     */
    private void setAdapter() {
        FlexibleAdapter<AbstractSectionableItem<?, ?>> adapter = getAdapter();

        if (adapter != null) {
            adapter.setDisplayHeadersAtStartUp(true);
            LOGGER.info("Set selection, size: {}", adapter.getSelectedItemCount());

            // Determine whether centerRecord support payment through ParentInApp
            CenterRecord centerRecord = centerService.getSelectCenterRecord();
            LOGGER.debug(
                    "Center[Key={}, Name={}, isEnableParentInAppPayAndroid={}]",
                    centerRecord.getCenterkey(),
                    LanguageUtils.getCenterName(centerRecord, localization.getLocale()),
                    centerRecord.isEnableParentInAppPayAndroid()
            );
            if (centerRecord.isEnableParentInAppPayAndroid()) {
                adapter.setMode(FlexibleAdapter.Mode.MULTI);
                // Returns true only for order rows, marking the click as handled; clicks on other
                // rows, such as headers, fall through unhandled.
                adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
                    if (adapter.getItem(position) instanceof OrderSectionItem) {
                        adapter.toggleSelection(position);
                        updateFooter();
                        return true;
                    }

                    return false;
                });
                setOnSelectAllListener(isSelectAll -> updateFooter());
            } else {
                adapter.setMode(FlexibleAdapter.Mode.IDLE);
            }
        }
    }

    /**
     * Shows the footer only when at least one row is selected and picks singular or plural wording
     * from the count. The total sums getTotalFee() minus getPaid() over the selected records: fee
     * 500 with 200 paid plus fee 300 with 0 paid gives 600. Checkout is enabled only when that
     * total is above zero. Outside MULTI mode the footer is hidden.
     */
    private void updateFooter() {
        FlexibleAdapter<AbstractSectionableItem<?, ?>> adapter = getAdapter();

        if (adapter != null && adapter.getMode() == FlexibleAdapter.Mode.MULTI) {
            List<Integer> selectedItemPositions = adapter.getSelectedPositions();
            LOGGER.debug("Current Select Count: {}", selectedItemPositions.size());
            binding.layoutFooter.setVisibility(
                    selectedItemPositions.size() > 0 ? View.VISIBLE : View.GONE
            );

            String orderDescription = selectedItemPositions.size() == 1
                    ? localization.getTitle(
                            "%@1 item selected",
                            String.valueOf(selectedItemPositions.size())
                    )
                    : localization.getTitle(
                            "%@1 items selected",
                            String.valueOf(selectedItemPositions.size())
                    );
            binding.orderDesc.setText(orderDescription);

            binding.buttonConfirm.setText(localization.getTitle("Checkout"));

            double totalPrice = Stream.ofNullable(selectedItemPositions)
                    .map(i -> (OrderSectionItem) adapter.getItem(i))
                    .withoutNulls()
                    .map(OrderSectionItem::getItem)
                    .collect(Collectors.summingDouble(p -> p.getTotalFee() - p.getPaid()));
            binding.buttonConfirm.setEnabled(totalPrice > 0);
            binding.orderPrice.setText(MathUtils.formatAsCurrency(totalPrice));
        } else {
            binding.layoutFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host so it learns when the user has confirmed a selection and the
     * fragment should be left.
     */
    public interface Listener {

        void onExitPaymentRecyclerViewFragment();
    }
}
