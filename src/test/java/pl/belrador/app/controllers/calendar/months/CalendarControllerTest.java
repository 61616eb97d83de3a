/*
 * Opens the calendar of dashboard module 5 and compares its presenter's events with what the
 * calendar endpoint returns for the same month, fetched directly through app.api by servedFor.
 * showing waits on both the presenter's events and the recycler's row count, so assertions run
 * only once the list is bound. The second test follows a reminder. The row's button schedules an
 * alarm, which the test fires through ShadowAlarmManager. The test then finds the
 * NotificationService start that followed, runs that service by hand and inspects the posted
 * notification and its content intent.
 */
package pl.belrador.app.controllers.calendar.months;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.text;
import static pl.belrador.app.TestSupport.waitUntil;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import app.notification.NotificationService;
import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.calendar.details.EventController;
import pl.belrador.app.controllers.calendar.months.model.CalendarEvent;
import pl.belrador.app.qblib.views.CalendarView;
import pl.belrador.app.start_section.start.StartActivity;

/**
 * J16: the calendar (module 5) lists the events of the month it shows and opens their details. J44: an event's
 * reminder is an alarm an hour before it, which posts a notification opening the app.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarControllerTest {

    /**
     * Formats the date_start and date_end request values in year-month-day form.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Rule
    public final MainScreens app = new MainScreens();

    /** The titles calendar/list answers for the whole month of the day. */
    public static List<String> servedFor(MainScreens app, Calendar day) throws IOException {
        // The clone leaves the caller's Calendar unchanged while setMonthEdge moves the copy first
        // to the month's start edge and then to its end edge.
        Calendar edge = (Calendar) day.clone();
        JsonObject body = new JsonObject();
        body.addProperty("uuid", "device");
        body.addProperty("lang", "pl");
        CalendarView.setMonthEdge(edge, true);
        body.addProperty("date_start", DAY.format(edge.getTime()));
        CalendarView.setMonthEdge(edge, false);
        body.addProperty("date_end", DAY.format(edge.getTime()));
        // execute() runs the call synchronously on the test thread, and the titles keep the order
        // the server returned.
        return titles(app.api.fetchCalendar(body).execute().body());
    }

    private static List<String> titles(List<CalendarEvent> events) {
        List<String> titles = new ArrayList<>();
        for (CalendarEvent event : events) {
            titles.add(event.getTitle());
        }
        return titles;
    }

    /** Waits until the calendar lists these events (and its header row). */
    public static CalendarController showing(MainScreens app, List<String> events) {
        // The recycler holds one row more than there are events; for example, 3 events give 4
        // rows. Checking the presenter's titles and the row count together shows the list is
        // bound, not only loaded.
        return app.top(CalendarController.class, s -> s.getPresenter().getEvents() != null
                && titles(s.getPresenter().getEvents()).equals(events) && rows(s.recyclerView) == events.size() + 1);
    }

    private CalendarController openCalendar() throws IOException {
        app.start();
        app.tapModule(5);
        // The calendar opens on the current month, so the expected titles come from a request for
        // today's month.
        return showing(app, servedFor(app, Calendar.getInstance()));
    }

    private static View row(CalendarController screen, String title) {
        // Looks the row up by the event's index in the presenter's list.
        int row = titles(screen.getPresenter().getEvents()).indexOf(title);
        return screen.recyclerView.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void listsTheShownMonthAndOpensAnEvent() throws IOException {
        CalendarController screen = openCalendar();
        List<String> shown = titles(screen.getPresenter().getEvents());
        // In the served data this event falls in the current month.
        assertTrue(shown.contains("Oprowadzanie kuratorskie"));
        // 35 days back and 75 days ahead are always other months.
        assertFalse(shown.contains("Dzień otwarty"));
        assertFalse(shown.contains("Jarmark rękodzieła"));

        // incButton moves one month ahead and decButton one back; each time the list must equal
        // what the server serves for that month.
        screen.getView().findViewById(R.id.incButton).performClick();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        showing(app, servedFor(app, next));
        screen.getView().findViewById(R.id.decButton).performClick();
        // Going back brings the same titles in the same order as on first opening.
        showing(app, shown);

        row(screen, "Oprowadzanie kuratorskie").findViewById(R.id.main_event_container).performClick();
        EventController event = app.top(EventController.class, s -> text(s.getView(), R.id.title).length() > 0);
        assertEquals("Oprowadzanie kuratorskie", text(event.getView(), R.id.title));
        event.getView().findViewById(R.id.icon1).performClick();
        // The icon hands off to the system calendar: an ACTION_INSERT intent on
        // CalendarContract.Events with the title as an extra, recorded by the shadow without
        // launching anything.
        Intent insert = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Oprowadzanie kuratorskie", insert.getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void theReminderAlarmPostsANotificationThatOpensTheApp() throws IOException {
        row(openCalendar(), "Oprowadzanie kuratorskie").findViewById(R.id.event_item_button_2).performClick();
        settle();
        // The toast confirms the reminder was accepted before the alarm is examined.
        assertEquals(app.context.getString(R.string.you_will_be_notified), ShadowToast.getTextOfLatestToast());

        // Today 12:00 is the start, so the alarm is set for 11:00.
        Calendar at = Calendar.getInstance();
        // The start of 12:00 minus one hour gives 11:00:00.000 today; seconds and milliseconds are
        // zeroed because the trigger time must match to the millisecond.
        at.set(Calendar.HOUR_OF_DAY, 11);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        ShadowAlarmManager alarms = shadowOf(app.context.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(at.getTimeInMillis(), alarm.triggerAtTime);

        // fireAlarm sends the alarm's intent, and settle lets its receiver run and start
        // NotificationService.
        alarms.fireAlarm(alarm);
        settle();
        Intent start = null;
        // Keeps the last start of NotificationService and skips any other services started
        // meanwhile.
        for (Intent started : shadowOf(app.context).getAllStartedServices()) {
            if (started.getComponent().getClassName().equals(NotificationService.class.getName())) {
                start = started;
            }
        }
        // Robolectric records service starts without running them, so the service is built from
        // the recorded intent and given one start command, with flags 0 and start id 1.
        Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        NotificationManager notifications = app.context.getSystemService(NotificationManager.class);
        // The notification is posted after startCommand returns, so the test polls for it.
        waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Oprowadzanie kuratorskie", shadowOf(shown).getContentText().toString());
        // The content intent targets StartActivity, so tapping the notification opens the app at
        // its start screen.
        assertEquals(StartActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
