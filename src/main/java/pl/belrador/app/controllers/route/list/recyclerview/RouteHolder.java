/*
 * Fills one route row: the constructor styles its text, sets the adapter's shared icons as image
 * backgrounds and ties event-bus membership to window attachment. The RouteView methods then set
 * the row's click target and icon strip, format minutes as hours and minutes, and show kilometre
 * values to two decimals. A QuizSelectedEvent makes the row find its route in the presenter's
 * items and redraw the straight-line distance from the presenter's location.
 */
package pl.belrador.app.controllers.route.list.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.controller.ScreenConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.base.base_list.BaseHolder;
import pl.belrador.app.controllers.quiz.list.events.QuizSelectedEvent;
import pl.belrador.app.controllers.route.details.RouteDetailsController;
import pl.belrador.app.controllers.route.list.RoutesListController;
import pl.belrador.app.controllers.route.list.RoutesListPresenter;
import pl.belrador.app.controllers.route.list.RoutesListView;
import pl.belrador.app.controllers.tour.model.RouteItem;
import pl.belrador.app.utils.UiStyles;

public class RouteHolder
    extends BaseHolder<RouteView, RouteItem, RoutesListView, RoutesListPresenter>
    implements RouteView {

  /**
   * Shown only for action type 1; its colour comes from setIconsBackground.
   */
  @BindView(R.id.icons_container) protected ConstraintLayout iconsContainer;
  @BindView(R.id.length_text) protected TextView lenghtText;
  @BindView(R.id.length_image) protected ImageView lengthImage;
  @BindView(R.id.time_text) protected TextView timeText;
  @BindView(R.id.time_image) protected ImageView timeImage;
  /**
   * Receives the text written by setDistance.
   */
  @BindView(R.id.duration_text) protected TextView durationText;
  @BindView(R.id.duration_image) protected ImageView durationImage;

  public RouteHolder(final View itemView,
                     final Context context,
                     final RoutesListPresenter presenter,
                     final Drawable distanceIcon,
                     final Drawable timeIcon,
                     final Drawable arrowIcon) {
    // title and container are declared by the base holder and are used below.
    super(itemView, context, presenter);
    // Registered on the default bus only while the row is attached to a window, so it receives
    // QuizSelectedEvent while shown and leaves the bus when detached.
    itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(final View v) {
        EventBus.getDefault().register(RouteHolder.this);
      }

      @Override
      public void onViewDetachedFromWindow(final View v) {
        EventBus.getDefault().unregister(RouteHolder.this);
      }
    });

    // Title and detail texts get separate scale factors, 1.6 and 0.75, and separate font weights.
    UiStyles.setScaledTextSize(context, 1.6F, new TextView[]{title});
    UiStyles.applyFont(UiStyles.FontWeight.light, timeText,
        lenghtText, durationText);
    UiStyles.applyFont(UiStyles.FontWeight.regular, title);
    UiStyles.setPrimaryTextColor(context, title, timeText, durationText, lenghtText);
    UiStyles.setScaledTextSize(context, 0.75F, new TextView[]{lenghtText, durationText, timeText});

    lengthImage.setBackground(distanceIcon);
    timeImage.setBackground(timeIcon);
    durationImage.setBackground(arrowIcon);
  }

  @Override
  public void setRouteAction(final int id, final int actionType) {
    // The presenter's saveRecycler runs before the click listener is replaced.
    presenter.saveRecycler();
    // action type 1 opens the route details, any other the routes list
    if (actionType == 1) {
      iconsContainer.setVisibility(View.VISIBLE);
      // The lambda captures id, so a click opens whichever route the last setRouteAction call
      // gave. context must be a MainActivity, or the click throws ClassCastException.
      container.setOnClickListener(v -> ((MainActivity) context)
          .openScreen(new ScreenConfig(new RouteDetailsController()
              .setRouteId(id), "RouteDetailsController", true, false)));
    } else {
      iconsContainer.setVisibility(View.GONE);
      container.setOnClickListener(v -> ((MainActivity) context)
          .openScreen(new ScreenConfig(new RoutesListController()
              .setRouteId(id), "RoutesListController", true, false)));
    }
  }

  @Override
  public void setDistance(final Float length) {
    // Formats to two decimals in the default locale; for example, 1.5 becomes 1.50 KM.
    durationText.setText(String.format("%.02f", length) + " KM");
  }

  @Override
  public void setIconsBackground(final int actionBackground) {
    // Takes a colour value, not a resource id.
    iconsContainer.setBackgroundColor(actionBackground);

  }

  @Override
  public void setTime(final String s) {
    // s holds minutes as a number, and the fraction is dropped. For example, "135.7" gives 2 H 15
    // MIN and "45" gives 45 MIN. Non-numeric text throws NumberFormatException.
    Double d = Double.parseDouble(s);
    int hours = (d.intValue() / 60);
    int minutes = d.intValue() % 60;
    if (hours != 0) {
      timeText.setText(hours + " H " + minutes + " MIN");
    } else {
      timeText.setText(minutes + " MIN");
    }
  }

  @Override
  public void setLength(final String s) {
    Double d = Double.parseDouble(s);
    // For example, "12.3" shows as 12.30 KM.
    lenghtText.setText(String.format("%.02f", d) + " KM");
  }

  /**
   * Every registered holder recomputes its straight-line distance from the route start to the
   * presenter's location when a quiz is selected. The row's route is found by its adapter
   * position less the categories listed before the routes; a category row has none.
   */
  @Subscribe
  public void onEvent(final QuizSelectedEvent event) {
    int index = getAdapterPosition() - presenter.getResponse().getCategories().size();
    if (index < 0) {
      return;
    }
    // For example, with 3 categories, adapter position 5 reads item 2.
    RouteItem ritem = presenter.getItems().get(index);
    if (ritem.getStartPoint() != null && presenter.getLocation() != null) {
      // The provider name only labels the Location. distanceTo returns metres, so 1500 m shows as
      // 1.50 KM.
      Location locationA = new Location("gps");
      locationA.setLongitude(ritem.getStartPoint().getLng());
      locationA.setLatitude(ritem.getStartPoint().getLat());
      this.setDistance(locationA.distanceTo(presenter.getLocation()) / 1000);
    }
  }
}
