/*
 * Holds the colours, label flag and two lists of time slots for a round time view, and draws them
 * on every draw pass through a new TimeSlotDrawable. The setters only store values and don't
 * request a redraw, so changes show on the next draw. Both lists start empty, so a view with no
 * slots set draws just its base rings.
 */
package hk.com.solderia.ischool.widget.timeslot;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

/**
 * The two rings of time slots that TimeClockCircle labels, drawn with a TimeSlotDrawable.
 */
public class TimeCircle extends View {

    private boolean showLabel;
    @ColorInt
    private int baseColor;
    @ColorInt
    private int base2Color;
    @ColorInt
    private int arcColor;
    @ColorInt
    private int arc2Color;
    @ColorInt
    private int holeColor;
    /**
     * The two lists are the two rings; each is drawn with its own base and arc colour.
     */
    private List<TimeSlot> timeSlots = new ArrayList<>();
    private List<TimeSlot> timeSlots2 = new ArrayList<>();

    public TimeCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setBaseColor(@ColorInt int baseColor, @ColorInt int base2Color) {
        this.baseColor = baseColor;
        this.base2Color = base2Color;
    }

    public void setArcColor(@ColorInt int arcColor, @ColorInt int arc2Color) {
        this.arcColor = arcColor;
        this.arc2Color = arc2Color;
    }

    public void setHoleColor(@ColorInt int holeColor) {
        this.holeColor = holeColor;
    }

    /**
     * Keeps the given lists themselves, so later changes to them show on the next draw.
     */
    public void setTimeSlots(List<TimeSlot> timeSlots, List<TimeSlot> timeSlots2) {
        this.timeSlots = timeSlots;
        this.timeSlots2 = timeSlots2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built fresh from the current fields on each draw, so nothing from an earlier draw
        // carries over.
        new TimeSlotDrawable(showLabel, baseColor, base2Color, arcColor, arc2Color, holeColor, timeSlots, timeSlots2).draw(canvas);
    }
}
