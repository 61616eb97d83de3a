/*
 * Shows the campaign list in a RecyclerView inside a ViewSwitcher, with a placeholder when the
 * list is empty, a progress bar and pull-to-refresh. A fresh view state triggers
 * presenter.loadCoupons. CouponsCallback stores the result in the presenter and calls render,
 * which calls back into setProgressBar, disableSwipeRefresh and setupRecyclerView.
 * setupRecyclerView copies the campaigns into CampaignViewState, so a restore re-renders from them
 * without a network call. EventBus registration and the recyclerView reference both follow
 * onAttach and onDetach.
 */
package pl.galvafen.app.controllers.stamps.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api.ApiClient;
import app.api.ApiService;
import app.controller.Marker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.controllers.stamps.list.campaign.CampaignViewState;
import pl.galvafen.app.controllers.stamps.list.recyclerview.StampAdapter;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class StampsListController extends MvpViewStateController<StampsListView, StampsListPresenter, CampaignViewState> implements StampsListView {
    /**
     * Bound by ButterKnife in onCreateView, looked up again in onAttach, and set to null in
     * onDetach.
     */
    @BindView(R.id.menu_item_14_linear_selector)
    protected RecyclerView recyclerView;

    @BindView(R.id.title_dialog)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the placeholder and the list; showNext flips between its two children.
     */
    @BindView(R.id.bottom_navigation_container)
    protected ViewSwitcher viewSwitcher;

    @BindView(R.id.reset_password_image)
    protected ProgressBar progressBar;

    @Override
    protected View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_change, container, false);
        // Fills the four @BindView fields through StampsListController_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onAttach(final View view) {
        super.onAttach(view);
        // Looked up again because onDetach nulls this field and onCreateView, where binding
        // happens, may not run again on reattach.
        this.recyclerView = view.findViewById(R.id.menu_item_14_linear_selector);
        // Paired with unregister in onDetach; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.material_blue_grey_900, R.color.material_deep_teal_500);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            SessionManager.getInstance(this.getContext()).getCachedEntries().clear();
            // coupons can be null here because CouponsCallback sets it to null on failure.
            if (this.getPresenter().getCoupons() == null) {
                this.getPresenter().setCoupons(new ArrayList<>());
            } else {
                this.getPresenter().getCoupons().clear();
            }
            // Marks the data as coming from the network, not from the view state.
            this.getPresenter().setRestored(false);
            this.getPresenter().loadCoupons();
            if ((recyclerView != null) && (recyclerView.getAdapter() != null)) {
                // Refreshes the adapter at once so it stops showing rows from the cleared list
                // while the request runs.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public StampsListPresenter createPresenter() {
        // The presenter starts with an empty list and a Retrofit ApiService from ApiClient.
        return new StampsListPresenter(new ArrayList<>(), ApiClient.create(ApiService.class));
    }

    /**
     * Setup recyclerview. Called by Presenter after data is retrieved.
     */
    @Override
    public void setupRecyclerView() {
        // render calls this only when coupons is non-null; an empty list shows the placeholder.
        if (this.getPresenter().getCoupons().size() == 0) {
            this.showPlaceholder();
        } else {
            if (recyclerView != null) {
                // Switches only when the list is not already shown, since showNext toggles and a
                // second call would hide it again.
                if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                }
                // Saved into the view state so onViewStateInstanceRestored can reuse the list
                // without a network call.
                this.getViewState().setCampaigns(this.getPresenter().getCoupons());
                recyclerView.setAdapter(new StampAdapter(this.getPresenter(), this.getActivity()));
                recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            }
        }
    }

    /**
     * Shows placeholder.
     */
    public void showPlaceholder() {
        // Flips only while the list is showing, so repeated calls leave the placeholder in place.
        if (viewSwitcher.getCurrentView() == this.recyclerView) {
            viewSwitcher.showNext();
        }
    }

    /**
     * Listen for events.
     *
     * @param event Marker
     */
    @Subscribe
    public void onEvent(final Marker event) {
    }

    /**
     * Makes Toast from within the view.
     *
     * @param message String
     */
    @Override
    public void makeToast(final String message) {
        // Toasts run on the UI thread, so the call can come from any thread.
        this.getActivity().runOnUiThread(() -> Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public Context getContext() {
        // Returns the application context, so SessionManager and toasts get a context that
        // outlives this controller.
        return this.getApplicationContext();
    }

    @Override
    public CampaignViewState createViewState() {
        return new CampaignViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // A new view state has no data, so the list is fetched from the network.
        this.getPresenter().setRestored(false);
        this.getPresenter().loadCoupons();
    }

    @Override
    public void onViewStateInstanceRestored(final boolean viewRecreated) {
        // When viewRecreated is true nothing is done; otherwise the list comes back from the view
        // state.
        if (!viewRecreated) {
            SessionManager.getInstance(this.getContext()).removeExpiredEntries();
            this.getPresenter().setRestored(true);
            this.getPresenter().setCoupons(this.getViewState().getCampaigns());
            this.getPresenter().render();
            // A position is handed to the RecyclerView only when saveRecyclerPosition stored one.
            if (this.getViewState().getRvPosition() != null) {
                recyclerView.i(this.getViewState().getRvPosition());
            }
        }
    }

    @Override
    public void setProgressBar(final boolean visible) {
        // GONE, unlike INVISIBLE, also frees the space the bar would take.
        if (visible) {
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetach(final View view) {
        EventBus.getDefault().unregister(this);
        // Nulled so setupRecyclerView and saveRecyclerPosition skip their work while the view is
        // detached.
        this.recyclerView = null;
        super.onDetach(view);
    }

    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            // The cast matches the LinearLayoutManager set in setupRecyclerView; the value read is
            // kept in the view state for the next restore.
            this.getViewState().setRvPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).S());
        }
    }

    @Override
    public void disableSwipeRefresh() {
        // Stops the pull-to-refresh spinner once render runs, whether the load succeeded or not.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onSaveViewState(final View view, final Bundle outState) {
        // Expired cache entries are dropped before the state is saved.
        SessionManager.getInstance(this.getContext()).removeExpiredEntries();
        super.onSaveViewState(view, outState);
    }
}
