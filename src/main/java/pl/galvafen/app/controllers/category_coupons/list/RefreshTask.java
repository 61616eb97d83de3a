/*
 * A TimerTask that hands a new ItemView to EventBus.a() on each run; setupRecyclerView schedules
 * it every second, off the main thread.
 */
package pl.galvafen.app.controllers.category_coupons.list;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.controllers.category_coupons.list.util.ItemView;

class RefreshTask extends TimerTask {
    final CategoriesController controller;

    RefreshTask(final CategoriesController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void run() {

        EventBus.a().a(new ItemView());

    }
}
