/*
 * Connects EventHolder's protected view fields to views found by id in the row layout, then clears
 * them again. The constructor looks up nine views with Utils.findRequiredView or
 * findRequiredViewAsType, passing a field description that the library uses in its error if a view
 * is absent or of the wrong type. unbind nulls the same nine fields.
 */
package pl.galvafen.app.controllers.calendar.months.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.calendar.SvgImageView;

import pl.belrador.app.R;

public class EventHolder_ViewBinding implements Unbinder {
    private EventHolder target;

    public EventHolder_ViewBinding(EventHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredView(source, R.id.grid_layout, "field 'container'");
        target.mainContainer = Utils.findRequiredView(source, R.id.menu_item_7, "field 'mainContainer'");
        target.title = Utils.findRequiredViewAsType(source, R.id.guide_vert, "field 'title'", TextView.class);
        target.expired = Utils.findRequiredViewAsType(source, R.id.group, "field 'expired'", TextView.class);
        target.lead = Utils.findRequiredViewAsType(source, R.id.group_divider, "field 'lead'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.exhibition_item_photo, "field 'divider'");
        target.options = Utils.findRequiredView(source, R.id.groups, "field 'options'");
        target.calendar = Utils.findRequiredViewAsType(source, R.id.graph, "field 'calendar'", SvgImageView.class);
        target.notify = Utils.findRequiredViewAsType(source, R.id.graph_wrap, "field 'notify'", SvgImageView.class);
    }

    @Override
    public void unbind() {
        EventHolder target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, setExpired, setLead and setTitle in EventHolder skip their updates
        // because of their null checks.
        target.container = null;
        target.mainContainer = null;
        target.title = null;
        target.expired = null;
        target.lead = null;
        target.divider = null;
        target.options = null;
        target.calendar = null;
        target.notify = null;
    }
}
