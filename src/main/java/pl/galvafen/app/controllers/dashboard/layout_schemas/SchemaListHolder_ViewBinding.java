/*
 * Wires SchemaListHolder's container, image, title and divider fields to a row by id; unbind sets
 * them back to null and may run only once per instance.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.calendar.SvgImageView;

import pl.belrador.app.R;

public class SchemaListHolder_ViewBinding implements Unbinder {
  private SchemaListHolder target;

  public SchemaListHolder_ViewBinding(SchemaListHolder target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.space_around, "field 'linearLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.social_web_view, "field 'imageView'", SvgImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.space_between, "field 'textView'", AppCompatTextView.class);
    // Plain findViewById with no type check: divider is null when the layout has no view with this
    // id, and the last layout branch of SchemaListHolder.bindSchema colours it.
    target.divider = source.findViewById(R.id.space_evenly);
  }

  @Override
  public void unbind() {
    SchemaListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.imageView = null;
    target.textView = null;
    target.divider = null;
  }
}
