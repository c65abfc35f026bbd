/*
 * Builds the two pages of the attendance pager once, in the constructor, and hands them out by
 * position: index 0 is the code page and index 1 is the camera page. The pager gets fragments
 * through createFragment and the page count through getItemCount. getPageTitle looks up a
 * localized title for the same index in a fixed key list, so the key list and the fragment list
 * must keep the same order and length.
 */
package hk.com.solderia.iparent.attendance;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.TabFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The two attendance pages: the student's code, with the student list when there is more than
 * one student, and the self check-in camera.
 */
public class AttendanceFragmentStatePagerAdapter extends FragmentStateAdapter {

    /**
     * These are lookup keys for localization, not shown text. Index 0 titles the code page and
     * index 1 the camera page.
     */
    private static final List<String> TITLES = Arrays.asList("My Code", "Self Check in");

    private final ILocalization localization;
    private final List<TabFragment> fragments;

    public AttendanceFragmentStatePagerAdapter(AttendanceActivity activity, ILocalization localization, List<ParentStudentRecord> students) {
        super(activity);
        this.localization = localization;
        // The code page gets true only when there are two or more students; its second argument is
        // null. Arrays.asList gives a fixed-size list, so createFragment returns the same instance
        // for a position on every call.
        this.fragments = Arrays.asList(new ShowAttendanceQRCodeFragment(students.size() > 1, null), new CameraScanCodeFragment());
    }

    /**
     * A position outside 0..1 makes the list throw IndexOutOfBoundsException.
     */
    public TabFragment getItem(int position) {
        return fragments.get(position);
    }

    public String getPageTitle(int position) {
        return localization.getTitle(TITLES.get(position));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return getItem(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
