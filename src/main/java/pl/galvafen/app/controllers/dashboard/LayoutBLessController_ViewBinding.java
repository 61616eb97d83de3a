/*
 * Wires the views of an inflated LayoutBLessController layout into that controller's fields and
 * later clears them. The constructor looks up each view by resource id in the source view and
 * casts it to the field's type. unbind nulls the same fields and detaches the controller, so it
 * must follow construction and can run only once.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.calendar.SvgImageView;
import pl.galvafen.app.views.VisibilityGridLayout;
import pl.belrador.app.R;

public class LayoutBLessController_ViewBinding implements Unbinder {
    /**
     * The controller being bound; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private LayoutBLessController target;

    /**
     * Runs once per inflated view. The source must contain every required id below; lookups run in
     * order, so the first missing one aborts the constructor and leaves the earlier fields already
     * assigned.
     */
    public LayoutBLessController_ViewBinding(LayoutBLessController target, View source) {
        this.target = target;

        // This is the only optional lookup: if the source has no view with this id, the field is
        // left null instead of failing, so the controller must null-check it. Every other lookup
        // below throws when its id is missing or the view has a different type, and the error
        // message names the field.
        target.dynamicGridLayout = Utils.findOptionalViewAsType(source, R.id.jumpToStart, "field 'dynamicGridLayout'", VisibilityGridLayout.class);
        target.container1 = Utils.findRequiredViewAsType(source, R.id.quiz_intro_start, "field 'container1'", LinearLayout.class);
        target.container4 = Utils.findRequiredViewAsType(source, R.id.collapseActionView, "field 'container4'", LinearLayout.class);
        target.container2 = Utils.findRequiredViewAsType(source, R.id.page, "field 'container2'", LinearLayout.class);
        target.container5 = Utils.findRequiredViewAsType(source, R.id.tag_chip_group, "field 'container5'", LinearLayout.class);
        target.container6 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'container6'", LinearLayout.class);
        target.container3 = Utils.findRequiredViewAsType(source, R.id.QRView, "field 'container3'", LinearLayout.class);
        target.image1 = Utils.findRequiredViewAsType(source, R.id.mp4_content, "field 'image1'", SvgImageView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.never, "field 'text1'", TextView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.never_display, "field 'image2'", SvgImageView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'text2'", TextView.class);
        target.image3 = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'image3'", SvgImageView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.news_text1, "field 'text3'", TextView.class);
        target.image4 = Utils.findRequiredViewAsType(source, R.id.news_text2, "field 'image4'", SvgImageView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'text4'", TextView.class);
        target.image5 = Utils.findRequiredViewAsType(source, R.id.next, "field 'image5'", SvgImageView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.none, "field 'text5'", TextView.class);
        target.image6 = Utils.findRequiredViewAsType(source, butterknife.R.id.normal, "field 'image6'", SvgImageView.class);
        target.text6 = Utils.findRequiredViewAsType(source, R.id.notification_btn_subscription, "field 'text6'", TextView.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LayoutBLessController target = this.target;
        // Reading the field into a local lets this guard reject a repeated call: a second unbind
        // finds target already null and throws, so each binding is released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference stops the controller from holding the view hierarchy after
        // unbind. Any later use of these fields meets null.
        target.dynamicGridLayout = null;
        target.container1 = null;
        target.container4 = null;
        target.container2 = null;
        target.container5 = null;
        target.container6 = null;
        target.container3 = null;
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
