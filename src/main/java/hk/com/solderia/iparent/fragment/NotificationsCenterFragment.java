/*
 * Shows a notification center screen with a date header, a blurred background taken from the
 * selected center's image, and a list of items built by NotificationService. When the view is
 * created, it first refreshes the selected center's student/class data and then loads the
 * notifications. Later reloads (pull-to-refresh, a new message, a center change) fetch only the
 * notifications, and they are skipped while the fragment is not visible. Tapping an image opens a
 * full-screen viewer whose returned position is written back to ImageSliderService. The other taps
 * go to the host activity, which must implement OnNotificationsCenterFragmentListener.
 */
package hk.com.solderia.iparent.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.NotificationCenterDividerItemDecoration;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class NotificationsCenterFragment extends BaseFragment {

    // Component
    @Inject
    NotificationService                                                                                         notificationService;
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;
    @Inject
    CenterService<CenterRecord>                                                                                 centerService;
    @Inject
    ImageSliderService                                                                                          imageSliderService;
    @Inject
    iParentMessageService                                                                                       messageService;
    @Inject
    ILocalization                                                                                               localization;
    @Inject
    OkHttpClient                                                                                                okHttpClient;

    /**
     * Created empty in setRecyclerView and handed, together with each loaded item list, to
     * RecyclerViewProgressUtils.updateItems.
     */
    private FlexibleAdapter<FlexibleItem> adapter;

    /**
     * Set in onAttach and cleared in onDetach; load() does nothing while it is null.
     */
    private OnNotificationsCenterFragmentListener mListener;
    private SwipeRefreshLayout                    refreshLayout;
    private RecyclerView                          recyclerView;
    private TextView                              emptyView;
    private ProgressBar                           progressBar;

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started,
     * which the activity result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Restore the slider position returned by the full screen viewer
                    Intent data = result.getData();
                    if (data == null) return;
                    // A result without the extra falls back to 0, the first image.
                    int position = data.getIntExtra("Position", 0);
                    imageSliderService.setPosition(position);

                    // Only adapter position 0 is rebound, so the restored slider position appears
                    // only if the slider is bound at that position.
                    this.adapter.notifyItemChanged(0);
                }
            }
    );

    public NotificationsCenterFragment() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound until ON_DESTROY rather than to the view, so messages can arrive with no view;
        // loadDataOnly drops those because the fragment is then not visible.
        messageService.getMessageSubject() //
                .observeOn(AndroidSchedulers.mainThread()) //
                .doOnNext(message -> {
                            LOGGER.debug("Reload Data");
                            loadDataOnly(); //
                        }
                ) //
                .as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY)) //
                .subscribe();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifcation_center, container, false);
    }

    private void setDateView(final TextView dateView) {
        // The pattern comes from a string resource and the app locale, so weekday names follow the
        // app language; the date is taken once per view creation and does not roll over while the
        // view lives.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_patten_with_weekday), application.getLocale());
        dateView.setText(sdf.format(new Date()));
    }

    private void setBackgroundView(final BlurImgBGImageView backgroundView) {
        final int[] overlayColors = new int[]{
                ContextCompat.getColor(activity, R.color.notification_blurred_background_tint)
        };

        // With no selected center the bundled logo is loaded instead; both branches use the same
        // gray placeholder color and single tint overlay.
        Optional.ofNullable(centerService.getSelectCenterRecord())
                .map(ServerImageHelper::getCenterPortrait5LaunchImageURL)
                .ifPresentOrElse(
                        url -> backgroundView.load(url, R.color.notification_gray_background_color, overlayColors),
                        () -> backgroundView.load(R.mipmap.logo_ishool, R.color.notification_gray_background_color, overlayColors)
                );
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach, so every @Inject field is set before onCreate
        // subscribes to messageService.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The host activity receives all navigation callbacks, so attaching to any other context
        // fails at once.
        if (context instanceof OnNotificationsCenterFragmentListener) {
            mListener = (OnNotificationsCenterFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setHasFixedSize(true);

        NotificationCenterDividerItemDecoration dividerItemDecoration = new NotificationCenterDividerItemDecoration(activity);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Pull-to-refresh reloads only the notifications; it does not repeat the local data update
        // that load() performs.
        this.refreshLayout.setOnRefreshListener(this::loadDataOnly);
        // SwipeRefreshLayout takes this distance in pixels, so the physical pull length changes
        // with screen density.
        this.refreshLayout.setDistanceToTriggerSync(390);

        adapter = new FlexibleAdapter<>(new ArrayList<>());
        adapter.setDisplayHeadersAtStartUp(true);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final BlurImgBGImageView backgroundView = view.findViewById(R.id.notification_background);
        refreshLayout = view.findViewById(R.id.list_notifications_refresh);
        recyclerView = view.findViewById(R.id.list_notifications);
        final TextView dateView = view.findViewById(R.id.txt_notification_center_date);
        emptyView = view.findViewById(android.R.id.empty);

        progressBar = view.findViewById(android.R.id.progress);

        setDateView(dateView);
        // Must run before load(), whose pipeline uses adapter, recyclerView and refreshLayout.
        setRecyclerView();
        setBackgroundView(backgroundView);

        // The full update-then-load sequence runs once per created view.
        load();

        // Changing the center reloads the list only; the background and menu keep the values
        // chosen for the previous center.
        centerService.getCenterSelectSubject() //
                .doOnNext(centers -> loadDataOnly()) //
                .as(bindLifecycle()) //
                .subscribe();


        // Tied to the view lifecycle and active only while RESUMED, so the menu is removed when
        // the view is destroyed.
        this.requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.internal_notification_center_tool_bar, menu);

                // With no selected center this resolves to false, hiding and disabling the
                // attendance item.
                boolean enablescantotakeattendance = Optional.ofNullable(centerService.getSelectCenterRecord()) //
                        .map(CenterRecord::isEnablescantotakeattendance) //
                        .orElse(Boolean.FALSE);

                menu.findItem(R.id.notification_center_attendance).setEnabled(enablescantotakeattendance).setVisible(enablescantotakeattendance);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {

                if (menuItem.getItemId() == R.id.notification_center_attendance) {
                    startActivity(new Intent(activity, AttendanceActivity.class));
                    return true;
                }


                // Returning false leaves other menu items to other providers or the activity.
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }


    /**
     * Asks the result helper to refresh STUDENT_CLASS data for the selected center only; if no
     * center is selected, the list holds a single null.
     */
    private Completable updateLocalData() {

        CenterRecord centerRecord = centerService.getSelectCenterRecord();

        iParentUpdateLocalDataEvent localDataEvent = new iParentUpdateLocalDataEvent();
        localDataEvent.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
        localDataEvent.setCenterRecords(Collections.singletonList(centerRecord));

        // The response is discarded by ignoreElement; load() only needs completion or the error.
        return resultHelper //
                .subscribe(localDataEvent, activity) //
                .ignoreElement();
    }

    private Completable loadData() {
        // Glide is bound to this fragment, so image requests follow the fragment's lifecycle.
        final RequestManager requestManager = Glide.with(this);

        // The service takes four callbacks: an image click with position and record, then the
        // message, payment and coupon click listeners in that order.
        return notificationService.retrieveParentNotificationsRequest(activity, requestManager, //
                (position, record) -> {

                    // The viewer list is built from the slider's current records, not from the
                    // clicked record; null records give an empty list.
                    List<FullScreenImageItem> list = Stream.ofNullable(imageSliderService.getSlideRecords()) //
                            .map(FullScreenImageItem::new) //
                            .toList();

                    // The clicked position becomes the viewer's start index, and the launcher
                    // callback reads back the final position.
                    final Intent intent = FullScreenImageViewerActivity.getIntent(activity, localization, list, position, okHttpClient);

                    activityResultLauncher.launch(intent);

                }, //
                v -> {
                    mListener.goToMessageFragment();
                }, //
                v1 -> {
                    mListener.goToPaymentFragment();
                },
                v2 -> {
                    mListener.goToCouponFragment();
                } //
        ) //
                                                          .compose(RxUtils.applySingleSchedulers()) //
                                                          .doOnSuccess(items -> RecyclerViewProgressUtils.updateItems(recyclerView, adapter, items, emptyView)) //
                                                          .ignoreElement();
    }

    private void load() {
        Context context = getContext();

        // Guards against a detached fragment, where neither the listener nor a context is
        // available.
        if (mListener == null || context == null) {
            return;
        }

        // loadData() is called while the chain is built, but andThen subscribes to it only after
        // the local update completes; an update error skips the notification load.
        this.updateLocalData() //
                .andThen(this.loadData()) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .doOnError(throwable -> DialogBuilder.error(activity).show()) //
                .compose(RecyclerViewCompleteUtils.loading(refreshLayout)) //
                .compose(RecyclerViewCompleteUtils.loading(recyclerView)) //
                .compose(RecyclerViewCompleteUtils.loading(progressBar)) //
                .compose(DialogBuilder.applyCompletableErrorHandling(activity)) //
                .as(bindLifecycle()) //
                .subscribe();
    }

    private void loadDataOnly(){
        // A reload requested while hidden is dropped, not deferred, so the list keeps its old
        // items until the next load.
        if(!isVisible()){
            return;
        }
        this.loadData() //
                .observeOn(AndroidSchedulers.mainThread()) //
                .doOnError(throwable -> DialogBuilder.error(activity).show()) //
                .compose(RecyclerViewCompleteUtils.loading(refreshLayout)) //
                .compose(RecyclerViewCompleteUtils.loading(recyclerView)) //
                .compose(RecyclerViewCompleteUtils.loading(progressBar)) //
                .compose(DialogBuilder.applyCompletableErrorHandling(activity)) //
                .as(bindLifecycle()) //
                .subscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes load() return early once the activity is gone.
        mListener = null;
    }

    /**
     * Implemented by the host activity; the fragment calls it from the list's click callbacks to
     * switch screens.
     */
    public interface OnNotificationsCenterFragmentListener {
        public void goToMessageFragment();

        public void goToCouponFragment();

        public void goToPaymentFragment();
    }
}
