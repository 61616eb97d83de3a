/*
 * Connects LayoutEController's view fields to views found by id under a source view, and clears
 * them again on unbind. The constructor has to run before the controller reads any field. unbind
 * may be called only once.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutEController_ViewBinding implements Unbinder {
    private LayoutEController target;

    public LayoutEController_ViewBinding(LayoutEController target, View source) {
        this.target = target;

        // Grid 1 is looked up as optional, so its field is null when the id is absent. Every other
        // lookup throws if its view is missing or has another type.
        target.layoutEGridLayout1 = Utils.findOptionalViewAsType(source, R.id.layout_e_grid_1, "field 'layoutEGridLayout1'", GridLayout.class);
        target.layoutEGridLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_e_grid_2, "field 'layoutEGridLayout2'", GridLayout.class);
        target.layoutEGridLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_e_grid_3, "field 'layoutEGridLayout3'", GridLayout.class);
        target.layoutEBigField1 = Utils.findRequiredViewAsType(source, R.id.layout_e_big_field_1, "field 'layoutEBigField1'", LinearLayout.class);
        target.layoutEBigField2 = Utils.findRequiredViewAsType(source, R.id.layout_e_big_field_2, "field 'layoutEBigField2'", LinearLayout.class);
        target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        LayoutEController target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the controller's references to the views, so the old hierarchy
        // is no longer reachable through it.
        target.layoutEGridLayout1 = null;
        target.layoutEGridLayout2 = null;
        target.layoutEGridLayout3 = null;
        target.layoutEBigField1 = null;
        target.layoutEBigField2 = null;
        target.linearContainer = null;
        target.constraintLayout = null;
        target.loginBtn = null;
    }
}
