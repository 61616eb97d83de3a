/*
 * Holds the notification list, the current page number and a NotificationPage so they can be
 * stored in and rebuilt from a Bundle. saveInstanceState writes each value as a JSON string, and
 * restoreInstanceState parses the same keys back with Gson, using NotificationListTypeToken to
 * carry the generic list type. Between those calls, the getters and setters read and replace the
 * three values.
 */
package pl.belrador.app.controllers.notifications_list.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.notifications_list.NotificationsView;

public class NotificationsViewState implements com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState<NotificationsView> {



    private Integer pageNumber;

    public void setNotifications(List<NotificationItem> notifications) {
        this.notifications = notifications;
    }

    public NotificationPage getPage() {
        return page;
    }

    public List<NotificationItem> getNotifications() {
        return notifications;
    }

    @Override
    public RestorableViewState<NotificationsView> restoreInstanceState(Bundle bundle) {

        // A plain Collection.class could not tell Gson the element type; the TypeToken subclass
        // captures Collection<NotificationItem>, so elements come back as NotificationItem
        // objects.
        Type type = new NotificationListTypeToken(this).getType();
        // If the Bundle has no list entry, or it holds JSON null, Gson gives null here and the
        // list is restored as null.
        Collection<NotificationItem> obj = new Gson().fromJson(bundle.getString("NOTIFICATIONS_LIST"), type);
        // Copying into an ArrayList gives a List whatever Collection type Gson built.
        this.notifications = obj != null ? new ArrayList(obj) : null;
        Integer num = new Gson().fromJson(bundle.getString("NOTIFICATIONS_PAGE_NUMBER"), Integer.class);
        this.pageNumber = num;
        this.page = new Gson().fromJson(bundle.getString("NOTIFICATIONS_PAGE"), NotificationPage.class);

        return null;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // The list, page number and page are written under the keys read in restoreInstanceState.
        bundle.putString("NOTIFICATIONS_LIST", new Gson().toJson(this.notifications));
        // A null pageNumber is written as the JSON text null, which restores as a null Integer.
        bundle.putString("NOTIFICATIONS_PAGE_NUMBER", new Gson().toJson(this.pageNumber));
        bundle.putString("NOTIFICATIONS_PAGE", new Gson().toJson(this.page));
    }

    @Override
    public void apply(NotificationsView notificationsView, boolean retained) {

    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPage(NotificationPage page) {
        this.page = page;
    }

    private NotificationPage page;
    private List<NotificationItem> notifications;

}
