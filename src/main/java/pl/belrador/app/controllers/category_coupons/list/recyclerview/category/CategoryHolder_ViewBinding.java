/*
 * Binds a CategoryHolder's four view fields to their views by id, with findRequiredViewAsType
 * checking presence and type for each lookup. unbind nulls those fields. A binder can be unbound
 * only once.
 */
package pl.belrador.app.controllers.category_coupons.list.recyclerview.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class CategoryHolder_ViewBinding implements Unbinder {
  private CategoryHolder target;

  public CategoryHolder_ViewBinding(CategoryHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'container'", ConstraintLayout.class);
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.category_color_container, "field 'containerColor'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.category_text_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check and throws.
    this.target = null;

    target.container = null;
    target.containerColor = null;
    target.title = null;
    target.image = null;
  }
}
