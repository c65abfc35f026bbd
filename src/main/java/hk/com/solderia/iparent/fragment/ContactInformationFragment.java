/*
 * Shows the selected center's contact details, a photo of its front, and a toolbar action that
 * opens the location view. onCreateView first calls init to read the selected center record and
 * the locale. It then fills the text views, choosing Chinese or default address and opening-hour
 * strings by locale, and starts a Glide load whose listener hides the loading indicator on success
 * or failure. Tapping the phone number formats it with the selected country code and opens the
 * dialer. The host context must implement OnContactInformationFragmentListener, which receives the
 * back and map events.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.PhoneNumberUtils;
import hk.com.solderia.iparent.R;

import java.util.Locale;

import javax.inject.Inject;

public class ContactInformationFragment
        extends BaseFragment
        implements
        OnBackCallback {

    @Inject
    LanguageService languageService;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    /**
     * Set in onAttach and cleared in onDetach; init loads data only while it is set.
     */
    private OnContactInformationFragmentListener mListener;

    /**
     * Set in init and read by LanguageUtils.isChinese in onCreateView to choose which address and
     * hour strings to show.
     */
    private Locale locale;

    /**
     * Center whose details are shown; loaded by init and read by the views, the phone tap handler
     * and the image URL.
     */
    private CenterRecord centerRecord;

    private ImageView imageView;
    private ProgressBar progressView;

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
        // Must run before the views are filled, because it loads centerRecord and locale, which
        // every setText below reads.
        this.init();

        View result = inflater.inflate(
                R.layout.fragment_contact_infomation,
                container,
                false
        );

        TextView txt_center_name = result.findViewById(R.id.txt_center_name);
        TextView txt_center_address = result.findViewById(R.id.txt_center_address);
        TextView txt_center_tel = result.findViewById(R.id.txt_center_tel);
        TextView txt_open_time_line1_left = result.findViewById(R.id.txt_open_time_line1_left);
        TextView txt_open_time_line1_right = result.findViewById(R.id.txt_open_time_line1_right);
        TextView txt_open_time_line2_left = result.findViewById(R.id.txt_open_time_line2_left);
        TextView txt_open_time_line2_right = result.findViewById(R.id.txt_open_time_line2_right);
        TextView txt_open_time_line3_left = result.findViewById(R.id.txt_open_time_line3_left);
        TextView txt_open_time_line3_right = result.findViewById(R.id.txt_open_time_line3_right);
        TextView txt_center_email = result.findViewById(R.id.txt_center_email);
        TextView txt_center_website = result.findViewById(R.id.txt_center_website);
        TextView txt_center_other = result.findViewById(R.id.txt_center_other);
        this.imageView = result.findViewById(R.id.img_shop_front);
        this.progressView = result.findViewById(android.R.id.progress);

        // The number is formatted when tapped, so it uses the country code selected at that
        // moment.
        txt_center_tel.setOnClickListener(
                view -> {
                    String displayTel = PhoneNumberUtils.formatPhoneNumber(
                            centerRecord.getCentercontact(),
                            "",
                            this.accountService.getSelectedCountryCodeRecord()
                    );
                    ActivityUtils.dial(
                            this.activity,
                            displayTel
                    );
                }
        );

        // Only the address and opening hours have Chinese variants; the name comes from the same
        // field in both branches.
        if (LanguageUtils.isChinese(this.locale)) {
            txt_center_name.setText(centerRecord.getCentername());
            txt_center_address.setText(centerRecord.getCenteraddress_chinese());
            txt_open_time_line1_left.setText(centerRecord.getCenterhour_line1left_chinese());
            txt_open_time_line1_right.setText(centerRecord.getCenterhour_line1right_chinese());
            txt_open_time_line2_left.setText(centerRecord.getCenterhour_line2left_chinese());
            txt_open_time_line2_right.setText(centerRecord.getCenterhour_line2right_chinese());
            txt_open_time_line3_left.setText(centerRecord.getCenterhour_line3left_chinese());
            txt_open_time_line3_right.setText(centerRecord.getCenterhour_line3right_chinese());
        } else {
            txt_center_name.setText(centerRecord.getCentername());
            txt_center_address.setText(centerRecord.getCenteraddress());
            txt_open_time_line1_left.setText(centerRecord.getCenterhour_line1left());
            txt_open_time_line1_right.setText(centerRecord.getCenterhour_line1right());
            txt_open_time_line2_left.setText(centerRecord.getCenterhour_line2left());
            txt_open_time_line2_right.setText(centerRecord.getCenterhour_line2right());
            txt_open_time_line3_left.setText(centerRecord.getCenterhour_line3left());
            txt_open_time_line3_right.setText(centerRecord.getCenterhour_line3right());
        }

        // Phone, email, website and other notes are the same for every locale.
        txt_center_tel.setText(centerRecord.getCentercontact());
        txt_center_email.setText(centerRecord.getCenteremail());
        txt_center_website.setText(centerRecord.getCenterwebsite());
        txt_center_other.setText(centerRecord.getCenterothers());

        // The gray background and spinner stay until the Glide listener reports success or
        // failure.
        this.showLoadingIcon();

        Glide.with(this)
                .load(ServerImageHelper.getCenterFrontImageURL(this.centerRecord))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable final GlideException e,
                            final Object model,
                            final Target<Drawable> target,
                            final boolean isFirstResource
                    ) {
                        // Returning false lets Glide apply its own failure handling to the image
                        // view.
                        hideLoadingIcon();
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
                        // Returning false leaves Glide to set the drawable into the image view.
                        hideLoadingIcon();
                        return false;
                    }
                })
                .into(imageView);

        return result;
    }

    private void showLoadingIcon(){
        // The gray background fills the empty image area while the photo loads.
        this.imageView.setBackgroundResource(R.color.gray_contact_background);
        this.progressView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingIcon(){
        // Resource 0 removes the background, so only the loaded image, if any, shows.
        this.imageView.setBackgroundResource(0);
        // INVISIBLE keeps the spinner's layout space, so the layout does not shift when it hides.
        this.progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAttach(
            final Context context
    ) {
        // Injection runs before super.onAttach, so the services exist when onCreateView calls
        // init.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // Fails fast when the host does not implement the listener, which init and the menu depend
        // on.
        if (!(context instanceof OnContactInformationFragmentListener)) {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
        this.mListener = (OnContactInformationFragmentListener) context;
    }

    /**
     * Loads the record and locale only while attached. The menu is added either way.
     */
    private void init() {
        if (this.mListener != null) {
            this.centerRecord = this.centerService.getSelectCenterRecord();
            this.locale = languageService.getLocale();
        }

        // The menu is tied to the view lifecycle at RESUMED, so it shows only while the fragment
        // is resumed and is removed with the view.
        this.requireActivity()
                .addMenuProvider(
                        new MenuProvider(){
                            @Override
                            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                                menuInflater.inflate(
                                        R.menu.internal_contact_us_tool_bar,
                                        menu
                                );
                            }

                            @Override
                            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                                if (menuItem.getItemId() == R.id.contact_us_map) {
                                    // Forwards the map action to the host, which decides what to
                                    // show.
                                    mListener.onSelectLocationFragment();
                                    return true;
                                }
                                return false;
                            }
                        },
                        getViewLifecycleOwner(),
                        Lifecycle.State.RESUMED
                );

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    @Override
    public void onBackPress() {
        // The host handles leaving; the null check skips it when the fragment is detached.
        if(this.mListener!=null){
            this.mListener.onExitContactInformationFragment();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnContactInformationFragmentListener {
        void onExitContactInformationFragment();
        void onSelectLocationFragment();
    }
}
