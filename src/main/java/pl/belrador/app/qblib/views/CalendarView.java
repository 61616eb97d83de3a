/*
 * Draws a month as a vertical stack of rows: a header row of seven weekday cells, then week rows
 * of seven equal-width cells, padded with blank views before day 1 and after the last day. The
 * binder supplies header and day views, each given its own Calendar copy, and the static
 * monthNames array filled by initMonthNames labels CalendarDay entries. shownMonth always holds
 * the first millisecond of the shown month, and every change goes through showMonth, which
 * rebuilds the grid now or after a post and then hands the listener a copy.
 */
package pl.belrador.app.qblib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Month grid: a row of weekday headers and one row per week, each cell made by the binder.
 * The shown month changes with setCurrentDay, setCalendar, getNextMonth and getPreviousMonth,
 * which tell the change listener.
 */
public class CalendarView extends LinearLayout {

    /**
     * Shared by all instances; entries stay null until initMonthNames runs, and CalendarDay then
     * falls back to the month number.
     */
    protected static String[] monthNames = new String[12];

    /**
     * Fills the month names (stand-alone form) in the language of the context's resources.
     */
    public static void initMonthNames(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        Calendar calendar = new GregorianCalendar(locale);
        for (int i = 0; i < 12; i++) {
            // Day 1 is set before the month so a calendar on day 31 does not roll February over
            // into March and return the wrong name.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, i);
            monthNames[i] = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG_STANDALONE, locale);
        }
    }

    /**
     * Listener told of the month now shown.
     */
    public interface CalendarChanged {
        void onCalendarChanged(Calendar calendar);
    }

    /**
     * Makes the cells; a plain empty view unless overridden.
     */
    public static class EmptyCalendarBinder {

        public View getDayView(Calendar day) {
            // Null here makes addCell put a blank View in the cell.
            return null;
        }

        public View getHeaderView(Calendar day) {
            return null;
        }
    }

    /**
     * A month, shown as "name year" in the month spinner.
     */
    public static class CalendarDay {

        private final Calendar calendar;

        public CalendarDay(Calendar calendar) {
            this.calendar = calendar;
        }

        public Calendar getCalendar3() {
            return calendar;
        }

        @Override
        public String toString() {
            String name = monthNames[calendar.get(Calendar.MONTH)];
            if (name == null) {
                // With no stored name, March is shown as "3".
                name = Integer.toString(calendar.get(Calendar.MONTH) + 1);
            }
            // Only the first letter is upper-cased, so "may" becomes "May", followed by a space
            // and the year.
            return name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1) + " " + calendar.get(Calendar.YEAR);
        }
    }

    private EmptyCalendarBinder calendarBinder = new EmptyCalendarBinder();
    private CalendarChanged calendarChanged;
    private boolean asyncLoad;
    /**
     * Starts at the current month, but nothing is drawn until one of the month-changing methods
     * runs.
     */
    private Calendar shownMonth = monthStart(Calendar.getInstance());

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCalendarBinder(EmptyCalendarBinder calendarBinder) {
        this.calendarBinder = calendarBinder;
    }

    public void setCalendarChanged(CalendarChanged calendarChanged) {
        this.calendarChanged = calendarChanged;
    }

    /**
     * With async load the cells are made after the current pass of the main thread.
     */
    public void setAsyncLoad(boolean asyncLoad) {
        this.asyncLoad = asyncLoad;
    }

    /**
     * Shows the month of the given day, or of today when it is null.
     */
    public void setCurrentDay(Calendar day) {
        // The listener is always told here, even when the month does not change.
        showMonth(day != null ? day : Calendar.getInstance(), true);
    }

    /**
     * Redraws the grid for the month of the given day; the listener is told only when the month
     * changes.
     */
    public void setCalendar(Calendar calendar) {
        // Null redraws the month already shown.
        if (calendar == null) {
            calendar = shownMonth;
        }
        Calendar month = monthStart(calendar);
        // Both sides are month starts, so any day of the shown month compares equal and only
        // redraws without telling the listener.
        showMonth(month, month.getTimeInMillis() != shownMonth.getTimeInMillis());
    }

    public Calendar getNextMonth() {
        // Cloned so shownMonth is not moved before showMonth; adding a month to day 1 never
        // overflows, and December's start becomes January's start of the next year.
        Calendar month = (Calendar) shownMonth.clone();
        month.add(Calendar.MONTH, 1);
        showMonth(month, true);
        return month;
    }

    public Calendar getPreviousMonth() {
        Calendar month = (Calendar) shownMonth.clone();
        month.add(Calendar.MONTH, -1);
        showMonth(month, true);
        return month;
    }

    private void showMonth(Calendar day, boolean notify) {
        shownMonth = monthStart(day);
        if (asyncLoad) {
            // The grid is built after the current main-thread pass, so the listener below is told
            // before the new cells exist.
            post(this::buildGrid);
        } else {
            buildGrid();
        }
        if (notify && calendarChanged != null) {
            // A copy, so the listener cannot move shownMonth.
            calendarChanged.onCalendarChanged((Calendar) shownMonth.clone());
        }
    }

    private void buildGrid() {
        removeAllViews();
        // The first weekday comes from the Calendar's own locale.
        int firstDay = shownMonth.getFirstDayOfWeek();
        LinearLayout header = newRow();
        Calendar weekday = (Calendar) shownMonth.clone();
        // Steps from day 1 to the first date that falls on the first weekday, so the seven headers
        // run from that weekday onward.
        while (weekday.get(Calendar.DAY_OF_WEEK) != firstDay) {
            weekday.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 7; i++) {
            addCell(header, calendarBinder.getHeaderView((Calendar) weekday.clone()));
            weekday.add(Calendar.DAY_OF_MONTH, 1);
        }
        addView(header);

        // With Monday first (2) and day 1 on a Wednesday (4), (4 - 2 + 7) % 7 gives 2 blank cells;
        // with Sunday first (1) and day 1 on a Saturday (7) it gives 6.
        int lead = (shownMonth.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        int days = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = (Calendar) shownMonth.clone();
        LinearLayout row = newRow();
        // A full row of 7 is added and a new one started, so 2 blanks plus 31 days make 4 full
        // rows and a fifth row of 5 cells.
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell >= lead) {
                addCell(row, calendarBinder.getDayView((Calendar) day.clone()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            } else {
                addCell(row, null);
            }
            if (row.getChildCount() == 7) {
                addView(row);
                row = newRow();
            }
        }
        // A partial last row is padded to 7 blanks-included cells; when the total is a multiple of
        // 7 the fresh empty row is simply dropped.
        if (row.getChildCount() > 0) {
            while (row.getChildCount() < 7) {
                addCell(row, null);
            }
            addView(row);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addCell(LinearLayout row, View cell) {
        if (cell == null) {
            cell = new View(getContext());
        }
        // Width 0 with weight 1 makes the seven cells share the row width equally.
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private static Calendar monthStart(Calendar day) {
        // Works on a copy, so the caller's calendar is never changed.
        Calendar month = (Calendar) day.clone();
        setMonthEdge(month, true);
        return month;
    }

    /**
     * The calendar and the months on each side of it, oldest first.
     */
    public static List<CalendarDay> getMonthsAround(Calendar calendar, int count) {
        List<CalendarDay> months = new ArrayList<>();
        // Returns 2 * count + 1 month starts, so count 2 gives five months from two before to two
        // after; count 0 gives only the given month.
        for (int i = -count; i <= count; i++) {
            Calendar month = monthStart(calendar);
            month.add(Calendar.MONTH, i);
            months.add(new CalendarDay(month));
        }
        return months;
    }

    /**
     * Moves the calendar to the first (start) or last (end) millisecond of its day.
     */
    public static void setDayBoundary(Calendar calendar, boolean start) {
        // The end boundary is 23:59:59.999.
        calendar.set(Calendar.HOUR_OF_DAY, start ? 0 : 23);
        calendar.set(Calendar.MINUTE, start ? 0 : 59);
        calendar.set(Calendar.SECOND, start ? 0 : 59);
        calendar.set(Calendar.MILLISECOND, start ? 0 : 999);
    }

    /**
     * Moves the calendar to the first (start) or last (end) millisecond of its month.
     */
    public static void setMonthEdge(Calendar calendar, boolean start) {
        // The last day is read from the calendar's current month before it is set, e.g. 29 for a
        // leap-year February.
        calendar.set(Calendar.DAY_OF_MONTH, start ? 1 : calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        setDayBoundary(calendar, start);
    }

    public static boolean isToday(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        // Time of day is ignored; today is taken from the default time zone.
        return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }
}
