/*
 * Compound view wrapping a time circle with hour and minute labels. Its colors, two slot lists and
 * label sizes come from XML attributes in the constructor, are pushed into the inner circle in
 * onFinishInflate, and can later be replaced through setTimeSlots. The labels show the total
 * minutes of the first slot list only, split into hours and minutes.
 */
package hk.com.solderia.ischool.widget.timeslot;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.TimeClockCircleBinding;

import java.util.List;

public class TimeClockCircle extends FrameLayout {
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
    private List<TimeSlot> timeSlots;
    private List<TimeSlot> timeSlots2;
    private int hour_label_size;
    private int minute_label_size;
    private String hourLabel;
    private String minuteLabel;

    private TimeClockCircleBinding binding;

    public TimeClockCircle(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public TimeClockCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read before inflating, so the fields hold their values by the time
        // onFinishInflate uses them; the binding inflates its children into this FrameLayout.
        setAttribute(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = TimeClockCircleBinding.inflate(inflater, this);
    }

    private void setAttribute(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeClockCircle, defStyle, 0);
        // Defaults when an attribute is unset: both base colors are opaque red, both arc colors
        // opaque green, and the hole is black at alpha 0xAA; the slot lists are parsed by
        // TimeSlot.create from string attributes.
        baseColor = typedArray.getColor(R.styleable.TimeClockCircle_base_color, Color.argb(0xFF, 0xFF, 0x0, 0x0));
        base2Color = typedArray.getColor(R.styleable.TimeClockCircle_base2_color, Color.argb(0xFF, 0xFF, 0x0, 0x0));
        arcColor = typedArray.getColor(R.styleable.TimeClockCircle_arc_color, Color.argb(0xFF, 0x0, 0xFF, 0x0));
        arc2Color = typedArray.getColor(R.styleable.TimeClockCircle_arc2_color, Color.argb(0xFF, 0x0, 0xFF, 0x0));
        holeColor = typedArray.getColor(R.styleable.TimeClockCircle_hole_color, Color.argb(0xAA, 0x0, 0x0, 0x0));
        timeSlots = TimeSlot.create(typedArray.getString(R.styleable.TimeClockCircle_time_slots));
        timeSlots2 = TimeSlot.create(typedArray.getString(R.styleable.TimeClockCircle_time_slots2));
        // The label size defaults are raw pixels, 20 and 14, since getDimensionPixelSize returns
        // its default unchanged.
        hour_label_size = typedArray.getDimensionPixelSize(R.styleable.TimeClockCircle_hour_label_size, 20);
        minute_label_size = typedArray.getDimensionPixelSize(R.styleable.TimeClockCircle_minute_label_size, 14);
        // The TypedArray has to be recycled after the last read.
        typedArray.recycle();

        // These are templates that LanguageUtils.getTitleWithArgs fills with the number;
        // setTimeSlots replaces them.
        hourLabel = "%@1h";
        minuteLabel = "%@1m";
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        binding.timeCircle.setShowLabel(true);
        binding.timeCircle.setBaseColor(baseColor, base2Color);
        binding.timeCircle.setArcColor(arcColor, arc2Color);
        binding.timeCircle.setHoleColor(holeColor);
        binding.timeCircle.setTimeSlots(timeSlots, timeSlots2);
        setLabel();
    }

    @Override
    public void invalidate() {
        binding.timeCircle.invalidate();
        setLabel();
    }

    private void setLabel() {
        binding.hourLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, hour_label_size);
        binding.minuteLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, minute_label_size);
        // A null list gives an empty stream and a sum of 0. Example: slots totalling 150 minutes
        // show 2 hours (150 / 60) and 30 minutes (150 % 60).
        int sum = Stream.ofNullable(timeSlots).mapToInt(TimeSlot::getTotalMinute).sum();
        int hour = sum / 60;
        int minute = sum % 60;
        binding.hourLabel.setText(LanguageUtils.getTitleWithArgs(hourLabel, String.valueOf(hour)));
        binding.minuteLabel.setText(LanguageUtils.getTitleWithArgs(minuteLabel, String.valueOf(minute)));
    }

    public void setTimeSlots(List<TimeSlot> timeSlots, List<TimeSlot> timeSlots2, String hourLabel, String minuteLabel) {
        // The lists are passed through TimeSlot.distinct, and those same results feed both the
        // circle and the label total.
        this.timeSlots = TimeSlot.distinct(timeSlots);
        this.timeSlots2 = TimeSlot.distinct(timeSlots2);
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
        binding.timeCircle.setTimeSlots(this.timeSlots, this.timeSlots2);
        invalidate();
    }

    public void setHour_label_size(int size) {
        // The stored size is also reapplied by every later setLabel.
        this.hour_label_size = size;
        binding.hourLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, hour_label_size);
    }

    public void setMinute_label_size(int size) {
        this.minute_label_size = size;
        binding.minuteLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, minute_label_size);
    }
}
