/*
 * Fills the keypad controller's fields by looking up each view by id in the inflated source and
 * casting it to its expected type, and unbind sets them all back to null. Every lookup is
 * required, so the layout must contain all fourteen ids.
 */
package pl.belrador.app.controllers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGButton;

/**
 * View binding for {@link ControllerNumbers}.
 */
public class ControllerNumbers_ViewBinding implements Unbinder {

    /**
     * The controller being bound; unbind clears it, and the null value then marks the binding as
     * already released.
     */
    private ControllerNumbers target;

    /**
     * Instantiates a new {@link ControllerNumbers} view binding with butter knife.
     *
     * @param target the target
     * @param source the source
     */
    public ControllerNumbers_ViewBinding(ControllerNumbers target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.n0 = Utils.findRequiredViewAsType(source, R.id.n0, "field 'n0'", SVGButton.class);
        target.n1 = Utils.findRequiredViewAsType(source, R.id.n1, "field 'n1'", SVGButton.class);
        target.n2 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'n2'", SVGButton.class);
        target.n3 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'n3'", SVGButton.class);
        target.n4 = Utils.findRequiredViewAsType(source, R.id.n4, "field 'n4'", SVGButton.class);
        target.n5 = Utils.findRequiredViewAsType(source, R.id.n5, "field 'n5'", SVGButton.class);
        target.n6 = Utils.findRequiredViewAsType(source, R.id.n6, "field 'n6'", SVGButton.class);
        target.n7 = Utils.findRequiredViewAsType(source, R.id.n7, "field 'n7'", SVGButton.class);
        target.n8 = Utils.findRequiredViewAsType(source, R.id.n8, "field 'n8'", SVGButton.class);
        target.n9 = Utils.findRequiredViewAsType(source, R.id.n9, "field 'n9'", SVGButton.class);
        target.ny = Utils.findRequiredViewAsType(source, R.id.ny, "field 'ny'", SVGButton.class);
        target.nx = Utils.findRequiredViewAsType(source, R.id.nx, "field 'nx'", SVGButton.class);
        // The display field is bound to the number_input id, not to an id of the same name.
        target.numberDisplay = Utils.findRequiredViewAsType(source, R.id.number_input, "field 'numberDisplay'", TextView.class);
        target.numberInfo = Utils.findRequiredViewAsType(source, R.id.number_info, "field 'numberInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        ControllerNumbers target = this.target;
        // A second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the controller drop its view references once the view is gone.
        target.n0 = null;
        target.n1 = null;
        target.n2 = null;
        target.n3 = null;
        target.n4 = null;
        target.n5 = null;
        target.n6 = null;
        target.n7 = null;
        target.n8 = null;
        target.n9 = null;
        target.ny = null;
        target.nx = null;
        target.numberDisplay = null;
        target.numberInfo = null;
    }
}
