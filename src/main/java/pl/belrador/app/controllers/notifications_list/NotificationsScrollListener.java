/*
 * Asks for the next notifications page when the user scrolls down and the last row becomes
 * visible, unless a load is already running.
 */
package pl.belrador.app.controllers.notifications_list;

import androidx.recyclerview.widget.RecyclerView;

class NotificationsScrollListener extends RecyclerView.OnScrollListener {

    final NotificationsListController controller;

    NotificationsScrollListener(NotificationsListController controller){
        this.controller = controller;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);


        if (dy > 0) {
            if (!controller.getPresenter().isLoading() && (controller.layoutManager.getItemCount() - 1) == controller.layoutManager.findLastVisibleItemPosition()) {
                if (controller.adapter.getListener() != null) {
                    controller.adapter.getListener().onLoadMore();
                }
                // loading is set even without a listener, so further scrolling does not fire again
                // until the presenter clears the flag.
                controller.getPresenter().setLoading(true);
            }
        }


    }

}
