package pl.belrador.app.controllers.notifications_list.model;

import java.util.Collection;

import com.google.gson.reflect.TypeToken;

// Carries the generic collection type needed to deserialize the notification list
class NotificationListTypeToken extends TypeToken<Collection<NotificationItem>> {
   final NotificationsViewState owner;
    NotificationListTypeToken(NotificationsViewState notificationsViewState) {
        this.owner = notificationsViewState;

    }
}
