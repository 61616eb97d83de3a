/*
 * Fills LayoutHController's three view fields with views found by id under the given root, and
 * clears them again on unbind.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutHController_ViewBinding implements Unbinder {
    private LayoutHController target;

    public LayoutHController_ViewBinding(LayoutHController target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view has another
        // type; the quoted field name is used in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LayoutHController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again; nulling the
        // fields drops the controller's references to the views.
        this.target = null;

        target.recyclerView = null;
        target.loginBtn = null;
        target.constraintLayout = null;
    }
}
