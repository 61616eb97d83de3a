/*
 * Binds the holder's diamond container by id when created and nulls it on unbind. A second unbind
 * throws because the target reference is cleared first.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.layoutG;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class SchemaListQuadraHolder_ViewBinding implements Unbinder {

    private SchemaListQuadraHolder target;

    public SchemaListQuadraHolder_ViewBinding(SchemaListQuadraHolder target, View source) {

        this.target = target;

        // Throws an exception naming this field if the id is missing from the view or the view
        // found is not a RelativeLayout.
        target.relativeLayoutDiamond = Utils.findRequiredViewAsType(
                source,
                R.id.main_layout_container_g,
                "field 'relativeLayoutDiamond'",
                RelativeLayout.class
        );
    }

    @Override
    public void unbind() {

        SchemaListQuadraHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.relativeLayoutDiamond = null;
    }
}
