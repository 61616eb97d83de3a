package pl.galvafen.app.controllers.base.base_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

/**
 * Connects BaseHolder's fields to views in a row layout and clears them again on unbind. Container
 * and title must exist; image and divider may be absent.
 */
public class BaseHolder_ViewBinding implements Unbinder {
    private BaseHolder target;

    public BaseHolder_ViewBinding(BaseHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has the wrong type.
        target.container = Utils.findRequiredViewAsType(source, R.id.layout_f_container_blank1, "field 'container'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.wrap, "field 'title'", TextView.class);
        target.image = Utils.findOptionalViewAsType(source, R.id.layout_f_container12, "field 'image'", ImageView.class);
        // Plain findViewById leaves divider null without error when the id is missing, unlike the
        // required lookups above.
        target.divider = source.findViewById(R.id.exhibition_item_photo);
    }

    @Override
    public void unbind() {
        BaseHolder target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.title = null;
        target.image = null;
        target.divider = null;
    }
}
