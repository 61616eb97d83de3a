/*
 * Fills the C controller's row, color-strip, container, root and login-button fields from the
 * inflated layout and clears them on unbind. Every lookup is required, so a layout missing any of
 * these thirteen ids fails binding with the field's name in the error. unbind may run only once,
 * because the cleared target makes a second call throw.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutCController_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what the guard in unbind checks.
     */
    private LayoutCController target;

    /**
     * source is the inflated root. Each view is looked up among its descendants and cast to the
     * field's declared type.
     */
    public LayoutCController_ViewBinding(LayoutCController target, View source) {
        this.target = target;

        // Row containers that initViews fills with up to three cells each.
        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_1, "field 'linearLayout1'", LinearLayout.class);
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_2, "field 'linearLayout2'", LinearLayout.class);
        target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_3, "field 'linearLayout3'", LinearLayout.class);
        target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_4, "field 'linearLayout4'", LinearLayout.class);
        target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_5, "field 'linearLayout5'", LinearLayout.class);
        // Color strips, one per row, all painted later with the same settings color.
        target.linearLayoutColor1 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_1_color, "field 'linearLayoutColor1'", LinearLayout.class);
        target.linearLayoutColor2 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_2_color, "field 'linearLayoutColor2'", LinearLayout.class);
        target.linearLayoutColor3 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_3_color, "field 'linearLayoutColor3'", LinearLayout.class);
        target.linearLayoutColor4 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_4_color, "field 'linearLayoutColor4'", LinearLayout.class);
        target.linearLayoutColor5 = Utils.findRequiredViewAsType(source, R.id.layout_c_linear_layout_5_color, "field 'linearLayoutColor5'", LinearLayout.class);
        // Outer container that initViews anchors above the login button when no user is signed in.
        target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'linearContainer'", LinearLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
    }

    /**
     * Releases the thirteen views so the controller no longer holds the old layout.
     */
    @Override
    public void unbind() {
        LayoutCController target = this.target;
        // Guards against a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the set of fields the constructor assigned.
        target.linearLayout1 = null;
        target.linearLayout2 = null;
        target.linearLayout3 = null;
        target.linearLayout4 = null;
        target.linearLayout5 = null;
        target.linearLayoutColor1 = null;
        target.linearLayoutColor2 = null;
        target.linearLayoutColor3 = null;
        target.linearLayoutColor4 = null;
        target.linearLayoutColor5 = null;
        target.linearContainer = null;
        target.constraintLayout = null;
        target.loginBtn = null;
    }
}
