/*
 * Conductor controller that lists campaigns as the CampaignListView of CampaignListPresenter and
 * keeps the campaigns and scroll position in CampaignListViewState. A fresh instance calls
 * loadCampaigns. A restored one takes the saved campaigns from the view state and scrolls back.
 * Pull-to-refresh clears the cached used coupons and the current campaigns before reloading. A
 * ViewSwitcher toggles between the list and a placeholder.
 */
package pl.belrador.app.controllers.stamps.list;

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

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.Marker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.controllers.stamps.list.model.CampaignListViewState;
import pl.belrador.app.controllers.stamps.list.recyclerview.StampAdapter;
import pl.belrador.app.utils.UserSessionStore;

public class StampsListController extends MvpViewStateController<CampaignListView, CampaignListPresenter, CampaignListViewState> implements CampaignListView {

    @BindView(R.id.listView)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @Subscribe
    public void onEvent(Marker event) {
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // onDetach sets recyclerView to null and ButterKnife binds only in onCreateView, so a
        // reattached view is found again here.
        recyclerView = view.findViewById(R.id.listView);
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.karta_dark_blue_color, R.color.karta_orange);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            UserSessionStore.getInstance(this.getContext()).getUsedCoupons().clear();
            // Clears the list in place; setupRecyclerView stores this same object in the view
            // state, so the saved state empties too and the adapter redraws empty until the
            // reload.
            this.getPresenter().getCampaigns().clear();
            this.getPresenter().setRestored(false);
            this.getPresenter().loadCampaigns();
            if (this.recyclerView != null && this.recyclerView.getAdapter() != null) {
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_campaign, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public CampaignListPresenter createPresenter() {
        // Starts with an empty list rather than null, so size and clear work before the first
        // response.
        return new CampaignListPresenter(new ArrayList<>(), ApiClient.createService(ApiService.class));
    }

    @Override
    public CampaignListViewState createViewState() {
        return new CampaignListViewState();
    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void makeToast(String message) {
        // Posted to the UI thread, so the presenter may call this from any thread.
        getActivity().runOnUiThread(() -> {
                    Toast toast = Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT);
                    toast.show();
                }
        );
    }

    @Override
    protected void onDetach(View view) {
        EventBus.getDefault().unregister(this);
        // While this is null, saveRecyclerPosition and setupRecyclerView skip their list work.
        recyclerView = null;
        super.onDetach(view);
    }

    @Override
    public void onNewViewStateInstance() {
        getPresenter().setRestored(false);
        getPresenter().loadCampaigns();
    }


    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        UserSessionStore.getInstance(getContext()).removeExpiredCoupons();
        super.onSaveViewState(view, outState);
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // false means the state was rebuilt from a Bundle, so the campaigns and scroll position
        // come from CampaignListViewState; true means the presenter kept its list in memory and
        // only the view is redrawn.
        if (!instanceStateRetained) {
            UserSessionStore.getInstance(getContext()).removeExpiredCoupons();
            getPresenter().setRestored(true);
            getPresenter().setCampaigns(getViewState().getCampaigns()); //retrieving from state if view was restored
            getPresenter().updateView();
            if (getViewState().getRecyclerPosition() != null) {
                //reset scroll position if is not null
                recyclerView.scrollToPosition(getViewState().getRecyclerPosition());
            }
        } else {
            getPresenter().updateView();
        }
    }

    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            // Stores the first visible index, such as 4 when the fifth row is at the top, so
            // restoring can scroll back to it.
            getViewState().setRecyclerPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
    }

    @Override
    public void setProgressBar(boolean start) {
        if (start) {
            progressBar.setVisibility(ProgressBar.VISIBLE);
        } else {
            progressBar.setVisibility(ProgressBar.GONE);
        }
    }

    @Override
    public void setupRecyclerView() {
        // campaigns is non-null here because updateView checks it before calling.
        if (getPresenter().getCampaigns().size() == 0) {
            showPlaceholder();
        } else {
            if (recyclerView != null) {
                // showNext runs only when the list is not already shown, so repeated calls never
                // switch away from it.
                if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                }
                // The view state shares the presenter's list object, which saveInstanceState later
                // serializes.
                getViewState().setCampaigns(getPresenter().getCampaigns());
                recyclerView.setAdapter(new StampAdapter(getPresenter(), getActivity()));
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        }
    }

    public void showPlaceholder() {
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }
}
