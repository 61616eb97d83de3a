/*
 * Binds PlannerHolder's annotated view fields to the views of one row. The constructor looks up
 * each id in the source view and assigns the holder's protected fields. unbind sets the same
 * fields back to null and may run only once.
 */
package pl.belrador.app.controllers.planner.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class PlannerHolder_ViewBinding implements Unbinder {
  private PlannerHolder target;

  public PlannerHolder_ViewBinding(PlannerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.planner_container, "field 'container'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.planner_text_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.planner_image_view, "field 'image'", ImageView.class);
    target.removeImage = Utils.findRequiredViewAsType(source, R.id.planner_remove_button, "field 'removeImage'", ImageView.class);
    target.nearButton = Utils.findRequiredViewAsType(source, R.id.planner_near_button, "field 'nearButton'", ImageView.class);
    target.nearDistance = Utils.findRequiredViewAsType(source, R.id.planner_text_near, "field 'nearDistance'", TextView.class);
    // The divider is a plain View, so no type check is needed.
    target.divider = Utils.findRequiredView(source, R.id.campaign_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    PlannerHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its holder reference before clearing the fields, so it keeps nothing alive
    // afterwards.
    this.target = null;

    target.container = null;
    target.title = null;
    target.image = null;
    target.removeImage = null;
    target.nearButton = null;
    target.nearDistance = null;
    target.divider = null;
  }
}
