/*
 * Binds the three view fields of a LayoutAController from an inflated view, and clears them again
 * in unbind.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutAController_ViewBinding implements Unbinder {
  private LayoutAController target;

  public LayoutAController_ViewBinding(LayoutAController target, View source) {
    this.target = target;

    // The optional lookup leaves recyclerView null when source has no such view, while the two
    // required lookups below throw IllegalStateException carrying the given description.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.login_button, "field 'recyclerView'", RecyclerView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LayoutAController target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loginBtn = null;
    target.constraintLayout = null;
  }
}
