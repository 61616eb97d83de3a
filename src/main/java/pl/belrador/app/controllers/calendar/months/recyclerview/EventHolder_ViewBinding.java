/*
 * Connects each @BindView field of EventHolder to its view in the inflated row, and detaches them
 * again on unbind. Each lookup uses ButterKnife's required-view helpers, which throw when the id
 * is missing from the layout and put the given field description in the message; the typed lookups
 * also check the view's class. unbind nulls every field once, after which the holder's
 * null-checked setters skip their updates.
 */
package pl.belrador.app.controllers.calendar.months.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;

public class EventHolder_ViewBinding implements Unbinder {
    private EventHolder target;

    public EventHolder_ViewBinding(EventHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredView(source, R.id.event_item_container, "field 'container'");
        target.mainContainer = Utils.findRequiredView(source, R.id.main_event_container, "field 'mainContainer'");
        target.title = Utils.findRequiredViewAsType(source, R.id.event_item_type, "field 'title'", TextView.class);
        target.expired = Utils.findRequiredViewAsType(source, R.id.event_item_date, "field 'expired'", TextView.class);
        target.lead = Utils.findRequiredViewAsType(source, R.id.event_item_name, "field 'lead'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.options = Utils.findRequiredView(source, R.id.event_item_options_container, "field 'options'");
        target.calendar = Utils.findRequiredViewAsType(source, R.id.event_item_button_1, "field 'calendar'", SVGImageView.class);
        target.notify = Utils.findRequiredViewAsType(source, R.id.event_item_button_2, "field 'notify'", SVGImageView.class);
    }

    @Override
    public void unbind() {
        EventHolder target = this.target;
        // Because target is cleared first, a second unbind throws instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
