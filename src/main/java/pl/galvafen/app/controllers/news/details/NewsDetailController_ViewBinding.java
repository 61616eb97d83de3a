/*
 * Binds the detail controller's location button after the base binding has bound the inherited
 * fields, and clears it again on unbind before the base unbind runs.
 */
package pl.galvafen.app.controllers.news.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import pl.galvafen.app.controllers.base.base_details.BaseDetailsController_ViewBinding;
import pl.belrador.app.R;

public class NewsDetailController_ViewBinding extends BaseDetailsController_ViewBinding {
  private NewsDetailController target3;

  public NewsDetailController_ViewBinding(NewsDetailController target3, View source) {
    super(target3, source);

    this.target3 = target3;

    // The lookup is optional, so a missing view leaves the field null instead of throwing.
    target3.localizationBtn = Utils.findOptionalViewAsType(source, R.id.layout_e_grid_1, "field 'localizationBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailController target3 = this.target3;
    // A second unbind throws, because the first one clears the target reference.
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.localizationBtn = null;

    super.unbind();
  }
}
