/*
 * The row contract that MonthPresenter writes to: bindEvent uses bind, the three text setters and
 * openDetails, and clearEvent uses clear for rows past the events.
 */
package pl.belrador.app.controllers.calendar.months.recyclerview;

import android.content.Context;

import pl.belrador.app.controllers.calendar.months.model.CalendarEvent;

public interface EventItemView {
    void setExpiredText(String expiredText);

    void clear();

    void setLeadText(String leadText);

    void setTitle(String titleText);

    void bind(int position, CalendarEvent event);

    void openDetails(Long id, Context context);
}
