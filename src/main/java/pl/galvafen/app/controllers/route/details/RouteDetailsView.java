/*
 * What the presenter can ask of the route details screen: show a route or audio guide, hide
 * loading, toasts, Context.
 */
package pl.galvafen.app.controllers.route.details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import pl.galvafen.app.controllers.geo.ItemDetails;

public interface RouteDetailsView extends MvpView {

	void showRouteDetails(ItemDetails location);

	void hideLoading();

	void showAudioGuide(String url);

	Context getContext();

	void makeToast(String data);
}
