/*
 * Edits the selected centre's selected student through an avatar uploader, a date-of-birth picker
 * and grade and school text fields. onCreateView reads the centre, student and localization once.
 * After that the date lives in a field that only the picker changes, while grade and school stay
 * in their EditTexts until save reads them. Photo uploads go through onFileChange, independent of
 * save. A successful save ends in onBackPress, which tells the host through
 * OnStudentInformationUpdateFragmentListener to leave.
 */
package hk.com.solderia.iparent.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.AvatarUploadView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Lets the parent change the selected student's photo, date of birth, grade and school on the
 * server. A new photo is sent as soon as it is picked; Save sends the rest.
 */
public class StudentInformationUpdateFragment extends BaseFragment implements OnBackCallback, AvatarUploadView.OnFileListener {

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    CenterSettingService<CenterRecord> centerSettingService;

    @Inject
    iParentStudentService parentStudentService;

    @Inject
    LanguageService languageService;

    /**
     * Non-null only between onAttach and onDetach; onBackPress checks it, so an OK tapped after
     * detaching does nothing.
     */
    private OnStudentInformationUpdateFragmentListener mListener;

    private CenterRecord centerRecord;
    private ParentStudentRecord studentRecord;
    private ILocalization localization;
    /**
     * Starts as the student's stored date and is changed only by the picker; save sends this
     * field, not the displayed text.
     */
    private Date dateOfBirth;

    private TextView txtDateOfBirth;
    private EditText editGrade;
    private EditText editSchool;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_information_update, container, false);

        // Read once when the view is built, so a centre or student selected later is not seen
        // until the view is rebuilt. The selected student must be non-null, because its date of
        // birth is read at once.
        centerRecord = centerService.getSelectCenterRecord();
        studentRecord = parentStudentService.getSelectedStudent();
        localization = languageService.getLocalization(centerRecord);
        dateOfBirth = studentRecord.getDateofbirth();

        AvatarUploadView avatarUpload = view.findViewById(R.id.avatar_upload);
        avatarUpload.load(centerRecord, studentRecord);
        // This fragment is passed as the file listener, so a picked image arrives in onFileChange.
        avatarUpload.setOnFileChangeListener(activity, localization, application.getApplicationId(),
                studentRecord.isFemale() ? R.drawable.ic_girlimage : R.drawable.ic_boyimage, this);

        ((TextView) view.findViewById(R.id.txt_student_name)).setText(LanguageUtils.getStudentName(studentRecord));
        ((TextView) view.findViewById(R.id.txt_date_of_birth_title)).setText(localization.getTitle("Date of Birth"));
        ((TextView) view.findViewById(R.id.txt_grade_title)).setText(localization.getTitle("Grade"));
        ((TextView) view.findViewById(R.id.txt_school_title)).setText(localization.getTitle("School"));

        txtDateOfBirth = view.findViewById(R.id.txt_date_of_birth);
        txtDateOfBirth.setOnClickListener(v -> pickDateOfBirth());
        showDateOfBirth();

        editGrade = view.findViewById(R.id.edit_grade);
        editGrade.setText(studentRecord.getGrade());
        editSchool = view.findViewById(R.id.edit_school);
        editSchool.setText(studentRecord.getSchool());

        TextView txtSave = view.findViewById(R.id.txt_save);
        txtSave.setText(localization.getTitle("Save"));
        txtSave.setOnClickListener(v -> save());
        return view;
    }

    private void showDateOfBirth() {
        // An invalid date shows a dash; otherwise it is formatted with the app's long date pattern
        // in the application locale rather than the device default.
        txtDateOfBirth.setText(DateUtils.isInvalid(dateOfBirth) ? "-"
                : new SimpleDateFormat(getString(R.string.date_format_patten_long), application.getLocale()).format(dateOfBirth));
    }

    private void pickDateOfBirth() {
        // The dialog opens on the stored date when it is valid, and on today's date otherwise.
        Calendar calendar = Calendar.getInstance();
        if (!DateUtils.isInvalid(dateOfBirth)) {
            calendar.setTime(dateOfBirth);
        }
        new DatePickerDialog(activity, (picker, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // clear() wipes the current time fields first, so the result is midnight of the picked
            // day with zero milliseconds, not the time of picking. The dialog's month is
            // zero-based, as Calendar.set expects, so no adjustment is needed.
            picked.clear();
            picked.set(year, month, dayOfMonth);
            dateOfBirth = picked.getTime();
            showDateOfBirth();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        ActivityUtils.hideKeyboard();
        // Grade and school are trimmed, so surrounding spaces are never sent and a blank field
        // goes as an empty string. A progress dialog covers the request, and bindLifecycle ties
        // the subscription to the fragment. On success, the message dialog's OK button leaves
        // through onBackPress; on error, the generic error dialog is shown and the screen stays
        // open.
        parentStudentService.updateStudentInformation(centerRecord, studentRecord, dateOfBirth,
                        editGrade.getText().toString().trim(), editSchool.getText().toString().trim())
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe(() -> DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                .setMessage(localization.getTitle("Student information is updated"))
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> onBackPress())
                                .show(),
                        e -> DialogBuilder.error(activity).show());
    }

    @Override
    public void onFileChange(Uri uri) {
        // Success only logs the student key; failure shows the same generic error dialog as save.
        parentStudentService.uploadStudentPhoto(activity, centerRecord, studentRecord, uri)
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe(() -> LOGGER.debug("Photo of student {} uploaded", studentRecord.getStudentkey()),
                        e -> DialogBuilder.error(activity).show());
    }

    @Override
    public void onAttach(Context context) {
        // Injection precedes super.onAttach, so the services are set before onCreateView reads
        // them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnStudentInformationUpdateFragmentListener) {
            mListener = (OnStudentInformationUpdateFragmentListener) context;
        } else {
            // A host without the listener fails at attach time.
            throw new ClassCastException(context
                    + " must implement OnStudentInformationUpdateFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // The host decides how to leave; with no listener attached the call does nothing.
        if (mListener != null) {
            mListener.onExitStudentInformationUpdateFragment();
        }
    }

    public interface OnStudentInformationUpdateFragmentListener {
        void onExitStudentInformationUpdateFragment();
    }
}
