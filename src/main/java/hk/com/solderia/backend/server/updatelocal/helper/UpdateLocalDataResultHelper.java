/*
 * Turns the outcome of a local-data refresh into user-facing dialogs and a Status value. subscribe
 * starts the refresh through UpdateLocalDataServices and picks a handler from the event's integer
 * type. Each handler wraps an OK-only dialog in a Single that emits once OK is pressed, in some
 * cases after logging out or restarting activityClass. Every resulting Status, ERROR included, is
 * pushed into one shared PublishSubject, which getUpdateLocalDataComplete watches for the first
 * SUCCESS.
 */
package hk.com.solderia.backend.server.updatelocal.helper;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.R;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.server.updatelocal.UpdateLocalDataServices;
import hk.com.solderia.backend.server.updatelocal.data.AbstractUpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.DialogUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateLocalDataResultHelper<C extends AbstractCenterRecord,
        E extends UpdateLocalDataEvent<C>,
        A extends AbstractBaseActivity, Response extends AbstractUpdateLocalDataRequestResponse> {

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateLocalDataResultHelper.class);

    private final LanguageService languageService;
    private final CustomBackendApplication application;
    private final AccountService accountService;
    private final UpdateLocalDataServices<C, E, Response> localDataService;
    private final Class<A> activityClass;

    private final ILocalization localization;
    /**
     * Shared by every subscribe call on this helper. It does not replay, so observers see only
     * statuses emitted after they subscribe.
     */
    private final PublishSubject<Status> updateLocalDataSubject;

    @Inject
    public UpdateLocalDataResultHelper(LanguageService languageService,
                                       CustomBackendApplication application,
                                       AccountService accountService,
                                       UpdateLocalDataServices<C, E, Response> localDataService,
                                       CenterService<C> centerService,
                                       Class<A> activityClass) {
        this.languageService = languageService;
        this.application = application;
        this.accountService = accountService;
        this.localDataService = localDataService;
        this.activityClass = activityClass;
        // Passes a method reference rather than the current key, so the key is not fixed at
        // construction time.
        this.localization = new Localization(languageService, centerService::getSelectCenterKey);
        this.updateLocalDataSubject = PublishSubject.create();
    }

    /**
     * The returned Single ends with a Status rather than an error: failures from the service or
     * from a handler are logged and replaced by ERROR.
     */
    public Single<Status> subscribe(E event, ComponentActivity activity) {
        return localDataService.subscribe(event)
                .compose(RxUtils.applySingleSchedulers())
                .flatMap(updateEvent -> {
                    LOGGER.debug("{} Run in {} thread", "subscribe", Thread.currentThread().getName());
                    final int type = updateEvent.getType();
                    // Read once per event, before branching; only the revert-failed branch uses
                    // it.
                    final int selectCenterKey = application.getSelectCenterKey();
                    // Event types: 3 = no center left, 4 = app update needed, 0 = reverted, 1 = revert failed
                    if (type == 3) {
                        return onAllCentersRemoved(activity);
                    } else if (type == 4) {
                        return onNeedUpdateApp(activity, updateEvent.getData());
                    } else if (type == 0) {
                        return onRevertedSelectedCenters(activity, updateEvent.getData());
                    } else if (type == 1) {
                        return onRevertSelectedCentersFailed(activity, selectCenterKey, updateEvent.getData());
                    } else {
                        // Any other type, including 2 or an unexpected value, is treated as
                        // success and carries the removed centers from the event data.
                        return onSuccess(activity, updateEvent.getData());
                    }
                })
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .onErrorResumeNext(e -> Single.just(Status.ERROR))
                .doOnSuccess(status -> LOGGER.info("Status: {}", status))
                .doOnSuccess(status -> getUpdateLocalDataSubject().onNext(status))
                .doOnError(e -> LOGGER.error(e.getMessage(), e));
    }

    /**
     * Only the OK button emits: NO_CENTER once logout completes, or logout's error. Until then the
     * Single stays pending.
     */
    private Single<Status> onAllCentersRemoved(ComponentActivity activity) {
        return Single.create(emitter -> DialogUtils.build(activity)
                .setTitle(localization.getTitle("Center List"))
                .setMessage(localization.getTitle("No center is available"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> accountService
                        .logout()
                        .as(RxUtils.bindLifeCycle(activity))
                        .subscribe(() -> {
                            // Restarts activityClass with the goToLogin extra set to true and
                            // closes the current activity before emitting.
                            Intent intent = new Intent(activity, activityClass);
                            intent.putExtra("goToLogin", true);
                            activity.startActivity(intent);
                            activity.finish();
                            emitter.onSuccess(Status.NO_CENTER);
                        }, emitter::onError))
                .show());
    }

    /**
     * Emits REVERTED after OK without leaving the activity. The title is resolved through
     * localization, not from a center key.
     */
    private Single<Status> onRevertedSelectedCenters(ComponentActivity activity, C[] removedCenters) {
        return Single.create(emitter -> DialogUtils
                .build(activity)
                .setTitle(localization.getTitle("Center List"))
                .setMessage(getMessageForRemovedCenters(removedCenters))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    emitter.onSuccess(Status.REVERTED);
                })
                .show());
    }

    /**
     * Unlike the reverted case, the title is looked up with the center key read in subscribe.
     * Pressing OK flags that a center must be chosen, relaunches activityClass and finishes this
     * activity before emitting FALSE_REVERTED.
     */
    private Single<Status> onRevertSelectedCentersFailed(ComponentActivity activity, int selectCenterKey, C[] removedCenters) {
        return Single.create(emitter -> DialogUtils
                .build(activity)
                .setTitle(languageService.getTitle(selectCenterKey, "Center List"))
                .setMessage(getMessageForRemovedCenters(removedCenters))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    accountService.setNeedSelectCenter(true);
                    activity.startActivity(new Intent(activity, activityClass));
                    activity.finish();
                    emitter.onSuccess(Status.FALSE_REVERTED);
                })
                .show());
    }

    private Single<Status> onSuccess(ComponentActivity activity, C[] removedCenters) {
        return Single.create(emitter -> {
            // An empty removal list emits SUCCESS at once, with no dialog. A null array throws
            // here, and Single.create routes that to onError, so it ends as ERROR.
            if (removedCenters.length == 0) {
                emitter.onSuccess(Status.SUCCESS);
                return;
            }
            // The dialog title uses the first removed center's key; for example, removed centers
            // with keys 12 and 15 give a title looked up for key 12.
            int selectCenterKey = removedCenters[0].getCenterkey();
            DialogUtils
                    .build(activity)
                    .setTitle(languageService.getTitle(selectCenterKey, "Center List"))
                    .setMessage(getMessageForRemovedCenters(removedCenters))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        emitter.onSuccess(Status.SUCCESS);
                    })
                    .show();
        });
    }

    private Single<Status> onNeedUpdateApp(ComponentActivity activity, Uri uri) {
        return Single.create(emitter -> DialogUtils.build(activity)
                .setTitle(R.string.title_need_update_app)
                .setMessage(R.string.msg_need_update_app)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Opens the uri from the event data with ACTION_VIEW, then finishes the
                    // activity and emits UPDATE.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    activity.finish();
                    emitter.onSuccess(Status.UPDATE);
                })
                .show());
    }

    private String getMessageForRemovedCenters(C[] centers) {
        int count = centers.length;
        String title = localization.getTitle("Below centers are no longer accessible");
        // The initial capacity allows 17 characters per center line. For example, a 40-character
        // title and 3 centers reserve 91 characters, and the builder grows if the names are
        // longer.
        StringBuilder messageBuilder = new StringBuilder(title.length() + count * 17);
        // Message layout: the title, a blank line, then one center name per line, ending with a
        // newline.
        messageBuilder.append(title).append("\n\n");
        for (C center : centers) {
            messageBuilder.append(center.getCentername()).append("\n");
        }
        return messageBuilder.toString();
    }

    /**
     * Returned as a Subject, so callers can also push statuses into the same stream.
     */
    public Subject<Status> getUpdateLocalDataSubject() {
        return updateLocalDataSubject;
    }

    public Completable getUpdateLocalDataComplete() {
        // Completes on the first SUCCESS emitted after subscription and ignores every other
        // status. A SUCCESS emitted before subscription is not seen.
        return getUpdateLocalDataSubject()
                .filter(status -> status == Status.SUCCESS)
                .firstOrError()
                .ignoreElement();
    }

    /**
     * REVERTED, FALSE_REVERTED, NO_CENTER and UPDATE come from event types 0, 1, 3 and 4. SUCCESS
     * comes from any other type, and ERROR from any failure inside subscribe.
     */
    public enum Status {
        REVERTED,
        FALSE_REVERTED,
        NO_CENTER,
        SUCCESS,
        UPDATE,
        ERROR
    }

}
