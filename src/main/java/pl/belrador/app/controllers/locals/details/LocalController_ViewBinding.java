/*
 * Connects LocalController's three extra view fields to the inflated layout after the base binding
 * has run. On unbind it clears them, then hands over to the base binding's unbind.
 */
package pl.belrador.app.controllers.locals.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_details.BaseDetailsController_ViewBinding;

public class LocalController_ViewBinding extends BaseDetailsController_ViewBinding {
  private LocalController target;

  public LocalController_ViewBinding(LocalController target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null instead of failing when the layout has no view with that
    // id.
    target.localizationBtn = Utils.findOptionalViewAsType(source, R.id.icon1, "field 'localizationBtn'", ImageView.class);
    target.contact = Utils.findOptionalViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.logo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocalController target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localizationBtn = null;
    target.contact = null;
    target.logo = null;

    super.unbind();
  }
}
