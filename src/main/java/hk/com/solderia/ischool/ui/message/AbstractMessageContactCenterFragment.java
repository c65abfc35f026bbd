/*
 * An abstract fragment that lists message contacts and leaves the message service, the detail
 * activity, the center hooks and the long-press action to subclasses. Contacts come from
 * getMessageContact and are turned into MessageContactItem rows. The first successful load uses
 * them to seed a new FlexibleAdapter; later loads replace the existing adapter's rows, and after
 * either step any search text is applied again. A load runs after local data is updated, on swipe
 * refresh, whenever the service's message subject emits, when a detail screen returns without a
 * usable row, and each time center selection completes. The host context must implement Listener,
 * which onAttach checks.
 */
package hk.com.solderia.ischool.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalize;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.FragmentMessageCenterBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.message.items.MessageContactItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public abstract class AbstractMessageContactCenterFragment<
        A extends CustomBackendApplication<C, S>,
        C extends AbstractCenterRecord,
        S extends ParentStudentRecord,
        M extends AbstractMessage>

        extends AbstractBaseFragment<A, C, S>
        implements OnBackCallback, ILocalize {

    /**
     * Bound in onViewCreated and cleared in onDestroy; init and loadData reach every view through
     * it.
     */
    private FragmentMessageCenterBinding binding;
    /**
     * Null until the first successful load; the add action and the search handlers use it to tell
     * whether data has arrived.
     */
    private FlexibleAdapter<MessageContactItem> adapter;
    private DividerItemDecoration dividerItemDecoration;

    private MenuItem mSearchItem;

    /**
     * Registered while the fragment is constructed, since registerForActivityResult must be called
     * before the fragment is started.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher =
            this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == AppCompatActivity.RESULT_OK &&
                                result.getData() != null) {
                            // The detail activity was launched with the row position, so reading
                            // it back lets just that row be rebound; a missing extra gives -1.
                            final int position = result.getData().getIntExtra("position", -1);

                            LOGGER.info("Back from activity, position={}", position);
                            // If the position still maps to an item, its unread count is zeroed in
                            // place and the row is rebound. Otherwise, for example with -1 or a
                            // list that has shrunk, the whole list is reloaded.
                            if (adapter != null && adapter.getItem(position) != null) {
                                MessageContactItem item = adapter.getItem(position);
                                if (item != null) {
                                    MessageContactContent content = item.getMessageContactContent();
                                    if (content.getUnReadCount() != 0) {
                                        content.setUnReadCount(0);
                                    }
                                    adapter.updateItem(position, item, null);
                                }
                            } else {
                                loadData()
                                        .as(bindLifecycle())
                                        .subscribe();
                            }
                        }
                    });

    /**
     * Set from the host context in onAttach.
     */
    protected Listener listener;

    private Completable loadData() {
        // The Glide request manager and the accent color are fetched once per load and shared by
        // every row built from it; the color falls back to white.
        final RequestManager glide = Glide.with(this);
        final int accentColor = FlexibleUtils.fetchAccentColor(activity, Color.WHITE);

        LOGGER.debug("Accent Color: {}", accentColor);

        // The response is held back by two seconds before the scheduler transform and the mapping
        // run.
        return getMessageService()
                .getMessageContact(activity,
                        activity.getString(R.string.date_format_patten_long),
                        activity.getString(R.string.time_format_server))
                .delay(2, TimeUnit.SECONDS)
                .compose(RxUtils.applySingleSchedulers())
                .map(contents -> {
                    // A null contents list maps to no rows rather than to an error.
                    return Stream.ofNullable(contents)
                            .map(content -> new MessageContactItem(content, glide, accentColor))
                            .toList();
                })
                .doOnSuccess(items -> {
                    // The first success builds the adapter with its click handlers and attaches it
                    // to the list. Later successes only swap the items, so the handlers are set
                    // once per adapter.
                    if (adapter == null) {
                        adapter = new FlexibleAdapter<>(items, (FlexibleAdapter.OnItemClickListener) (view, position) -> {
                            MessageContactItem item = adapter.getItem(position);
                            if (item != null) {
                                final MessageContactContent content = item.getMessageContactContent();
                                // The selected contact and an All message-type filter are stored
                                // on the shared service before the detail activity starts. The
                                // position extra lets the result callback find this row again.
                                getMessageService().setSelectContact(content);
                                getMessageService().setFilterMessageType(MessageType.All);
                                final Intent intent = new Intent(activity, getMessageContactDetailActivityClass());
                                intent.putExtra("position", position);
                                activityResultLauncher.launch(intent);
                                // True marks the click as handled; a missing item returns false.
                                return true;
                            }
                            return false;
                        });

                        adapter
                                .addListener((FlexibleAdapter.OnItemLongClickListener) position -> {
                                    MessageContactItem item = adapter.getItem(position);
                                    if (item != null) {
                                        // The item the subclass emits replaces the long-pressed
                                        // row at the same position once it succeeds.
                                        onLongClickAction(position, item)
                                                .doOnSuccess(updatedItem -> adapter.updateItem(position, updatedItem, null))
                                                .as(bindLifecycle())
                                                .subscribe();
                                    }
                                });

                        RecyclerViewProgressUtils.initAdapter(
                                binding.recyclerView,
                                adapter,
                                binding.empty.empty,
                                Collections.singletonList(dividerItemDecoration));
                    } else {
                        RecyclerViewProgressUtils.updateItems(
                                binding.recyclerView,
                                adapter,
                                items,
                                binding.empty.empty,
                                Collections.singletonList(dividerItemDecoration));
                    }

                    // Any query still in the search box is set and applied again after new items
                    // arrive, so the list keeps matching the visible search text.
                    if (mSearchItem != null) {
                        SearchView searchView = (SearchView) mSearchItem.getActionView();
                        if (searchView != null) {
                            CharSequence query = searchView.getQuery();

                            if (query != null && !TextUtils.isEmpty(query.toString())) {
                                LOGGER.info("Adapter already has filter");
                                adapter.setFilter(query.toString());
                                adapter.filterItems();
                            }
                        }
                    }
                })
                .ignoreElement()
                .compose(RecyclerViewCompleteUtils.loading(binding.progress))
                .compose(RecyclerViewCompleteUtils.loading(binding.swipeLayout))
                .compose(RecyclerViewCompleteUtils.loading(binding.recyclerView))
                .compose(DialogBuilder.applyCompletableErrorHandling(activity))
                .doOnError(e -> LOGGER.error(e.getMessage(), e));
    }

    public abstract MessageService<C, S, M> getMessageService();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LOGGER.debug("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LOGGER.debug("onCreateView");
        return inflater.inflate(R.layout.fragment_message_center, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LOGGER.debug("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // The binding must exist before init, which sets up the list and the swipe layout through
        // it.
        binding = FragmentMessageCenterBinding.bind(view);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LOGGER.debug("onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.swipeLayout.setOnRefreshListener(() -> {
            LOGGER.debug("Swipe refresh to load data");
            loadData()
                    .as(bindLifecycle())
                    .subscribe();
        });

        // The divider skips the last row and is created before load, so it is ready when loadData
        // hands it to the adapter setup.
        dividerItemDecoration = new DividerItemDecoration(activity, R.drawable.message_contact_divider);
        dividerItemDecoration.withDrawDividerOnLastItem(false);

        load();

        //Monitor when message updated
        getMessageService().getMessageSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(s -> {
                    LOGGER.debug("Reload Data by {}", s);
                    return loadData();
                })
                .as(RxUtils.bindLifeCycle(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))
                .subscribe();

        // Tied to the view lifecycle, the menu is active only while that lifecycle is at least
        // RESUMED.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.search, menu);

                mSearchItem = menu.findItem(R.id.search);
                setSearchItem();
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_add) {
                    LOGGER.debug("Click Add Item");
                    // Before the first load has built the adapter the add action is ignored, yet
                    // the item is still reported as handled.
                    if (adapter != null) { //Wait for Loading
                        listener.onSelectNewContactDetails();
                    }
                    return true;
                } else if (menuItem.getItemId() == android.R.id.home) {
                    onBackPress();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    protected void load() {
        LOGGER.debug("Load Data");
        // The status emitted by afterUpdateLocalData is discarded; only its success starts
        // loadData.
        afterUpdateLocalData()
                .ignoreElement()
                .andThen(loadData())
                .doOnComplete(() -> {
                    // After each load completes, this waits for getCenterSelectComplete and then
                    // calls load again, so every completed center selection triggers another full
                    // update and another wait.
                    getCenterSelectComplete()
                            .doOnComplete(this::load)
                            .as(bindLifecycle())
                            .subscribe();
                })
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .as(bindLifecycle())
                .subscribe();
    }

    private void setSearchItem() {
        // mSearchItem is assigned in onCreateMenu just before this runs; the title and the hint
        // both use the localized Search string.
        mSearchItem.setTitle(getLocalization().getTitle("Search"));
        SearchView searchView = (SearchView) mSearchItem.getActionView();
        searchView.setQueryHint(getLocalization().getTitle("Search"));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                ActivityUtils.hideKeyboard();
                // Submitting hides the keyboard and then filters exactly as a text change would.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // hasNewFilter skips re-filtering when the text matches the filter already
                // applied; before the first load there is no adapter and input is ignored.
                if (adapter != null && adapter.hasNewFilter(newText)) {
                    LOGGER.debug("New Search Keyword: {}", newText);
                    adapter.setFilter(newText);
                    adapter.filterItems();
                }
                return true;
            }

        });
        // Closing the search clears the filter so every row shows again; returning false keeps
        // SearchView's default close handling.
        searchView.setOnCloseListener(() -> {
            if (adapter != null) {
                adapter.setFilter("");
                adapter.filterItems();
            }
            return false;
        });

        SearchView.SearchAutoComplete searchSrcText =
                searchView.findViewById(R.id.search_src_text);
        searchSrcText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        return super.onContextItemSelected(item);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so injected members are set before the base class
        // attaches.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        try {
            // A host that does not implement Listener fails here with a ClassCastException that
            // names the context.
            this.listener = (Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement MessageContactCenterFragment.Listener");
        }
    }

    @Override
    public void onBackPress() {
        listener.onExistMessageCenterFragment();
    }

    public abstract Class<? extends AbstractMessageContactDetailActivity> getMessageContactDetailActivityClass();

    public abstract CenterService<C> getCenterService();

    public abstract Single<UpdateLocalDataResultHelper.Status> afterUpdateLocalData();

    /**
     * Each completion makes load run again.
     */
    public abstract Completable getCenterSelectComplete();

    public abstract Single<MessageContactItem> onLongClickAction(int position, MessageContactItem item);

    /**
     * Implemented by the host activity: onExistMessageCenterFragment is called on back press and
     * onSelectNewContactDetails on the add action.
     */
    public interface Listener {
        void onExistMessageCenterFragment();

        void onSelectNewContactDetails();
    }
}
