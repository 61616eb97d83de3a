/*
 * Looks up all twenty-seven view fields of a LayoutALessController in an inflated view, each by
 * its resource id and expected class, and assigns them straight into the controller's fields;
 * unbind sets each of them back to null. Every lookup here is required, so a missing id, or a view
 * of another class, stops the binding with IllegalStateException instead of leaving a field null.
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

public class LayoutALessController_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which relies on it to detect a second call.
   */
  private LayoutALessController target;

  public LayoutALessController_ViewBinding(LayoutALessController target, View source) {
    this.target = target;

    // The description string only feeds the error message, which is why it names the field rather
    // than the id.
    target.dynamicGridLayout = Utils.findRequiredViewAsType(source, R.id.jumpToStart, "field 'dynamicGridLayout'", VisibilityGridLayout.class);
    // Containers are bound in the order 1, 4, 2, 5, 6, 3; each lookup is independent, so this
    // order has no effect on the result.
    target.container1 = Utils.findRequiredViewAsType(source, R.id.quiz_intro_start, "field 'container1'", LinearLayout.class);
    target.container4 = Utils.findRequiredViewAsType(source, R.id.collapseActionView, "field 'container4'", LinearLayout.class);
    target.container2 = Utils.findRequiredViewAsType(source, R.id.page, "field 'container2'", LinearLayout.class);
    target.container5 = Utils.findRequiredViewAsType(source, R.id.tag_chip_group, "field 'container5'", LinearLayout.class);
    target.container6 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'container6'", LinearLayout.class);
    target.container3 = Utils.findRequiredViewAsType(source, R.id.QRView, "field 'container3'", LinearLayout.class);
    // Selector layouts come next, one per slot, matched to the controller's selectorN fields by
    // number.
    target.selector1 = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'selector1'", LinearLayout.class);
    target.selector2 = Utils.findRequiredViewAsType(source, R.id.newsView, "field 'selector2'", LinearLayout.class);
    target.selector3 = Utils.findRequiredViewAsType(source, R.id.news_lead, "field 'selector3'", LinearLayout.class);
    target.selector4 = Utils.findRequiredViewAsType(source, R.id.news_text3, "field 'selector4'", LinearLayout.class);
    target.selector5 = Utils.findRequiredViewAsType(source, R.id.no_plans, "field 'selector5'", LinearLayout.class);
    // selector6 and image6 take their ids from butterknife.R rather than the app's R, so source
    // must contain views under those constants.
    target.selector6 = Utils.findRequiredViewAsType(source, butterknife.R.id.notification_background, "field 'selector6'", LinearLayout.class);
    // Image and text views come in pairs per slot, matching the numbering the controller uses when
    // it builds its holders.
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
    // Working on a local copy lets this.target be nulled at once while the clearing below still
    // reaches the controller.
    LayoutALessController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the controller's references to the views it held.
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
