/*
 * Fills a vertical list with the selected centre's details. Each detail becomes one inflated row,
 * with a localized title and the record's value. The rows are built once in onCreateView and
 * rebuilt when the local data update helper signals completion. init clears the container first,
 * so a rebuild never leaves duplicate rows. The host activity must implement the listener
 * interface, which receives back presses.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Inject;

/**
 * The selected centre's details as its record holds them, one labelled row each; empty values are
 * left out. The rows are filled again after a local data update.
 */
public class CenterInformationFragment extends BaseFragment implements OnBackCallback {

    /**
     * Supplies the locale for the address choice and the localized titles for rows.
     */
    @Inject
    ILocalization localization;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    private OnCenterInformationFragmentListener mListener;

    /**
     * The container of the rows. It exists only after onCreateView.
     */
    private LinearLayout layoutRows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // doOnComplete means init runs only when the helper's stream completes, not for any items
        // it emits.
        resultHelper.getUpdateLocalDataComplete()
                .doOnComplete(this::init)
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center_information, container, false);
        layoutRows = view.findViewById(R.id.layout_center_information);
        // Builds the rows right away from the data currently held.
        init();
        return view;
    }

    private void init() {
        // The selected centre is read again on every fill, so a rebuild shows any record replaced
        // by the update. It must be non-null, as its getters are called without a check.
        CenterRecord center = centerService.getSelectCenterRecord();
        boolean isChinese = LanguageUtils.isChinese(localization.getLocale());

        // Clearing first is what makes a refill replace the rows instead of appending a second
        // set.
        layoutRows.removeAllViews();
        addRow("Center Name", center.getCentername());
        addRow("Address", isChinese ? center.getCenteraddress_chinese() : center.getCenteraddress());
        addRow("Telephone", center.getCentercontact());
        addRow("Fax", center.getCenterfax());
        addRow("Email", center.getCenteremail());
        addRow("Website", center.getCenterwebsite());
        // Both times are needed: "09:00" and "18:00" give "09:00 - 18:00"; if either one is empty,
        // null is passed and the row is dropped.
        addRow("Class Hours", TextUtils.isEmpty(center.getClassstarttime()) || TextUtils.isEmpty(center.getClassendtime())
                ? null : String.format("%s - %s", center.getClassstarttime(), center.getClassendtime()));
        addRow("Cheque Payable To", center.getChequepayable());
        addRow("Enrollment Fee", center.getEnrollmentfee());
        // The row appears only when the flag is exactly "Y". "y", "N" or null hide it, and the
        // constant-first equals also takes a null flag without throwing.
        if ("Y".equals(center.getLatefee_enable())) {
            addRow("Late Fee", center.getLatefee());
        }
        addRow("Others", center.getCenterothers());
    }

    /**
     * Null or empty values add nothing, so missing details leave no blank rows. The key is a
     * lookup key for localization.getTitle, not the text shown.
     */
    private void addRow(String titleKey, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Inflating against layoutRows with attachToRoot false gives the row that parent's layout
        // params. addView then attaches it.
        View row = LayoutInflater.from(activity).inflate(R.layout.center_information_item, layoutRows, false);
        ((TextView) row.findViewById(R.id.txt_title)).setText(localization.getTitle(titleKey));
        ((TextView) row.findViewById(R.id.txt_value)).setText(value);
        layoutRows.addView(row);
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so the injected fields are set before the base
        // class's attach code runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host that does not implement the listener fails fast here with ClassCastException.
        if (context instanceof OnCenterInformationFragmentListener) {
            mListener = (OnCenterInformationFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnCenterInformationFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from calling back into an activity it has
        // left.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // The null check lets a back press that arrives after detach do nothing.
        if (mListener != null) {
            mListener.onExitCenterInformationFragment();
        }
    }

    public interface OnCenterInformationFragmentListener {
        void onExitCenterInformationFragment();
    }
}
