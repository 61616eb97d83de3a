/*
 * Attaches LayoutSController's five view fields, including the news list and the sized frame, to
 * the views of an inflated root and clears them on unbind. Lookups are by id with a type check;
 * unbind nulls the same five fields and may run only once.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutSController_ViewBinding implements Unbinder {
  private LayoutSController target;

  public LayoutSController_ViewBinding(LayoutSController target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException that names the quoted
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.layout_news_recycler, "field 'newsRecycler'", RecyclerView.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_d_frame, "field 'layoutDFrameLayout'", FrameLayout.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LayoutSController target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.newsRecycler = null;
    target.layoutDFrameLayout = null;
    target.loginBtn = null;
    target.constraintLayout = null;
  }
}
