/*
 * Binds the subpage controller's six views by id from the source view and clears them in unbind.
 * Every lookup here is optional, so a missing id leaves the field null instead of throwing. Such a
 * failure only shows later, when onAttach or setUpPages uses that field.
 */
package pl.belrador.app.controllers;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;
import pl.belrador.app.views.CustomViewPager;

public class ControllerSubpage_ViewBinding implements Unbinder {

    private ControllerSubpage target;

    public ControllerSubpage_ViewBinding(ControllerSubpage target, View source) {
        this.target = target;

        // Optional lookups still check the type of any view that is found.
        target.customViewPager = Utils.findOptionalViewAsType(source, R.id.custom_viewpager, "field 'customViewPager'", CustomViewPager.class);
        target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        ControllerSubpage target = this.target;
        // A second unbind throws; the controller avoids this by dropping its unbinder after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customViewPager = null;
        target.container = null;
        target.tabLayout = null;
        target.description = null;
        target.title = null;
        target.collapsingToolbarLayout = null;
    }
}
