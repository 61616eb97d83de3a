/*
 * Gson model of one page of notifications: items under "list", page count under "total_pages".
 */
package pl.galvafen.app.controllers.notifications_list.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import java.util.List;

public class NotificationsPage {

    @Expose
    @SerializedName("list")
    private List<NotificationItem> list = null;

    /**
     * Boxed, so it is null when the key is absent.
     */
    @Expose
    @SerializedName("total_pages")
    private Integer totalPages;

    public List<NotificationItem> getList() {
        return list;
    }

    public Integer getTotalPages() {
        return totalPages;
    }


}
