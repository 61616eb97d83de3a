/*
 * Binds the view fields of LayoutEController by finding each resource id in the source view and
 * casting it to the declared type, then clears them all on unbind. A missing required id or a view
 * of the wrong type makes Butterknife's Utils throw IllegalStateException naming the field.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutEController_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks this binding as spent.
     */
    private LayoutEController target;

    public LayoutEController_ViewBinding(LayoutEController target, View source) {
        this.target = target;

        // The only optional lookup, so this field stays null when the layout has no such id.
        target.layoutEGridLayout1 = Utils.findOptionalViewAsType(source, R.id.layout_sticky_viewpager_pointer, "field 'layoutEGridLayout1'", GridLayout.class);
        target.layoutEGridLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_table_layout, "field 'layoutEGridLayout2'", GridLayout.class);
        target.layoutEGridLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layoutEGridLayout3'", GridLayout.class);
        target.layoutEBigField1 = Utils.findRequiredViewAsType(source, R.id.layout_sticky_title_layout, "field 'layoutEBigField1'", LinearLayout.class);
        target.layoutEBigField2 = Utils.findRequiredViewAsType(source, R.id.layout_sticky_viewpager, "field 'layoutEBigField2'", LinearLayout.class);
        target.linearContainer = Utils.findRequiredViewAsType(source, R.id.menu_item_13_text, "field 'linearContainer'", LinearLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        // target is read and nulled first, so a second unbind throws instead of clearing again.
        // Nulling the fields leaves the controller holding no views.
        LayoutEController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
