/*
 * Shows a calendar of a center's holidays and keeps the host toolbar title in step with the year
 * on display. onAttach injects the services and binds the host as listener. onViewCreated then
 * runs init, which loads the holidays inside a Single, initializes the calendar view with them and
 * shows a progress dialog until that completes. bindLifecycle ties the subscription to the
 * fragment, and onDestroy releases the binding.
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
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.databinding.FragmentCenterCalendarBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import io.reactivex.Single;

import java.util.Set;

import javax.inject.Inject;

public class CenterCalendarFragment extends BaseFragment implements OnBackCallback {

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    LanguageService languageService;

    @Inject
    StudentCalendarService studentCalendarService;

    private FragmentCenterCalendarBinding binding;
    private OnCenterCalendarFragmentListener mListener;

    public CenterCalendarFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCenterCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding drops the references to the inflated views once the fragment is
        // destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterCalendarFragmentListener) {
            mListener = (OnCenterCalendarFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Skipped entirely when no listener is attached, since the year callback needs the host to set
     * the title.
     */
    private void init() {
        if (mListener != null) {

            // The calendar's debug mode is on only for a dev build with a debugger connected.
            binding.calendar.setDebug(systemInfoService.isDevVer() && DebugUtils.isDebuggerConnected());

            // Single.create defers getHoliday until subscription, so the lookup runs inside the
            // stream wrapped by the progress dialog and lifecycle binding. The calendar covers
            // years 2000 to 2031, and on each year change the title becomes the localized Calendar
            // title of the selected center followed by the year in parentheses.
            Single.create(emitter -> emitter.onSuccess(studentCalendarService.getHoliday()))
                    .flatMapCompletable(holidays ->
                            binding.calendar.initWithCalendar(2000, 2031, false, (Set) holidays, null, year -> {

                                // Checked again because the year callback can fire after the
                                // fragment has been detached.
                                if (mListener != null)
                                    mListener.setToolbarTitleWithCenterName(String.format("%s (%s)", languageService.getTitle(centerService.getSelectCenterKey(), "Calendar"), year));
                            }))
                    .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                    .as(bindLifecycle())
                    .subscribe();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitCenterCalendarFragment();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnCenterCalendarFragmentListener {
        /**
         * Receives the composed title each time the calendar's year changes.
         */
        void setToolbarTitleWithCenterName(String title);
        void onExitCenterCalendarFragment();
    }
}
