/*
 * Controller for the transactions screen, built on a Mosby view-state controller for Conductor. A
 * new view state posts three events and has the presenter load data. A retained state hands its
 * saved transactions back to the presenter and restores the scroll position. The presenter calls
 * back into this class through TransactionsView methods such as setupRecyclerView, showPlaceholder
 * and makeToast. Views bound by ButterKnife in onCreateView are used by onAttach and by those
 * callbacks.
 */
package pl.belrador.app.controllers.transactions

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
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController
import org.greenrobot.eventbus.EventBus
import pl.belrador.app.R
import pl.belrador.app.activities.events.IntValue
import pl.belrador.app.controllers.transactions.model.TransactionsViewState
import pl.belrador.app.controllers.transactions.recyclerview.TransactionsAdapter
import pl.belrador.app.utils.UiStyles
import app.api2.ApiClient
import app.api2.ApiService

class TransactionsController : MvpViewStateController<TransactionsView, TransactionsPresenter, TransactionsViewState>(), TransactionsView
{
    // Read by PlaceholderUpdater and RefreshListener through the controller as well as by this
    // class.
    @BindView(R.id.listView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.viewSwitcher)
    lateinit var viewSwitcher: ViewSwitcher

    @BindView(R.id.circle_progress_bar) internal lateinit var progressBar: ProgressBar
    @BindView(R.id.user_points) internal lateinit var userPoints: AppCompatTextView
    @BindView(R.id.swipeRefreshLayout) internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun hideLoading()
    {
        progressBar.visibility = View.GONE
    }

    override fun showUserInfo(userPointsText : String)
    {
        userPoints.text = userPointsText
    }

    override fun disableSwipeRefresh()
    {
        swipeRefreshLayout.isRefreshing = false
    }

    // Returns the hosting activity, which the nullable return type allows to be absent.
    override fun getContext(): Context?
    {
        return activity
    }

    // Shows a toast-like AlertDialog built from the dialog_toast layout with the given text. Both
    // the exit button and a tap anywhere on the layout dismiss it. It needs an attached activity,
    // because the builder dereferences activity with !!.
    override fun makeToast(text: String)
    {
        val dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_toast, null)
        val dialogBuilder = AlertDialog.Builder(activity!!, R.style.MyDialogTheme)

        // The dialog is created before the listeners so they can capture it; the layout is
        // attached through setView just before show.
        val dialog = dialogBuilder.create()

        val exitButton: Button = dialogLayout.findViewById<View>(R.id.exit_no) as AppCompatButton

        val exitText: TextView = dialogLayout.findViewById<View>(R.id.exit_text) as TextView
        exitText.text = text

        exitButton.setOnClickListener(ToastButtonListener(dialog))

        dialogLayout.setOnClickListener(ToastDismissListener(dialog))

        // Applies the bold font to both the message and the button.
        UiStyles.applyFont(UiStyles.FontWeight.bold, *arrayOf(exitText, exitButton))

        dialog.setView(dialogLayout)
        dialog.show()
    }

    // Styling and the refresh listener are set here, after onCreateView has bound
    // swipeRefreshLayout.
    override fun onAttach(view: View)
    {
        super.onAttach(view)

        swipeRefreshLayout.setColorSchemeColors(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor))

        swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View
    {
        val view = inflater.inflate(R.layout.transaction_fragment, container, false)

        // Fills the lateinit views; reading any of them before this call throws.
        ButterKnife.bind(this, view)

        return view
    }

    override fun onNewViewStateInstance()
    {
        // Posts three IntValue events on the default EventBus before loading; subscribers decide
        // what the numbers mean.
        EventBus.getDefault().post(IntValue(6))
        EventBus.getDefault().post(IntValue(14))
        EventBus.getDefault().post(IntValue(13))

        presenter.loadData()
    }

    override fun onViewStateInstanceRestored(restoredFromBundle: Boolean)
    {
        // Only a retained view state carries the list and scroll position to reuse
        if (!restoredFromBundle)
        {
            EventBus.getDefault().post(IntValue(6))
            EventBus.getDefault().post(IntValue(14))
            EventBus.getDefault().post(IntValue(13))

            // Reuses the retained list instead of reloading, then asks the presenter to set up the
            // view from it.
            presenter!!.items = viewState.transactions

            presenter.setupView()

            // rvPosition is nullable, so scrolling is skipped when nothing was saved; a saved 12
            // brings item 12 into view.
            viewState.rvPosition?.let { recyclerView!!.scrollToPosition(it) }
        }
    }

    override fun saveRecyclerPosition()
    {
        // Stores the first visible index. findFirstVisibleItemPosition gives -1 (NO_POSITION) when
        // nothing is visible, and that value is stored as it is. The cast relies on the
        // LinearLayoutManager set in setupRecyclerView.
        viewState.rvPosition = (recyclerView!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun setupRecyclerView()
    {
        recyclerView!!.adapter = TransactionsAdapter(presenter, activity)
        recyclerView!!.layoutManager = LinearLayoutManager(applicationContext)

        // runOnUiThread runs PlaceholderUpdater at once when already on the UI thread, otherwise
        // it posts it there. For a non-empty list, PlaceholderUpdater replaces the adapter and
        // layout manager set just above.
        activity!!.runOnUiThread(PlaceholderUpdater(this))
    }

    override fun showPlaceholder()
    {
        // Flips only while the list is showing, so repeated calls leave the placeholder in place.
        if (viewSwitcher!!.currentView == recyclerView)
            viewSwitcher!!.showNext()
    }

    override fun createPresenter(): TransactionsPresenter
    {
        // Each new presenter starts with an empty list and an API service created by ApiClient.
        return TransactionsPresenter(ArrayList(), ApiClient.createService(ApiService::class.java))
    }

    override fun createViewState(): TransactionsViewState
    {
        return TransactionsViewState()
    }
}
