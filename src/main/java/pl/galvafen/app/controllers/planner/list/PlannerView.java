/*
 * Callbacks the planner presenter makes on its screen: show a message, rebuild the list, report a
 * removed row.
 */
package pl.galvafen.app.controllers.planner.list;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PlannerView extends MvpView {

  void makeToast(String message);

  void setupRecyclerView();

  void onItemRemoved(int position);
}
