/*
 * Fills StampHolder's six view fields by id from the row view, and clears them again on unbind;
 * StampHolder's setters test those fields for null before writing.
 */
package pl.belrador.app.controllers.stamps.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class StampHolder_ViewBinding implements Unbinder {
    private StampHolder target;

    public StampHolder_ViewBinding(StampHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name goes into that error message.
        target.container = Utils.findRequiredViewAsType(source, R.id.campaign_container, "field 'container'", LinearLayout.class);
        target.containerColor = Utils.findRequiredViewAsType(source, R.id.campaign_color_container, "field 'containerColor'", LinearLayout.class);
        target.expired = Utils.findRequiredViewAsType(source, R.id.campaign_text_expired, "field 'expired'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.campaign_divider, "field 'divider'");
        target.title = Utils.findRequiredViewAsType(source, R.id.campaign_text_title, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.campaign_image_view, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        StampHolder target = this.target;
        // A second unbind throws instead of silently clearing nothing, because target is set to
        // null on the first call.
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
