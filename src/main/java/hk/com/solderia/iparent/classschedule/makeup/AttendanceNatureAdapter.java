/*
 * Shows attendance nature records in a spinner by their Chinese or English description instead of
 * their toString. The language is picked once, from the application's locale.
 */
package hk.com.solderia.iparent.classschedule.makeup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hk.com.solderia.backend.data.AttendanceNature;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.IParentApplication;

import java.util.List;
import java.util.Locale;

/**
 * The leave natures of the make-up dialog's spinner, each by its description in the app's
 * language.
 */
public class AttendanceNatureAdapter extends ArrayAdapter<AttendanceNature> {

    private final Locale locale;

    public AttendanceNatureAdapter(SelfMakeUpDialog dialog, Context context, List<AttendanceNature> attendanceNatures) {
        super(context, android.R.layout.simple_spinner_item, attendanceNatures);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The locale is read only here, so a language change needs a new adapter. The application
        // context must be an IParentApplication or this cast fails.
        locale = ((IParentApplication) context.getApplicationContext()).getLocale();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both the closed spinner and its drop-down rows go through setText, so the two always
        // show the same text.
        return setText(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setText(super.getDropDownView(position, convertView, parent), position);
    }

    private View setText(View view, int position) {
        // The framework spinner layouts are single TextViews, which makes the cast below hold.
        AttendanceNature attendanceNature = getItem(position);
        ((TextView) view).setText(LanguageUtils.isChinese(locale) ? attendanceNature.getNature_desc_chinese() : attendanceNature.getNature_desc_english());
        return view;
    }
}
