/*
 * Binds NestedHolder's three view fields by id from the source view and sets them to null on
 * unbind. unbind works once only: a second call throws IllegalStateException because target has
 * already been cleared.
 */
package pl.galvafen.app.controllers.nested.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NestedHolder_ViewBinding implements Unbinder {
    private NestedHolder target;

    public NestedHolder_ViewBinding(NestedHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name only labels that error.
        target.container = Utils.findRequiredViewAsType(source, R.id.layout_f_container_blank1, "field 'container'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.layout_f_container_blank3, "field 'title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.layout_f_container_blank2, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        NestedHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so a repeated unbind fails at the check above.
        this.target = null;

        target.container = null;
        target.title = null;
        target.image = null;
    }
}
