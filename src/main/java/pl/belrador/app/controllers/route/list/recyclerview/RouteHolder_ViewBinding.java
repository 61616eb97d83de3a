/*
 * Looks up each RouteHolder view by id in the row view and stores it in the matching field, after
 * the base binding has bound its own. unbind clears the same fields and then the base ones.
 */
package pl.belrador.app.controllers.route.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseHolder_ViewBinding;

public class RouteHolder_ViewBinding extends BaseHolder_ViewBinding {
  private RouteHolder target;

  public RouteHolder_ViewBinding(RouteHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must hold all seven.
    target.iconsContainer = Utils.findRequiredViewAsType(source, R.id.icons_container, "field 'iconsContainer'", ConstraintLayout.class);
    target.lenghtText = Utils.findRequiredViewAsType(source, R.id.length_text, "field 'lenghtText'", TextView.class);
    target.lengthImage = Utils.findRequiredViewAsType(source, R.id.length_image, "field 'lengthImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.timeImage = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'timeImage'", ImageView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.durationImage = Utils.findRequiredViewAsType(source, R.id.duration_image, "field 'durationImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RouteHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconsContainer = null;
    target.lenghtText = null;
    target.lengthImage = null;
    target.timeText = null;
    target.timeImage = null;
    target.durationText = null;
    target.durationImage = null;

    // Base fields are cleared last, after this binding's own.
    super.unbind();
  }
}
