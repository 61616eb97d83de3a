/*
 * Turns the presenter's route list into RecyclerView rows. The constructor loads three SVG icons
 * once, and every holder it creates shares those same drawable objects. The item count comes from
 * the presenter's getListSize. The view type splits positions at the size of
 * getRouteData().getItems(). Both types inflate one layout and build identical RouteHolders.
 */
package pl.galvafen.app.controllers.route.list.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.svg.SvgDrawable;

import pl.galvafen.app.controllers.base.base_list.ListAdapter;
import pl.galvafen.app.controllers.geo.RouteListItem;
import pl.galvafen.app.controllers.route.list.RoutesListPresenter;
import pl.galvafen.app.controllers.route.list.RoutesListView;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.belrador.app.R;

public class RouteAdapter extends ListAdapter<RouteHolder, RouteListItem, RoutesListView, RoutesListPresenter> {
    /**
     * Each icon stays null if its SVG gives no drawable, and the holder then sets null as that
     * image's background.
     */
    private Drawable arrowIcon;
    private Drawable distanceIcon;
    private Drawable timeIcon;

    public RouteAdapter(RoutesListPresenter presenter, Context context) {
        super(presenter, context);
        // Icons are loaded in the order distance, arrow, time. Each has its own null check, so a
        // missing file leaves the other icons in place.
        SvgDrawable svgDrawable = new SvgDrawable(AppConfig.getIconFile(IconType.i_route_distance).getAbsolutePath());
        Drawable drawable = svgDrawable.getDrawable(context);
        if (null != drawable) {
            drawable.setColorFilter(b.h.a.a_2.a(context, R.color.material_grey_100), PorterDuff.Mode.SRC_IN);
            distanceIcon = drawable;
        }
        svgDrawable = new SvgDrawable(AppConfig.getIconFile(IconType.i_planner_localization_arrow).getAbsolutePath());
        drawable = svgDrawable.getDrawable(context);

        if (null != drawable) {
            drawable.setColorFilter(b.h.a.a_2.a(context, R.color.material_grey_100), PorterDuff.Mode.SRC_IN);
            arrowIcon = drawable;
        }

        svgDrawable = new SvgDrawable(AppConfig.getIconFile(IconType.i_route_time).getAbsolutePath());
        drawable = svgDrawable.getDrawable(context);

        if (null != drawable) {
            drawable.setColorFilter(b.h.a.a_2.a(context, R.color.material_grey_100), PorterDuff.Mode.SRC_IN);
            timeIcon = drawable;
        }

    }

    @Override
    public int getItemCount() {
        return presenter.getListSize();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions below the route item count are type 0 and the rest are type 1. For example,
        // with 5 items, position 4 gives 0 and position 5 gives 1.
        if (position < presenter.getRouteData().getItems().size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RouteHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_dialog_multichoice_material, viewGroup, false);
        switch (type) {
            case 0:
                // The icons are passed as distance, time, arrow, which become the holder's length,
                // time and duration images.
                return new RouteHolder(view, context, presenter, distanceIcon, timeIcon, arrowIcon);
            case 1:
                return new RouteHolder(view, context, presenter, distanceIcon, timeIcon, arrowIcon);
        }
        // This is reached only for a type other than 0 or 1, and getItemViewType returns neither.
        return null;
    }



}
