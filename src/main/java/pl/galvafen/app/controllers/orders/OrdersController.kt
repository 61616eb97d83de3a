/*
 * Conductor controller that shows the orders list through Mosby MVP with a retained view state. A
 * fresh state instance sends three EventBus messages and starts presenter.refresh2. A restored one
 * resends them, hands the saved orders back to the presenter, refreshes and restores the scroll
 * position. The presenter calls back through OrdersView methods such as setupRecyclerView, which
 * runs RecyclerSetupTask to choose between the list and the placeholder. Swipe-to-refresh and
 * dialog taps go to small listener classes that keep a reference to this controller or the dialog.
 */
package pl.galvafen.app.controllers.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController
import app.api.ApiClient
import app.api.ApiService
import app.core.common.events.model.EventMessage
import org.greenrobot.eventbus.EventBus
import pl.galvafen.app.controllers.orders.model.OrdersViewState
import pl.galvafen.app.controllers.orders.recyclerview.OrdersAdapter
import pl.galvafen.app.utils.Tools
import pl.belrador.app.R

class OrdersController : MvpViewStateController<OrdersView, OrdersPresenter, OrdersViewState>(), OrdersView {

    @BindView(R.id.menu_item_14_linear_selector)
    internal lateinit var recyclerView: RecyclerView

    @BindView(R.id.coupon_color_container)
    internal lateinit var progressBar: ProgressBar

    @BindView(R.id.title_dialog)
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.viewSwitcher)
    internal lateinit var viewSwitcher: ViewSwitcher

    override fun showProgress() {
        progressBar.visibility = View.GONE
    }

    override fun disableSwipeRefresh() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Returns the hosting activity, so it can be null.
     */
    override fun getContext(): Context? = activity

    /**
     * Shows the text in a custom AlertDialog rather than a Toast. Tapping its button or anywhere
     * on its layout dismisses it, and activity!! throws if no activity is attached.
     */
    override fun makeToast(text: String) {
        val view = LayoutInflater.from(activity).inflate(R.layout.exhibition_item, null)
        val dialogBuilder = AlertDialog.Builder(activity!!, R.style.MyAlertDialog)
        val myDialog = dialogBuilder.create()
        val yesButton: Button = view.findViewById<View>(R.id.horizontal) as AppCompatButton
        val desc = view.findViewById<View>(R.id.hybrid) as TextView
        desc.text = text
        yesButton.setOnClickListener(ButtonDismissListener(myDialog))
        view.setOnClickListener(ViewDismissListener(myDialog))
        Tools.applyFont(Tools.FontWeight.bold, desc, yesButton)
        myDialog.a(view)
        myDialog.show()

    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        swipeRefreshLayout.setColorSchemeColors(Tools.addCalendarEventDetails(getContext(), Tools.ColorRole.alternativeColor))
        // The listener keeps this controller so it can reach the presenter and recyclerView on
        // each refresh.
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.quiz_item, container, false)
        // Binding must happen before any @BindView field is read, because onAttach and the
        // presenter callbacks use those fields.
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Runs when there is no saved state, so the events are sent before the first load starts.
     */
    override fun onNewViewStateInstance() {
        EventBus.getDefault().a(EventMessage(6))
        EventBus.getDefault().a(EventMessage(14))
        EventBus.getDefault().a(EventMessage(13))
        presenter.refresh2()
    }

    /**
     * All the work runs only when the flag is false: saved orders are restored into the presenter
     * before refresh, so the list is not empty while loading.
     */
    override fun onViewStateInstanceRestored(view: Boolean) {
        if (!view) {
            EventBus.getDefault().a(EventMessage(6))
            EventBus.getDefault().a(EventMessage(14))
            EventBus.getDefault().a(EventMessage(13))
            presenter.setItems(viewState.orders)
            presenter.refresh()
            // The let guards against null, so the !! below cannot throw.
            viewState.rvPosition?.let {
                recyclerView.i(viewState.rvPosition!!)
            }
        }
    }

    override fun saveRecyclerPosition() {
        if (recyclerView != null) {
            // The cast assumes the LinearLayoutManager installed in setupRecyclerView; the saved
            // position is later applied in onViewStateInstanceRestored.
            viewState.rvPosition = (recyclerView.layoutManager as LinearLayoutManager).S()
        }
    }

    override fun setupRecyclerView() {
        recyclerView.setAdapter(OrdersAdapter(presenter, activity))
        recyclerView.setLayoutManager(LinearLayoutManager(applicationContext))
        // runOnUiThread runs the task at once on the main thread, or posts it there otherwise, so
        // switcher and adapter changes always happen on the UI thread.
        this.activity!!.runOnUiThread(RecyclerSetupTask(this))
    }

    override fun showPlaceholder() {
        // It flips only while the list is showing, so repeated calls keep the placeholder instead
        // of toggling back to the list.
        if (viewSwitcher.currentView == recyclerView) viewSwitcher.showNext()
    }

    /**
     * Each new presenter starts with an empty list and a newly created API service.
     */
    override fun createPresenter(): OrdersPresenter = OrdersPresenter(ArrayList(), ApiClient.create(ApiService::class.java))

    override fun createViewState(): OrdersViewState = OrdersViewState()
}
