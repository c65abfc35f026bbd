/*
 * A vertical list with one item for each month from January of the first year to December of the
 * last. Each init method returns a Completable that, when subscribed, builds the month list, sets
 * a new MonthAdapter and scrolls to a month. It also replaces the scroll listeners. Holidays,
 * class days and the selected day are reduced to start-of-day milliseconds, so
 * MonthViewHolder.bind can test each day cell against them by equality. shownYear is shared
 * between the first init method and its scroll listener, so only real year changes are reported.
 */
package hk.com.solderia.ischool.widget.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.ischool.ui.R;

import io.reactivex.Completable;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The months of a range of years, one under another, with the holidays marked. The listener is
 * told the year of the top month whenever it changes.
 */
public class iSchoolCalendarView extends RecyclerView {

    /**
     * Used only for the debug output of bind.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(iSchoolCalendarView.class);

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnDateSelectListener {
        /**
         * position is the adapter position of the month whose day was tapped.
         */
        void onDateSelect(Calendar calendar, int position);
    }

    public interface OnMonthScrollListener {
        /**
         * position is the adapter position of the top visible month.
         */
        void onScroll(int position);
    }

    /**
     * Kept so the scroll listeners can ask for the first visible position.
     */
    private final LinearLayoutManager layoutManager;
    private boolean debug;
    /**
     * The year last reported to the year listener; it is compared on every scroll so that repeats
     * are not reported.
     */
    private int shownYear;

    public iSchoolCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        setLayoutManager(layoutManager);
    }

    /**
     * In debug mode each month logs the days it marks.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Shows January of startYear to December of endYear, scrolled to the current month.
     *
     * @param highlightToday whether today is drawn in the accent colour
     * @param classDays      days drawn in bold; may be null
     */
    public Completable initWithCalendar(int startYear, int endYear, boolean highlightToday, Set<Date> holidays,
                                        @Nullable Set<Date> classDays, OnYearChangeListener onYearChangeListener) {
        // Nothing happens until subscribed. The action sets the adapter and listeners, so it must
        // be subscribed on the main thread.
        return Completable.fromAction(() -> {
            final List<Calendar> months = months(startYear, endYear);
            // A null classDays becomes an empty set.
            setAdapter(new MonthAdapter(months, startOfDays(holidays), startOfDays(classDays), highlightToday));

            // The year is taken from the clamped month, not from today. For example, with years Y
            // to Y+1 and today in Y+3, position is clamped to 23, December of Y+1, so Y+1 is
            // reported.
            int position = scrollTo(months, Calendar.getInstance());

            shownYear = months.get(position).get(Calendar.YEAR);
            onYearChangeListener.onYearChange(shownYear);
            // Removes the listener added by an earlier init, along with any other scroll listener
            // on this view.
            clearOnScrollListeners();
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    // onScrolled fires many times during one scroll, so the year is reported only
                    // when it differs. NO_POSITION appears when no item is laid out.
                    if (first != NO_POSITION && months.get(first).get(Calendar.YEAR) != shownYear) {
                        shownYear = months.get(first).get(Calendar.YEAR);
                        onYearChangeListener.onYearChange(shownYear);
                    }
                }
            });
        });
    }

    /**
     * Like initWithCalendar, with the selected date marked too, scrolled to its month (or else the
     * current one). A tapped day becomes the selected date and is passed on with its month's
     * position; the position of the top month is passed on whenever scrolling stops.
     */
    public Completable initForClassScheduleCalendar(int startYear, int endYear, Set<Date> holidays, Set<Date> classDays,
                                                    @Nullable Calendar selectedDate, OnDateSelectListener onDateSelectListener,
                                                    OnMonthScrollListener onMonthScrollListener) {
        return Completable.fromAction(() -> {
            final List<Calendar> months = months(startYear, endYear);
            MonthAdapter adapter = new MonthAdapter(months, startOfDays(holidays), startOfDays(classDays), false);
            // Reduced to start of day so that it equals the times computed for cells in bind.
            adapter.selectedDay = selectedDate != null ? DateUtils.getStartOfDate(selectedDate.getTime()).getTime() : null;
            adapter.onDateSelectListener = onDateSelectListener;
            setAdapter(adapter);

            // Reports the starting position once; later positions are reported only when scrolling
            // comes to rest.
            onMonthScrollListener.onScroll(scrollTo(months, selectedDate != null ? selectedDate : Calendar.getInstance()));
            clearOnScrollListeners();
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Reports once per scroll, when it becomes idle, not during a drag or fling.
                    if (newState == SCROLL_STATE_IDLE) {
                        onMonthScrollListener.onScroll(layoutManager.findFirstVisibleItemPosition());
                    }
                }
            });
        });
    }

    /**
     * Builds 12 × (endYear − startYear + 1) months, each cleared and then set to the first of its
     * month, so every time field is zero. An endYear below startYear gives an empty list.
     */
    private static List<Calendar> months(int startYear, int endYear) {
        final List<Calendar> months = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            for (int month = Calendar.JANUARY; month <= Calendar.DECEMBER; month++) {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(year, month, 1);
                months.add(calendar);
            }
        }
        return months;
    }

    /**
     * Scrolls to the month of the date, kept within the range, and returns its position.
     */
    private int scrollTo(List<Calendar> months, Calendar date) {
        // Adds 12 per year past the first plus the month index, then clamps to the list. For
        // example, March of the second year gives 12 + 2 = 14. The list must not be empty, since
        // months.get(0) is read.
        int position = Math.max(0, Math.min(months.size() - 1,
                (date.get(Calendar.YEAR) - months.get(0).get(Calendar.YEAR)) * 12 + date.get(Calendar.MONTH)));
        // An offset of 0 puts that month at the top.
        layoutManager.scrollToPositionWithOffset(position, 0);
        return position;
    }

    private static Set<Long> startOfDays(@Nullable Set<Date> dates) {
        // A null set gives an empty set.
        return Stream.ofNullable(dates)
                .map(date -> DateUtils.getStartOfDate(date).getTime())
                .collect(Collectors.toSet());
    }

    private class MonthAdapter extends Adapter<MonthViewHolder> {
        private final List<Calendar> months;
        private final Set<Long> holidays;
        private final Set<Long> classDays;
        private final boolean highlightToday;
        /**
         * Start-of-day milliseconds of the selected day, or null when none is selected.
         */
        private Long selectedDay;
        /**
         * When null, bind sets no click listeners, so days cannot be tapped.
         */
        private OnDateSelectListener onDateSelectListener;

        MonthAdapter(List<Calendar> months, Set<Long> holidays, Set<Long> classDays, boolean highlightToday) {
            this.months = months;
            this.holidays = holidays;
            this.classDays = classDays;
            this.highlightToday = highlightToday;
        }

        @NonNull
        @Override
        public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_month_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
            holder.bind(months.get(position), holidays, classDays, highlightToday, selectedDay, onDateSelectListener);
        }

        /**
         * Marks the tapped day and passes it on.
         */
        void select(Calendar day, int position) {
            // Stores the millis of the tapped cell's day, which bind already reduced to start of
            // day. notifyDataSetChanged rebinds every month, so the previous mark is cleared
            // wherever it was. The listener cannot be null here, because click listeners are only
            // set when it is not null.
            selectedDay = day.getTimeInMillis();
            notifyDataSetChanged();
            onDateSelectListener.onDateSelect(day, position);
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }

    private class MonthViewHolder extends ViewHolder {
        private final TextView txtMonth;
        private final GridLayout gridDays;
        /**
         * 42 cells give six rows of seven, enough for any month starting on Sunday: 31 days after
         * 6 blanks end at cell 37.
         */
        private final List<TextView> dayViews = new ArrayList<>();

        MonthViewHolder(View view) {
            super(view);
            txtMonth = view.findViewById(R.id.txt_month);
            gridDays = view.findViewById(R.id.grid_days);

            // The array is indexed by the Calendar weekday constants 1 to 7, which is why the loop
            // runs from SUNDAY to SATURDAY.
            String[] weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
            for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
                addCell(weekdays[i]).setTextColor(ContextCompat.getColor(view.getContext(), R.color.foreground_black_secondary));
            }
            for (int i = 0; i < 42; i++) {
                dayViews.add(addCell(""));
            }
        }

        private TextView addCell(String text) {
            TextView cell = new TextView(gridDays.getContext());
            cell.setText(text);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            // Width 0 with weight 1 shares the row equally among the cells.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            gridDays.addView(cell, params);
            return cell;
        }

        void bind(Calendar month, Set<Long> holidays, Set<Long> classDays, boolean highlightToday,
                  @Nullable Long selectedDay, @Nullable OnDateSelectListener onDateSelectListener) {
            Context context = itemView.getContext();
            txtMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));

            // Today is computed on every bind, so a month bound after midnight highlights the new
            // day.
            long today = DateUtils.getStartOfDate(new Date()).getTime();
            // The month Calendar is day 1, so this counts the blank cells before it. For example,
            // if the 1st is a Wednesday (4), offset is 3 and cell 3 shows day 1.
            int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<Integer> marked = new ArrayList<>();
            Calendar day = (Calendar) month.clone();
            for (int i = 0; i < dayViews.size(); i++) {
                TextView cell = dayViews.get(i);
                int dayOfMonth = i - offset + 1;
                // Holders are recycled, so cells outside the month must be cleared of text,
                // activation, background and click listener.
                if (dayOfMonth < 1 || dayOfMonth > days) {
                    cell.setText("");
                    cell.setActivated(false);
                    cell.setBackground(null);
                    cell.setOnClickListener(null);
                    continue;
                }
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Reduced to start of day so the value can be compared with the sets and with
                // today.
                long time = DateUtils.getStartOfDate(day.getTime()).getTime();
                boolean holiday = holidays.contains(time);
                cell.setText(String.valueOf(dayOfMonth));
                cell.setActivated(holiday);
                cell.setTypeface(null, classDays.contains(time) ? Typeface.BOLD : Typeface.NORMAL);
                // Holiday red wins over the today colour, which wins over the default text colour.
                cell.setTextColor(ContextCompat.getColor(context, holiday ? R.color.red
                        : highlightToday && time == today ? R.color.orange_color : R.color.foreground_black_primary));
                // Comparing through Long.equals treats a null selectedDay as no match.
                cell.setBackgroundResource(Long.valueOf(time).equals(selectedDay) ? R.color.orange_color : 0);
                // A clone is needed because day is changed on every pass of the loop; without it,
                // every cell would select the last day.
                Calendar selected = (Calendar) day.clone();
                cell.setOnClickListener(onDateSelectListener == null ? null
                        : view -> ((MonthAdapter) getBindingAdapter()).select(selected, getBindingAdapterPosition()));
                if (holiday || classDays.contains(time)) {
                    marked.add(dayOfMonth);
                }
            }
            if (debug) {
                LOGGER.debug("{}: marked days {}", txtMonth.getText(), marked);
            }
        }
    }
}
