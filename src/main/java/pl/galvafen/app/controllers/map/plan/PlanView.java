/*
 * Operations that PlanPresenter and its network callbacks call on the plan screen; getContext
 * supplies the Context used for session lookups and error handling.
 */
package pl.galvafen.app.controllers.map.plan;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import pl.galvafen.app.controllers.clusters.PlaceGroup;

public interface PlanView extends MvpView {
    void showProgress();
    void updateList();
    void updateTabs();
    void hideProgress();
    void setFilterVisible(boolean visible);
    void showPlan(PlaceGroup plan);
    void makeToast(String text);
    Context getContext();
}
