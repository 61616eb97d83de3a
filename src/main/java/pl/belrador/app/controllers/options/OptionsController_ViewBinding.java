/*
 * Looks up each button of the options layout by its id and stores it in the matching
 * OptionsController field, then sets those fields back to null on unbind. The constructor fails if
 * a required id is missing or has another view type, and unbind may run only once per binding.
 */
package pl.belrador.app.controllers.options;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class OptionsController_ViewBinding implements Unbinder {
  private OptionsController target;

  public OptionsController_ViewBinding(OptionsController target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time and names the quoted field when the id is absent
    // or has the wrong type, so the field is never silently left null.
    target.userBtn = Utils.findRequiredViewAsType(source, R.id.user_btn, "field 'userBtn'", TextView.class);
    target.recommendBtn = Utils.findRequiredViewAsType(source, R.id.recommend_btn, "field 'recommendBtn'", TextView.class);
    target.rateBtn = Utils.findRequiredViewAsType(source, R.id.rate_btn, "field 'rateBtn'", TextView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", TextView.class);
    target.policyBtn = Utils.findRequiredViewAsType(source, R.id.policy_btn, "field 'policyBtn'", TextView.class);
    target.authBtn = Utils.findRequiredViewAsType(source, R.id.auth_btn, "field 'authBtn'", TextView.class);
    target.versiobTbn = Utils.findRequiredViewAsType(source, R.id.version_btn, "field 'versiobTbn'", TextView.class);
  }

  @Override
  public void unbind() {
    OptionsController target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userBtn = null;
    target.recommendBtn = null;
    target.rateBtn = null;
    target.sendBtn = null;
    target.policyBtn = null;
    target.authBtn = null;
    target.versiobTbn = null;
  }
}
