/*
 * Binds ProfileController's five views to their ids and nulls them on unbind. Unbind may run only
 * once, since a second call throws IllegalStateException. Each lookup throws an exception naming
 * the field when the id is missing.
 */
package pl.belrador.app.controllers.user_profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ProfileController_ViewBinding implements Unbinder {
  private ProfileController target;

  public ProfileController_ViewBinding(ProfileController target, View source) {
    this.target = target;

    // These lookups also check the class, so a view of another type fails too.
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'changeBtn'", TextView.class);
    // The divider is looked up as a plain View, so only its presence is checked, not its type.
    target.changeDivider = Utils.findRequiredView(source, R.id.change_btn_divider, "field 'changeDivider'");
    target.pushBtn = Utils.findRequiredViewAsType(source, R.id.push_btn, "field 'pushBtn'", TextView.class);
    target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'pushSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ProfileController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteBtn = null;
    target.changeBtn = null;
    target.changeDivider = null;
    target.pushBtn = null;
    target.pushSwitch = null;
  }
}
