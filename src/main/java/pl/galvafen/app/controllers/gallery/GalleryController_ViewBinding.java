/*
 * Butter Knife view binding for GalleryController. The constructor looks up the pager and the tab
 * layout in the inflated view and assigns them to the controller's fields. unbind clears them and
 * can run only once.
 */
package pl.galvafen.app.controllers.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class GalleryController_ViewBinding implements Unbinder {
  private GalleryController target;

  public GalleryController_ViewBinding(GalleryController target, View source) {
    this.target = target;

    // Both lookups throw if the view is missing or has another type, so the layout must contain
    // both ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.input_btn, "field 'viewPager'", GalleryViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.inline, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    GalleryController target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
