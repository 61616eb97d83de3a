/*
 * Fills the controller's view fields by looking up each id in the inflated view, and unbind clears
 * them again. Every lookup is optional, so a missing id leaves that field null instead of
 * throwing. The quoted field names appear only in the errors raised when a view has the wrong
 * type.
 */
package pl.belrador.app.controllers.base.base_details;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;
import pl.belrador.app.views.CustomViewPager;

public class BaseDetailsController_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are active; unbind sets it to null to mark them cleared.
   */
  private BaseDetailsController target;

  public BaseDetailsController_ViewBinding(BaseDetailsController target, View source) {
    this.target = target;

    target.customViewPager = Utils.findOptionalViewAsType(source, R.id.custom_viewpager, "field 'customViewPager'", CustomViewPager.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    BaseDetailsController target = this.target;
    // A second call to unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the controller from holding views after its view is gone.
    target.customViewPager = null;
    target.container = null;
    target.tabLayout = null;
    target.description = null;
    target.title = null;
    target.collapsingToolbarLayout = null;
  }
}
