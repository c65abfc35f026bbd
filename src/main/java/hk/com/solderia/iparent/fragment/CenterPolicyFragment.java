/*
 * Shows a center's policy records in a CenterPolicyView. onAttach injects the policy service and
 * binds the host as listener. onViewCreated treats the inflated root itself as the policy view,
 * and init loads the records into it under a progress dialog tied to the lifecycle. Back presses
 * are handed to the host.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.policy.CenterPolicyView;
import hk.com.solderia.ischool.util.DialogBuilder;

import javax.inject.Inject;

public class CenterPolicyFragment extends BaseFragment implements OnBackCallback {


    @Inject
    CenterPolicyDisclaimerService<CenterRecord> policyService;

    private OnCenterPolicyFragmentListener mListener;

    CenterPolicyView centerPolicyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_center_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the layout's root to be a CenterPolicyView; any other root throws
        // ClassCastException here.
        centerPolicyView = (CenterPolicyView)view;

        init();
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterPolicyFragmentListener) {
            mListener = (OnCenterPolicyFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * setPolicyRecords yields a Completable, so the progress dialog stays until the view has taken
     * the records.
     */
    private void init() {
        policyService.retrievePolicy()
                .flatMapCompletable(policyRecords -> centerPolicyView.setPolicyRecords(policyRecords))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe()
        ;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitCenterPolicyFragment();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnCenterPolicyFragmentListener {

        void onExitCenterPolicyFragment();
    }
}
