package pl.belrador.app.controllers.calendar.months;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.controllers.ContentScreens.settle;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import app.notification.NotificationService;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.start_section.start.StartActivity;

/** J44: the reminder of a calendar event is an alarm an hour before it; the alarm posts a notification opening the app. */
@RunWith(RobolectricTestRunner.class)
public class EventReminderTest {

    @Test
    public void theAlarmPostsANotificationThatOpensTheApp() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 5);
        CalendarController screen = CalendarControllerTest.openCalendar(activity, Calendar.getInstance());
        int row = CalendarControllerTest.titles(screen.getPresenter().getEvents()).indexOf("Oprowadzanie kuratorskie");
        screen.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.event_item_button_2).performClick();
        settle();
        assertEquals(activity.getString(R.string.you_will_be_notified), ShadowToast.getTextOfLatestToast());

        // Today 12:00 is the start, so the alarm is set for 11:00.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 11);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(at.getTimeInMillis(), alarm.triggerAtTime);

        alarms.fireAlarm(alarm);
        settle();
        Intent start = null;
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (started.getComponent().getClassName().equals(NotificationService.class.getName())) {
                start = started;
            }
        }
        Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        TestSupport.waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Oprowadzanie kuratorskie", shadowOf(shown).getContentText().toString());
        assertEquals(StartActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
