/*
 * View calls the details presenter makes for location, planner state, audio guide and YouTube
 * link.
 */
package pl.belrador.app.controllers.nested.details;

import com.google.android.gms.maps.model.LatLng;

import pl.belrador.app.controllers.base.base_details.BaseDetailsView;

public interface ItemView extends BaseDetailsView {

    void showLocation(String name, LatLng latLng);

    void setInPlanner(boolean inPlanner);

    void showAudio(String audioguide);

    void showYoutube(String youtubeUrl);
}
