/*
 * Assigns LayoutIController's three view fields from views found by id in the root view, and
 * clears them when unbind is called.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutIController_ViewBinding implements Unbinder {
  private LayoutIController target;

  public LayoutIController_ViewBinding(LayoutIController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws for a missing id or a wrong view class; the quoted field name
    // appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'recyclerView'", RecyclerView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LayoutIController target = this.target;
    // A repeated unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loginBtn = null;
    target.constraintLayout = null;
  }
}
