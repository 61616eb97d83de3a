/*
 * Displays one event row and sets up its actions: a tap opens the event details screen, one icon
 * adds the event to the device calendar, and the other schedules a reminder one hour before the
 * start. For a real event the presenter calls bindEvent, setExpired, setLead, setTitle and
 * openEventDetails in that order, and clear for the trailing blank row. Text and visibility
 * changes are posted through runOnUiThread on the context, which therefore has to be a
 * MainActivity.
 */
package pl.galvafen.app.controllers.calendar.months.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.controller.ScreenConfig;
import app.startup.App;
import app.ui.calendar.SvgImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.calendar.details.EventController;
import pl.galvafen.app.controllers.calendar.months.CalendarPresenter;
import pl.galvafen.app.controllers.calendar.months.model.EventItem;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class EventHolder extends RecyclerView.ViewHolder implements EventView {

    @BindView(R.id.graph)
    protected SvgImageView calendar;
    @BindView(R.id.graph_wrap)
    protected SvgImageView notify;
    @BindView(R.id.guide_vert)
    protected TextView title;
    @BindView(R.id.group)
    protected TextView expired;
    @BindView(R.id.group_divider)
    protected TextView lead;
    @BindView(R.id.exhibition_item_photo)
    protected View divider;
    @BindView(R.id.menu_item_7)
    protected View mainContainer;
    @BindView(R.id.grid_layout)
    protected View container;
    @BindView(R.id.groups)
    protected View options;
    private CalendarPresenter presenter;
    private Context context;
    private Integer position;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Views are bound before any styling. The divider and options get the theme's alternative
     * colour, and the three texts get a scaled size plus light, bold and regular fonts.
     */
    public EventHolder(View view, Context mainActivity, CalendarPresenter presenter) {
        super(view);
        ButterKnife.bind(this, view);
        context = mainActivity;
        this.presenter = presenter;
        divider.setBackgroundColor(Tools.getColor(itemView.getContext(), Tools.ThemeColor.alternativeColor));
        options.setBackgroundColor(Tools.getColor(options.getContext(), Tools.ThemeColor.alternativeColor));
        Tools.scaleTextSize(itemView.getContext(), 1.0F, new TextView[]{expired, title, lead});
        Tools.applyFont(Tools.FontStyle.light, lead);
        Tools.applyFont(Tools.FontStyle.bold, title);
        Tools.applyFont(Tools.FontStyle.regular, expired);
    }

    @Override
    public void setExpired(final String exp) {
        ((MainActivity) context).runOnUiThread(() -> {
            // The null check skips the update if unbind has nulled the field before the posted
            // action runs.
            if (expired != null)
                expired.setText(exp);
        });
    }

    /**
     * Blanks each text with two line breaks, removes the background and the row click, and hides
     * the three icons, so nothing from an earlier event stays visible or tappable on the blank
     * row.
     */
    @Override
    public void clear() {
        ((MainActivity) context).runOnUiThread(() -> {
            lead.setText("\n\n");
            title.setText("\n\n");
            expired.setText("\n\n");
            container.setBackgroundColor(Color.TRANSPARENT);
            mainContainer.setOnClickListener(null);
            options.setVisibility(View.INVISIBLE);
            notify.setVisibility(View.INVISIBLE);
            calendar.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void setLead(final String lead) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (EventHolder.this.lead != null)
                EventHolder.this.lead.setText(lead);
        });
    }

    @Override
    public void setTitle(final String title) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (EventHolder.this.title != null)
                EventHolder.this.title.setText(title);
        });
    }

    /**
     * Makes the icons hidden by clear visible again and alternates row backgrounds: odd positions
     * get the theme's second colour and even ones stay transparent, so rows 0, 1 and 2 are plain,
     * coloured and plain. Icons are set from the app config on every bind.
     */
    @Override
    public void bindEvent(final int position, final EventItem event) {
        this.position = position;
        ((MainActivity) context).runOnUiThread(() -> {
            options.setVisibility(View.VISIBLE);
            notify.setVisibility(View.VISIBLE);
            calendar.setVisibility(View.VISIBLE);
            if (position % 2 == 1)
                container.setBackgroundColor(Tools.getColor(itemView.getContext(), Tools.ThemeColor.kolor2));
            else
                container.setBackgroundColor(Color.TRANSPARENT);
            AppConfig config = App.getSettings().getAppConfig();
            Tools.setIcon(itemView.getContext(), calendar, AppConfig.getIcon(IconType.i_add_to_calendar), config.getOthersElements());
            Tools.setIcon(itemView.getContext(), notify, AppConfig.getIcon(IconType.i_notification), config.getOthersElements());
            calendar.setOnClickListener(v -> {
                if (event != null)
                    Tools.addCalendarEvent(itemView.getContext(), event);
            });
            notify.setOnClickListener(v -> {
                if (event != null) {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = null;
                    try {
                        // Day and hour are joined and parsed in the default time zone, and 3600000
                        // ms is subtracted, so an 18:30 start gives a 17:30 reminder. On a parse
                        // failure the stack trace is printed and no reminder or toast follows.
                        date = inputFormat.parse(event.getDateStart() + " " + event.getHourStart());
                        date.setTime(date.getTime() - 3600000L); // hour before
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Only reached when parsing succeeded, so date is set here.
                    Tools.scheduleReminder(itemView.getContext(), date, event.getTitle(), event.getEventId().intValue());
                    Toast.makeText(itemView.getContext(), R.string.user_history_holder_order, Toast.LENGTH_SHORT).show();
                }
            });

        });
    }

    /**
     * Unlike the other setters this is not posted through runOnUiThread; it only sets the row
     * click, which shows EventController for the id through MainActivity.showScreen.
     */
    @Override
    public void openEventDetails(Long eventId, Context context) {
        mainContainer.setOnClickListener(view -> ((MainActivity) context)
                .showScreen(new ScreenConfig(new EventController().withEventId(Integer.valueOf(eventId.intValue())),
                        "EventController", true, false)));
    }

}
