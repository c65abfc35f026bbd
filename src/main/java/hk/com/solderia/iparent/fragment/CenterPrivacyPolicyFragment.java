/*
 * Shows a center's privacy policy as plain text. onAttach injects the policy service and binds the
 * host as listener. onCreateView starts loading the text, then inflates the layout, and the text
 * is set on the view when the Single succeeds. Errors show an error dialog, and back presses are
 * handed to the host.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.util.DialogBuilder;

import javax.inject.Inject;

public class CenterPrivacyPolicyFragment extends BaseFragment implements OnBackCallback {

    @Inject
    CenterPolicyDisclaimerService<CenterRecord> policyService;

    private OnCenterPrivacyPolicyFragmentListener mListener;
    private TextView mTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts the load before inflating; the success handler writes to mTextView, which this
        // method assigns a few lines below.
        init();
        View view = inflater.inflate(R.layout.fragment_center_privacy_policy, container, false);
        mTextView = view.findViewById(R.id.txt_privacy_policy);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
        if (context instanceof OnCenterPrivacyPolicyFragmentListener) {
            mListener = (OnCenterPrivacyPolicyFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * No progress dialog wraps this load, unlike the other policy screens; a failure only shows
     * the error dialog and leaves the text empty.
     */
    private void init() {

        policyService.retrievePrivatePolicy()
                .doOnSuccess(s -> {
                    mTextView.setText(s);
                })
                .doOnError(throwable ->
                    DialogBuilder.error(activity).show()
                )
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
        // Leaving is left to the host through onExitCenterPrivacyPolicyFragment; with no listener
        // attached, back does nothing here.
        if (mListener != null) {
            mListener.onExitCenterPrivacyPolicyFragment();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnCenterPrivacyPolicyFragmentListener {

        void onExitCenterPrivacyPolicyFragment();
    }
}
