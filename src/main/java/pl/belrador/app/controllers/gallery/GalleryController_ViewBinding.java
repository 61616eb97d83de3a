/*
 * Binds the gallery controller's view pager and tab layout to views found by id in the inflated
 * layout, failing if either is missing or of the wrong type. Unbinding sets both fields back to
 * null.
 */
package pl.belrador.app.controllers.gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class GalleryController_ViewBinding implements Unbinder {
  private GalleryController target;

  @UiThread
  public GalleryController_ViewBinding(GalleryController target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gallery_controller_view_pager, "field 'viewPager'", GalleryZoomFixedViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.gallery_controler_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryController target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
