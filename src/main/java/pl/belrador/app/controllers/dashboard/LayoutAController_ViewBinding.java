/*
 * ButterKnife-style binder that assigns a LayoutAController's list, login button and root layout
 * from an inflated view tree, and nulls them again on unbind.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutAController_ViewBinding implements Unbinder {
    private LayoutAController target;

    public LayoutAController_ViewBinding(LayoutAController target, View source) {
        this.target = target;

        // The list is looked up as optional, so it may end up null. The other two views are
        // required, and their lookups throw if the view is absent.
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LayoutAController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail with the exception above.
        this.target = null;

        target.recyclerView = null;
        target.loginBtn = null;
        target.constraintLayout = null;
    }
}
