/*
 * Butter Knife binding for OpenMapController. The constructor finds each of the eleven annotated
 * views by id and assigns them to the controller, and unbind sets the same fields back to null.
 * mapView is not among them, because the controller looks it up itself before binding.
 */
package pl.galvafen.app.controllers.route.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.belrador.app.R;

/**
 * Implements Unbinder directly and has no base binding to call, unlike RouteHolder_ViewBinding.
 */
public class OpenMapController_ViewBinding implements Unbinder {
  private OpenMapController target;

  public OpenMapController_ViewBinding(OpenMapController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from fragment_planner or the view has a different
    // class. The quoted text names the field in that error.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.campaign_text_title, "field 'bottomSheet'", ConstraintLayout.class);
    target.bottomSheetHeader = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'bottomSheetHeader'", ConstraintLayout.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'textHeader'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'headerImage'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.content, "field 'chart'", LineChart.class);
    // The audio button is bound here, but no code in OpenMapController uses it.
    target.audioFloatingButton = Utils.findRequiredViewAsType(source, R.id.browser_actions_menu_items, "field 'audioFloatingButton'", FloatingActionButton.class);
    target.locationFloatingButton = Utils.findRequiredViewAsType(source, R.id.menu_item_2, "field 'locationFloatingButton'", FloatingActionButton.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'cardView'", CardView.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'groupTitle'", TextView.class);
    target.groupDesc = Utils.findRequiredViewAsType(source, R.id.search_badge, "field 'groupDesc'", TextView.class);
    target.groupBtn = Utils.findRequiredViewAsType(source, R.id.scroll_view_f, "field 'groupBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    OpenMapController target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the controller's references are cleared. mapView and the views themselves are left as
    // they are.
    target.bottomSheet = null;
    target.bottomSheetHeader = null;
    target.textHeader = null;
    target.headerImage = null;
    target.chart = null;
    target.audioFloatingButton = null;
    target.locationFloatingButton = null;
    target.cardView = null;
    target.groupTitle = null;
    target.groupDesc = null;
    target.groupBtn = null;
  }
}
