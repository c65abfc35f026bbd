/*
 * Shows the selected centre's address above a map image loaded from the server through Glide. A
 * tap on the map and a back press are both passed on to the host activity through the listener
 * interface. The record and the address language are read once, when the view is created, and are
 * not refreshed afterwards.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;

import javax.inject.Inject;

/**
 * The selected centre's map image under its address. Tapping the map asks the host for the map
 * view.
 */
public class CenterLocationFragment extends BaseFragment implements OnBackCallback {

    /**
     * Set by AndroidSupportInjection.inject in onAttach, before onCreateView can use it.
     */
    @Inject
    CenterService<CenterRecord> centerService;

    private OnCenterLocationFragmentListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center_location, container, false);
        // Read once here, so the view keeps showing this centre even if the selection changes
        // later. The record must be non-null.
        CenterRecord centerRecord = centerService.getSelectCenterRecord();

        TextView txtAddress = view.findViewById(R.id.txt_center_address);
        // Uses the application's locale, not an injected localization, to choose between the
        // Chinese and default address.
        txtAddress.setText(LanguageUtils.isChinese(application.getLocale())
                ? centerRecord.getCenteraddress_chinese() : centerRecord.getCenteraddress());

        ImageView imgMap = view.findViewById(R.id.img_map);
        // Glide.with(this) ties the load to this fragment's lifecycle. The placeholder stays until
        // the image arrives, and also if the load fails, since no error image is set.
        Glide.with(this)
                .load(ServerImageHelper.getCenterMapURL(centerRecord))
                .placeholder(R.drawable.image_placeholder)
                .into(imgMap);
        // The tap is passed on only while a listener is attached.
        imgMap.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelectMapView();
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Fields are injected before the base onAttach runs, as in the other fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterLocationFragmentListener) {
            mListener = (OnCenterLocationFragmentListener) context;
        } else {
            // The host activity must implement the listener, or attaching throws
            // ClassCastException.
            throw new ClassCastException(context
                    + " must implement OnCenterLocationFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks after detach are ignored instead of reaching the old host.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // The null check covers a back press that arrives after onDetach.
        if (mListener != null) {
            mListener.onExitCenterLocationFragment();
        }
    }

    public interface OnCenterLocationFragmentListener {
        void onExitCenterLocationFragment();

        void onSelectMapView();
    }
}
