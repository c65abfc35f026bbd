/*
 * Hosts the reset-password screen: it shows a center background image and submits the new password
 * the user enters. The background first shows the default record and is then replaced by the
 * loaded image, or shown as the default again if loading fails. A submitted password goes to
 * AccountService.changePassword behind a progress dialog. Success shows a dialog whose OK notifies
 * the host, and failure shows an error dialog. Back and cancel are forwarded to the host activity,
 * which must implement OnResetPasswordFragmentListener.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.authentication.reset.ResetPasswordView;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Inject;

public class ResetPasswordFragment extends BaseFragment implements OnBackCallback, ResetPasswordView.Listener {

    @Inject
    CenterBGImageService<CenterRecord> centerBGImageService;

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    private OnResetPasswordFragmentListener mListener;
    private ResetPasswordView view;
    /**
     * Two ARGB colours are passed as the colour filter on every background load: alpha 153 of 255
     * (about 60%) over dark grey, and alpha 74 (about 29%) over orange.
     */
    private final int[] colorFilter = new int[]{Color.argb(153, 30, 30, 30), Color.argb(74, 255, 149, 0)};

    public ResetPasswordFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = (ResetPasswordView) inflater.inflate(R.layout.fragment_reset_password, container, false);
        view.setListener(this);
        // doOnSubscribe draws the default background before the load runs, so a background is
        // visible while loading. The error path redraws the default, so a failed load still leaves
        // a background in place.
        centerBGImageService.load()
                .doOnSubscribe(d ->
                        view.loadDefaultBackgroundImage(
                                centerBGImageService.getDefaultBGRecord(),
                                colorFilter
                        )
                )
                .as(bindLifecycle())
                .subscribe(
                        s ->
                                view.loadBackgroundImage(s, centerBGImageService.getDefaultBGRecord(), colorFilter),
                        e -> view.loadDefaultBackgroundImage(
                                centerBGImageService.getDefaultBGRecord(),
                                colorFilter
                        )
                );
        return view;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with
        // ClassCastException, so every later callback can count on the host's type.
        if (context instanceof OnResetPasswordFragmentListener) {
            mListener = (OnResetPasswordFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes the null checks in onBackPress and onCancelResetPassword
        // skip calls after detach.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitResetPasswordFragment();
        }
    }

    @Override
    public void resetPassword(String newPassword) {
        // The keyboard is hidden before the progress dialog and result dialogs appear over the
        // form.
        ActivityUtils.hideKeyboard();
        // The progress dialog wraps the change request. On completion, the success dialog's OK
        // button is what calls mListener.onSuccessResetPassword. On error, the dialog just closes
        // on OK and the form stays for another attempt.
        accountService.changePassword(newPassword)
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .doOnComplete(() ->
                        DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                .setTitle(R.string.title_dialog_reset_password)
                                .setMessage(R.string.msg_success_change_password)
                                .setPositiveButton(android.R.string.ok, (di, i) -> mListener.onSuccessResetPassword())
                                .show()
                )
                .doOnError(e -> DialogBuilder.error(activity)
                        .setTitle(R.string.title_dialog_reset_password)
                        .setMessage(R.string.msg_failure_reset_password)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                )
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onCancelResetPassword() {
        if (mListener != null) {
            mListener.onCancelResetPassword();
        }
    }

    public interface OnResetPasswordFragmentListener {
        void onExitResetPasswordFragment();

        void onCancelResetPassword();

        void onSuccessResetPassword();
    }
}
