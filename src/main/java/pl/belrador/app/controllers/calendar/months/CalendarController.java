/*
 * Drives the month calendar screen: a CalendarView grid inside a collapsing app bar, a spinner of
 * nearby months and a RecyclerView of that month's events. The arrow buttons step CalendarView by
 * a month. Month changes reported through the calendarChanged callback refill the spinner and
 * store month and year in fields and preferences. A spinner pick runs updateDateRange, which asks
 * MonthPresenter to load the month. The presenter answers through showContent or showEmptyState,
 * which keep the events in EventsViewState and reset the grid. In the grid, createCellView
 * underlines days that have events and turns day taps into presenter filtering.
 */
package pl.belrador.app.controllers.calendar.months;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.android.material.appbar.AppBarLayout;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api2.ApiClient;
import app.api2.ApiService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.calendar.months.model.EventsViewState;
import pl.belrador.app.controllers.calendar.months.recyclerview.EventsAdapter;
import pl.belrador.app.qblib.views.CalendarView;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.ColorPair;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserPreferences;
import pl.belrador.app.views.CustomSpinner;

public class CalendarController
        extends MvpViewStateController<CalendarMonthView, MonthPresenter, EventsViewState>
        implements CalendarMonthView {

    /**
     * True when the last tapped day cell was today's; that cell's active icon is then left in
     * place instead of being reset on the next selection.
     */
    private Boolean todaySelected = false;

    /**
     * Styles spinner rows: dropdown rows get the alternative color background, and both the closed
     * view and the dropdown rows get the regular font.
     */
    private class MonthAdapter extends ArrayAdapter {

        public MonthAdapter(@NonNull Context context, int resource, @NonNull List objects) {
            super(context, resource, objects);
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            //Adapter dla spinnera
            View view = super.getView(position, convertView, parent);
            view.setBackgroundColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));
            if (view instanceof TextView) {
                UiStyles.applyFont(UiStyles.FontWeight.regular, (TextView) view);
            }
            return view;
        }

        /**
         * The cast requires the root of R.layout.month_item to be a TextView, which ArrayAdapter
         * built with only a resource id also expects.
         */
        @NonNull
        @Override
        public TextView getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            //Dodanie fonta do spinnera
            TextView view = (TextView) super.getView(position, convertView, parent);
            UiStyles.applyFont(UiStyles.FontWeight.regular, view);
            return view;
        }
    }

    @BindView(R.id.toolbar)
    protected Toolbar toolbar; //Toolbar ma ustawiany height dla pull down
    @BindView(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.calendarView)
    protected CalendarView calendarView; //Właściwa forma do pull down
    @BindView(R.id.incButtonSVG)
    protected SVGImageView incButtonSVG; //Strzałka przejścia do kolejnego miesiąca pod CalendarView na pull down
    @BindView(R.id.decButtonSVG)
    protected SVGImageView dscButtonSVG; //Strzałka cofnięcia do poprzedniego miesiąca pod CalendarView na pull down
    @BindView(R.id.recyclerView) //Lista zdarzeń. Wywoływana przy każdorazowej zmianie daty, by wyświetlić events w danym miesiącu
    protected RecyclerView recyclerView;
    @BindView(R.id.spinner)
    protected CustomSpinner spinner; //Listwa miesięcy do wyboru
    @BindView(R.id.constantLayout)
    protected View constantLayout; //Widok z miesiącem, rokiem oraz strzałkami
    //UserPreferences
    private UserPreferences preferences;
    //Spinner adapter
    private MonthAdapter adapter;
    /**
     * Last spinner day applied; picking an item with the same toString() again is ignored, so no
     * reload happens.
     */
    private CalendarView.CalendarDay selectedItem;
    /**
     * Month picked in the spinner or restored from preferences; showContent and showEmptyState
     * reset the grid to it.
     */
    private Calendar selectedCalendar;
    /**
     * Month and year last reported by calendarChanged; day taps combine them with the tapped day
     * number to build the date.
     */
    private int month;
    private int year;
    //Obecnie wyświetlany zakres
    private long rangeStartMillis;
    /**
     * Together with rangeStartMillis, the last range sent to loadEvents; both start at 0.
     */
    private long rangeEndMillis;
    /**
     * Icon view of the last tapped day, reset to a plain background when another day or month is
     * chosen.
     */
    private SVGImageView lastSelectedSvg;

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        Context ctx = view.getContext();

        // One fixed color is used for both the click and the pictogram state of the two arrow
        // icons.
        ColorPair cp = new ColorPair();
        cp.setColorClick("#bababa");
        cp.setColorPictogram("#bababa");

        //Ustawiamy strzałki wychodzące z calendarView
        pl.belrador.app.utils.UiStyles.setSizedFileBackgroundWithCallback(ctx, dscButtonSVG, AppConfig.getIconFile(Icon.i_arrow_left), (int) getResources().getDimension(R.dimen.arrow_calendar), (int) getResources().getDimension(R.dimen.arrow_calendar), cp);
        pl.belrador.app.utils.UiStyles.setSizedFileBackgroundWithCallback(ctx, incButtonSVG, AppConfig.getIconFile(Icon.i_arrow_right), (int) getResources().getDimension(R.dimen.arrow_calendar), (int) getResources().getDimension(R.dimen.arrow_calendar), cp);

        preferences = new UserPreferences(ctx);//Preferencje usera
        // Every grid cell comes from createCellView through this binder.
        calendarView.setCalendarBinder(new CalendarCellBinder(this));
        //Po zmianie miesiąca zapisywany obecny
        calendarView.setCalendarChanged(calendar -> {
                    populateSpinner(calendar);
                    appBarLayout.setExpanded(true, true);
                    // Kept in fields for day taps and in preferences for restoreLastDate on the
                    // next attach.
                    month = calendar.get(Calendar.MONTH);
                    year = calendar.get(Calendar.YEAR);
                    preferences.put(UserPreferences.PreferenceKey.CAL_YEAR, year);
                    preferences.put(UserPreferences.PreferenceKey.CAL_MONTH, month);
                }
        );
        //Ustawiamy, aby dane ładować asynchronicznie
        calendarView.setAsyncLoad(true);
        restoreLastDate();
        /**
         * Ustawienie wysokości listwy, by CalendarView nie przysłaniało listwy
         */
        constantLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));
        //Wygaszanie CalendarView przy zwijaniu appBar
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Fades the grid as the app bar collapses. The fade distance is the grid height minus
            // the fixed bar's height, and the offset is clamped to it; off * 100 / ratio / 100f
            // equals off / ratio. For a 600 px grid and a 100 px bar, ratio is 500, so an offset
            // of -250 gives alpha 0.5 and -600 gives alpha 0.
            if (verticalOffset >= 0) {
                calendarView.setAlpha(1f);
            } else {
                float ratio = calendarView.getHeight() - constantLayout.getHeight();
                float off = (float) (-verticalOffset);
                off = off > ratio ? ratio : off;
                float off2 = off * 100 / ratio / 100f; //proportions
                calendarView.setAlpha(1f - off2);
            }
        });
    }

    /**
     * Funkcja ustawiająca widok spinnera
     *
     * @param calendar obecnie wyświetlany miesiąc
     */
    private void populateSpinner(Calendar calendar) {
        // Rebuilt from scratch on every calendarChanged callback; with an odd count such as 11,
        // getCount() / 2 = 5 lands exactly on the middle item.
        List<CalendarView.CalendarDay> months = CalendarView.getMonthsAround(calendar, 5);
        adapter = new MonthAdapter(getRouter().getActivity(), R.layout.month_item, months);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        //Domyślnie wybrany jest środek
        spinner.setSelection(adapter.getCount() / 2);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Calendar nie ma obecnie eventów
     * Events są czyszczone, adapter ustawiany na null, kalendarz ustawiany na wybraną datę
     */
    @Override
    public void showEmptyState() {
        // recyclerView is nulled by the binding's unbind, so presenter callbacks that arrive after
        // that change nothing.
        if (recyclerView != null) {
            if (getPresenter().getEvents() != null)
                getPresenter().getEvents().clear();
            // With the adapter removed, refreshList does nothing until showContent sets a new one.
            recyclerView.setAdapter(null);
            calendarView.setCalendar(selectedCalendar);
        }
    }

    /**
     * Eventy z presentera zapisywane są w view state, po czym ustawiany jest adapter listy
     */
    @Override
    public void showContent() {
        if (recyclerView != null) {
            // The presenter's lists are copied into the view state so onViewStateInstanceRestored
            // can hand them back to the presenter later.
            getViewState().setEvents(getPresenter().getEvents());
            getViewState().setEventsByDate(getPresenter().getEventsByDate());
            recyclerView.setAdapter(new EventsAdapter(getPresenter(), getActivity()));
            LinearLayoutManager layout = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layout);
            calendarView.setCalendar(selectedCalendar);
        }
    }

    @Override
    public void makeToast(String msg) {
        // Shows the message in a custom dialog; tapping either the button or anywhere on the
        // content closes it.
        View child = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_toast, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();
        Button createNo = (AppCompatButton) child.findViewById(R.id.exit_no);
        TextView exitText = child.findViewById(R.id.exit_text);
        exitText.setText(msg);
        createNo.setOnClickListener(v -> dialog.dismiss());
        child.setOnClickListener(v -> dialog.dismiss());
        UiStyles.applyFont(UiStyles.FontWeight.bold, exitText, createNo);
        dialog.setView(child);
        dialog.show();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Odświeża listę
     */
    @Override
    public void refreshList() {
        // Rebuilds the adapter only when one is already set, so after showEmptyState the list
        // stays empty until showContent runs.
        if (recyclerView != null) {
            if (recyclerView.getAdapter() != null)
                recyclerView.setAdapter(new EventsAdapter(getPresenter(), getActivity()));
        }
    }

    @NonNull
    @Override
    public MonthPresenter createPresenter() {
        // Each presenter gets a new empty HashMap and an ApiService built by ApiClient.
        return new MonthPresenter(new HashMap<>(), ApiClient.createService(ApiService.class));
    }

    @Override
    public EventsViewState createViewState() {
        return new EventsViewState();
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Binding right after inflation fills every @BindView field, and onAttach relies on those
        // fields.
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    /**
     * Builds one grid cell. Header cells show the first letter of the locale's full weekday name,
     * upper-cased. Day cells show the day number and mark today with the active icon. Days that
     * have events get the number underlined, in bold and in light orange. Only cells whose text is
     * numeric get a tap listener, which leaves header letters untappable.
     */
    final View createCellView(Calendar calendar, boolean isHeaderView) {
        //Stworzenie indywidualnego view z data calendarView
        View cellView = LayoutInflater.from(getActivity()).inflate(R.layout.calendar_item, null, false);
        SVGImageView svgImageView = cellView.findViewById(R.id.svgImageView);
        TextView textView = cellView.findViewById(R.id.textView);
        UiStyles.applyFont(UiStyles.FontWeight.regular, textView);
        if (isHeaderView) {
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.getDefault());
            String dayOfTheWeek = simpleDateformat.format(calendar.getTime()).substring(0, 1).toUpperCase(Locale.getDefault());
            if (!TextUtils.isEmpty(dayOfTheWeek))
                textView.setText(dayOfTheWeek);
        } else {
            String dayNumber = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
            if (!TextUtils.isEmpty(dayNumber))
                textView.setText(dayNumber);

            // Both calls mutate the passed calendar: first to the start, then to the end of the
            // cell's day.
            CalendarView.setDayBoundary(calendar, true);
            CalendarView.setDayBoundary(calendar, false);
            //Jeśli to dzisiejsza data
            if (CalendarView.isToday(calendar)) {
                //Ustawiamy, to co ma być wyświetlane w CalendarView
                pl.belrador.app.utils.UiStyles.setFileBackground(getApplicationContext(), svgImageView, AppConfig.getIconFile(Icon.i_calendar_day_active));
            }
            if (getPresenter().hasEventOn(calendar) && !TextUtils.isEmpty(dayNumber)) {
                SpannableString spanString = new SpannableString(dayNumber);
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                textView.setText(spanString);
                UiStyles.applyFont(UiStyles.FontWeight.bold, textView);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.citypark_light_orange));
            }
        }
        //Klikalne są tylko komórki z numerem dnia
        if (textView.getText().toString().matches("-?\\d+(\\.\\d+)?")) {
            svgImageView.setOnClickListener(v -> {
                Calendar selectedCalendar = Calendar.getInstance();
                // Uses the month and year fields, not the cell's own calendar, so the date is
                // built in the month last reported by calendarChanged; hour, minute and second are
                // set to 0.
                selectedCalendar.set(year, month, Integer.valueOf(textView.getText().toString()), 0, 0, 0);//Ustawienie kalendarza na obecnie wybrany dzien
                getPresenter().filterByDate(selectedCalendar.getTimeInMillis());
                // Clears the previously tapped cell's icon, unless that cell was today's, which
                // keeps its active-day icon.
                if (lastSelectedSvg != null && !todaySelected) {
                    pl.belrador.app.utils.UiStyles.setScaledFileBackground(getActivity(), lastSelectedSvg, null, null, 100, 100);
                }
                todaySelected = false;
                Calendar today = Calendar.getInstance();
                // Today's cell only sets the flag and keeps its icon; any other day gets the
                // selection icon, tinted with the app config's other-elements colors.
                if (Integer.valueOf(textView.getText().toString()) == today.get(Calendar.DAY_OF_MONTH) && month == today.get(Calendar.MONTH) && year == today.get(Calendar.YEAR)) {
                    todaySelected = true;
                } else {
                    AppConfig appConfig = ThisApplication.getSettings().getAppInfo();
                    pl.belrador.app.utils.UiStyles.setSizedFileBackgroundWithCallback(getActivity(), svgImageView, AppConfig.getIconFile(Icon.i_calendar_day), 100, 100, appConfig.getOthersElements());
                }
                // Remembered so that the next tap or spinner pick can reset it.
                lastSelectedSvg = svgImageView;

            });
        }
        return cellView;
    }

    @Override
    public void onNewViewStateInstance() {
        // Posts IntValue events on the default EventBus for subscribers outside this controller;
        // the same three values are posted when a state is restored without being retained.
        EventBus.getDefault().post(new IntValue(6));
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(15));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the state was not retained in memory, the events saved in the view state are copied
        // into the presenter, the month range is checked for reload and the list is rebuilt. This
        // copy happens only if the presenter's lists are already non-null.
        if (!instanceStateRetained) {
            EventBus.getDefault().post(new IntValue(6));
            EventBus.getDefault().post(new IntValue(14));
            EventBus.getDefault().post(new IntValue(15));
            if (getPresenter().getEvents() != null && getPresenter().getEventsByDate() != null) {
                getPresenter().setEvents(getViewState().getEvents());
                getPresenter().setEventsByDate(getViewState().getEventsByDate());
                updateDateRange(selectedCalendar);
                showContent();
            }
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        EventBus.getDefault().post(new IntValue(6));
        EventBus.getDefault().post(new IntValue(3));
        EventBus.getDefault().post(new IntValue(13));
    }

    /**
     * The text arrow and the SVG arrow for each direction make the same CalendarView call.
     */
    @OnClick(R.id.incButton)
    public void onIncButtonClick() {
        //Przekazanie informacji o zmianie miesiąca
        calendarView.getNextMonth();
    }

    @OnClick(R.id.incButtonSVG)
    public void onIncButtonClickSVG() {
        calendarView.getNextMonth();
    }

    @OnClick(R.id.decButton)
    public void onDecButtonClick() {
        //Przekazanie informacji o zmianie miesiąca
        calendarView.getPreviousMonth();
    }

    @OnClick(R.id.decButtonSVG)
    public void onDecButtonClickSVG() {
        calendarView.getPreviousMonth();
    }

    @OnItemSelected(R.id.spinner)
    public void onSpinnerItemSelected(int position) {
        // Rows that are not CalendarDay items are ignored.
        if (!(adapter.getItem(position) instanceof CalendarView.CalendarDay))
            return;

        CalendarView.CalendarDay day = (CalendarView.CalendarDay) adapter.getItem(position);
        Calendar calendar = day.getCalendar3();

        // The same day as last time, compared by toString(), returns before any reload.
        if (selectedItem != null && selectedItem.toString().equals(day.toString())) {
            return;
        }

        selectedItem = day;
        selectedCalendar = calendar;


        // Loads events for the picked month unless that range was the last one loaded.
        updateDateRange(calendar);

        //Clear last selected icon to normal
        if (lastSelectedSvg != null && !todaySelected) {
            pl.belrador.app.utils.UiStyles.setScaledFileBackground(getRouter().getActivity(), lastSelectedSvg, null, null, 100, 100);
        }
    }

    @Override
    public void onDestroy() {
        // Both arrow views are null after unbind, and their SVGs are then not cleared.
        if (dscButtonSVG != null && incButtonSVG != null) {
            dscButtonSVG.clearSvg();
            incButtonSVG.clearSvg();
        }
        super.onDestroy();
    }

    //Przywrócenie ostatnio wyświetlanego miesiąca z preferencji
    public void restoreLastDate() {
        // These locals shadow the month and year fields, which stay unchanged here. If either
        // stored value is 0, setCurrentDay receives null instead of a date.
        int year = preferences.getInt(UserPreferences.PreferenceKey.CAL_YEAR);
        int month = preferences.getInt(UserPreferences.PreferenceKey.CAL_MONTH);
        Log.d("ControllerCalendar", "setLastDate: year: " + year + " month: " + month);
        if (year != 0 && month != 0) {
            selectedCalendar = new GregorianCalendar(year, month, 1);
            calendarView.setCurrentDay(new GregorianCalendar(year, month, 1));
        } else {
            calendarView.setCurrentDay(null);
        }
    }

    private void updateDateRange(Calendar calendar) {
        // Takes the millis at the start edge and then at the end edge of the calendar's month. A
        // load is sent only when both values differ from the last loaded pair, and the pair is
        // then updated.
        CalendarView.setMonthEdge(calendar, true);
        long fromDate = calendar.getTimeInMillis();
        CalendarView.setMonthEdge(calendar, false);
        long toDate = calendar.getTimeInMillis();
        if (rangeStartMillis != fromDate && rangeEndMillis != toDate) {
            getPresenter().loadEvents(fromDate, toDate);
            rangeStartMillis = fromDate;
            rangeEndMillis = toDate;

        }
    }
}
