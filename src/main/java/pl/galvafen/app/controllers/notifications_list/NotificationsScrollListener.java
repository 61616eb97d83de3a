/*
 * Runs the adapter's load-more callback during downward scrolls when no load is running and the
 * layout manager check below passes.
 */
package pl.galvafen.app.controllers.notifications_list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll Listener class
 */
class NotificationsScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Controller
     */
    final NotificationsListController controller;

    /**
     * Default constructor
     * @param controller List controller
     */
    NotificationsScrollListener(NotificationsListController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Only scrolls toward the end of the list count.
        if (dy > 0) {
            if(!controller.getPresenter().isLoading()) {
                if (controller.layoutManager.x() - 1 == controller.layoutManager.T()) {
                    if (controller.adapter.getLoadMoreListener() != null)
                        controller.adapter.getLoadMoreListener().onLoadMore();
                    // The flag is set even when no listener ran, so later scroll events do nothing
                    // until the presenter's updateView or onLoadFailed clears it.
                    controller.getPresenter().setLoading(true);
                }
            }
        }
    }

}
