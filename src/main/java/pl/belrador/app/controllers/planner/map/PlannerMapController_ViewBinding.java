/*
 * Binds the map container view into the controller and clears it again on unbind. Binding fails if
 * the layout has no view with that id.
 */
package pl.belrador.app.controllers.planner.map;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class PlannerMapController_ViewBinding implements Unbinder
{
    private PlannerMapController target;

    public PlannerMapController_ViewBinding(PlannerMapController target, View source)
    {
        this.target = target;

        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    }

    @Override
    public void unbind()
    {
        PlannerMapController target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapContainer = null;
    }
}
