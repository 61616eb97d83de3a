/*
 * Connects EventController's three icon fields to the views with ids icon1, icon2 and icon3 in the
 * inflated layout, and clears them again on unbind.
 */
package pl.belrador.app.controllers.calendar.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_details.BaseDetailsController_ViewBinding;

public class EventController_ViewBinding extends BaseDetailsController_ViewBinding {
  private EventController target;

  public EventController_ViewBinding(EventController target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when its id is absent from the layout, rather than
    // throwing.
    target.localizationBtn = Utils.findOptionalViewAsType(source, R.id.icon3, "field 'localizationBtn'", ImageView.class);
    target.calendarBtn = Utils.findOptionalViewAsType(source, R.id.icon1, "field 'calendarBtn'", ImageView.class);
    target.notificationBtn = Utils.findOptionalViewAsType(source, R.id.icon2, "field 'notificationBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventController target = this.target;
    // A second unbind throws. The subclass fields are cleared before the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localizationBtn = null;
    target.calendarBtn = null;
    target.notificationBtn = null;

    super.unbind();
  }
}
