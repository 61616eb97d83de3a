/*
 * Binds four views of a LayoutQController by id and clears them on unbind, in the ButterKnife
 * Unbinder pattern.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class LayoutQController_ViewBinding implements Unbinder {
  /**
   * Holds the bound controller. A null value marks the bindings as already cleared.
   */
  private LayoutQController target;

  public LayoutQController_ViewBinding(LayoutQController target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // and names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_scroll_j, "field 'tabLayout'", TabLayout.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'layoutDFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LayoutQController target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.layoutDFrameLayout = null;
  }
}
