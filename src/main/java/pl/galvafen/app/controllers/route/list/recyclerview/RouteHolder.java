/*
 * Fills one route row. The constructor styles the row's texts and sets the three shared icons.
 * After that, the row is driven through the RouteView methods, which set the time and length
 * texts, the icon-strip color and the screen a click opens. EventBus registration follows window
 * attach and detach, so LocationEvent reaches only attached rows. showRoute also asks the
 * presenter to save the recycler state before it changes the row.
 */
package pl.galvafen.app.controllers.route.list.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.controller.ScreenConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.base.base_list.BaseHolder;
import pl.galvafen.app.controllers.geo.RouteListItem;
import pl.galvafen.app.controllers.quiz.list.event.LocationEvent;
import pl.galvafen.app.controllers.route.details.RouteDetailsController;
import pl.galvafen.app.controllers.route.list.RoutesListController;
import pl.galvafen.app.controllers.route.list.RoutesListPresenter;
import pl.galvafen.app.controllers.route.list.RoutesListView;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

/**
 * Row holder for one route in the list. It is registered with the EventBus while its row is
 * shown.
 */
public class RouteHolder extends BaseHolder<RouteView, RouteListItem, RoutesListView, RoutesListPresenter> implements RouteView {

    @BindView(R.id.layout_f_container10)
    protected ConstraintLayout iconsContainer;
    @BindView(R.id.menu_item_11_linear_selector)
    protected TextView lenghtText;
    @BindView(R.id.menu_item_11)
    protected ImageView lengthImage;
    @BindView(R.id.view_offset_helper)
    protected TextView timeText;
    @BindView(R.id.view_logo)
    protected ImageView timeImage;
    /**
     * durationImage shows the arrow icon, which the adapter passes third. No method in this class
     * writes durationText; it is only styled here.
     */
    @BindView(R.id.exit_text)
    protected TextView durationText;
    @BindView(R.id.exit_no)
    protected ImageView durationImage;


    /**
     * The drawables arrive in adapter order (distance, time, arrow). The same instances are shared
     * by every row the adapter builds.
     */
    public RouteHolder(View itemView, Context context, RoutesListPresenter presenter, Drawable iconItem, Drawable itemIcon, Drawable itemIcon2) {
        super(itemView, context, presenter);
        // While the row is attached to a window, this holder gets @Subscribe events.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.a().c(RouteHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.a().d(RouteHolder.this);
            }
        });
        // title comes from BaseHolder and is scaled by 1.6. The three detail texts are shrunk to
        // 0.75 after their fonts and primary color are applied.
        Tools.scaleTextSize(context, 1.6f, new TextView[]{title});
        Tools.applyFont(Tools.FontWeight.light, timeText, lenghtText, durationText);
        Tools.applyFont(Tools.FontWeight.regular, title);
        Tools.applyPrimaryTextColor(context, new TextView[]{title, timeText, durationText, lenghtText});
        Tools.scaleTextSize(context, 0.75f, new TextView[]{lenghtText, durationText, timeText});
        lengthImage.setBackground(iconItem);
        timeImage.setBackground(itemIcon);
        durationImage.setBackground(itemIcon2);

    }


    @Override
    public void showRoute(int routeId, int start) {
        presenter.saveRecycler();
        // When start is 1, the icon strip is shown and a tap opens RouteDetailsController for
        // routeId. Any other value hides the strip and opens RoutesListController with that id.
        if (start == 1) {
            iconsContainer.setVisibility(View.VISIBLE);
            // context must be a MainActivity, or the tap fails with ClassCastException.
            container.setOnClickListener(view -> ((MainActivity) context).showScreen(new ScreenConfig(new RouteDetailsController().setRouteId(routeId), "RouteDetailsController", true, false)));

        } else {
            iconsContainer.setVisibility(View.GONE);
            container.setOnClickListener(view -> ((MainActivity) context).showScreen(new ScreenConfig(new RoutesListController().setRouteId(routeId), "RoutesListController", true, false)));
        }
    }

    @Override
    public void setIconsBackground(int background) {
        iconsContainer.setBackgroundColor(background);
    }

    @Override
    public void setTime(String ss) {
        // The string is read as minutes, and intValue drops any fraction. For example, "135.7"
        // becomes 135, shown as 2 H 15 MIN, and "45" shows 45 MIN. A non-numeric string throws
        // NumberFormatException and null throws NullPointerException.
        Double timeD = Double.parseDouble(ss);
        int hours = (timeD.intValue() / 60);
        int minutes = (timeD.intValue() % 60);
        if (hours != 0) {
            timeText.setText((hours) + " H " + minutes + " MIN");
        } else {
            timeText.setText(minutes + " MIN");
        }
    }

    @Override
    public void setLength(String length) {
        // Formats to two decimals in the default locale, so "3.1" shows 3.10 KM. A comma separator
        // appears in locales that use one.
        lenghtText.setText(String.format("%.02f", Double.parseDouble(length)) + " KM");
    }

    @Subscribe
    public void onEvent(LocationEvent event) {

        // The row's route sits at its adapter position less the categories listed before the
        // routes; a category row has none.
        int index = getAdapterPosition() - presenter.getRouteData().getCategories().size();
        // A negative index means the row sits among the categories, so there is no route item to
        // read.
        if (index < 0) {
            return;
        }
        RouteListItem item = presenter.getItems().get(index);
        if (item.getStartPoint() != null && presenter.getLocation() != null) {
            Location lastLoc = new Location(LocationManager.GPS_PROVIDER);
            item.getStartPoint().getLongitude();
            return;
        }

    }

}
