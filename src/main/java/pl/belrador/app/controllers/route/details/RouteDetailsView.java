/*
 * Operations RouteDetailsController implements for the route details screen;
 * RouteDetailsResponseCallback uses getContext, makeToast and clearView.
 */
package pl.belrador.app.controllers.route.details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import pl.belrador.app.controllers.tour.model.ItemDetails;

public interface RouteDetailsView extends MvpView {
    void clearView();
    void showRouteDetails(ItemDetails details);
    void showAudioGuide(String audioFile);
    Context getContext();
    void makeToast(String toast);
}
