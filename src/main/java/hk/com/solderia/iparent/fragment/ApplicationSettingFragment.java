/*
 * Shows the app settings screen: a language radio group, a switch for saving downloads to the
 * local photo album, the app version and an entry to the permission page. onAttach injects the
 * services, binds the host activity as the listener and reads the current locale. onViewCreated
 * then sets localized titles and wires each widget. Language changes, the version text, permission
 * clicks and back presses are all passed to the host listener. Only the album switch is stored by
 * the fragment itself, through ActivityUtils.
 */
package hk.com.solderia.iparent.fragment;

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
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ApplicationLocale;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.FragmentApplicationSettingBinding;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements OnBackCallback so back presses reach onBackPress, which asks the host to leave this
 * screen instead of popping it here.
 */
public class ApplicationSettingFragment extends BaseFragment implements OnBackCallback {

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    LanguageService languageService;

    @Inject
    ILocalization localization;

    private FragmentApplicationSettingBinding binding;

    /**
     * Host activity cast in onAttach and cleared in onDetach; each call through it is guarded by a
     * null check, so callbacks arriving after detach do nothing.
     */
    private OnApplicationSettingFragmentListener mListener;
    /**
     * Locale read from LanguageService when attached; it is used only to preselect the language
     * radio button.
     */
    private Locale mLocale;

    public ApplicationSettingFragment() {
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
        binding = FragmentApplicationSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Titles come from the localization service keyed by English text, so the labels follow
        // the current app language rather than fixed layout strings.
        binding.settingTitleLanguage.setText(localization.getTitle("Language"));
        binding.settingTitleVersion.setText(localization.getTitle("Version"));

        // setupLangSwitch reads mLocale, which onAttach has already set because attach happens
        // before the view is created.
        setupLangSwitch();
        setupApplicationVersion();
        setupPermissionPage();
    }

    /**
     * Fills the version label from the host; with no listener attached, the label keeps its layout
     * text.
     */
    private void setupApplicationVersion() {

        if (mListener != null) {
            String version = mListener.getApplicationVersion();

            binding.txtAppVer.setText(version);

        }

    }

    /**
     * Preselects the button matching the current locale before the change listener is attached, so
     * this initial check does not fire a language change; a locale outside the three supported
     * languages leaves every button unchecked.
     */
    private void setupLangSwitch() {

        if (LanguageUtils.isTraditionChinese(mLocale)) {
            binding.radioGpLang.check(R.id.radio_lang_chi);
        } else if (LanguageUtils.isSimplifiedChinese(mLocale)) {
            binding.radioGpLang.check(R.id.radio_lang_schi);
        } else if (LanguageUtils.isEnglish(mLocale)) {
            binding.radioGpLang.check(R.id.radio_lang_eng);
        }

        // Maps the checked id to an ApplicationLocale and hands it to the host; for example,
        // checking radio_lang_schi sends the SimplifiedChinese locale. Any other id leaves locale
        // null, and null is passed on.
        binding.radioGpLang.setOnCheckedChangeListener((group, checkedId) -> {

            if (mListener != null) {
                Locale locale = null;
                if(checkedId == R.id.radio_lang_chi) {
                    locale = ApplicationLocale.TraditionalChinese.getLocale();
                } else  if (checkedId == R.id.radio_lang_eng) {
                    locale = ApplicationLocale.English.getLocale();
                } else  if (checkedId == R.id.radio_lang_schi) {
                    locale = ApplicationLocale.SimplifiedChinese.getLocale();
                }
                mListener.onChangeLanguage(locale);
            }

        });

        binding.settingShowGalleryTitle.setText(localization.getTitle("Save to local photo album option"));

        // The switch starts from the preference stored for the host activity.
        binding.settingShowGallerySwitch.setChecked(ActivityUtils.isShowDownloadToGallery(activity));

        // Each toggle writes the new value straight to the stored preference, so leaving the
        // screen needs no save step.
        binding.settingShowGallerySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ActivityUtils.setIsShowDownloadToGallery(activity, isChecked);
            buttonView.setChecked(isChecked);
        });
    }

    /**
     * The whole permission row is clickable, and navigation to the permission page is left to the
     * host.
     */
    private void setupPermissionPage(){
        binding.settingTitlePermission.setText(localization.getTitle("Permission"));
        binding.layoutPermission.setOnClickListener(view -> {
            if(mListener != null) mListener.onClickPermissionPage();
        });
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so languageService is set by the time it is read
        // at the end of this method.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with
        // ClassCastException.
        if (context instanceof OnApplicationSettingFragmentListener) {
            mListener = (OnApplicationSettingFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }

        mLocale = languageService.getLocale();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitApplicationSettingFragment();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnApplicationSettingFragmentListener {

        void onChangeLanguage(Locale locale);

        String getApplicationVersion();

        void onClickPermissionPage();

        void onExitApplicationSettingFragment();
    }
}
