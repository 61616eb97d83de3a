/*
 * Applies the presenter's current items to the screen on the UI thread. An empty list shows the
 * placeholder. Otherwise the runnable makes sure the RecyclerView is the visible child and stores
 * the items in the view state for later restore. It then fits a new adapter and layout manager.
 */
package pl.galvafen.app.controllers.transactions

import androidx.recyclerview.widget.LinearLayoutManager
import pl.galvafen.app.controllers.transactions.recyclerview.TransactionsAdapter

internal class UpdateListRunnable(private val controller: TransactionsController) : Runnable {

    override fun run() {
        if (controller.presenter.listSize == 0) {
            controller.showPlaceholder()
        } else {
            if (controller.recyclerView != null) {
                val viewSwitcher = controller.viewSwitcher
                // Moves only when the list is not already the current child, which avoids
                // switching away from it.
                if (viewSwitcher.currentView != controller.recyclerView)
                    viewSwitcher.showNext()
                val viewState = controller.viewState
                // Saving the list here is what lets onViewStateInstanceRestored hand the same
                // items back to the presenter.
                viewState.items = controller.presenter.items
                val recyclerView = controller.recyclerView
                recyclerView.adapter = TransactionsAdapter(controller.presenter,
                        controller.activity)
                recyclerView.layoutManager = LinearLayoutManager(controller.applicationContext)
            }
        }
    }
}
