/*
 * Shows the account screen in the parent app. In onAttach it injects its services and requires the
 * host to implement OnMyAccountFragmentListener. onViewCreated treats the layout root as a
 * MyAccountView and configures it with setType, passing this fragment as the data listener. When
 * the update-local-data stream completes, init runs again so the view is set up with fresh data.
 * Menu choices and back presses go to the host listener. The getter methods answer the view from
 * the account, center and localization services or return fixed values.
 */
package hk.com.solderia.iparent.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.ischool.ui.authentication.myaccount.MyAccountView;
import hk.com.solderia.ischool.widget.AvatarUploadView;

import javax.inject.Inject;

public class MyAccountFragment extends BaseFragment implements OnBackCallback, MyAccountView.Listener<CenterRecord> {

    /**
     * Filled in by MyAccountFragment_MembersInjector during onAttach, so they can be used from
     * onCreate on.
     */
    @Inject UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;
    @Inject ILocalization localization;
    @Inject AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject LanguageService languageService;
    @Inject CenterService<CenterRecord> centerService;

    private MyAccountView myAccountView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On completion of local data updating, the view is set up again. bindLifecycle ties the
        // subscription to this fragment.
        resultHelper
                .getUpdateLocalDataComplete()
                .doOnComplete(this::init)
                .as(bindLifecycle())
                .subscribe();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment system adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_my_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout root must be a MyAccountView, or this cast throws ClassCastException.
        myAccountView = (MyAccountView) view;

        init();
    }

    private void init() {
        myAccountView.setType(MyAccountView.Type.iParent, this, localization);
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach and so before onCreate, which uses resultHelper at
        // once.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // A host without the interface fails here with a message naming the context, rather than
        // later.
        try {
            listener = (OnMyAccountFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnMyAccountFragmentListener");
        }
    }

    @Override
    public void onBackPress() {
        // Does nothing when no listener has been set.
        if (listener != null) {
            listener.onExitMyAccountFragment();
        }
    }

    @Override
    public void onSelectItem(MyAccountView.SelectItem selectItem) {
        if (listener != null) {
            // Only these three choices are handled; any other SelectItem value is ignored.
            switch (selectItem) {
                case SwitchCenter:
                    listener.onSelectSwitchCenter();
                    break;
                case ChangePassword:
                    listener.onSelectChangePassword();
                    break;
                case Logout:
                    listener.onSelectLogout();
                    break;
            }
        }
    }

    @Override
    public int getDefaultId() {
        // Fixed values for the parent app: -1 as the default id, and null for username, instructor
        // and file listener.
        return -1;
    }

    @Override
    public String getUsername() {
        return null;
    }

    @Override
    public Instructor getInstructor() {
        return null;
    }

    @Override
    public boolean isMultipleCenter() {
        // Several centers means the center service does not report a single center.
        return !centerService.isSingleCenter();
    }

    @Override
    public String getTitle(String id) {
        return localization.getTitle(id);
    }

    @Override
    public String getName() {
        return accountService.getUsernameWithoutCountryCode();
    }

    @Override
    public AvatarUploadView.OnFileListener getOnFileChangeListener() {
        return null;
    }

    @Override
    public CountryCodeRecord getCountryCodeRecord() {
        return accountService.getSelectedCountryCodeRecord();
    }

    @Override
    public CenterRecord getCenterRecord() {
        return centerService.getSelectCenterRecord();
    }

    @Override
    public String getApplicationId() {
        // application and activity are fields inherited from BaseFragment.
        return application.getApplicationId();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return activity;
    }

    /**
     * Contract the host activity must meet; onAttach enforces it with a cast.
     */
    public interface OnMyAccountFragmentListener {
        void onSelectChangePassword();

        void onSelectLogout();

        void onSelectSwitchCenter();

        void onExitMyAccountFragment();
    }

    /**
     * Set in onAttach; a null value makes the back and select handlers do nothing.
     */
    private OnMyAccountFragmentListener listener;
}
