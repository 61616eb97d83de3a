/*
 * Row operations the route holder implements: click action, icon background colour, and distance,
 * time and length text.
 */
package pl.belrador.app.controllers.route.list.recyclerview;

import pl.belrador.app.controllers.base.base_list.HolderView;

public interface RouteView extends HolderView {

  void setRouteAction(final int routeId, final int actionType);

  void setDistance(final Float length);

  void setIconsBackground(int actionBackground);

  void setTime(final String s);

  void setLength(final String s);

}
