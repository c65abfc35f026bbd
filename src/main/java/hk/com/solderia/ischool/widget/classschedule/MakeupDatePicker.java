/*
 * Builds its header and seven-column grid in code. Every setter except the listener stores its
 * value and calls refresh, which rebuilds the whole grid for the month chosen by shownMonth.
 * Tapping an available day stores it, rebuilds the grid and notifies the listener. Days are found
 * by Date.equals on LocalDate.toDate values, so the available, holiday and selected dates must be
 * exact midnights in the default time zone.
 */
package hk.com.solderia.ischool.widget.classschedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.ischool.ui.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * A month of days for picking a make-up day, weeks starting on Sunday: only the available days
 * can be picked, holidays are in red and the selected day is on orange. The arrows move between
 * the months from the start to the end date.
 */
public class MakeupDatePicker extends LinearLayout {

    public interface OnDateChangedListener {
        /**
         * As called here, selected is always true.
         */
        void onDateChanged(MakeupDatePicker widget, CalendarDay date, boolean selected);
    }

    public static class CalendarDay {
        private final Date date;

        CalendarDay(Date date) {
            this.date = date;
        }

        public Date getDate() {
            return date;
        }
    }

    /**
     * Uses the default locale.
     */
    private final SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy");
    private final Button previous;
    private final Button next;
    private final TextView title;
    private final GridLayout grid;
    private Date startDate;
    private Date endDate;
    private Date currentDate;
    private Date selectedDate;
    /**
     * Empty until set, so before setAvailableDate every day is disabled.
     */
    private Set<Date> availableDates = Collections.emptySet();
    private Set<Date> holidays = Collections.emptySet();
    private OnDateChangedListener onDateChangedListener;

    public MakeupDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        previous = new Button(context);
        previous.setText("<");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        next = new Button(context);
        next.setText(">");
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(header);
        addView(grid);
        // Each arrow sets currentDate one month from the shown month, so later moves start from
        // there. The enabled state set in refresh keeps them within the range.
        previous.setOnClickListener(view -> setCurrentDate(new DateTime(shownMonth()).minusMonths(1).toDate()));
        next.setOnClickListener(view -> setCurrentDate(new DateTime(shownMonth()).plusMonths(1).toDate()));
    }

    public void setStartAndEndDate(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        refresh();
    }

    public void setAvailableDate(List<Date> availableDates) {
        // Copied into a set for lookups; a date with a time of day other than midnight never
        // matches.
        this.availableDates = new HashSet<>(availableDates);
        refresh();
    }

    public void setHoliday(List<Date> holidays) {
        this.holidays = new HashSet<>(holidays);
        refresh();
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        // No refresh is needed, as the listener is only read when a day is tapped.
        this.onDateChangedListener = onDateChangedListener;
    }

    public void setSelectedDate(Date selectedDate) {
        // Calling this does not notify the listener.
        this.selectedDate = selectedDate;
        refresh();
    }

    /**
     * Shows the date's month.
     */
    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
        refresh();
    }

    /**
     * The current date's month, or else the start date's, or else this month.
     */
    private Date shownMonth() {
        // Falls back in order: currentDate if DateUtils.isInvalid rejects it not, then startDate,
        // then now.
        return !DateUtils.isInvalid(currentDate) ? currentDate : startDate != null ? startDate : new Date();
    }

    private void refresh() {
        Date month = shownMonth();
        title.setText(titleFormat.format(month));
        // Enabled only while the shown month starts after startDate. If startDate falls in the
        // shown month, or is its first moment, the arrow is disabled.
        previous.setEnabled(startDate == null || DateUtils.getStartOfMonth(month).after(startDate));
        // Enabled only while the shown month ends before endDate.
        next.setEnabled(endDate == null || DateUtils.getEndOfMonth(month).before(endDate));
        // Every refresh discards all cells and their click listeners and builds them again.
        grid.removeAllViews();
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int weekday = Calendar.SUNDAY; weekday <= Calendar.SATURDAY; weekday++) {
            addCell(weekdays[weekday]);
        }
        LocalDate first = new LocalDate(month).withDayOfMonth(1);
        // Joda numbers Monday to Sunday as 1 to 7, so % 7 gives Sunday 0 blanks, Monday 1 and
        // Saturday 6.
        for (int blank = first.getDayOfWeek() % 7; blank > 0; blank--) {
            addCell("");
        }
        // Stops at the first day of the next month.
        for (LocalDate day = first; day.getMonthOfYear() == first.getMonthOfYear(); day = day.plusDays(1)) {
            Date date = day.toDate();
            TextView cell = addCell(String.valueOf(day.getDayOfMonth()));
            if (holidays.contains(date)) {
                cell.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }
            // A null selectedDate never matches.
            if (date.equals(selectedDate)) {
                cell.setBackgroundResource(R.color.orange_color);
            }
            // Unavailable days still get the holiday and selected styling above, but are dimmed
            // and cannot be tapped.
            if (!availableDates.contains(date)) {
                cell.setEnabled(false);
                cell.setAlpha(0.3f);
                continue;
            }
            cell.setOnClickListener(view -> {
                // The grid is rebuilt, moving the orange mark, before the listener is told.
                selectedDate = date;
                refresh();
                if (onDateChangedListener != null) {
                    onDateChangedListener.onDateChanged(this, new CalendarDay(date), true);
                }
            });
        }
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        grid.addView(cell, params);
        return cell;
    }
}
