package hk.com.solderia.ischool.widget.timeslot;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A span of time within one day. On the dial a day is one turn: 00:00 is angle 0 and every minute
 * turns a quarter of a degree, so 06:00-09:00 is the arc from 90 sweeping 45.
 */
public class TimeSlot {

    private static final float DEGREE_PER_MINUTE = 360f / (24 * 60);

    public static class Arc {
        private final float startAngle;
        private final float sweepAngle;

        Arc(float startAngle, float sweepAngle) {
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }

        public float getStartAngle() {
            return startAngle;
        }

        public float getSweepAngle() {
            return sweepAngle;
        }
    }

    private final int startHour;
    private final int startMinute;
    private final int endHour;
    private final int endMinute;

    TimeSlot(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    /**
     * Reads slots written "HH:mm-HH:mm" and separated by commas, e.g. "09:00-10:30,14:00-15:00".
     * Null or empty text gives no slot.
     */
    public static List<TimeSlot> create(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        return Stream.of(text.split(","))
                .map(String::trim)
                .filterNot(TextUtils::isEmpty)
                .map(slot -> {
                    String[] times = slot.split("-");
                    String[] start = times[0].trim().split(":");
                    String[] end = times[1].trim().split(":");
                    return new TimeSlot(Integer.parseInt(start[0]), Integer.parseInt(start[1]),
                            Integer.parseInt(end[0]), Integer.parseInt(end[1]));
                })
                .toList();
    }

    /**
     * The slots without repeats, in their first order; null gives an empty list.
     */
    public static List<TimeSlot> distinct(List<TimeSlot> timeSlots) {
        return Stream.ofNullable(timeSlots).distinct().toList();
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getTotalMinute() {
        return (endHour * 60 + endMinute) - (startHour * 60 + startMinute);
    }

    public Arc getArc() {
        return new Arc((startHour * 60 + startMinute) * DEGREE_PER_MINUTE, getTotalMinute() * DEGREE_PER_MINUTE);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TimeSlot)) {
            return false;
        }
        TimeSlot that = (TimeSlot) o;
        return startHour == that.startHour && startMinute == that.startMinute
                && endHour == that.endHour && endMinute == that.endMinute;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startHour, startMinute, endHour, endMinute);
    }
}
