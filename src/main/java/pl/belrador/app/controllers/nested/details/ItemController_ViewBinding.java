/*
 * ButterKnife binding that fills ItemController's view fields from the inflated layout and clears
 * them again on unbind.
 */
package pl.belrador.app.controllers.nested.details;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_details.BaseDetailsController_ViewBinding;

public class ItemController_ViewBinding extends BaseDetailsController_ViewBinding {
  private ItemController target;

  public ItemController_ViewBinding(ItemController target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null if the layout lacks the view; only orderBtn is
    // required, and its lookup throws when the view is absent.
    target.addPlannerBtn = Utils.findOptionalViewAsType(source, R.id.icon1, "field 'addPlannerBtn'", ImageView.class);
    target.localizationBtn = Utils.findOptionalViewAsType(source, R.id.icon_planner_add, "field 'localizationBtn'", ImageView.class);
    target.audioFab = Utils.findOptionalViewAsType(source, R.id.audio_floating_button, "field 'audioFab'", FloatingActionButton.class);
    target.youtubeFab = Utils.findOptionalViewAsType(source, R.id.youtube_floating_button, "field 'youtubeFab'", FloatingActionButton.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.order_btn, "field 'orderBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ItemController target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPlannerBtn = null;
    target.localizationBtn = null;
    target.audioFab = null;
    target.youtubeFab = null;
    target.orderBtn = null;

    // The base binding unbinds its own fields after these are cleared.
    super.unbind();
  }
}
