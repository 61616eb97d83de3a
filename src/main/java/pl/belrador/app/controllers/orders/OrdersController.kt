/*
 * Conductor controller for the orders list, built on Mosby's view-state support. It creates an
 * OrdersPresenter with an empty list and an ApiService. The presenter drives the screen through
 * the OrdersView methods here: hiding the progress bar, stopping the refresh spinner, showing
 * message dialogs and setting up the list. Views are bound by ButterKnife in onCreateView, so the
 * lateinit fields are usable only after that. The orders and the scroll position are kept in
 * OrderViewState so that a restored instance can rebuild the list.
 */
package pl.belrador.app.controllers.orders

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

import org.greenrobot.eventbus.EventBus

import app.api2.ApiClient
import app.api2.ApiService
import pl.belrador.app.R
import pl.belrador.app.activities.events.IntValue
import pl.belrador.app.controllers.orders.model.OrderViewState
import pl.belrador.app.controllers.orders.recyclerview.OrdersAdapter
import pl.belrador.app.utils.UiStyles

class OrdersController : MvpViewStateController<OrdersView, OrdersPresenter, OrderViewState>(), OrdersView {

    @BindView(R.id.circle_progress_bar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Holds the list and the placeholder; showPlaceholder and AdapterUpdater pick which one shows
     * by comparing currentView with recyclerView.
     */
    @BindView(R.id.viewSwitcher)
    lateinit var viewSwitcher: ViewSwitcher
    @BindView(R.id.listView)
    lateinit var recyclerView: RecyclerView

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun disableSwipeRefresh() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun getContext():Context? {
        return activity
    }

    override fun makeToast(text:String) {
        // Inflated with a null parent because setView below hands the view to the dialog.
        val dialog_view = LayoutInflater.from(activity).inflate(R.layout.dialog_toast, null)
        // activity!! throws if the controller is no longer attached to an activity.
        val dialog = AlertDialog.Builder(activity!!, R.style.MyDialogTheme)
                .create()
        val noButton: Button = dialog_view.findViewById<View>(R.id.exit_no) as AppCompatButton
        val dialog_text = dialog_view.findViewById<View>(R.id.exit_text) as TextView
        dialog_text.text = text
        noButton.setOnClickListener (ButtonDismissListener(dialog))
        // Tapping either the button or the dialog body closes the dialog.
        dialog_view.setOnClickListener (ViewDismissListener(dialog))
        UiStyles.applyFont(UiStyles.FontWeight.bold, dialog_text, noButton)
        dialog.setView(dialog_view)
        dialog.show()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        var color = UiStyles.getColor(context, UiStyles.ColorRole.alternativeColor)
        swipeRefreshLayout.setColorSchemeColors(color)
        // A pull-to-refresh goes to OrdersRefreshListener, which clears the items and asks the
        // presenter to reload.
        swipeRefreshLayout.setOnRefreshListener (OrdersRefreshListener(this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.order_fragment, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    /**
     * Runs for a fresh view state: posts three IntValue events on the default EventBus, then asks
     * the presenter to load the orders.
     */
    override fun onNewViewStateInstance() {
        EventBus.getDefault().post(IntValue(6))
        EventBus.getDefault().post(IntValue(14))
        EventBus.getDefault().post(IntValue(13))
        presenter.refresh()

    }

    override fun onViewStateInstanceRestored(viewStateRestored: Boolean) {
        // When the flag is false, the saved orders go back to the presenter, the view is set up
        // and any saved scroll position is reapplied; when it is true, nothing here runs.
        if (!viewStateRestored) {
            EventBus.getDefault().post(IntValue(6))
            EventBus.getDefault().post(IntValue(14))
            EventBus.getDefault().post(IntValue(13))
            presenter.setItems (viewState.orders)
            presenter.setupView()
            if(viewState.position != null) {
                recyclerView.scrollToPosition(viewState.position!!)
            }
        }
    }

    override fun saveRecyclerPosition() {
        val viewState : OrderViewState = viewState as OrderViewState
        // The cast throws without a LinearLayoutManager, which setupRecyclerView and
        // AdapterUpdater install; the result is -1 when no row is visible.
        viewState.position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun setupRecyclerView() {
        recyclerView.adapter = OrdersAdapter(presenter, activity)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)

        // AdapterUpdater then replaces the adapter and manager on the UI thread and switches to
        // the placeholder if the list is empty.
        activity!!.runOnUiThread(AdapterUpdater(this))
    }

    override fun showPlaceholder() {
        // Flips only while the list is showing, so repeated calls keep the placeholder in place.
        if(viewSwitcher.currentView == recyclerView) {
            viewSwitcher.showNext()
        }
    }

    override fun createPresenter(): OrdersPresenter {
        return OrdersPresenter(arrayListOf(), (ApiClient.createService(ApiService::class.java)))
    }

    override fun createViewState(): OrderViewState {
        return OrderViewState()
    }
}
