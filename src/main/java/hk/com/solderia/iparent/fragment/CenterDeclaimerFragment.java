/*
 * Displays a center's disclaimer and, when the host requires it, makes the user accept it before
 * leaving. init asks the listener whether acceptance is needed. In that mode the blurred
 * background image loads first, then the disclaimer text, and the accept button appears only after
 * both finish. Accepting records the agreement date through the disclaimer service, then asks the
 * host to exit. In read-only mode back exits directly; while acceptance is pending it only shows a
 * toast.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import io.reactivex.Completable;

import javax.inject.Inject;

public class CenterDeclaimerFragment extends BaseFragment implements OnBackCallback {

    @Inject
    CenterBGImageService<CenterRecord> centerBGImageService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    CenterPolicyDisclaimerService<CenterRecord> disclaimerService;

    @Inject
    SystemInfoService systemInfoService;

    private TextView mTextView, mTitleTextView;
    private Button action_accept;

    private BlurImgBGImageView img_background;

    /**
     * Alpha of the dark overlay drawn over the background image, on the 0 to 255 scale.
     */
    private final static int COLOR_FILTER_ALPHA = 210;
    /**
     * Single-entry filter list passed to every background load: black at the alpha above.
     */
    private final int[] colorFilter = new int[] {Color.argb(COLOR_FILTER_ALPHA, 0, 0, 0)};

    private OnCenterDeclaimerFragmentListener mListener;

    /**
     * Set once in init from the listener; it decides title visibility, text color, whether the
     * background loads, whether the accept button appears and how back behaves.
     */
    private boolean isShowAcceptAction;

    public CenterDeclaimerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_application_declaim, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        img_background = view.findViewById(R.id.img_background);
        mTitleTextView = view.findViewById(R.id.txt_title);
        mTextView = view.findViewById(R.id.txt_declaim);
        action_accept = view.findViewById(R.id.action_accept);
        action_accept.setOnClickListener(v ->
            acceptDisclaimer()
        );
        // Hidden until the disclaimer text has loaded, so acceptance is only offered once the text
        // has been loaded.
        action_accept.setVisibility(View.GONE);
        init();
    }

    /**
     * Asks the host to leave only when the agreement date update completes, with a progress dialog
     * shown meanwhile.
     */
    private void acceptDisclaimer() {
        // The button is disabled on subscribe to block repeated taps. doFinally enables it again,
        // so the user can retry after a failure.
        disclaimerService.updateDisclaimerAgreementDate()
                .doOnSubscribe(disposable -> {
                    action_accept.setEnabled(false);
                })
                .doFinally(() -> {
                    action_accept.setEnabled(true);
                })
                .doOnComplete(() -> mListener.onExitCenterDeclaimerFragment())
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterDeclaimerFragmentListener) {
            mListener = (OnCenterDeclaimerFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private void init() {

        // Needs an attached listener; init runs from onViewCreated, after onAttach has set it.
        isShowAcceptAction = mListener.showAcceptDisclaimerAction();

        // The background load cannot fail this chain: on error it falls back to the default
        // background record, so a missing image does not block the disclaimer.
        Completable bgImageCompletable = centerBGImageService.load()
                .flatMapCompletable(bgImage -> {
                    img_background.load(bgImage, centerBGImageService.getDefaultBGRecord(), colorFilter);
                    return Completable.complete();
                })
                .onErrorResumeNext(throwable -> {
                    img_background.load(centerBGImageService.getDefaultBGRecord(), colorFilter);
                    return Completable.complete();
                })
                ;

        // Puts the fetched text on the view on success; a retrieval error propagates to the error
        // handlers below.
        Completable updateTextCompletable = disclaimerService.retrieveDisclaimer()
                .flatMapCompletable(s -> {
                    mTextView.setText(s);
                    return Completable.complete();
                });

        // Accept mode shows the title and white text over the darkened background; read-only mode
        // hides the title, uses black text and never loads the background.
        if(isShowAcceptAction) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTextView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            // concatArray finishes the background load before fetching the text, so the two run
            // one after the other.
            updateTextCompletable = Completable.concatArray(bgImageCompletable, updateTextCompletable);
        } else {
            mTitleTextView.setVisibility(View.GONE);
            mTextView.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
        }

        // The button is hidden at subscribe and shown on completion only in accept mode; on error
        // it stays hidden, the error is logged and an error dialog is shown.
        updateTextCompletable
                .doOnSubscribe(disposable -> action_accept.setVisibility(View.GONE))
                .doOnComplete(() -> {
                    if(isShowAcceptAction) action_accept.setVisibility(View.VISIBLE);
                })
                .doOnError(throwable -> LOGGER.error(throwable.getMessage(), throwable))
                .doOnError(throwable -> DialogBuilder.error(activity).show())
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            // In accept mode back is refused with a toast, leaving the accept button as the way
            // out.
            if(!isShowAcceptAction) {
                mListener.onExitCenterDeclaimerFragment();
            } else {
                Toast.makeText(getActivity(), R.string.msg_accept_disclaimer_first, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnCenterDeclaimerFragmentListener {

        CenterRecord getCenterRecord();
        boolean showAcceptDisclaimerAction();
        void onExitCenterDeclaimerFragment();
    }
}
