/*
 * Assigns the three view fields of a LayoutBController from an inflated view and nulls them in
 * unbind.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutBController_ViewBinding implements Unbinder {
  private LayoutBController target;

  public LayoutBController_ViewBinding(LayoutBController target, View source) {
    this.target = target;

    // If source lacks this id, recyclerView stays null instead of throwing, whereas loginBtn and
    // constraintLayout must be present.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.login_button, "field 'recyclerView'", RecyclerView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LayoutBController target = this.target;
    // Nulling target on the first call makes any later call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loginBtn = null;
    target.constraintLayout = null;
  }
}
