/*
 * Fills the five view fields of NewsDashboardHolder from the given view: container, title, date
 * text, lead and image, each looked up by its layout id. findRequiredViewAsType throws if any of
 * these views is missing or of another type, so the layout must contain all five ids. unbind sets
 * the fields to null, which is why the holder's setters check for null.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.layoutS;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NewsDashboardHolder_ViewBinding implements Unbinder {
    private NewsDashboardHolder target;

    public NewsDashboardHolder_ViewBinding(NewsDashboardHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'container'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.path, "field 'title'", TextView.class);
        target.expired = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'expired'", TextView.class);
        target.lead = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'lead'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.parent, "field 'image'", ImageView.class);
    }

    /**
     * A second call finds the target already cleared and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        NewsDashboardHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.title = null;
        target.expired = null;
        target.lead = null;
        target.image = null;
    }
}
