/*
 * Hosts the change-password form: the fragment inflates ChangePasswordView, becomes its listener,
 * and answers its calls with the account and language services. Leaving the screen is handed to
 * the host activity, which must implement OnChangePasswordFragmentListener.
 */
package hk.com.solderia.iparent.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.ischool.ui.authentication.changepassword.ChangePasswordView;
import hk.com.solderia.ischool.util.DialogBuilder;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Password change of the signed-in user. ChangePasswordView checks the typed passwords against
 * the stored one; the new password is then changed on the server.
 */
public class ChangePasswordFragment extends BaseFragment implements OnBackCallback, ChangePasswordView.Listener {

    /**
     * Injected fields stay package-visible because the members injector assigns them directly.
     */
    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    @Inject
    LanguageService languageService;

    @Inject
    CenterService<CenterRecord> centerService;

    private OnChangePasswordFragmentListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ChangePasswordView, or this cast fails.
        ChangePasswordView view = (ChangePasswordView) inflater.inflate(R.layout.fragment_change_password, container, false);
        view.setListener(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the services are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnChangePasswordFragmentListener) {
            mListener = (OnChangePasswordFragmentListener) context;
        } else {
            // An unsuitable host fails at attach time rather than later, when back is pressed.
            throw new ClassCastException(context
                    + " must implement OnChangePasswordFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment holds no reference to the activity; a back press after
        // this is ignored.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitChangePasswordFragment();
        }
    }

    /**
     * A refusal shows the error dialog; the view then keeps the typed values.
     */
    @Override
    public Completable changePassword(String newPassword) {
        // doOnError only adds the dialog; the error still reaches the subscriber.
        return accountService.changePassword(newPassword)
                .doOnError(e -> DialogBuilder.error(activity)
                        .setTitle(R.string.title_dialog_change_password)
                        .show());
    }

    @Override
    public String getCurrentPassword() {
        return accountService.getPassword();
    }

    @Override
    public String getTitle(String title) {
        // Texts are looked up for the currently selected centre, so the same title can read
        // differently from one centre to another.
        return languageService.getTitle(centerService.getSelectCenterKey(), title);
    }

    public interface OnChangePasswordFragmentListener {
        void onExitChangePasswordFragment();
    }
}
