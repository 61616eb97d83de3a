/*
 * Swipe-to-refresh handler that empties the presenter's items, asks the presenter to load again
 * and notifies any attached adapter.
 */
package pl.belrador.app.controllers.transactions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(val controller : TransactionsController) : SwipeRefreshLayout.OnRefreshListener
{
    override fun onRefresh()
    {
        controller.presenter.items?.clear()

        controller.presenter.loadData()

        controller.recyclerView!!.adapter?.notifyDataSetChanged()
    }
}
