/*
 * Gives typed access to the time_clock_circle layout's hour and minute labels and its TimeCircle.
 * The layout is inflated directly into a required parent, which this binding keeps as its root,
 * and bind finds the three children inside that parent.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.timeslot.TimeCircle;

public final class TimeClockCircleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView hourLabel;

    @NonNull
    public final TextView minuteLabel;

    @NonNull
    public final TimeCircle timeCircle;

    private TimeClockCircleBinding(@NonNull View rootView, @NonNull TextView hourLabel, @NonNull TextView minuteLabel,
            @NonNull TimeCircle timeCircle) {
        this.rootView = rootView;
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
        this.timeCircle = timeCircle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeClockCircleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check: a null parent throws NullPointerException("parent") before inflate runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so bind receives parent rather than a
        // separate layout root.
        inflater.inflate(R.layout.time_clock_circle, parent);
        return bind(parent);
    }

    @NonNull
    public static TimeClockCircleBinding bind(@NonNull View rootView) {
        int id;
        // id follows the lookups hour_label, minute_label, time_circle in turn; if only
        // time_circle is absent, the two labels are found and the message names time_circle.
        missingId: {
            id = R.id.hour_label;
            TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
            if (hourLabel == null) {
                break missingId;
            }

            id = R.id.minute_label;
            TextView minuteLabel = ViewBindings.findChildViewById(rootView, id);
            if (minuteLabel == null) {
                break missingId;
            }

            id = R.id.time_circle;
            TimeCircle timeCircle = ViewBindings.findChildViewById(rootView, id);
            if (timeCircle == null) {
                break missingId;
            }

            // rootView is stored as the plain View it arrived as, so any container type works as
            // the root.
            return new TimeClockCircleBinding(rootView, hourLabel, minuteLabel, timeCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
