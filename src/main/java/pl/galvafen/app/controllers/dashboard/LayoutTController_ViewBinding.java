/*
 * Binds four views of a LayoutTController, one of them typed d_2, and clears them on unbind, in
 * the ButterKnife Unbinder pattern. Unlike the other bindings shown, this class is final.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.d.a.b.b.d_2;

import pl.belrador.app.R;

public final class LayoutTController_ViewBinding implements Unbinder {
  /**
   * Holds the controller being bound. It becomes null after the first unbind.
   */
  private LayoutTController target;

  public LayoutTController_ViewBinding(LayoutTController target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'container'", FrameLayout.class);
    // Looked up as d_2, so a view of another type at campaign_image_view makes the lookup throw
    // IllegalStateException.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.campaign_image_view, "field 'bottomNavigation'", d_2.class);
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.order_amount_text, "field 'navigationTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LayoutTController target = this.target;
    // Unbinding twice throws, so callers clear the bindings once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled, including bottomNavigation and navigationTitle.
    target.constraintLayout = null;
    target.container = null;
    target.bottomNavigation = null;
    target.navigationTitle = null;
  }
}
