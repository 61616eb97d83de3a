/*
 * Feeds the route list: the constructor loads three SVG icons from the app's icon files and tints
 * them white, then every RouteHolder it creates gets the same three drawable objects. The row
 * count comes from the presenter, and a row's view type only marks whether its position falls
 * inside the response's items. Both types inflate the same route_item layout and build an
 * identical holder.
 */
package pl.belrador.app.controllers.route.list.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.svg.SvgDrawable;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseAdapter;
import pl.belrador.app.controllers.route.list.RoutesListPresenter;
import pl.belrador.app.controllers.route.list.RoutesListView;
import pl.belrador.app.controllers.tour.model.RouteItem;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;

public class RouteAdapter extends BaseAdapter<RouteHolder, RouteItem,
        RoutesListView, RoutesListPresenter> {

    /**
     * Icon of length
     */
    private Drawable distanceIcon;
    /**
     * Icon of time
     */
    private Drawable timeIcon;
    /**
     * Icon of duration
     */
    private Drawable arrowIcon;

    /**
     * The presenter and context go to the base adapter, which keeps them for getItemCount and
     * onCreateViewHolder. An icon whose SVG yields no drawable leaves its field null.
     */
    public RouteAdapter(final RoutesListPresenter presenter,
                        final Context context) {
        super(presenter, context);
        // One temporary holds each loaded drawable in turn, and a field is assigned only after its
        // tint is applied.
        Drawable temp;
        // Length icon
        temp = new SvgDrawable(
                AppConfig.getIconFile(Icon.i_route_distance)
                        .getAbsolutePath()).getDrawable(context);
        if (temp != null) {
            // SRC_IN keeps the icon's shape from its alpha and paints it in karta_white.
            temp.setColorFilter(
                    ContextCompat.getColor(context, R.color.karta_white),
                    PorterDuff.Mode.SRC_IN);
            this.distanceIcon = temp;
        }
        // Duration icon
        temp = new SvgDrawable(
                AppConfig.getIconFile(Icon.i_planner_localization_arrow)
                        .getAbsolutePath()).getDrawable(context);
        // The planner arrow icon is stored as arrowIcon, which RouteHolder sets behind the
        // duration image.
        if (temp != null) {
            temp.setColorFilter(
                    ContextCompat.getColor(context, R.color.karta_white),
                    PorterDuff.Mode.SRC_IN);
            this.arrowIcon = temp;
        }
        // time icon
        temp = new SvgDrawable(
                AppConfig.getIconFile(Icon.i_route_time)
                        .getAbsolutePath()).getDrawable(context);
        if (temp != null) {
            temp.setColorFilter(
                    ContextCompat.getColor(context, R.color.karta_white),
                    PorterDuff.Mode.SRC_IN);
            this.timeIcon = temp;
        }

    }

    @Override
    public int getItemCount() {
        // The count is the presenter's list size, not the response's item count, so positions can
        // exist past the items.
        return presenter.getListSize();
    }

    @Override
    public int getItemViewType(final int position) {
        // For example, with 5 items, positions 0 to 4 give type 0 and position 5 or later gives
        // type 1.
        if (position < presenter.getResponse().getItems().size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public RouteHolder onCreateViewHolder(final ViewGroup parent,
                                          final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.route_item, parent, false);
        switch (viewType) {
            case 0:
                return new RouteHolder(view, context,
                        presenter, this.distanceIcon, this.timeIcon, this.arrowIcon);
            case 1:
                return new RouteHolder(view, context,
                        presenter, this.distanceIcon, this.timeIcon, this.arrowIcon);
            // getItemViewType only returns 0 or 1, so this adapter never reaches the null branch.
            default:
                return null;
        }
    }
}
