/*
 * Screen controller for the user history list, built on Mosby's view-state controller for
 * Conductor. onCreateView inflates and binds the layout, and onAttach wires pull-to-refresh. The
 * view-state callbacks either start a fresh load through the presenter or rebuild the list from
 * the entries and position kept in HistoryViewState. The presenter answers through HistoryView
 * methods: it fills the list, switches between list and placeholder, hides the progress bar and
 * shows messages.
 */
package pl.belrador.app.controllers.user_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api2.ApiClient;
import app.api2.ApiService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.controllers.user_history.model.HistoryViewState;
import pl.belrador.app.controllers.user_history.recyclerview.HistoryAdapter;
import pl.belrador.app.utils.UiStyles;

public class HistoryController extends MvpViewStateController<HistoryView, HistoryPresenter, HistoryViewState> implements HistoryView {

    @BindView(R.id.list_recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;

    @BindView(R.id.circle_progress_bar)
    protected ProgressBar progressBar;

    @BindView(R.id.user_points)
    protected AppCompatTextView userPoints;


    @Override
    public void setUserPoints(String points) {
        userPoints.setText(points);
    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void makeToast(String message) {
        // Shows the message in an AlertDialog built from the dialog_toast layout, not in a system
        // toast. Tapping the button or anywhere on the inflated view dismisses it.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View v = inflater.inflate(R.layout.dialog_toast, null);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();

        Button no = (AppCompatButton) v.findViewById(R.id.exit_no);
        TextView tv = (TextView) v.findViewById(R.id.exit_text);

        tv.setText(message);

        no.setOnClickListener(v1 -> dialog.dismiss());
        v.setOnClickListener(v12 -> dialog.dismiss());

        UiStyles.applyFont(UiStyles.FontWeight.bold, tv, no);

        dialog.setView(v);

        dialog.show();
    }


    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        swipeRefreshLayout.setColorSchemeColors(
                UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));
        // Items are cleared before refresh and the adapter is notified afterwards, so the list
        // never draws entries that were just removed while the new request is pending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getPresenter().getItems() != null) getPresenter().getItems().clear();

            getPresenter().refresh();

            if (recyclerView != null && recyclerView.getAdapter() != null)
                recyclerView.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.user_history_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onNewViewStateInstance() {
        // Posts three IntValue events on the default EventBus before loading. The same three are
        // posted again when the state is rebuilt below.
        EventBus.getDefault().post(new IntValue(6));
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(13));

        getPresenter().refresh();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // A state retained in memory needs no work. Otherwise user info is fetched again, but the
        // history comes from the saved entries rather than the network. The saved scroll position
        // is restored only when one exists.
        if (!instanceStateRetained) {
            EventBus.getDefault().post(new IntValue(6));
            EventBus.getDefault().post(new IntValue(14));
            EventBus.getDefault().post(new IntValue(13));

            getPresenter().loadUserInfo();
            getPresenter().setItems(getViewState().getEntries());
            getPresenter().setupView();

            if (getViewState().getPosition() != null) {
                recyclerView.scrollToPosition(getViewState().getPosition());
            }
        }
    }

    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            // Records the first visible index so a restored state can scroll back to it. The cast
            // relies on the LinearLayoutManager set in setupRecyclerView.
            getViewState().setPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
    }

    @Override
    public void setupRecyclerView() {
        // Callbacks may call this off the UI thread, so the adapter and all switching of views are
        // set up on it.
        getActivity().runOnUiThread(
                () -> {
                    // Each call makes a new adapter and layout manager. An empty list shows the
                    // placeholder. Otherwise the switcher moves to the list if needed, and the
                    // items are saved in the view state for later restoring.
                    recyclerView.setAdapter(
                            new HistoryAdapter(
                                    getPresenter(),
                                    getActivity()
                            ));
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    if (getPresenter().getListSize() == 0) {
                        showPlaceholder();
                    } else {
                        if (recyclerView != null) {
                            if (viewSwitcher.getCurrentView() != recyclerView) {
                                viewSwitcher.showNext();
                            }
                            getViewState().setEntries(getPresenter().getItems());
                        }
                    }
                }
        );
    }

    @Override
    public void showPlaceholder() {
        // A ViewSwitcher holds at most two children, so showNext from the list reaches the
        // placeholder. The check makes repeated calls harmless.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public HistoryPresenter createPresenter() {
        // Starts with an empty list and an ApiService made by ApiClient. Later loads fill or
        // replace that list.
        return new HistoryPresenter(
                new ArrayList<>(),
                ApiClient.createService(ApiService.class)
        );
    }

    @Override
    public HistoryViewState createViewState() {
        return new HistoryViewState();
    }


}
