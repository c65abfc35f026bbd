/*
 * Contract for the screen that lists a class's students as ClassScheduleStudentItem rows. Most
 * methods return the view so that setup can be chained, while the filter, selection and
 * option-menu-hiding calls return nothing. setOptionMenuView builds the attendance options from
 * two flags, shouldShowEXTEND and shouldShowUnknown, labels them through the given ILocalization,
 * and sends taps to the OnClickListener.
 */
package hk.com.solderia.ischool.ui.classschedule.studentlist;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.impl.classschedule.studentlist.ClassScheduleOptionAttendanceItem;
import hk.com.solderia.ischool.ui.impl.classschedule.studentlist.ClassScheduleStudentItem;

import java.util.List;

/**
 * A class's students, filterable by a search text, with a menu of attendance options. The titles
 * label the fields of every row.
 */
public interface ClassScheduleStudentListView {

    ClassScheduleStudentListView setEmptyTitle(String title);

    ClassScheduleStudentListView setClassTimeTitle(String title);

    ClassScheduleStudentListView setStudentNameTitle(String title);

    ClassScheduleStudentListView setContactTitle(String title);

    ClassScheduleStudentListView setClassTypeTitle(String title);

    ClassScheduleStudentListView setInstructorNameTitle(String title);

    ClassScheduleStudentListView setAttendanceTitle(String title);

    ClassScheduleStudentListView setClassTitle(String title);

    ClassScheduleStudentListView setSchTitle(String title);

    ClassScheduleStudentListView setRemarkTitle(String title);

    ClassScheduleStudentListView setLevelTitle(String title);

    /**
     * Both flags and the localization are passed at once, so a change to either flag needs another
     * call to this method.
     */
    ClassScheduleStudentListView setOptionMenuView(boolean shouldShowEXTEND, boolean shouldShowUnknown, ILocalization localization, ClassScheduleOptionAttendanceItem.OnClickListener onClickListener);

    ClassScheduleStudentListView clearItem();

    ClassScheduleStudentListView showEmpty();

    ClassScheduleStudentListView hideEmpty();

    ClassScheduleStudentListView scrollTo(int position);

    ClassScheduleStudentListView refresh();

    ClassScheduleStudentListView setClassScheduleItems(List<ClassScheduleStudentItem> classSchedules);

    /**
     * Takes the same search text as setFilter, so a caller can check it before storing it and
     * running filterItems.
     */
    boolean hasNewFilter(String str);

    void setFilter(String str);

    void filterItems();

    void showSelectionView();

    void hideOptionMenuView();
}
