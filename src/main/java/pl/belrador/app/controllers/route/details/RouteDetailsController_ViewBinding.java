/*
 * Fills RouteDetailsController's bound view fields from an inflated layout and attaches the back
 * panel click listener; unbind reverses both and can run only once. Views looked up as optional
 * become null when the layout lacks them, while required lookups throw if a view is missing, so
 * every layout used must contain the stats row and the back panel.
 */
package pl.belrador.app.controllers.route.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.views.CustomViewPager;
import pl.belrador.app.views.LayoutStickyHeader;

public class RouteDetailsController_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already undone.
     */
    private RouteDetailsController target;

    /**
     * Kept so unbind can remove the listener it was given.
     */
    private View backLinearView;

    public RouteDetailsController_ViewBinding(final RouteDetailsController target, View source) {
        this.target = target;

        // The next eleven lookups are optional and give null when the view is absent; the
        // controller's null checks on layoutStickyHeader depend on this.
        target.layoutStickyHeader = Utils.findOptionalViewAsType(source, R.id.stickyLayout, "field 'layoutStickyHeader'", LayoutStickyHeader.class);
        target.backArrow = Utils.findOptionalViewAsType(source, R.id.back_arrow, "field 'backArrow'", SVGImageView.class);
        target.backTitle = Utils.findOptionalViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
        target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.startBtn = Utils.findOptionalViewAsType(source, R.id.route_start_btn, "field 'startBtn'", AppCompatButton.class);
        target.audioFloatingButton = Utils.findOptionalViewAsType(source, R.id.audio_floating_button, "field 'audioFloatingButton'", FloatingActionButton.class);
        target.customViewPager = Utils.findOptionalViewAsType(source, R.id.custom_viewpager, "field 'customViewPager'", CustomViewPager.class);
        target.header = Utils.findOptionalViewAsType(source, R.id.header_container, "field 'header'", ConstraintLayout.class);
        target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // From here on, lookups are required and throw when the view is missing, which lets the
        // controller use these fields without null checks.
        target.iconsContainer = Utils.findRequiredViewAsType(source, R.id.icons_container, "field 'iconsContainer'", ConstraintLayout.class);
        target.lenghtText = Utils.findRequiredViewAsType(source, R.id.length_text, "field 'lenghtText'", TextView.class);
        target.lengthImage = Utils.findRequiredViewAsType(source, R.id.length_image, "field 'lengthImage'", ImageView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.timeImage = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'timeImage'", ImageView.class);
        target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
        target.durationImage = Utils.findRequiredViewAsType(source, R.id.duration_image, "field 'durationImage'", ImageView.class);
        // The string names the bound method for the error message if the view is missing.
        backLinearView = Utils.findRequiredView(source, R.id.back_arrow_linear, "method 'onTopPanelClick'");
        // Clicks go through the debouncing listener to target.onTopPanelClick.
        backLinearView.setOnClickListener(new BackPanelClickListener(this, target));
    }

    @Override
    public void unbind() {
        RouteDetailsController target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutStickyHeader = null;
        target.backArrow = null;
        target.backTitle = null;
        target.description = null;
        target.title = null;
        target.startBtn = null;
        target.audioFloatingButton = null;
        target.customViewPager = null;
        target.header = null;
        target.container = null;
        target.tabLayout = null;
        target.iconsContainer = null;
        target.lenghtText = null;
        target.lengthImage = null;
        target.timeText = null;
        target.timeImage = null;
        target.durationText = null;
        target.durationImage = null;

        // Removes the click listener so the view no longer holds the listener and, through it, the
        // controller.
        backLinearView.setOnClickListener(null);
        backLinearView = null;
    }
}
