/*
 * Handles a pull-to-refresh gesture: empties the presenter's item list, asks the presenter to
 * reload with refresh3, then tells the list's adapter that its data changed.
 */
package pl.galvafen.app.controllers.transactions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SwipeRefreshListener(private val controller: TransactionsController) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The list is cleared before the reload starts, so items from the earlier load are dropped
        // rather than kept alongside the new ones.
        if (controller.presenter.items != null) {
            controller.presenter.items!!.clear()
        }
        controller.presenter.refresh3()
        if (controller.recyclerView != null) {
            val recyclerView = controller.recyclerView
            if (recyclerView.adapter != null) {
                val adapter = recyclerView.adapter
                adapter!!.notifyDataSetChanged()
            }
        }
    }
}
