/*
 * Binds five views of a LayoutSController, including two RecyclerViews, and clears them on unbind,
 * in the ButterKnife Unbinder pattern.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutSController_ViewBinding implements Unbinder {
  /**
   * Holds the controller being bound. A null value means unbind has already run.
   */
  private LayoutSController target;

  public LayoutSController_ViewBinding(LayoutSController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'recyclerView'", RecyclerView.class);
    // newsRecycler is looked up separately from recyclerView. Either lookup throws
    // IllegalStateException if its id is missing or the view is not a RecyclerView.
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'newsRecycler'", RecyclerView.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_sticky_tab_layout, "field 'layoutDFrameLayout'", FrameLayout.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LayoutSController target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null so the controller no longer refers to the old views.
    target.recyclerView = null;
    target.newsRecycler = null;
    target.layoutDFrameLayout = null;
    target.loginBtn = null;
    target.constraintLayout = null;
  }
}
