/*
 * Butter Knife binding for SchemaListHolderAB: it finds the main layout, icon and title as
 * required views and the selector as an optional one, and unbind clears all four fields.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;

public class SchemaListHolderAB_ViewBinding implements Unbinder {
  private SchemaListHolderAB target;

  public SchemaListHolderAB_ViewBinding(SchemaListHolderAB target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.schema_a_item_main_view, "field 'linearLayout'", LinearLayout.class);
    // The optional lookup leaves selector null, instead of failing, when the inflated row has no
    // such view.
    target.selector = Utils.findOptionalViewAsType(source, R.id.schema_a_item_linear_selector, "field 'selector'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.schema_a_menu_item_image, "field 'imageView'", SVGImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.schema_a_menu_item_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SchemaListHolderAB target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.selector = null;
    target.imageView = null;
    target.textView = null;
  }
}
