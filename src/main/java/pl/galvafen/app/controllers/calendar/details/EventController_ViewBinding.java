/*
 * Extends the base details binding with the three event buttons. All three are optional lookups,
 * so a layout lacking one leaves that field null.
 */
package pl.galvafen.app.controllers.calendar.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import pl.galvafen.app.controllers.base.base_details.BaseDetailsController_ViewBinding;
import pl.belrador.app.R;

public class EventController_ViewBinding extends BaseDetailsController_ViewBinding {
    private EventController target;

    public EventController_ViewBinding(EventController target, View source) {
        super(target, source);
        this.target = target;

        target.localizationBtn = Utils.findOptionalViewAsType(source, R.id.layout_e_grid_3, "field 'localizationBtn'", ImageView.class);
        target.calendarBtn = Utils.findOptionalViewAsType(source, R.id.layout_e_grid_1, "field 'calendarBtn'", ImageView.class);
        target.notificationBtn = Utils.findOptionalViewAsType(source, R.id.layout_e_grid_2, "field 'notificationBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        EventController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        this.target = null;

        target.localizationBtn = null;
        target.calendarBtn = null;
        target.notificationBtn = null;

        // The base binding is released last, after this class has cleared its own button fields.
        super.unbind();
    }
}
