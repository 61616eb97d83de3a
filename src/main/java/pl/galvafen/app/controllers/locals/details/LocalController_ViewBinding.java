/*
 * Generated binder that fills and clears the three view fields of LocalController, on top of the
 * bindings made by its base class.
 */
package pl.galvafen.app.controllers.locals.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.galvafen.app.controllers.base.base_details.BaseDetailsController_ViewBinding;
import pl.belrador.app.R;

public class LocalController_ViewBinding extends BaseDetailsController_ViewBinding {
    private LocalController controller;

    public LocalController_ViewBinding(LocalController target, View source) {
        super(target, source);
        this.controller = target;

        // Optional lookups leave a field null instead of throwing when the layout lacks that id,
        // so the controller's use of these fields assumes the layout provides them.
        target.localizationBtn = Utils.findOptionalViewAsType(source, R.id.layout_e_grid_1, "field 'localizationBtn'", ImageView.class);
        target.contact = Utils.findOptionalViewAsType(source, R.id.custom, "field 'contact'", TextView.class);
        target.logo = Utils.findOptionalViewAsType(source, R.id.menu_item_5, "field 'logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        LocalController target = this.controller;
        // A second unbind throws, because the first call cleared `controller`.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.controller = null;

        target.localizationBtn = null;
        target.contact = null;
        target.logo = null;

        // The base bindings are cleared only after this class has released its own fields.
        super.unbind();
    }
}
