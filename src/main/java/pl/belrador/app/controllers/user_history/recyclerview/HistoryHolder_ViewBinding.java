/*
 * Binds the five text views of a HistoryHolder to their ids in the row view and clears them again
 * on unbind. Construction lets the base binding bind its views before these five. Unbind clears
 * these five and then calls the base unbind.
 */
package pl.belrador.app.controllers.user_history.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseHolder_ViewBinding;

public class HistoryHolder_ViewBinding extends BaseHolder_ViewBinding {
  private HistoryHolder holder;

  public HistoryHolder_ViewBinding(HistoryHolder holder, View source) {
    super(holder, source);
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is missing or the view found is
    // not a TextView.
    holder.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    holder.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    holder.placeConst = Utils.findRequiredViewAsType(source, R.id.place_const, "field 'placeConst'", TextView.class);
    holder.dateConst = Utils.findRequiredViewAsType(source, R.id.date_cons, "field 'dateConst'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.points = null;
    holder.place = null;
    holder.date = null;
    holder.placeConst = null;
    holder.dateConst = null;

    super.unbind();
  }
}
