/*
 * Binds ProfileOptionsController's five @BindView fields to views found by id in the given layout
 * and sets them back to null on unbind. A second unbind throws IllegalStateException.
 */
package pl.galvafen.app.controllers.user_profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ProfileOptionsController_ViewBinding implements Unbinder {
  private ProfileOptionsController target;

  public ProfileOptionsController_ViewBinding(ProfileOptionsController target, View source) {
    this.target = target;

    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.edittext_surname_entry, "field 'deleteBtn'", TextView.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'changeBtn'", TextView.class);
    // changeDivider is looked up with findRequiredView and no type, because the field is a plain
    // View.
    target.changeDivider = Utils.findRequiredView(source, R.id.contact, "field 'changeDivider'");
    target.pushBtn = Utils.findRequiredViewAsType(source, R.id.right_items_list_logout, "field 'pushBtn'", TextView.class);
    target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.title_template, "field 'pushSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ProfileOptionsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteBtn = null;
    target.changeBtn = null;
    target.changeDivider = null;
    target.pushBtn = null;
    target.pushSwitch = null;
  }
}
