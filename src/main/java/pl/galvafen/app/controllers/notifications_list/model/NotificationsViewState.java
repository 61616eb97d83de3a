/*
 * Keeps the notification list, current page and page number for the notifications screen, and
 * moves them in and out of a Bundle as JSON text. Callers set values through setters, and apply
 * leaves the view untouched. Restore parses three string keys with fresh Gson instances, and save
 * writes the list key.
 */
package pl.galvafen.app.controllers.notifications_list.model;

import android.os.Bundle;

import c.d.b.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.notifications_list.NotificationsView;

public class NotificationsViewState implements RestorableViewState<NotificationsView> {

    private NotificationsPage page;
    private List<NotificationItem> notifications;

    private Integer pageNumber;

    /**
     * Empty: applying the state changes nothing on the view, and callers read restored values
     * through the getters.
     */
    @Override
    public void apply(NotificationsView view, boolean retained) {}

    public void setNotifications(List<NotificationItem> list) {
        notifications = list;
    }

    public NotificationsPage getPage() {
        return page;
    }

    public List<NotificationItem> getNotifications() {
        return notifications;
    }


    @Override
    public RestorableViewState<NotificationsView> restoreInstanceState(Bundle in) {
        // The token's type is Collection<NotificationItem>, which lets Gson build each element as
        // a NotificationItem.
        Type typeToken = new NotificationsListTypeToken(this).getType();
        // Gson returns null for a missing or null string, so the list is only copied when
        // present.
        Collection<NotificationItem> list_ = new Gson().fromJson(in.getString("NOTIFICATIONS_LIST"), typeToken);
        notifications = list_ == null ? null : new ArrayList<>(list_);

        pageNumber = new Gson().fromJson(in.getString("NOTIFICATIONS_PAGE_NUMBER"), Integer.class);
        page = new Gson().fromJson(in.getString("NOTIFICATIONS_PAGE"), NotificationsPage.class);

        // Returns this, so callers get the restored state object back.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // A null list is written as the JSON text null, and restore turns that back into null.
        out.putString("NOTIFICATIONS_LIST", new Gson().toJson(notifications));
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPage(NotificationsPage page) {
        this.page = page;
    }
}
