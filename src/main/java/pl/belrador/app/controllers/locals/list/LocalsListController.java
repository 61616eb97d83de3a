/*
 * Drives the locals list screen: a RecyclerView inside a ViewSwitcher whose other child is the
 * placeholder, with pull-to-refresh and a progress bar. A fresh instance posts three IntValue
 * events and asks LocalsListPresenter to fetch. The presenter's callback fills its items, and
 * setupRecyclerView shows either the placeholder or the list. ListViewState keeps the loaded items
 * and the first visible position, so a restored instance can rebuild the list without a new
 * request.
 */
package pl.belrador.app.controllers.locals.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.api2.ApiClient;
import app.api2.ApiService;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.controllers.details.ListViewState;
import pl.belrador.app.controllers.locals.list.items.LocalAdapter;
import pl.belrador.app.utils.UiStyles;

public class LocalsListController
        extends MvpViewStateController<LocalsListView, LocalsListPresenter, ListViewState>
        implements LocalsListView {

    @BindView(R.id.list_recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;

    @BindView(R.id.circle_progress_bar)
    protected ProgressBar progressBar;

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @NonNull
    @Override
    public Context getContext() {
        // Presenters and callbacks use this context for strings and the device id, and it is the
        // hosting activity rather than the application.
        return getActivity();
    }

    @Override
    public void makeToast(String msg) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The layout is inflated with no parent, so the root's layout params from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.dialog_toast, null);

        AlertDialog dialog = new AlertDialog.Builder(getActivity(),
                R.style.MyDialogTheme)
                .create();

        AppCompatButton exit_no = view.findViewById(R.id.exit_no);
        TextView exit_text = view.findViewById(R.id.exit_text);
        exit_text.setText(msg);
        exit_no.setOnClickListener(v -> dialog.dismiss());
        // Tapping anywhere on the dialog's content, not only the button, dismisses it.
        view.setOnClickListener(v -> dialog.dismiss());
        UiStyles.applyFont(UiStyles.FontWeight.bold, exit_text, exit_no);
        dialog.setView(view);
        dialog.show();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        swipeRefreshLayout.setColorSchemeColors(
                UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));

        // Clearing before refresh empties the list at once, and the null check covers a presenter
        // with no items set. notifyDataSetChanged then keeps the adapter in step with the emptied
        // list until the callback delivers new data.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getPresenter().getItems() != null) {
                getPresenter().getItems().clear();
            }
            getPresenter().refresh();

            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.routes_list_controller, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewViewStateInstance() {
        // Three IntValue events go out on the default EventBus before the first fetch. The same
        // three are sent when a non-retained state is restored.
        EventBus.getDefault().post(new IntValue(6));
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(9));
        getPresenter().refresh();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the instance was retained, nothing is redone here. Otherwise the items saved in the
        // view state go back to the presenter before setupView, so the list is rebuilt without a
        // network request.
        if (!instanceStateRetained) {
            EventBus.getDefault().post(new IntValue(6));
            EventBus.getDefault().post(new IntValue(14));
            EventBus.getDefault().post(new IntValue(9));
            getPresenter().setItems(getViewState().getItems());
            getPresenter().setupView();
            // The position stays null until saveRecyclerPosition has stored one.
            if (getViewState().getPosition() != null) {
                recyclerView.scrollToPosition(getViewState().getPosition());
            }
        }
    }

    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            // The cast relies on the LinearLayoutManager that setupRecyclerView installs. With no
            // visible rows, the stored value is RecyclerView.NO_POSITION.
            getViewState().setPosition(((LinearLayoutManager)
                    (recyclerView.getLayoutManager())).findFirstVisibleItemPosition());
        }
    }

    @Override
    public void setupRecyclerView() {

        recyclerView.setAdapter(new LocalAdapter(getPresenter(), getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Runs on the UI thread. With an empty list only the placeholder is shown. Otherwise the
        // switcher moves to the list, the items are saved into the view state for restoring, and a
        // fresh adapter and layout manager are set.
        getActivity().runOnUiThread(() -> {
            if (getPresenter().getListSize() == 0) {
                showPlaceholder();
            } else {
                if (recyclerView != null) {
                    // Switches only while the placeholder is showing, since showNext on a
                    // two-child ViewSwitcher toggles and a second call would hide the list again.
                    if (viewSwitcher.getCurrentView() != recyclerView) {
                        viewSwitcher.showNext();
                    }
                    getViewState().setItems(getPresenter().getItems());
                    recyclerView.setAdapter(new LocalAdapter(getPresenter(), getActivity()));
                    recyclerView.setLayoutManager(new LinearLayoutManager(
                            getApplicationContext()));
                }
            }
        });

    }

    @Override
    public void showPlaceholder() {
        // The same guard in reverse: showNext runs only from the list, so repeated calls keep the
        // placeholder shown.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public LocalsListPresenter createPresenter() {

        // The presenter starts with an empty mutable list, which refresh and the swipe listener
        // clear in place.
        return new LocalsListPresenter(
                new ArrayList<>(),
                ApiClient.createService(ApiService.class));
    }

    @Override
    public ListViewState createViewState() {
        return new ListViewState();
    }
}
