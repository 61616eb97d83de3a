/*
 * Fills TagController's eight view fields by id from the inflated layout, and clears them on
 * unbind. Each lookup throws if the id is absent or has the wrong type, naming the field in the
 * message. unbind throws if called a second time, since it nulls its target on the first call.
 */
package pl.belrador.app.controllers.tags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import pl.belrador.app.R;

public class TagController_ViewBinding implements Unbinder {
    private TagController target;

    public TagController_ViewBinding(TagController target, View source) {
        this.target = target;

        // chipGroup receives the tag chips that showTags adds.
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.tag_chip_group, "field 'chipGroup'", ChipGroup.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.tag_chip_container, "field 'container'", LinearLayout.class);
        target.containerColor = Utils.findRequiredViewAsType(source, R.id.tag_chip_color_container, "field 'containerColor'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.tag_chip_image, "field 'imageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tag_chip_title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.tag_chip_description, "field 'description'", TextView.class);
        // divider is a plain View, so it needs no type check.
        target.divider = Utils.findRequiredView(source, R.id.tag_chip_divider, "field 'divider'");
        target.downBtn = Utils.findRequiredViewAsType(source, R.id.tag_chip_btn, "field 'downBtn'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        TagController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops this controller's references to the old views.
        target.chipGroup = null;
        target.container = null;
        target.containerColor = null;
        target.imageView = null;
        target.title = null;
        target.description = null;
        target.divider = null;
        target.downBtn = null;
    }
}
