/*
 * Callbacks the planner presenter uses to rebuild the list, drop a row and show a message.
 */
package pl.belrador.app.controllers.planner.list;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PlannerListView extends MvpView {
    void removeItem( int adapterPosition);

    void makeToast(String message);

    void setupRecyclerView();

}
