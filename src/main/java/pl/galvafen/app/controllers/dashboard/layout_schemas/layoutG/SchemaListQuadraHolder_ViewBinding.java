/*
 * Binds the holder's relativeLayoutDiamond field to the view with id menu_item_7_linear_selector
 * in the given view. ButterKnife's findRequiredViewAsType throws if the view is missing or of
 * another type.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.layoutG;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class SchemaListQuadraHolder_ViewBinding implements Unbinder {
    private SchemaListQuadraHolder target;

    public SchemaListQuadraHolder_ViewBinding(SchemaListQuadraHolder target, View source) {
        this.target = target;

        target.relativeLayoutDiamond = Utils.findRequiredViewAsType(source, R.id.menu_item_7_linear_selector, "field 'relativeLayoutDiamond'", RelativeLayout.class);
    }

    /**
     * Unbinding clears the field and the target, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SchemaListQuadraHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayoutDiamond = null;
    }
}
