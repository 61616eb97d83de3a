package pl.belrador.app.controllers.calendar.months;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.controllers.ContentScreens.settle;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;
import static pl.belrador.app.controllers.InfoScreens.rows;

import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api2.ApiClient;
import app.api2.ApiService;
import io.realm.Realm;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.calendar.details.EventController;
import pl.belrador.app.controllers.calendar.months.model.CalendarEvent;
import pl.belrador.app.qblib.views.CalendarView;

/** J16: the calendar (module 5) lists the events of the month it shows, and opens their details. */
@RunWith(RobolectricTestRunner.class)
public class CalendarControllerTest {

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /** What calendar/list answers for the whole month of the day. */
    static List<String> servedFor(Calendar day) {
        Calendar edge = (Calendar) day.clone();
        JsonObject body = new JsonObject();
        body.addProperty("uuid", "device");
        body.addProperty("lang", "pl");
        CalendarView.setMonthEdge(edge, true);
        body.addProperty("date_start", DAY.format(edge.getTime()));
        CalendarView.setMonthEdge(edge, false);
        body.addProperty("date_end", DAY.format(edge.getTime()));
        try {
            return titles(ApiClient.createService(ApiService.class).fetchCalendar(body).execute().body());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static List<String> titles(List<CalendarEvent> events) {
        List<String> titles = new ArrayList<>();
        for (CalendarEvent event : events) {
            titles.add(event.getTitle());
        }
        return titles;
    }

    static CalendarController openCalendar(MainActivity activity, Calendar month) {
        List<String> served = servedFor(month);
        return waitForTop(activity, CalendarController.class, s -> s.getPresenter().getEvents() != null
                && titles(s.getPresenter().getEvents()).equals(served) && rows(s.recyclerView) == served.size() + 1);
    }

    /** Taps the row of the event with this title and waits for its details. */
    static EventController openEvent(MainActivity activity, CalendarController screen, String title) {
        int row = titles(screen.getPresenter().getEvents()).indexOf(title);
        screen.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.main_event_container).performClick();
        return waitForTop(activity, EventController.class, s -> ((TextView) s.getView().findViewById(R.id.title)).length() > 0);
    }

    @Test
    public void listsTheShownMonthAndOpensAnEvent() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 5);
        Calendar today = Calendar.getInstance();
        CalendarController screen = openCalendar(activity, today);
        List<String> shown = titles(screen.getPresenter().getEvents());
        assertTrue(shown.contains("Oprowadzanie kuratorskie"));
        // 35 days back and 75 days ahead are always other months.
        assertFalse(shown.contains("Dzień otwarty"));
        assertFalse(shown.contains("Jarmark rękodzieła"));

        screen.getView().findViewById(R.id.incButton).performClick();
        Calendar next = (Calendar) today.clone();
        next.add(Calendar.MONTH, 1);
        openCalendar(activity, next);
        screen.getView().findViewById(R.id.decButton).performClick();
        openCalendar(activity, today);

        EventController event = openEvent(activity, screen, "Oprowadzanie kuratorskie");
        assertEquals("Oprowadzanie kuratorskie", ((TextView) event.getView().findViewById(R.id.title)).getText().toString());
        event.getView().findViewById(R.id.icon1).performClick();
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Oprowadzanie kuratorskie", insert.getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void withoutTheServerTheStoredEventsOfTheMonthAreListed() throws IOException {
        MainActivity activity = ContentScreens.startMain();
        // The events stored by the offline download (offline/calendar/list, J36).
        JsonObject body = new JsonObject();
        body.addProperty("uuid", "device");
        body.addProperty("lang", "pl");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(ApiClient.createService(ApiService.class).fetchOfflineCalendar(body).execute().body());
        realm.commitTransaction();
        realm.close();
        ContentScreens.openModule(activity, 5);
        Calendar today = Calendar.getInstance();
        CalendarController screen = openCalendar(activity, today);

        // The request for the month fails (no connection): the stored events of the month are shown.
        screen.getPresenter().setEvents(null);
        Calendar edge = (Calendar) today.clone();
        CalendarView.setMonthEdge(edge, true);
        long start = edge.getTimeInMillis();
        CalendarView.setMonthEdge(edge, false);
        new EventsCallback(screen.getPresenter(), screen, DAY.format(start), start, edge.getTimeInMillis()).onFailure(null, new IOException("offline"));
        settle();
        assertEquals(servedFor(today), titles(screen.getPresenter().getEvents()));
        assertEquals(servedFor(today).size() + 1, rows(screen.recyclerView));
    }
}
