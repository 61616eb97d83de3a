/*
 * Binds the views of a ControllerSubpage layout into that controller's fields, looking each one up
 * by id under the given root view. unbind() later clears those fields. The constructor must run
 * before the fields are read, and unbind() may run only once per binding.
 */
package pl.galvafen.app.controllers;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.galvafen.app.views.SwipeViewPager;
import pl.belrador.app.R;

/**
 * Holds the controller it filled so unbind() can reach it; unbind() sets it to null, and that null
 * marks the binding as cleared.
 */
public class ControllerSubpage_ViewBinding implements Unbinder {
  private ControllerSubpage target;

  public ControllerSubpage_ViewBinding(ControllerSubpage target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is absent from the layout rather than
    // failing. The controller must therefore null-check any of these seven fields before using it.
    target.customViewPager = Utils.findOptionalViewAsType(source, R.id.edit_text_delete_password, "field 'customViewPager'", SwipeViewPager.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.customPanel, "field 'container'", ConstraintLayout.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.toggle, "field 'tabLayout'", TabLayout.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.end_padder, "field 'description'", TextView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.wrap, "field 'title'", TextView.class);
    target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.coupon_discover_ean_text, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.header = Utils.findOptionalViewAsType(source, R.id.layout_c_linear_layout_3_color, "field 'header'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ControllerSubpage target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customViewPager = null;
    target.container = null;
    target.tabLayout = null;
    target.description = null;
    target.title = null;
    target.collapsingToolbarLayout = null;
    target.header = null;
  }
}
