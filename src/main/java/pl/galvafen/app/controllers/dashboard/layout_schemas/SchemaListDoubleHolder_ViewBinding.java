/*
 * Connects the seven view fields of SchemaListDoubleHolder to views in a row by id, requiring each
 * to exist with the stated type, and unbind sets all seven back to null. unbind throws if it is
 * called a second time on the same instance.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.calendar.SvgImageView;

import pl.belrador.app.R;

public class SchemaListDoubleHolder_ViewBinding implements Unbinder {
  private SchemaListDoubleHolder target;

  public SchemaListDoubleHolder_ViewBinding(SchemaListDoubleHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, when source lacks the id or the view has another
    // type, so a row layout missing any of these ids fails when the holder is created.
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.small, "field 'mainLinearLayout'", LinearLayout.class);
    target.linearLayoutOne = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'linearLayoutOne'", LinearLayout.class);
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.skip, "field 'imageViewOne'", SvgImageView.class);
    target.textViewOne = Utils.findRequiredViewAsType(source, R.id.snackbar_text, "field 'textViewOne'", TextView.class);
    target.linearLayoutTwo = Utils.findRequiredViewAsType(source, R.id.snackbar_action, "field 'linearLayoutTwo'", LinearLayout.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.skip_btn, "field 'imageViewTwo'", SvgImageView.class);
    target.textViewTwo = Utils.findRequiredViewAsType(source, R.id.snap, "field 'textViewTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    SchemaListDoubleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLinearLayout = null;
    target.linearLayoutOne = null;
    target.imageViewOne = null;
    target.textViewOne = null;
    target.linearLayoutTwo = null;
    target.imageViewTwo = null;
    target.textViewTwo = null;
  }
}
