/*
 * Binds NewsHolder's five annotated fields to views found by id in the row. It throws, naming the
 * field, when a view is missing or has the wrong type. unbind nulls the fields and clears target,
 * so calling it a second time throws.
 */
package pl.belrador.app.controllers.news.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NewsHolder_ViewBinding implements Unbinder {
  private NewsHolder target;

  public NewsHolder_ViewBinding(NewsHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", TextView.class);
    target.expired = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'expired'", TextView.class);
    target.lead = Utils.findRequiredViewAsType(source, R.id.news_lead, "field 'lead'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'image'", ImageView.class);
  }

  /**
   * After unbind, the holder's setters see null views and skip their UI writes.
   */
  @Override
  public void unbind() {
    NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.expired = null;
    target.lead = null;
    target.image = null;
  }
}
