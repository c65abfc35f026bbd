/*
 * Shows a splash screen that loads the selected center's launch image and then refreshes local
 * data before telling the host activity it may go on. When the view is created, loadCenterImage
 * and updateLocalData run one after the other as a single Completable. The progress bar is shown
 * on subscribe and hidden when the chain ends, and errors are logged and then passed to the dialog
 * error handling. Image failures are turned into completion, so a failed image does not stop the
 * data update. The host context must implement OnCenterSplashScreenFragmentListener, which is
 * checked in onAttach and cleared in onDetach.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.ischool.util.DialogBuilder;

import io.reactivex.Completable;

import javax.inject.Inject;

public class CenterSplashScreenFragment
        extends BaseFragment
        implements
        OnBackCallback {

    /**
     * Argument key: when the fragment's arguments hold true under it, updateLocalData returns an
     * already completed Completable and no update is requested.
     */
    public static final String SKIP_UPDATE_LOCAL_DATA = "updateLocalData";

    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHandler;

    /**
     * Host callback, set in onAttach and cleared in onDetach, so it is null whenever the fragment
     * is detached.
     */
    private OnCenterSplashScreenFragmentListener mListener;

    private View ischoolWrapperView;
    private ProgressBar progressBar;
    private ImageView ischoolBgImage;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        return inflater.inflate(
                R.layout.fragment_center_splash_screen,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(
            @NonNull final View view,
            @Nullable final Bundle savedInstanceState
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        );

        this.ischoolWrapperView = view.findViewById(R.id.center_splash_ischool_wrapper);
        this.progressBar = view.findViewById(android.R.id.progress);
        this.ischoolBgImage = view.findViewById(R.id.img_background);
        // concatArray subscribes to the update step only after the image step completes, so the
        // refresh waits for the image to load or fail. Errors reaching doOnError therefore come
        // from the update step or from the recovery code, not from a plain image failure.
        Completable.concatArray(
                        this.loadCenterImage(),
                        this.updateLocalData()
                )
                .doOnError(throwable -> LOGGER.error(
                        throwable.getMessage(),
                        throwable
                ))
                .doOnSubscribe(disposable -> this.progressBar.setVisibility(View.VISIBLE))
                .doFinally(() -> this.progressBar.setVisibility(View.GONE))
                .compose(DialogBuilder.applyCompletableErrorHandling(this.activity))
                .doOnComplete(() -> {
                    // Reached only when both steps complete; the null check skips the callback if
                    // the fragment was detached while the work was running.
                    if (this.mListener != null) {
                        this.mListener.onSuccessUpdateLocalData();
                    }
                })
                .as(this.bindLifecycle())
                .subscribe();
    }

    /**
     * Completes once the launch image has been set into the background view, then hides the
     * wrapper view. With more than one center selected no load is attempted; that error, like a
     * Glide failure, is absorbed by onErrorResumeNext, so the splash continues without the image.
     */
    private Completable loadCenterImage(){
        return Completable.create(emitter -> {
                if(!this.centerService.isSelectSingleCenter()){
                    emitter.onError(new Exception("Multiple Center isn't support load image"));
                    return;
                }

                // The URL is built from the single selected center, which the check above ensures.
                final String imageUrl = ServerImageHelper.getCenterPortrait5LaunchImageURL(
                        this.centerService.getSelectCenterRecord()
                );

                Glide.with(this)
                        .load(imageUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(
                                    @Nullable final GlideException e,
                                    final Object model,
                                    final Target<Drawable> target,
                                    final boolean isFirstResource
                            ) {
                                // Hands the failure to the emitter, where onErrorResumeNext below
                                // turns it into completion; returning false lets Glide carry on
                                // with its own failure handling for the target.
                                emitter.onError(e);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(
                                    final Drawable resource,
                                    final Object model,
                                    final Target<Drawable> target,
                                    final DataSource dataSource,
                                    final boolean isFirstResource
                            ) {
                                // Returning false leaves Glide to put the drawable into the image
                                // view itself.
                                emitter.onComplete();
                                return false;
                            }
                        })
                        .into(this.ischoolBgImage);
            })
                    .doOnComplete(()-> ischoolWrapperView.setVisibility(View.INVISIBLE))
                    .onErrorResumeNext(throwable -> {
                        // The URL is rebuilt only for the log message. The wrapper view stays
                        // visible because doOnComplete above runs only after a successful load,
                        // and returning complete lets the data update still run.
                        final String imageUrl = ServerImageHelper.getCenterPortrait5LaunchImageURL(
                            this.centerService.getSelectCenterRecord()
                        );

                        LOGGER.error(
                                "Can't load image[url={}]",
                                imageUrl
                        );

                        return Completable.complete();

                    }
        );
    }

    /**
     * Builds a full update request for every selected center and turns the helper's status into
     * completion or failure.
     */
    private Completable updateLocalData(){
        final Bundle args = this.getArguments();
        // getBoolean defaults to false, so missing arguments or a missing key mean the update
        // runs.
        if(args!=null && args.getBoolean(SKIP_UPDATE_LOCAL_DATA,false)){
            return Completable.complete();
        }

        final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();

        // Asks for every update type, not a subset.
        event.setUpdateTypes(iParentUpdateLocalDataEvent.FULL_UPDATE_TYPES);
        event.setCenterRecords(
                this.application
                .getSelectCenterRecords()
        );


        // FALSE_REVERTED becomes an error, which ends the chain without calling
        // onSuccessUpdateLocalData; every other status counts as success.
        return this.resultHandler
                .subscribe(event,this.activity)
                .flatMapCompletable(status -> {
                    if (status == UpdateLocalDataResultHelper.Status.FALSE_REVERTED) {
                        return Completable.error(new Exception("No Selected Center"));
                    }
                    return Completable.complete();
                });
    }

    @Override
    public void onAttach(
            final Context context
    ) {
        // Injection runs before super.onAttach, so the injected services are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // Fails fast when the host does not implement the listener, so later callbacks can assume
        // it.
        if (!(context instanceof OnCenterSplashScreenFragmentListener)) {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
        this.mListener = (OnCenterSplashScreenFragmentListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    /**
     * Empty body: back presses are ignored while the splash is shown.
     */
    @Override
    public void onBackPress() {

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnCenterSplashScreenFragmentListener {
        void onSuccessUpdateLocalData();
    }
}
