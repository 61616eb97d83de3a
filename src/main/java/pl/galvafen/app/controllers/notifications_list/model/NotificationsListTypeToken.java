package pl.galvafen.app.controllers.notifications_list.model;

import c.d.b.c.TypeToken;

import java.util.Collection;

/**
 * Gson type token for deserializing the saved notifications list.
 */
class NotificationsListTypeToken extends TypeToken<Collection<NotificationItem>> {
    final NotificationsViewState viewState;

    NotificationsListTypeToken(NotificationsViewState viewState) {
        this.viewState = viewState;
    }
}
