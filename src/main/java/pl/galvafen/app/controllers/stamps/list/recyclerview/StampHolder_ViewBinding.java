/*
 * ButterKnife binding for StampHolder: the constructor looks up each annotated view by id and
 * assigns it to the holder's fields, and unbind clears them so the holder no longer holds the
 * views.
 */
package pl.galvafen.app.controllers.stamps.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class StampHolder_ViewBinding implements Unbinder {

    private StampHolder target;

    public StampHolder_ViewBinding(StampHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated row or, for the typed ones, if
        // the view has another class, so a layout change fails when the holder is created.
        target.container = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'container'", LinearLayout.class);
        target.containerColor = Utils.findRequiredViewAsType(view, R.id.collapsing_layout, "field 'containerColor'", LinearLayout.class);
        target.expired = Utils.findRequiredViewAsType(view, R.id.column_reverse, "field 'expired'", TextView.class);
        target.divider = Utils.findRequiredView(view, R.id.color_container, "field 'divider'");
        target.title = Utils.findRequiredViewAsType(view, R.id.com_facebook_body_frame, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(view, R.id.column, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        StampHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.containerColor = null;
        target.expired = null;
        target.divider = null;
        target.title = null;
        target.image = null;
    }
}
