/*
 * Binds HistoryHolder's five TextViews to views inside a row and clears them again. The base
 * binding runs first, then each field is looked up by ID and checked for type, failing at once if
 * a view is missing or is not a TextView.
 */
package pl.galvafen.app.controllers.user_history.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.galvafen.app.controllers.base.base_list.BaseHolder_ViewBinding;
import pl.belrador.app.R;

public class HistoryHolder_ViewBinding extends BaseHolder_ViewBinding {
  private HistoryHolder holder;

  public HistoryHolder_ViewBinding(HistoryHolder holder, View view) {
    super(holder, view);
    this.holder = holder;

    holder.points = Utils.findRequiredViewAsType(view, R.id.quiz_title, "field 'points'", TextView.class);
    holder.place = Utils.findRequiredViewAsType(view, R.id.quiz_intro_image, "field 'place'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(view, R.id.edittext_email_entry, "field 'date'", TextView.class);
    holder.placeConst = Utils.findRequiredViewAsType(view, R.id.quiz_intro_scroll_view, "field 'placeConst'", TextView.class);
    holder.dateConst = Utils.findRequiredViewAsType(view, R.id.edittext_email_login, "field 'dateConst'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: a second call finds holder null and throws. Subclass fields are
    // cleared before super.unbind, so the base clears its own fields last.
    HistoryHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.points = null;
    holder.place = null;
    holder.date = null;
    holder.placeConst = null;
    holder.dateConst = null;

    super.unbind();
  }
}
