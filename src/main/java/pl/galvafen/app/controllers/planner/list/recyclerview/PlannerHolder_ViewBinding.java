/*
 * Connects the seven view fields of a PlannerHolder to their views by id and clears them again in
 * unbind. Every lookup is required, so the constructor fails when the row layout lacks one of the
 * ids or holds a view of another type there. unbind works only once: a second call throws
 * IllegalStateException because the holder reference is already null.
 */
package pl.galvafen.app.controllers.planner.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class PlannerHolder_ViewBinding implements Unbinder {
  private PlannerHolder holder;

  public PlannerHolder_ViewBinding(PlannerHolder holder, View source) {
    this.holder = holder;

    holder.container = Utils.findRequiredViewAsType(source, R.id.quiz_list_recycler_view, "field 'container'", ConstraintLayout.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.quiz_text_points, "field 'title'", TextView.class);
    holder.image = Utils.findRequiredViewAsType(source, R.id.quiz_location_button, "field 'image'", ImageView.class);
    holder.removeImage = Utils.findRequiredViewAsType(source, R.id.quiz_text_contener, "field 'removeImage'", ImageView.class);
    holder.nearButton = Utils.findRequiredViewAsType(source, R.id.quiz_score_layout, "field 'nearButton'", ImageView.class);
    holder.nearDistance = Utils.findRequiredViewAsType(source, R.id.quiz_text_near, "field 'nearDistance'", TextView.class);
    // divider is looked up as a plain View, so a view of any type with this id is accepted.
    holder.divider = Utils.findRequiredView(source, R.id.color_container, "field 'divider'");
  }

  @Override
  public void unbind() {
    PlannerHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails the check above.
    this.holder = null;

    target.container = null;
    target.title = null;
    target.image = null;
    target.removeImage = null;
    target.nearButton = null;
    target.nearDistance = null;
    target.divider = null;
  }
}
