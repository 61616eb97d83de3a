/*
 * Fills the seven TextView fields of OptionsController from a view hierarchy and clears them again
 * on unbind. The constructor looks up each id in source and casts the view to TextView. unbind
 * nulls every field and can run only once, because it clears its own target reference first.
 */
package pl.galvafen.app.controllers.options;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class OptionsController_ViewBinding implements Unbinder {
    private OptionsController target;

    public OptionsController_ViewBinding(OptionsController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from source or the view is not a
        // TextView, so the layout must contain all seven ids.
        target.userBtn = Utils.findRequiredViewAsType(source, R.id.user_btn, "field 'userBtn'", TextView.class);
        target.recommendBtn = Utils.findRequiredViewAsType(source, R.id.schema_d_item_image_second, "field 'recommendBtn'", TextView.class);
        target.rateBtn = Utils.findRequiredViewAsType(source, R.id.schema_a_menu_item_text, "field 'rateBtn'", TextView.class);
        target.sendBtn = Utils.findRequiredViewAsType(source, R.id.start, "field 'sendBtn'", TextView.class);
        target.policyBtn = Utils.findRequiredViewAsType(source, R.id.rate_btn, "field 'policyBtn'", TextView.class);
        target.authBtn = Utils.findRequiredViewAsType(source, R.id.browser_actions_menu_view, "field 'authBtn'", TextView.class);
        target.versiobTbn = Utils.findRequiredViewAsType(source, R.id.menu_item_version, "field 'versiobTbn'", TextView.class);
    }

    @Override
    public void unbind() {
        OptionsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the null check above and
        // throws.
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
