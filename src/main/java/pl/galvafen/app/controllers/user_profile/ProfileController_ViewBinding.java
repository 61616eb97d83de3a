/*
 * Connects ProfileController's twelve @BindView fields to views in the inflated layout, and clears
 * them again. The constructor looks up each id in the source view with
 * Utils.findRequiredViewAsType, which fails when the view is missing or has another type. unbind
 * sets every field back to null. Each id and field pair here must match the @BindView annotation
 * on the same field in ProfileController.
 */
package pl.galvafen.app.controllers.user_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ProfileController_ViewBinding implements Unbinder {
  private ProfileController target;

  public ProfileController_ViewBinding(ProfileController target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails.
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.startHorizontal, "field 'settingsBtn'", ImageView.class);
    target.logOutBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_5_linear_selector, "field 'logOutBtn'", ImageView.class);
    target.eanView = Utils.findRequiredViewAsType(source, R.id.expand_activities_button, "field 'eanView'", ImageView.class);
    target.eanText = Utils.findRequiredViewAsType(source, R.id.exit_yes, "field 'eanText'", TextView.class);
    target.discountText = Utils.findRequiredViewAsType(source, R.id.discountText, "field 'discountText'", TextView.class);
    target.discountContainer = Utils.findRequiredViewAsType(source, R.id.exhibitionView, "field 'discountContainer'", ConstraintLayout.class);
    target.userPoints = Utils.findRequiredViewAsType(source, R.id.userPoints, "field 'userPoints'", AppCompatTextView.class);
    target.userRegister = Utils.findRequiredViewAsType(source, R.id.userRegister, "field 'userRegister'", AppCompatTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
    target.rightItemsLinear = Utils.findRequiredViewAsType(source, R.id.scrollIndicatorDown, "field 'rightItemsLinear'", LinearLayout.class);
    target.rightItemsLinearLogout = Utils.findRequiredViewAsType(source, R.id.scrollIndicatorUp, "field 'rightItemsLinearLogout'", LinearLayout.class);
    target.rightItemsScroll = Utils.findRequiredViewAsType(source, R.id.screen, "field 'rightItemsScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ProfileController target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops referring to the controller.
    this.target = null;

    target.settingsBtn = null;
    target.logOutBtn = null;
    target.eanView = null;
    target.eanText = null;
    target.discountText = null;
    target.discountContainer = null;
    target.userPoints = null;
    target.userRegister = null;
    target.userName = null;
    target.rightItemsLinear = null;
    target.rightItemsLinearLogout = null;
    target.rightItemsScroll = null;
  }
}
