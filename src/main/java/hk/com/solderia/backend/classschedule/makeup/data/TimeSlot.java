package hk.com.solderia.backend.classschedule.makeup.data;

import android.text.TextUtils;

import java.util.Date;
import java.util.Objects;

/**
 * A session a class can be moved to: its day, start time, classroom and instructors. Two slots are
 * the same session when their day and time are.
 */
public class TimeSlot {

    private Date date;
    private String time;
    private String classroom;
    private String instructor;
    private String sinstructor;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getSinstructor() {
        return sinstructor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeSlot && Objects.equals(date, ((TimeSlot) o).date) && TextUtils.equals(time, ((TimeSlot) o).time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, time);
    }

    /**
     * The text the time picker shows for the slot.
     */
    @Override
    public String toString() {
        return time;
    }
}
