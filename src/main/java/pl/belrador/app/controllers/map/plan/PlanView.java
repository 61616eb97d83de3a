/*
 * Calls the plan presenter and its network callbacks use to drive the plan screen: loading state,
 * toasts, the plan shown and the adapter.
 */
package pl.belrador.app.controllers.map.plan;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import pl.belrador.app.controllers.markers.PlaceCategory;

public interface PlanView extends MvpView {

    void notifyAdapterChanged();
    void showLoading();
    void hideLoading();
    void clearAdapter();
    Context getContext();
    void setLifeMode(boolean life);

    void showPlan(PlaceCategory placeCategory);
    void makeToast(String message);

}
