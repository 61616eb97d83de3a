/*
 * Extra operations ItemController provides beyond DetailsView, called by ItemPresenter to reveal
 * the planner, audio, YouTube, share and map controls.
 */
package pl.galvafen.app.controllers.nested.details;

import com.google.android.gms.maps.model.LatLng;

import pl.galvafen.app.controllers.base.base_details.DetailsView;

public interface ItemView extends DetailsView {
    void setPlannerButton(boolean present);

    void showAudio(String Url);

    void showYoutube(String url);

    void showShare();

    void showLocalization(String title, LatLng location);
}
