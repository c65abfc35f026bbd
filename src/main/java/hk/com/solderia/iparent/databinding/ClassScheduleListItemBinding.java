/*
 * Binds the class_schedule_list_item layout, whose root view is itself a ClassScheduleSwipeLayout.
 * The binding therefore does no child lookups, and both its root and its swipeLayout field refer
 * to the same object. inflate creates the layout unattached and hands its root to bind, which only
 * checks for null and casts.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.views.ClassScheduleSwipeLayout;

public final class ClassScheduleListItemBinding implements ViewBinding {
    @NonNull
    private final ClassScheduleSwipeLayout rootView;

    @NonNull
    public final ClassScheduleSwipeLayout swipeLayout;

    private ClassScheduleListItemBinding(@NonNull ClassScheduleSwipeLayout rootView, @NonNull ClassScheduleSwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public ClassScheduleSwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassScheduleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.class_schedule_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassScheduleListItemBinding bind(@NonNull View rootView) {
        // An explicit null check is needed here because the cast below would pass null through,
        // and the binding would then hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with a ClassCastException.
        ClassScheduleSwipeLayout swipeLayout = (ClassScheduleSwipeLayout) rootView;
        return new ClassScheduleListItemBinding((ClassScheduleSwipeLayout) rootView, swipeLayout);
    }
}
