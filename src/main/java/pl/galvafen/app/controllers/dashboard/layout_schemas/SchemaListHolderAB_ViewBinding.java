/*
 * Binds SchemaListHolderAB's four view fields to a row by id and clears them in unbind, which
 * throws if it is called twice on one instance.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.calendar.SvgImageView;

import pl.belrador.app.R;

public class SchemaListHolderAB_ViewBinding implements Unbinder {
  private SchemaListHolderAB target;

  public SchemaListHolderAB_ViewBinding(SchemaListHolderAB target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.sin, "field 'linearLayout'", LinearLayout.class);
    // Unlike the other three lookups this one is optional: selector stays null when the inflated
    // layout lacks the id, and only a view of the wrong type throws.
    target.selector = Utils.findOptionalViewAsType(source, R.id.sign_up_button, "field 'selector'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.sizeX, "field 'imageView'", SvgImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.sizeY, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SchemaListHolderAB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.selector = null;
    target.imageView = null;
    target.textView = null;
  }
}
