/*
 * Swipe handler for the planner list. Moving a row is refused, and a swipe deletes the swiped row
 * through the controller's presenter, passing the row's adapter position and the id the row
 * reports.
 */
package pl.galvafen.app.controllers.planner.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x;

import pl.galvafen.app.controllers.planner.list.recyclerview.PlannerItemView;

class PlannerSwipeCallback extends x.d_2 {

  final PlannerListController controller;

  PlannerSwipeCallback(PlannerListController controller, int dragDirs, int swipeDirs) {
    super(dragDirs, swipeDirs);
    this.controller = controller;
  }

  @Override public boolean b(RecyclerView recyclerView,
      RecyclerView.x viewHolder,
      RecyclerView.x target) {
    return false;
  }

  @Override public void b(RecyclerView.x viewHolder, int direction) {
    // The position is read at swipe time, so it already reflects earlier removals.
    controller.getPresenter().removeItem(viewHolder.getAdapterPosition(), ((PlannerItemView) viewHolder).getId());
  }
}
