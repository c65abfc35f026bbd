/*
 * Binds the class_schedule_swipe_layout content, which has no root of its own. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so getRoot returns the
 * caller's ViewGroup. bind finds the makeup action button, the record view and the action-button
 * row among rootView's children, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.views.ClassScheduleRecordView;
import hk.com.solderia.ischool.widget.ActionButton;

public final class ClassScheduleSwipeLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ActionButton actionButtonMakeup;

    @NonNull
    public final ClassScheduleRecordView classRecordView;

    @NonNull
    public final LinearLayout layoutActionButton;

    private ClassScheduleSwipeLayoutBinding(@NonNull View rootView, @NonNull ActionButton actionButtonMakeup,
            @NonNull ClassScheduleRecordView classRecordView, @NonNull LinearLayout layoutActionButton) {
        this.rootView = rootView;
        this.actionButtonMakeup = actionButtonMakeup;
        this.classRecordView = classRecordView;
        this.layoutActionButton = layoutActionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassScheduleSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Parent is required because the inflated views have nowhere else to go. The two-argument
        // inflate attaches them to parent and returns parent, so bind is run on parent rather than
        // on the inflate result.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.class_schedule_swipe_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ClassScheduleSwipeLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break out of the labelled block, it holds
        // the id of the view that was missing. getResourceName then turns that id into a readable
        // name for the error message.
        int id;
        missingId: {
            id = R.id.action_button_makeup;
            ActionButton actionButtonMakeup = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonMakeup == null) {
                break missingId;
            }

            id = R.id.class_record_view;
            ClassScheduleRecordView classRecordView = ViewBindings.findChildViewById(rootView, id);
            if (classRecordView == null) {
                break missingId;
            }

            id = R.id.layout_action_button;
            LinearLayout layoutActionButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionButton == null) {
                break missingId;
            }

            return new ClassScheduleSwipeLayoutBinding(rootView, actionButtonMakeup, classRecordView, layoutActionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
