/*
 * Butter Knife binding for SchemaListHolder: it finds the layout, icon and title as required views
 * and the divider by a plain lookup, and unbind clears all four fields.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;

public class SchemaListHolder_ViewBinding implements Unbinder {
  private SchemaListHolder target;

  public SchemaListHolder_ViewBinding(SchemaListHolder target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.schema_h_item_linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.schema_h_item_image, "field 'imageView'", SVGImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.schema_h_item_text, "field 'textView'", AppCompatTextView.class);
    // Plain findViewById leaves divider null when the row layout lacks it. Only the fallback
    // branch of SchemaListHolder.bindItem uses it.
    target.divider = source.findViewById(R.id.schema_i_item_divider);
  }

  @Override
  public void unbind() {
    SchemaListHolder target = this.target;
    // Unbind runs once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.imageView = null;
    target.textView = null;
    target.divider = null;
  }
}
