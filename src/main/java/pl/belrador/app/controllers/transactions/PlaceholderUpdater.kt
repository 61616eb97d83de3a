/*
 * Runnable that chooses between the placeholder and the list. An empty presenter list shows the
 * placeholder. Otherwise it switches to the list, stores the items in the view state and attaches
 * a fresh adapter and layout manager.
 */
package pl.belrador.app.controllers.transactions

import androidx.recyclerview.widget.LinearLayoutManager
import pl.belrador.app.controllers.transactions.recyclerview.TransactionsAdapter

internal class PlaceholderUpdater(val controller : TransactionsController) : Runnable
{
    override fun run()
    {
        if (controller.presenter.getListSize() == 0)
        {
            controller.showPlaceholder()
        }
        else
        {
            // A ViewSwitcher toggles between its two children, so showNext runs only when the list
            // is not already shown.
            if (controller.viewSwitcher!!.currentView != controller.recyclerView)
                controller.viewSwitcher!!.showNext()

            controller.viewState.transactions = controller.presenter.items

            controller.recyclerView!!.adapter = TransactionsAdapter(controller.presenter, controller.activity)
            controller.recyclerView!!.layoutManager = LinearLayoutManager(controller.applicationContext)
        }
    }

}
