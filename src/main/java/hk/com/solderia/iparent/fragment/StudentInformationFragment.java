/*
 * Shows the selected student's profile and a summary of each of their classes for the selected
 * center in a list. onAttach injects the services, binds the host activity as listener, captures
 * the locale and calls init. init refreshes the center's student-class data, waits two seconds,
 * fetches the class summaries and installs an adapter over them. onViewCreated builds a profile
 * header from the student and center records that init stored, places it above the list and
 * registers a toolbar menu. Header taps and back presses go to the host through the listener
 * interface.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Optional;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ClassSummaryRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

import io.reactivex.Completable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.grantland.widget.AutofitHelper;

public class StudentInformationFragment extends BaseListFragment implements OnBackCallback
  , View.OnClickListener {

  /**
   * The host activity, set in onAttach and cleared in onDetach; every caller checks it for null
   * first.
   */
  private OnStudentInformationFragmentListener mListener;
  /**
   * Filled by init's success handler just before the adapter is made, and the adapter is built
   * over this same list.
   */
  private List<ClassSummaryRecord> mClassSummaryRecords;
  private ClassSummaryRecordAdapter mAdapter;
  private ParentStudentRecord mParentStudentRecord;
  /**
   * Set only by init; onViewCreated leaves the header fields empty when this or the student record
   * is null.
   */
  private CenterRecord centerRecord;
  /**
   * Taken from LanguageService in onAttach before init runs; the adapter's date formats read it
   * when they are built, so it must be set before any adapter exists.
   */
  private Locale locale;
  @Inject
  iParentStudentService studentService;
  @Inject
  UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

  @Inject
  SubjectService<iParentSubjectRecord,CenterRecord> subjectService;

  @Inject
  LanguageService languageService;

  @Inject
  CenterService<CenterRecord> centerService;

  public StudentInformationFragment() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Read again here so the header shows the student selected now, not the one init saw.
    mParentStudentRecord = studentService.getSelectedStudent();

    // Inflated with no parent because it is added as a ListView header, not attached to a
    // container.
    View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_studener_information
        , null);

    LinearLayout rll_student_info = headerView.findViewById(R.id.rll_student_info);
    // The birth date uses the application locale, while the adapter rows use the locale field from
    // LanguageService.
    DateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_format_patten_long)
        , application.getLocale());

    iSchoolImageAvatarView imgAvatar = headerView.findViewById(R.id.img_student);
    LinearLayout dobLayout = headerView.findViewById(R.id.layout_dob);
    TextView txt_birth_date = headerView.findViewById(R.id.txt_birth_date);
    TextView txt_grade = headerView.findViewById(R.id.txt_grade);
    TextView txt_school = headerView.findViewById(R.id.txt_school);
    TextView student_info_hint = headerView.findViewById(R.id.student_info_hint);

    if (null != centerRecord && null != mParentStudentRecord) {
      imgAvatar.load(centerRecord, mParentStudentRecord);

      // A birth date of Long.MIN_VALUE milliseconds marks an unset date and hides the whole row;
      // getDateofbirth must not return null here.
      if (mParentStudentRecord.getDateofbirth().getTime() == Long.MIN_VALUE) {
        dobLayout.setVisibility(View.GONE);
      } else {
        txt_birth_date.setText(dateFormat.format(mParentStudentRecord.getDateofbirth()));
      }
      // Wraps the grade in parentheses, e.g. grade "P3" shows as "(P3)".
      txt_grade.setText(String.format("(%s)", mParentStudentRecord.getGrade()));
      txt_school.setText(mParentStudentRecord.getSchool());
    }

    // The edit permission comes from centerService, while centerRecord comes from the application;
    // this record is used without a null check, so it must exist.
    CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();

    LOGGER.debug("can? " + selectCenterRecord.isIparentusercanupdatepersonalinformation());

    int centerkey = selectCenterRecord.getCenterkey();
    // Only a center that lets parents update details makes the header respond to taps through
    // onClick; otherwise it only shows the contact hint. Both hints are looked up per center key,
    // so each center's own wording is used.
    if(selectCenterRecord.isIparentusercanupdatepersonalinformation()) {
      rll_student_info.setOnClickListener(this);

      student_info_hint.setText(languageService.getTitle(centerkey
          , "*Please tap to update the above for us to better understand the student's need"));
    }
    else{
      student_info_hint.setText(languageService.getTitle(centerkey
      , "*Please contact your center to update the information"));
    }

    getListView().setBackgroundColor(getResources().getColor(R.color.student_info_bg));

    // A null divider and zero height remove the lines between rows.
    getListView().setDivider(null);
    getListView().setDividerHeight(0);

    // If an adapter already exists, it is detached, the header is added and the adapter is set
    // again, so the header is registered before the adapter, as older ListView versions require.
    // Otherwise init's later setListAdapter attaches the adapter after the header.
    if (null != mAdapter) {
      getListView().setAdapter(null);
      getListView().addHeaderView(headerView);
      getListView().setAdapter(mAdapter);
    } else {
      getListView().addHeaderView(headerView);
    }

    // The menu is tied to the view's lifecycle at RESUMED, so it is added only while the fragment
    // is resumed and removed when the view is destroyed.
    requireActivity().addMenuProvider(new MenuProvider() {
      @Override
      public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.internal_student_information_tool_bar, menu);

        // Reads the application's selected center each time the menu is created; without
        // scan-to-take-attendance the attendance item is both disabled and hidden.
        if(!application.getSelectCenterRecord().isEnablescantotakeattendance()){
          menu.findItem(R.id.student_list_attendance).setEnabled(false)
              .setVisible(false);
        }
      }

      @Override
      public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if(menuItem.getItemId() == R.id.student_list_attendance){
          startActivity(new Intent(activity, AttendanceActivity.class));
          return true;
        }
        // Returning false for any other item leaves it to other menu handlers.
        return false;
      }
    }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
  }



  @Override public void onAttach(Context context) {
    // Injection runs before super.onAttach so the @Inject fields are set before anything else in
    // this method uses them, including init at its end.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
    // The host must implement the listener interface, otherwise attaching fails with
    // ClassCastException.
    if (context instanceof  OnStudentInformationFragmentListener) {
      mListener = (OnStudentInformationFragmentListener) context;
    } else {
      throw new ClassCastException(
          context.toString() + " must implement OnFragmentInteractionListener");
    }
    this.locale = languageService.getLocale();

    // Runs on every attach, so each reattach starts a new refresh and fetch.
    init();
  }

  /**
   * Builds a refresh request limited to the STUDENT_CLASS update type and to the selected center
   * alone, and sends it with the activity through the result helper. ignoreElement keeps only
   * completion or failure and drops the response.
   */
  private Completable updateLocalData(){
    CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
    iParentUpdateLocalDataEvent dataEvent = new iParentUpdateLocalDataEvent();
    dataEvent.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
    dataEvent.setCenterRecords(Collections.singletonList(selectCenterRecord));

    return resultHelper.subscribe(dataEvent, activity)
        .ignoreElement();
  }

  private void init(){

    mParentStudentRecord = studentService.getSelectedStudent();
    centerRecord = application.getSelectCenterRecord();
    // Without a selected center or student nothing is fetched and mAdapter is left as it was, null
    // on the first attach, so the list shows only the header.
    if(null == centerRecord || null == mParentStudentRecord){
      return;
    }

    // Order: the refresh completes, two seconds pass, then summaries are retrieved for this center
    // and student. A failure at any step shows a generic error dialog. On success the list is
    // stored and a new adapter is installed. The subscription goes through bindLifecycle from the
    // base class.
    updateLocalData()
        .delay(2, TimeUnit.SECONDS)
        .andThen(studentService.retrieveClassSummaryRecord(centerRecord, mParentStudentRecord))
        .doOnError(throwable -> {
          DialogBuilder.error(activity)
              .show();
        })
        .doOnSuccess(classSummaryRecords -> {
          mClassSummaryRecords = classSummaryRecords;

          // A new adapter is made on every success because each adapter wraps the list reference
          // it was given when built.
          mAdapter = new ClassSummaryRecordAdapter(getActivity());
          setListAdapter(mAdapter);
        })
        .as(bindLifecycle())
        .subscribe();
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void onBackPress() {
    if(null!=mListener) {
      mListener.onExitStudentInformationFragment();
    }
  }

  /**
   * Reached only when onViewCreated registered the tap listener; it stores the current student as
   * selected again before asking the host to open the update screen.
   */
  @Override
  public void onClick(View v) {
    if(null != mListener) {
      studentService.setSelectedStudent(mParentStudentRecord);
      mListener.onUpdateStudentInformation();
    }
  }

  /**
   * Builds its two date formats once, with the locale field as it stood when the adapter was made.
   */
  class ClassSummaryRecordAdapter extends ArrayAdapter<ClassSummaryRecord> {

    DateFormat displayDateTimeFormat = new SimpleDateFormat(getString(R.string.date_format_patten_long_with_time)
        , locale);

    DateFormat displayDateFormat = new SimpleDateFormat(getContext().getString(R.string.date_format_patten_long)
        , locale);


    ClassSummaryRecordAdapter(Context context) {
      super(context, R.layout.class_summary_list_item, mClassSummaryRecords);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Check if an existing view is being reused, otherwise inflate the view

      ItemHelper helper;
      // On first inflation the child views are looked up once, cached in an ItemHelper stored as
      // the tag, and the fixed labels are translated once because they are the same for every row;
      // recycled views reuse the tag.
      if (convertView == null) {
         helper = new ItemHelper();

        convertView = LayoutInflater.from(getContext()).inflate(R.layout.class_summary_list_item
            , parent, false);

        helper.txt_class_name = convertView.findViewById(R.id.txt_class_name);
        helper.txt_next_section = convertView.findViewById(R.id.txt_next_section);
        helper.txt_sum_section = convertView.findViewById(R.id.txt_sum_section);
        helper.txt_last_section = convertView.findViewById(R.id.txt_last_section);
        helper.txt_payment_status = convertView.findViewById(R.id.txt_payment_status);
        helper.txt_last_payment_date = convertView.findViewById(R.id.txt_last_payment_date);

        int selectCenterKey = application.getSelectCenterKey();
        ((TextView)convertView.findViewById(R.id.class_summary_next_class_hint)).setText(languageService.getTitle(selectCenterKey
            , "Next Class"));

        ((TextView)convertView.findViewById(R.id.class_summary_remaining_class_hint)).setText(languageService.getTitle(selectCenterKey
            , "Scheduled/Unscheduled Left"));

        ((TextView)convertView.findViewById(R.id.class_summary_last_class_hint)).setText(languageService.getTitle(selectCenterKey
            , "Last Class"));

        ((TextView)convertView.findViewById(R.id.class_summary_due_payment_hint)).setText(languageService.getTitle(selectCenterKey
            , "Due Payment"));

        ((TextView)convertView.findViewById(R.id.class_summary_renew_hint)).setText(languageService.getTitle(selectCenterKey
            , "Please kindly renew on or before"));

        convertView.setTag(helper);

      }
      else{
        helper = (ItemHelper) convertView.getTag();
      }
      // Populate the data into the template view using the data object
      ClassSummaryRecord classSummaryRecord = getItem(position);
      // A null item returns the view unchanged.
      if(null == classSummaryRecord){
        return convertView;
      }

      //Get subject name!
     Optional<iParentSubjectRecord> subject = getSubjectRecord(classSummaryRecord.getSubject());
     // A schedule is found only when the subject code resolves and that subject has the schedule
     // key; if either is missing the name becomes "Unknown", which then passes through getTitle
     // like a real schedule name.
     Optional<SubjectScheduleRecord> record = subject.map(subjectRecord -> {
        return subjectRecord.getScheduleRecord(classSummaryRecord.getSchedulekey());
      });


      SubjectScheduleRecord subjectSchedule = record.orElse(null);
      String subjectScheduleName = (null == subjectSchedule ? "Unknown": subjectSchedule.getSchedulename());

      int selectCenterKey = application.getSelectCenterKey();
      subjectScheduleName = languageService.getTitle(selectCenterKey, subjectScheduleName);

      String className = LanguageUtils.getSubjectName(subject, locale, classSummaryRecord.getSubject());

      // E.g. class name "Math" and schedule "Sat AM" show as "Math (Sat AM)".
      helper.txt_class_name.setText(String.format("%s (%s)"
          , className
          , subjectScheduleName));

      //Date Formation
      String nextClassSection = "-";
      String lastClassSection = "-";
      String lastPaymentDate = "-";
      // An invalid next-class date leaves "-", while an invalid last-class date shows the
      // translated "TBD".
      if(!DateUtils.isInvalid(classSummaryRecord.getNextclass())) {
        nextClassSection = displayDateTimeFormat.format(classSummaryRecord.getNextclass());
      }

      if(!DateUtils.isInvalid(classSummaryRecord.getLastclass())){
        lastClassSection = displayDateTimeFormat.format(classSummaryRecord.getLastclass());
      }
      else{
        lastClassSection = languageService.getTitle(selectCenterKey, "TBD");
      }

      helper.txt_next_section.setText(nextClassSection);
      helper.txt_last_section.setText(lastClassSection);

      // E.g. 4 scheduled and 1 unscheduled classes left show as "4/1".
      helper.txt_sum_section.setText(String.format("%s/%s"
          , classSummaryRecord.getRemainingclassscheduled()
          , classSummaryRecord.getRemainingclassTBDclass()));

      // The payment is a string: "NA" shows "-", and any other value gets a dollar prefix, e.g.
      // "350" shows as "$350". The value must not be null because equals is called on it.
      if(!classSummaryRecord.getOutstandingpayment().equals("NA")){
        helper.txt_payment_status.setText(String.format("$%s", classSummaryRecord.getOutstandingpayment()));
      }
      else{
        helper.txt_payment_status.setText("-");
      }

      // "NA" and "Dropped" are shown as translated words. Any other value is parsed first as a
      // date-time, then as a date only, and shown in the long date format. If both parses return
      // null, the cell keeps "-" and only a debug log records the failure.
      if("NA".equals(classSummaryRecord.getLastclassminus1()) || "Dropped".equals(classSummaryRecord.getLastclassminus1())){
        lastPaymentDate = languageService.getTitle(selectCenterKey
            , classSummaryRecord.getLastclassminus1());
      }
      else{

        Date parsedDate = DateTimeFormatter.parse(classSummaryRecord.getLastclassminus1());

        if(null == parsedDate) {
          parsedDate = DateFormatter.parse(classSummaryRecord.getLastclassminus1());
        }

        if(null == parsedDate) {
          LOGGER.debug("Failed to parse date.");
        }
        else {
          lastPaymentDate = displayDateFormat.format(parsedDate);
        }
      }
      helper.txt_last_payment_date.setText(lastPaymentDate);
      // Lets the class name text shrink to fit its view; this runs on every bind.
      AutofitHelper.create(helper.txt_class_name);
      return convertView;
    }

    /**
     * Looks up the subject by its code; the Optional is empty when the code is unknown.
     */
    private Optional<iParentSubjectRecord> getSubjectRecord(String subject) {
      return subjectService.getSubjectForSubjectCode(subject);
    }

    class ItemHelper{
      TextView txt_class_name; //subject name + (schedule name)
      TextView txt_next_section;
      TextView txt_sum_section; //scheduled/unscheduled classes left
      TextView txt_last_section;
      TextView txt_payment_status;
      TextView txt_last_payment_date;

    }
  }

  /**
   * The host activity implements this: exit is called on back press, and update is called on a
   * header tap.
   */
  public interface OnStudentInformationFragmentListener {
    void onExitStudentInformationFragment();
    void onUpdateStudentInformation();
  }
}
