/*
 * Shows one event row in the month list and wires its add-to-calendar, notification and details
 * actions. MonthPresenter.bindEvent calls bind, the three text setters and openDetails, while
 * clearEvent blanks the trailing extra row. Because rows are recycled, bind and clear each set the
 * buttons' visibility and the row background. Every change except openDetails is posted through
 * runOnUiThread, which requires the constructor's context to be a MainActivity.
 */
package pl.belrador.app.controllers.calendar.months.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.controller.ScreenConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.calendar.details.EventController;
import pl.belrador.app.controllers.calendar.months.MonthPresenter;
import pl.belrador.app.controllers.calendar.months.model.CalendarEvent;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;

public class EventHolder extends RecyclerView.ViewHolder implements EventItemView {

    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    @BindView(R.id.event_item_container)
    protected View container;
    @BindView(R.id.main_event_container)
    protected View mainContainer;
    @BindView(R.id.event_item_type)
    protected TextView title;
    @BindView(R.id.event_item_date)
    protected TextView expired;
    @BindView(R.id.event_item_name)
    protected TextView lead;
    @BindView(R.id.divider)
    protected View divider;
    @BindView(R.id.event_item_options_container)
    protected View options;
    @BindView(R.id.event_item_button_1)
    protected SVGImageView calendar;
    @BindView(R.id.event_item_button_2)
    protected SVGImageView notify;
    private Integer position;
    private Context context;
    private MonthPresenter presenter;

    public EventHolder(View itemView, Context context, MonthPresenter presenter) {
        super(itemView);

        // Binding has to come first: until it runs, the @BindView fields are null and the styling
        // below would fail.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter ;

        divider.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.alternativeColor));
        options.setBackgroundColor(UiStyles.getColor(options.getContext(), UiStyles.ColorRole.alternativeColor));

        // The date, title and lead share a scale factor of 1.0, then each gets its own font
        // weight.
        UiStyles.setScaledTextSize(itemView.getContext(), 1.0f, expired, title, lead);
        UiStyles.applyFont(UiStyles.FontWeight.light, lead);
        UiStyles.applyFont(UiStyles.FontWeight.bold, title);
        UiStyles.applyFont(UiStyles.FontWeight.regular, expired);
    }
    @Override
    public void setExpiredText(String text) {
        ((MainActivity)context).runOnUiThread(() -> {
            // If unbind has already cleared the bindings, this check lets a late posted update
            // pass without effect.
            if (expired != null) {
                expired.setText(text);
            }
        });
    }

    @Override
    public void clear() {
        ((MainActivity)context).runOnUiThread(() -> {
            // Two line breaks leave each text view with blank lines instead of the previous
            // event's text. Removing the click listener and hiding the buttons keeps the blank row
            // inert.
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
    public void setLeadText(String text) {
        ((MainActivity)context).runOnUiThread(() -> {
            if (lead != null) {
                lead.setText(text);
            }
        });
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity)context).runOnUiThread(() -> {
            if(this.title != null) {
                this.title.setText(title);
            }
        });
    }

    @Override
    public void bind(int position, CalendarEvent event) {
        // The lambda below uses the method's position parameter, not this field.
        this.position = position;

        ((MainActivity)context).runOnUiThread(() -> {
            options.setVisibility(View.VISIBLE);
            notify.setVisibility(View.VISIBLE);
            calendar.setVisibility(View.VISIBLE);

            // Odd rows get the kolor2 background and even rows are reset to transparent, so a
            // recycled row never keeps the tint; for example, positions 1 and 3 are tinted, and 0
            // and 2 are not.
            if(position % 2 == 1) {
                container.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.kolor2));
            } else {
                container.setBackgroundColor(Color.TRANSPARENT);
            }


            AppConfig config = ThisApplication.getSettings().getAppInfo();

            // Both icons are set again on each bind from the current app config.
            UiStyles.setFileBackgroundWithCallback(itemView.getContext(), calendar, AppConfig.getIconFile(Icon.i_add_to_calendar), config.getOthersElements());
            UiStyles.setFileBackgroundWithCallback(itemView.getContext(), notify, AppConfig.getIconFile(Icon.i_notification), config.getOthersElements());


            calendar.setOnClickListener(view -> {
                if(event != null) {
                    UiStyles.insertMonthEvent(itemView.getContext(), event);
                }
            }) ;

            notify.setOnClickListener(view -> {
                if(event != null) {
                    // Example: an hourStart of 18:30 parses, together with the date, to a Date in
                    // the device time zone. Subtracting 3,600,000 ms (60 × 60 × 1000) moves it to
                    // 17:30 the same day.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date result = null;
                    try {
                        result = sdf.parse(event.getDateStart() + " " + event.getHourStart());
                        // 1 hr przed zdarzeniem
                        result.setTime(result.getTime() - 3600000);
                    } catch (ParseException e) {
                        // On a parse failure no notification is scheduled.
                        e.printStackTrace();
                        return;
                    }

                    // The toast is shown only after scheduling was requested; a parse failure
                    // returns before reaching it.
                    UiStyles.scheduleNotification(itemView.getContext(), result, event.getTitle(), event.getId());

                    android.widget.Toast.makeText(itemView.getContext(), R.string.you_will_be_notified, Toast.LENGTH_SHORT).show();
                }
            }) ;

        });
    }

    @Override
    public void openDetails(Long id, Context context) {
        // Unlike the other setters, this runs on the calling thread and casts the context argument
        // rather than the stored field. The long id is narrowed with intValue, so it must fit in
        // an int to open the right event.
        mainContainer.setOnClickListener(view -> {
            ((MainActivity)context).openScreen(
                    new ScreenConfig(new EventController().setItemId(id.intValue()), "EventController", true, false));
        });
    }
}
