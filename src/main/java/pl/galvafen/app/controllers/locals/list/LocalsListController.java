/*
 * Shows the list of locals in a RecyclerView, with swipe-to-refresh, a progress bar and a
 * ViewSwitcher that flips between the list and a placeholder. The presenter's loadList sends the
 * request, and LocalsListCallback stores the items and calls refresh. setupRecyclerView then
 * installs adapters and chooses list or placeholder. The view state keeps the items and scroll
 * position, so a restore that did not retain the instance can redraw without a network call. Error
 * messages appear in a custom dialog instead of a toast.
 */
package pl.galvafen.app.controllers.locals.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api.ApiClient;
import app.api.ApiService;
import core.base.common.events.messages.EventMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.controllers.locals.list.adapter.LocalAdapter;
import pl.galvafen.app.controllers.places.PlaceListViewState;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class LocalsListController extends MvpViewStateController<LocalsListView, LocalsListPresenter, PlaceListViewState> implements LocalsListView {

    @BindView(R.id.menu_item_1_linear_selector)
    protected RecyclerView recyclerView;
    @BindView(R.id.title_dialog)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.coupon_color_container)
    protected ProgressBar progressBar;
    @BindView(R.id.layout_c_selector)
    protected ViewSwitcher viewSwitcher;

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void makeToast(String msg) {
        // The layout is inflated with a null parent because it becomes the dialog's content rather
        // than part of this screen.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.exhibition_item, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog).a();
        AppCompatButton reset = view.findViewById(R.id.horizontal);
        TextView detail = view.findViewById(R.id.hybrid);
        detail.setText(msg);
        // Tapping either the button or anywhere on the content closes the dialog.
        reset.setOnClickListener(v -> dialog.dismiss());
        view.setOnClickListener(v -> dialog.dismiss());
        Tools.applyFont(Tools.FontWeight.bold, detail, reset);
        dialog.a(view);
        dialog.show();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        this.swipeRefreshLayout.setColorSchemeColors(Tools.addCalendarEventDetails(getContext(), Tools.ColorRole.alternativeColor));
        this.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The list is cleared and the adapter notified at once, so old rows disappear while
            // the asynchronous reload runs. loadList clears the list again itself.
            if (getPresenter().getItems() != null) getPresenter().getItems().clear();
            getPresenter().loadList();
            if (recyclerView != null && recyclerView.getAdapter() != null)
                recyclerView.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.select_dialog_singlechoice_material, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onNewViewStateInstance() {
        // A fresh instance posts three events, then loads from the network.
        EventBus.getDefault().a(new EventMessage(6));
        EventBus.getDefault().a(new EventMessage(14));
        EventBus.getDefault().a(new EventMessage(9));
        getPresenter().loadList();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the instance was retained, nothing is redone. Otherwise the same events are posted
        // and the saved items are redrawn without a new request.
        if (!instanceStateRetained) {
            EventBus.getDefault().a(new EventMessage(6));
            EventBus.getDefault().a(new EventMessage(14));
            EventBus.getDefault().a(new EventMessage(9));
            getPresenter().setItems(getViewState().getItems());
            getPresenter().refresh();
            // The position stays null until saveRecyclerPosition has stored one.
            if (getViewState().getPosition() != null)
                recyclerView.i(getViewState().getPosition());
        }
    }

    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            // The cast relies on setupRecyclerView having installed a LinearLayoutManager.
            getViewState().setPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).S());
        }
    }

    @Override
    public void setupRecyclerView() {
        recyclerView.setAdapter(new LocalAdapter(getPresenter(), getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter set just above gives the list one straight away. This block then decides
        // between placeholder and list, and on the list branch installs a fresh adapter and
        // manager.
        getActivity().runOnUiThread(() -> {
            if (getPresenter().getListSize() == 0) {
                showPlaceholder();
            } else if (recyclerView != null) {
                // showNext toggles between the switcher's children. Checking the current view
                // first keeps repeated calls from flipping back to the placeholder.
                if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                }
                // Copying the items into the view state lets onViewStateInstanceRestored redraw
                // them later.
                getViewState().setItems(getPresenter().getItems());
                recyclerView.setAdapter(new LocalAdapter(getPresenter(), getActivity()));
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            }
        });
    }

    @Override
    public void showPlaceholder() {
        // This mirrors the check in setupRecyclerView, so the switcher only flips when the list is
        // showing.
        if (viewSwitcher.getCurrentView() == recyclerView)
            viewSwitcher.showNext();
    }

    @Override
    public void showProgress() {
        // This method hides the progress bar. The callback calls it on failure.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public LocalsListPresenter createPresenter() {
        // The presenter starts with an empty list, so its items are non-null before the first
        // response.
        return new LocalsListPresenter(new ArrayList<>(), ApiClient.create(ApiService.class));
    }

    @Override
    public PlaceListViewState createViewState() {
        return new PlaceListViewState();
    }
}
