/*
 * On a pull-to-refresh, this empties the presenter's list, asks it to reload via refresh2, then
 * tells any attached adapter that the data changed.
 */
package pl.galvafen.app.controllers.orders

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SwipeRefreshListener(private val controller : OrdersController) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        controller.presenter.items?.let { it.clear() }
        controller.presenter.refresh2()
        controller.recyclerView?.let {
            it.adapter?.let { it.notifyDataSetChanged() }
        }
    }
}
