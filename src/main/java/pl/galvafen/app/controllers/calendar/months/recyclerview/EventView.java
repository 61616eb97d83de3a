/*
 * Row operations the presenter uses to fill or blank one list item; EventHolder implements them
 * and posts view changes to the UI thread.
 */
package pl.galvafen.app.controllers.calendar.months.recyclerview;

import android.content.Context;

import pl.galvafen.app.controllers.calendar.months.model.EventItem;

public interface EventView {

    void bindEvent(int position, EventItem event);

    void openEventDetails(Long eventId, Context context);

    void setExpired(String exp);

    void clear();

    void setLead(String lead);

    void setTitle(String title);
}
