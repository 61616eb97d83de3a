/*
 * Binds LayoutJController's four view fields to views found by id in the given root, and sets them
 * back to null on unbind.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutJController_ViewBinding implements Unbinder {
  private LayoutJController target;

  public LayoutJController_ViewBinding(LayoutJController target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has a different class, so the layout
    // must contain all four ids with matching view types.
    target.relativeLayoutDiamond = Utils.findRequiredViewAsType(source, R.id.menu_item_7_text, "field 'relativeLayoutDiamond'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.menu_item_8, "field 'scrollView'", ScrollView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LayoutJController target = this.target;
    // Clearing target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutDiamond = null;
    target.scrollView = null;
    target.loginBtn = null;
    target.constraintLayout = null;
  }
}
