/*
 * Pull-to-refresh handler for the orders list: empties the presenter's items, requests a reload,
 * then tells any installed adapter that its data changed.
 */
package pl.belrador.app.controllers.orders

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class OrdersRefreshListener(private val controller: OrdersController) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if(controller.presenter.items != null) {
            controller.presenter.items.clear()
        }
        controller.presenter.refresh()
        if (controller.recyclerView.adapter != null) {
            controller.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }
}
