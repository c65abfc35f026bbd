/*
 * Represents one attendance option as a FlexibleAdapter row that shows an ActionButton with an
 * icon and a title. Binding copies the icon and title onto the button and hands the listener and
 * the attendance to the view holder. The holder's click handler then reports that attendance to
 * the listener.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.studentlist;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.ActionButton;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class ClassScheduleOptionAttendanceItem extends FlexibleItem<ClassScheduleOptionAttendanceItem.ClassScheduleOptionAttendaanceItemViewHolder> {

    public interface OnClickListener {
        void onClick(Attendance attendance);
    }

    /**
     * Fixed at construction; bindViewHolder copies them to the holder on every bind.
     */
    private final Attendance       attendance;
    private final int              iconRes;
    private final String           title;
    private final OnClickListener  onClickListener;

    ClassScheduleOptionAttendanceItem(final Attendance attendance, final int iconRes, final String title, final OnClickListener onClickListener) {
        // Enabled but not selectable, so a click reaches the holder without toggling a selection
        // state.
        setEnabled(true);
        setSelectable(false);

        this.attendance = attendance;
        this.iconRes = iconRes;
        this.title = title;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.class_schedule_option_attendance_item;
    }

    @Override
    public ClassScheduleOptionAttendaanceItemViewHolder createFlexibleItemViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
        return new ClassScheduleOptionAttendaanceItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ClassScheduleOptionAttendaanceItemViewHolder holder, final int position, final List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The listener and attendance are rebound on each bind because a recycled holder may have
        // shown another item, and its click must report this item's attendance.
        holder.bind(iconRes, title);
        holder.bind(onClickListener, attendance);
    }

    // Never considered equal to another item
    @Override
    public boolean equals(final Object o) {
        return false;
    }

    static class ClassScheduleOptionAttendaanceItemViewHolder extends FlexibleItemViewHolder {

        private final ActionButton actionButton;

        /**
         * Set by bind, not by the constructor, and null until the first bind.
         */
        private OnClickListener onClickListener;
        private Attendance      attendance;

        ClassScheduleOptionAttendaanceItemViewHolder(final View view, final FlexibleAdapter adapter) {
            super(view, adapter);

            actionButton = view.findViewById(R.id.action_button_makeup);
            // The holder itself is the button's click listener, so onClick below handles taps on
            // the button.
            actionButton.setOnClickListener(this);
        }

        void bind(final int iconRes, final String title) {
            actionButton.setIcon(iconRes);
            actionButton.setTitle(title);
        }

        void bind(final OnClickListener onClickListener, final Attendance attendance) {
            this.onClickListener = onClickListener;
            this.attendance = attendance;
        }

        @Override
        public void onClick(final View v) {
            // super.onClick lets the base holder handle the click first. The listener is then
            // called without a null check, so bind must have supplied one.
            super.onClick(v);
            onClickListener.onClick(attendance);
        }
    }
}
