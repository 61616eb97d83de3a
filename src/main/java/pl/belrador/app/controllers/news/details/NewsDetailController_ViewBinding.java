/*
 * Connects the location icon of the detail layout to NewsDetailController after the base binding
 * has bound its own views, and clears it again on unbind, before handing over to the base unbind.
 */
package pl.belrador.app.controllers.news.details;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_details.BaseDetailsController_ViewBinding;

public class NewsDetailController_ViewBinding extends BaseDetailsController_ViewBinding {
  private NewsDetailController target;

  @UiThread
  public NewsDetailController_ViewBinding(NewsDetailController target, View source) {
    super(target, source);

    this.target = target;

    // An optional lookup: a missing icon1 leaves the field null instead of throwing.
    target.localizationBtn = Utils.findOptionalViewAsType(source, R.id.icon1, "field 'localizationBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailController target = this.target;
    // A second unbind is rejected because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localizationBtn = null;

    super.unbind();
  }
}
