/*
 * Shows the transactions screen as a Mosby view-state controller. onCreateView binds the views,
 * onAttach wires up pull-to-refresh, and the view-state callbacks either start a fresh load or
 * restore the saved items and scroll position. The presenter drives the view through the
 * TransactionsView methods. setupRecyclerView hands the list update to UpdateListRunnable on the
 * UI thread. That runnable picks either the list or the placeholder in the ViewSwitcher and copies
 * the items into the view state.
 */
package pl.galvafen.app.controllers.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.ApiService
import app.events.EventMessage
import butterknife.BindView
import butterknife.ButterKnife
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController
import org.greenrobot.eventbus.EventBus
import pl.galvafen.app.controllers.transactions.model.TransactionsViewState
import pl.galvafen.app.controllers.transactions.recyclerview.TransactionsAdapter
import pl.galvafen.app.utils.Tools
import pl.belrador.app.R

class TransactionsController : MvpViewStateController<TransactionsView, TransactionsPresenter,
        TransactionsViewState>(), TransactionsView {

    /**
     * ButterKnife fills these lateinit views in onCreateView, so none of them may be used before
     * that bind call.
     */
    @BindView(R.id.coupon_color_container)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.menu_item_14_linear_selector)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.title_dialog)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.profile_note)
    lateinit var userPoints: AppCompatTextView

    @BindView(R.id.body_routine)
    lateinit var viewSwitcher: ViewSwitcher

    override fun showProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showUserId(userId: String) {
        userPoints.text = userId
    }

    override fun disableSwipeRefresh() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun getContext(): Context? {
        return activity
    }

    override fun makeToast(text: String) {

        // Builds a custom dialog rather than a system toast. The dialog is created first so that
        // both dismiss listeners can hold a reference to it before its view is set.
        val dialogView = LayoutInflater.from(this.activity).inflate(R.layout.exhibition_item, null)
        val builder = AlertDialog.Builder(this.activity!!, R.style.MyAlertDialog)
        val dialog = builder.create()
        val okButton = dialogView.findViewById<View>(R.id.horizontal) as AppCompatButton
        val infoTextView = dialogView.findViewById<View>(R.id.hybrid) as TextView
        infoTextView.text = text
        okButton.setOnClickListener(ButtonDismissListener(dialog))
        // A tap anywhere on the dialog's view closes it, not only a tap on the OK button.
        dialogView.setOnClickListener(ViewDismissListener(dialog))
        Tools.applyFont(Tools.FontWeight.bold, infoTextView, okButton)
        dialog.setView(dialogView)
        dialog.show()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // These run on every attach, so the colour scheme and listener are set again each time the
        // view comes back.
        swipeRefreshLayout.setColorSchemeColors(Tools.resolveColor(getContext(),
                Tools.ColorRole.alternativeColor))

        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.activity_transactions, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * A brand-new view state has no saved items, so the controller posts its events and asks the
     * presenter for a full load.
     */
    override fun onNewViewStateInstance() {
        EventBus.getDefault().post(EventMessage(6))
        EventBus.getDefault().post(EventMessage(14))
        EventBus.getDefault().post(EventMessage(13))
        presenter.refresh3()
    }

    /**
     * When restored is false, the items kept in the view state are pushed back into the presenter
     * before refresh runs. The saved scroll position is applied only if one was stored.
     */
    override fun onViewStateInstanceRestored(restored: Boolean) {
        if (!restored) {
            EventBus.getDefault().post(EventMessage(6))
            EventBus.getDefault().post(EventMessage(14))
            EventBus.getDefault().post(EventMessage(13))
            val listPresenter = presenter
            listPresenter.setItems(viewState.items)
            presenter.refresh()
            if (viewState.position != null)
                recyclerView.i(viewState.position!!)
        }
    }

    override fun saveRecyclerPosition() {
        if (recyclerView != null) {
            // The cast relies on the LinearLayoutManager installed by setupRecyclerView or
            // UpdateListRunnable. It fails if this runs before either has set the layout manager.
            viewState.position = (recyclerView.layoutManager as LinearLayoutManager).S()
        }
    }

    override fun setupRecyclerView() {
        recyclerView.adapter = TransactionsAdapter(presenter, activity)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // runOnUiThread runs the update at once when called on the UI thread. From any other
        // thread, it posts the update to run there.
        activity!!.runOnUiThread(UpdateListRunnable(this))
    }

    override fun showPlaceholder() {
        // The switcher moves only while the list is shown, so repeated calls stay on the
        // placeholder instead of flipping back.
        val currentView = viewSwitcher.currentView
        if (currentView == recyclerView) {
            viewSwitcher.showNext()
        }
    }

    override fun createPresenter(): TransactionsPresenter {
        // The presenter starts with an empty mutable list and an ApiService built by ApiClient.
        return TransactionsPresenter(ArrayList(), ApiClient.create(ApiService::class.java))
    }

    override fun createViewState(): TransactionsViewState {
        return TransactionsViewState()
    }
}
