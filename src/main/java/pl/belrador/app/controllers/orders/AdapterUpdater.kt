/*
 * Runs on the UI thread, posted by OrdersController.setupRecyclerView. An empty presenter list
 * shows the placeholder. Otherwise it shows the list, stores the items in the view state and
 * installs a fresh adapter and layout manager.
 */
package pl.belrador.app.controllers.orders

import androidx.recyclerview.widget.LinearLayoutManager

import pl.belrador.app.controllers.orders.recyclerview.OrdersAdapter

internal class AdapterUpdater (private val controller: OrdersController) : Runnable {

    override fun run() {
        if(controller.presenter.getListSize() == 0) {
            controller.showPlaceholder()
        } else {
            // showNext toggles between the switcher's children, so it is called only when the list
            // is not already visible.
            if (controller.viewSwitcher.currentView != controller.recyclerView) {
                controller.viewSwitcher.showNext()
            }
            controller.viewState.orders = controller.presenter.items
            controller.recyclerView.adapter = OrdersAdapter(controller.presenter, controller.activity)
            controller.recyclerView.layoutManager = LinearLayoutManager(controller.applicationContext)
        }
    }
}
