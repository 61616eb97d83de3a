/*
 * Binds the planner map controller's mapContainer field to its view on creation, and clears the
 * field again on unbind.
 */
package pl.galvafen.app.controllers.planner.map;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class PlannerMapController_ViewBinding implements Unbinder {
    private PlannerMapController target;

    public PlannerMapController_ViewBinding(PlannerMapController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has another type, so the
        // inflated layout must hold this id as a FrameLayout.
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.menu_item_8_text, "field 'mapContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PlannerMapController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapContainer = null;
    }
}
