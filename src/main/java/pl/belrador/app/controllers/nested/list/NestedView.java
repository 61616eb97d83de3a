/*
 * Operations that the presenter and the response callback call on the list screen;
 * NestedController implements each one.
 */
package pl.belrador.app.controllers.nested.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NestedView extends MvpView {

  void setupRecyclerView();

  void showPlaceholder();

  void hideProgress();

  void disableSwipeRefresh();

  Context getContext();

  void makeToast(String text);

  void saveRecyclerPosition();
}
