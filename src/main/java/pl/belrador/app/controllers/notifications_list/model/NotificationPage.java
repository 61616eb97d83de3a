/*
 * Gson model of one page of notifications, with its items under the JSON key list and the total
 * page count under total_pages.
 */
package pl.belrador.app.controllers.notifications_list.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationPage {

    @Expose

    @SerializedName("total_pages")
    private Integer totalPages;

    public List<NotificationItem> getNotifications() {
        return notifications;
    }

    @Expose
    @SerializedName("list")
    private List<NotificationItem> notifications = null;

    public Integer getTotalPages() {
        return totalPages;
    }


}
