/*
 * Butter Knife binding for RouteHolder. The constructor lets the base binding fill the inherited
 * views, then looks up the seven row views by id and assigns them to the holder. unbind nulls the
 * same fields and then releases the base bindings.
 */
package pl.galvafen.app.controllers.route.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import pl.galvafen.app.controllers.base.base_list.BaseHolder_ViewBinding;
import pl.belrador.app.R;

public class RouteHolder_ViewBinding extends BaseHolder_ViewBinding {
  private RouteHolder target;

  public RouteHolder_ViewBinding(RouteHolder target, View source) {
    // super runs first, so the BaseHolder fields are set before the row-specific ones.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another class. The quoted text names the field in that error.
    target.iconsContainer = Utils.findRequiredViewAsType(source, R.id.layout_f_container10, "field 'iconsContainer'", ConstraintLayout.class);
    target.lenghtText = Utils.findRequiredViewAsType(source, R.id.menu_item_11_linear_selector, "field 'lenghtText'", TextView.class);
    target.lengthImage = Utils.findRequiredViewAsType(source, R.id.menu_item_11, "field 'lengthImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.view_offset_helper, "field 'timeText'", TextView.class);
    target.timeImage = Utils.findRequiredViewAsType(source, R.id.view_logo, "field 'timeImage'", ImageView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.exit_text, "field 'durationText'", TextView.class);
    target.durationImage = Utils.findRequiredViewAsType(source, R.id.exit_no, "field 'durationImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RouteHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconsContainer = null;
    target.lenghtText = null;
    target.lengthImage = null;
    target.timeText = null;
    target.timeImage = null;
    target.durationText = null;
    target.durationImage = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
