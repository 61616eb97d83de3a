/*
 * Butter Knife binding for SchemaListDoubleHolder: the constructor looks up all seven views of a
 * two-cell row in the given view and writes them into the holder's fields, and unbind clears the
 * same seven fields. Each lookup is required, so inflating a layout that lacks any of these ids,
 * or has one of another type, fails when the holder is built.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;

public class SchemaListDoubleHolder_ViewBinding implements Unbinder {
  private SchemaListDoubleHolder target;

  public SchemaListDoubleHolder_ViewBinding(SchemaListDoubleHolder target, View source) {
    this.target = target;

    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.schema_d_item_linear_layout, "field 'mainLinearLayout'", LinearLayout.class);
    target.linearLayoutOne = Utils.findRequiredViewAsType(source, R.id.schema_d_item_linear_layout_first, "field 'linearLayoutOne'", LinearLayout.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.schema_d_item_image_first, "field 'imageViewOne'", SVGImageView.class);
    target.textViewOne = Utils.findRequiredViewAsType(source, R.id.schema_d_item_text_first, "field 'textViewOne'", TextView.class);
    target.linearLayoutTwo = Utils.findRequiredViewAsType(source, R.id.schema_d_item_linear_layout_second, "field 'linearLayoutTwo'", LinearLayout.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.schema_d_item_image_second, "field 'imageViewTwo'", SVGImageView.class);
    target.textViewTwo = Utils.findRequiredViewAsType(source, R.id.schema_d_item_text_second, "field 'textViewTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    SchemaListDoubleHolder target = this.target;
    // Unbind works once per binding. The target reference is dropped before the fields are
    // cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.mainLinearLayout = null;
    target.linearLayoutOne = null;
    target.imageViewOne = null;
    target.textViewOne = null;
    target.linearLayoutTwo = null;
    target.imageViewTwo = null;
    target.textViewTwo = null;
  }
}
