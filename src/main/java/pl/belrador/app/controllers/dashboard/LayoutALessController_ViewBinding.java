/*
 * ButterKnife-style binder for LayoutALessController. The constructor looks up the grid, the six
 * slot containers, the selectors, icons and labels, the login button and the root layout, and
 * stores each view in the controller's matching field. unbind nulls the same fields. Every lookup
 * here is required, so a layout missing any of these IDs fails at bind time instead of leaving a
 * null field.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.views.DynamicGridLayout;

public class LayoutALessController_ViewBinding implements Unbinder {
    /**
     * The controller whose fields are set; unbind nulls it to mark the binding as cleared.
     */
    private LayoutALessController target;

    public LayoutALessController_ViewBinding(LayoutALessController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // description, when the ID is missing or the view is not of the given class.
        target.dynamicGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'dynamicGridLayout'", DynamicGridLayout.class);
        // Container IDs map to slots as follows: planView 1, newsView 2, QRView 3, calendarView 4,
        // socialView 5 and exhibitionView 6. The assignment order here does not matter, since each
        // lookup is independent.
        target.container1 = Utils.findRequiredViewAsType(source, R.id.planView, "field 'container1'", LinearLayout.class);
        target.container4 = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'container4'", LinearLayout.class);
        target.container2 = Utils.findRequiredViewAsType(source, R.id.newsView, "field 'container2'", LinearLayout.class);
        target.container5 = Utils.findRequiredViewAsType(source, R.id.socialView, "field 'container5'", LinearLayout.class);
        target.container6 = Utils.findRequiredViewAsType(source, R.id.exhibitionView, "field 'container6'", LinearLayout.class);
        target.container3 = Utils.findRequiredViewAsType(source, R.id.QRView, "field 'container3'", LinearLayout.class);
        // Selectors, icons and labels follow the numbered menu_item IDs directly, so slot k uses
        // menu_item_k and its _text and _linear_selector views.
        target.selector1 = Utils.findRequiredViewAsType(source, R.id.menu_item_1_linear_selector, "field 'selector1'", LinearLayout.class);
        target.selector2 = Utils.findRequiredViewAsType(source, R.id.menu_item_2_linear_selector, "field 'selector2'", LinearLayout.class);
        target.selector3 = Utils.findRequiredViewAsType(source, R.id.menu_item_3_linear_selector, "field 'selector3'", LinearLayout.class);
        target.selector4 = Utils.findRequiredViewAsType(source, R.id.menu_item_4_linear_selector, "field 'selector4'", LinearLayout.class);
        target.selector5 = Utils.findRequiredViewAsType(source, R.id.menu_item_5_linear_selector, "field 'selector5'", LinearLayout.class);
        target.selector6 = Utils.findRequiredViewAsType(source, R.id.menu_item_6_linear_selector, "field 'selector6'", LinearLayout.class);
        target.image1 = Utils.findRequiredViewAsType(source, R.id.menu_item_1, "field 'image1'", SVGImageView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.menu_item_1_text, "field 'text1'", TextView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.menu_item_2, "field 'image2'", SVGImageView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.menu_item_2_text, "field 'text2'", TextView.class);
        target.image3 = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'image3'", SVGImageView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.menu_item_3_text, "field 'text3'", TextView.class);
        target.image4 = Utils.findRequiredViewAsType(source, R.id.menu_item_4, "field 'image4'", SVGImageView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.menu_item_4_text, "field 'text4'", TextView.class);
        target.image5 = Utils.findRequiredViewAsType(source, R.id.menu_item_5, "field 'image5'", SVGImageView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.menu_item_5_text, "field 'text5'", TextView.class);
        target.image6 = Utils.findRequiredViewAsType(source, R.id.menu_item_6, "field 'image6'", SVGImageView.class);
        target.text6 = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'text6'", TextView.class);
        // initViews needs these two views to hide the button or to link the grid above it.
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared before the controller's views are nulled.
        LayoutALessController target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so the controller keeps no references to the
        // detached views.
        target.dynamicGridLayout = null;
        target.container1 = null;
        target.container4 = null;
        target.container2 = null;
        target.container5 = null;
        target.container6 = null;
        target.container3 = null;
        target.selector1 = null;
        target.selector2 = null;
        target.selector3 = null;
        target.selector4 = null;
        target.selector5 = null;
        target.selector6 = null;
        target.image1 = null;
        target.text1 = null;
        target.image2 = null;
        target.text2 = null;
        target.image3 = null;
        target.text3 = null;
        target.image4 = null;
        target.text4 = null;
        target.image5 = null;
        target.text5 = null;
        target.image6 = null;
        target.text6 = null;
        target.loginBtn = null;
        target.constraintLayout = null;
    }
}
