/*
 * Binds the fragment_class_schedule_sence_calendar layout: a ConstraintLayout root holding the
 * calendar and a bottom navigation view, plus a list area made of a FrameLayout, a RecyclerView, a
 * SwipeRefreshLayout and an empty-state text. inflate inflates the layout without attaching it,
 * optionally adds the root to parent, and passes the root to bind. bind resolves the six children
 * in a fixed order. It either builds the binding with all of them or throws a NullPointerException
 * whose message names the first id not found.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.classschedule.ClassScheduleBottomNavigationView;
import hk.com.solderia.ischool.widget.calendar.iSchoolCalendarView;

public final class FragmentClassScheduleSenceCalendarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final iSchoolCalendarView calendar;

    @NonNull
    public final ClassScheduleBottomNavigationView classScheduleBottomNavigationView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout layoutList;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    private FragmentClassScheduleSenceCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull iSchoolCalendarView calendar,
            @NonNull ClassScheduleBottomNavigationView classScheduleBottomNavigationView, @NonNull TextView emptyText,
            @NonNull FrameLayout layoutList, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.classScheduleBottomNavigationView = classScheduleBottomNavigationView;
        this.emptyText = emptyText;
        this.layoutList = layoutList;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClassScheduleSenceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClassScheduleSenceCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // while still returning the layout's own root. If the inflater did the attaching, it would
        // return parent instead, and bind would receive parent rather than the layout root.
        View root = inflater.inflate(R.layout.fragment_class_schedule_sence_calendar, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClassScheduleSenceCalendarBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a forward jump: every failed lookup breaks out with id still
        // set to the view it was searching for, so the code after the block never needs to know
        // which lookup failed. For example, if recycler_view were absent, the first four lookups
        // would succeed, id would be left at R.id.recycler_view, and the message would name that
        // resource.
        missingId: {
            id = R.id.calendar;
            iSchoolCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.class_schedule_bottom_navigation_view;
            ClassScheduleBottomNavigationView classScheduleBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (classScheduleBottomNavigationView == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.layout_list;
            FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new FragmentClassScheduleSenceCalendarBinding((ConstraintLayout) rootView, calendar, classScheduleBottomNavigationView,
                    emptyText, layoutList, recyclerView, swipeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
