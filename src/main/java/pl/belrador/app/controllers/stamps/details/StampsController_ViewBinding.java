/*
 * ButterKnife binding for StampsController. The constructor looks up each bound view in the
 * inflated layout, assigns it to the controller's field, and wires the back-arrow container to
 * onTopPanelClick through a debouncing listener. findRequiredViewAsType throws when an id is
 * missing or has the wrong type, so the layout must contain every listed id. unbind nulls the same
 * fields, removes the click listener and can succeed only once.
 */
package pl.belrador.app.controllers.stamps.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;

public class StampsController_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null is how a repeated unbind is detected.
     */
    private StampsController target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    private View backArrowLinear;

    public StampsController_ViewBinding(final StampsController target, View source) {
        this.target = target;

        target.stampBanner = Utils.findRequiredViewAsType(source, R.id.stamps_banner, "field 'stampBanner'", ImageView.class);
        target.stampText = Utils.findRequiredViewAsType(source, R.id.stamps_text, "field 'stampText'", TextView.class);
        target.containerColor = Utils.findRequiredViewAsType(source, R.id.stamps_color_container, "field 'containerColor'", LinearLayout.class);
        target.containerColor1 = Utils.findRequiredViewAsType(source, R.id.stamps_color_container1, "field 'containerColor1'", LinearLayout.class);
        target.discover = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover, "field 'discover'", AppCompatButton.class);
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.stamps_grid, "field 'gridLayout'", GridLayout.class);
        target.shimmerText = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'shimmerText'", ShimmerLayout.class);
        target.shimmerMain = Utils.findRequiredViewAsType(source, R.id.shimmer_main, "field 'shimmerMain'", ShimmerLayout.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mainContainer'", ConstraintLayout.class);
        target.topPanelTtile = Utils.findRequiredViewAsType(source, R.id.top_panel_title, "field 'topPanelTtile'", TextView.class);
        target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrow'", SVGImageView.class);
        backArrowLinear =
                Utils.findRequiredView(source, R.id.back_arrow_linear, "method 'onTopPanelClick'");
        // Clicks go through TopPanelClickListener, which debounces them before calling the
        // controller.
        backArrowLinear.setOnClickListener(new TopPanelClickListener(this, target));
    }

    @Override
    public void unbind() {
        StampsController target = this.target;
        // A second call throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stampBanner = null;
        target.stampText = null;
        target.containerColor = null;
        target.containerColor1 = null;
        target.discover = null;
        target.gridLayout = null;
        target.shimmerText = null;
        target.shimmerMain = null;
        target.mainContainer = null;
        target.topPanelTtile = null;
        target.backArrow = null;

        backArrowLinear.setOnClickListener(null);
        backArrowLinear = null;
    }
}
