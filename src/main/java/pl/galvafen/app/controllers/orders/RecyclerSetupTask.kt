/*
 * Chooses what the orders screen shows after the presenter's data changes. With zero items it
 * shows the placeholder; otherwise it switches to the list and installs a fresh adapter and layout
 * manager.
 */
package pl.galvafen.app.controllers.orders

import androidx.recyclerview.widget.LinearLayoutManager
import pl.galvafen.app.controllers.orders.recyclerview.OrdersAdapter

internal class RecyclerSetupTask(private val controller : OrdersController) : Runnable {

    override fun run() {
        if (controller.presenter.listSize == 0) {
            controller.showPlaceholder()
        }else {
            controller.recyclerView?.also {
                val viewSwitcher = controller.viewSwitcher
                if (viewSwitcher.currentView != it)
                    viewSwitcher.showNext()
                // Storing the items here is what lets onViewStateInstanceRestored give them back
                // to the presenter later.
                controller.viewState.orders = controller.presenter.items
                it.adapter = OrdersAdapter(controller.presenter, controller.activity)
                it.layoutManager = LinearLayoutManager(controller.applicationContext)
            }
        }
    }

}
