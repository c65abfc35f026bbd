/*
 * Binds the fragment_application_setting layout: a LinearLayout root holding the permission
 * section, the language radio group, the show-gallery switch with its title, the section titles
 * and the app version text. inflate always inflates the layout unattached, optionally adds the
 * root to parent afterward, and then delegates to bind. bind looks up the eight children in a
 * fixed order and stops at the first missing one, so a layout lacking several ids reports only the
 * earliest in that order.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentApplicationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final RadioGroup radioGpLang;

  @NonNull
  public final SwitchCompat settingShowGallerySwitch;

  @NonNull
  public final TextView settingShowGalleryTitle;

  @NonNull
  public final TextView settingTitleLanguage;

  @NonNull
  public final TextView settingTitlePermission;

  @NonNull
  public final TextView settingTitleVersion;

  @NonNull
  public final TextView txtAppVer;

  private FragmentApplicationSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPermission, @NonNull RadioGroup radioGpLang, @NonNull SwitchCompat settingShowGallerySwitch, @NonNull TextView settingShowGalleryTitle, @NonNull TextView settingTitleLanguage, @NonNull TextView settingTitlePermission, @NonNull TextView settingTitleVersion, @NonNull TextView txtAppVer) {
    this.rootView = rootView;
    this.layoutPermission = layoutPermission;
    this.radioGpLang = radioGpLang;
    this.settingShowGallerySwitch = settingShowGallerySwitch;
    this.settingShowGalleryTitle = settingShowGalleryTitle;
    this.settingTitleLanguage = settingTitleLanguage;
    this.settingTitlePermission = settingTitlePermission;
    this.settingTitleVersion = settingTitleVersion;
    this.txtAppVer = txtAppVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the inflater then returns
    // the layout's root instead of parent, and bind needs the root. Attaching is done by addView
    // afterward.
    View root = inflater.inflate(R.layout.fragment_application_setting, parent, false);
    // Parent may be null only when attachToParent is false; otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and breaks to the error path on null. For example, if the
    // layout had the radio group but no show-gallery switch, id would be left at
    // setting_show_gallery_switch and the exception message would carry that resource name.
    missingId: {
      id = R.id.layout_permission;
      LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.radio_gp_lang;
      RadioGroup radioGpLang = ViewBindings.findChildViewById(rootView, id);
      if (radioGpLang == null) {
        break missingId;
      }

      id = R.id.setting_show_gallery_switch;
      SwitchCompat settingShowGallerySwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingShowGallerySwitch == null) {
        break missingId;
      }

      id = R.id.setting_show_gallery_title;
      TextView settingShowGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingShowGalleryTitle == null) {
        break missingId;
      }

      id = R.id.setting_title_language;
      TextView settingTitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleLanguage == null) {
        break missingId;
      }

      id = R.id.setting_title_permission;
      TextView settingTitlePermission = ViewBindings.findChildViewById(rootView, id);
      if (settingTitlePermission == null) {
        break missingId;
      }

      id = R.id.setting_title_version;
      TextView settingTitleVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleVersion == null) {
        break missingId;
      }

      id = R.id.txt_app_ver;
      TextView txtAppVer = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a LinearLayout. Any other root type
      // raises a ClassCastException here, and only after all child lookups have succeeded.
      return new FragmentApplicationSettingBinding((LinearLayout) rootView, layoutPermission, radioGpLang, settingShowGallerySwitch, settingShowGalleryTitle, settingTitleLanguage, settingTitlePermission, settingTitleVersion, txtAppVer);
    }
    // This point is reached only by a break, so id always names a missing view here.
    // getResourceName gives that view in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
