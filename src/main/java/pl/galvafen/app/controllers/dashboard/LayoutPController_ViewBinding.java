/*
 * Fills the six @BindView fields of a LayoutPController from an inflated view and clears them
 * again, in the ButterKnife Unbinder pattern. The constructor looks up each id once, and unbind
 * nulls every field.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class LayoutPController_ViewBinding implements Unbinder {
  /**
   * Tells unbind which controller to clear. It becomes null after the first unbind.
   */
  private LayoutPController target;

  public LayoutPController_ViewBinding(LayoutPController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another type, and the quoted field name appears in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_scroll_j, "field 'tabLayout'", TabLayout.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'layoutDFrameLayout'", FrameLayout.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LayoutPController target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the views of the destroyed layout.
    target.recyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.layoutDFrameLayout = null;
    target.loginBtn = null;
    target.constraintLayout = null;
  }
}
