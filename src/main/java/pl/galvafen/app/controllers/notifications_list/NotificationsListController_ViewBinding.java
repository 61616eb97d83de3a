/*
 * Looks up the recycler view and subscription button of a NotificationsListController by id and
 * clears both on unbind.
 */
package pl.galvafen.app.controllers.notifications_list;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

/**
 * Notifications list controller class view binding
 */
public class NotificationsListController_ViewBinding implements Unbinder {

    /**
     * Binded Controller
     */
    private NotificationsListController controller;

    /**
     * Default constructor
     * @param controller Notifications list controller
     * @param source Root view
     */
    public NotificationsListController_ViewBinding(NotificationsListController controller, View source) {
        this.controller = controller;
        // Each lookup throws, naming the quoted field, if the layout lacks the id or holds another
        // view type.
        controller.recyclerView = Utils.findRequiredViewAsType(source, R.id.points, "field 'recyclerView'", RecyclerView.class);
        controller.subscriptionBtn = Utils.findRequiredViewAsType(source, R.id.place_const, "field 'subscriptionBtn'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        NotificationsListController controller = this.controller;
        // Clearing the reference before the fields makes a second unbind throw instead of running
        // twice.
        if(controller == null) throw new IllegalStateException("Bindings already cleared.");
        this.controller = null;
        // From here on, the controller's bound fields stay null until they are bound again.
        controller.recyclerView = null;
        controller.subscriptionBtn = null;
    }

}
