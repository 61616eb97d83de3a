/*
 * Fills LayoutJController's four view fields, including the scroll view and the RelativeLayout
 * that holds the diamond cells, with views found by id under the given root, and clears them again
 * on unbind.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutJController_ViewBinding implements Unbinder {
    private LayoutJController target;

    public LayoutJController_ViewBinding(LayoutJController target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view has another
        // type; the quoted field name is used in that error.
        target.relativeLayoutDiamond = Utils.findRequiredViewAsType(source, R.id.main_layout_container_j, "field 'relativeLayoutDiamond'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.main_layout_scroll_j, "field 'scrollView'", ScrollView.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LayoutJController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again; nulling the
        // fields drops the controller's references to the views.
        this.target = null;

        target.relativeLayoutDiamond = null;
        target.scrollView = null;
        target.loginBtn = null;
        target.constraintLayout = null;
    }
}
