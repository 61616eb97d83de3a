/*
 * Connects each of NotificationsHolder's eight view fields to a view found by id in the row
 * layout, and clears them again later. The constructor fails at once if an id is missing or the
 * view has the wrong type, and the error message names the field. unbind nulls the target and then
 * every field, so code that runs afterwards, such as the task posted by setDate, finds null
 * fields. A second unbind throws IllegalStateException.
 */
package pl.belrador.app.controllers.notifications_list.recyclerview.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import pl.belrador.app.R;

public class NotificationsHolder_ViewBinding implements Unbinder {
    private NotificationsHolder target;

    public NotificationsHolder_ViewBinding(NotificationsHolder notificationsHolder, View view) {
        this.target = notificationsHolder;
        notificationsHolder.photo = Utils.findRequiredViewAsType(view, R.id.notifications_image, "field 'photo'", ImageView.class);
        notificationsHolder.title = Utils.findRequiredViewAsType(view, R.id.notifications_title, "field 'title'", TextView.class);
        notificationsHolder.description = Utils.findRequiredViewAsType(view, R.id.notifications_description, "field 'description'", TextView.class);
        notificationsHolder.date = Utils.findRequiredViewAsType(view, R.id.notifications_text_expired, "field 'date'", TextView.class);
        // divider needs only a View, so findRequiredView skips the type check used for the other
        // fields.
        notificationsHolder.divider = Utils.findRequiredView(view, R.id.notifications_divider, "field 'divider'");
        notificationsHolder.container = Utils.findRequiredViewAsType(view, R.id.notifications_container, "field 'container'", LinearLayout.class);
        notificationsHolder.containerColor = Utils.findRequiredViewAsType(view, R.id.notifications_color_container, "field 'containerColor'", LinearLayout.class);
        notificationsHolder.chipGroup = Utils.findRequiredViewAsType(view, R.id.notification_chip_group, "field 'chipGroup'", ChipGroup.class);
    }

    @Override
    public void unbind() {
        NotificationsHolder notificationsHolder = this.target;
        if (notificationsHolder != null) {
            // Clearing target first makes any later unbind call take the throw path.
            this.target = null;
            notificationsHolder.photo = null;
            notificationsHolder.title = null;
            notificationsHolder.description = null;
            notificationsHolder.date = null;
            notificationsHolder.divider = null;
            notificationsHolder.container = null;
            notificationsHolder.containerColor = null;
            notificationsHolder.chipGroup = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
