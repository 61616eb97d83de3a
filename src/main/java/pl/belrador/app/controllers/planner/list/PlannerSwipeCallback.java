/*
 * Handles gestures on planner rows. Moving is refused. A finished swipe asks the presenter to
 * delete the place at the swiped position, using the id held by the row's PlannerItemView.
 */
package pl.belrador.app.controllers.planner.list;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import pl.belrador.app.controllers.planner.list.recyclerview.PlannerItemView;

class PlannerSwipeCallback extends ItemTouchHelper.SimpleCallback {
    final PlannerListController controller;

    PlannerSwipeCallback(PlannerListController controller, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.controller = controller;
    }

    @Override
    public boolean onMove( RecyclerView recyclerView,  RecyclerView.ViewHolder viewHolder,  RecyclerView.ViewHolder target) {
        // Returning false rejects every move, though dragging is already off through dragDirs 0.
        return false;
    }

    @Override
    public void onSwiped( RecyclerView.ViewHolder viewHolder, int direction) {
        // The cast assumes every holder in the list implements PlannerItemView; the current
        // adapter position, not the stored one, picks the entry to remove.
        controller.getPresenter().removeCampaign(viewHolder.getAdapterPosition(), ((PlannerItemView) viewHolder).getId());
    }
}
