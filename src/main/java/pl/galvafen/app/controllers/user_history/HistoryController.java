/*
 * Shows the user's points history and point total, acting as the Mosby/Conductor view for
 * HistoryPresenter, with a HistoryViewState holding the list items and scroll position. The
 * presenter and its network callbacks drive the screen through the HistoryView methods:
 * setupRecyclerView builds the list or falls back to the placeholder, and showUserPoints fills in
 * the total. A swipe gesture or a fresh instance starts both requests through refresh4. After a
 * restore that did not keep the instance, the saved items go back to the presenter and the list
 * scrolls back to the saved first visible row.
 */
package pl.galvafen.app.controllers.user_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.base.events.EventMessage;
import pl.galvafen.app.controllers.user_history.model.HistoryViewState;
import pl.galvafen.app.controllers.user_history.recyclerview.HistoryAdapter;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class HistoryController extends MvpViewStateController<HistoryView, HistoryPresenter, HistoryViewState> implements HistoryView {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the binding's unbind, so
     * these fields are usable only between those two calls.
     */
    @BindView(R.id.menu_item_1_linear_selector)
    protected RecyclerView recyclerView;

    @BindView(R.id.title_dialog)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.coupon_color_container)
    protected ProgressBar progressBar;

    /**
     * Holds the list and the placeholder, and showNext toggles between them, so every call site
     * checks which child is current before flipping.
     */
    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;

    @BindView(R.id.radio)
    protected AppCompatTextView points;

    @BindView(R.id.action_exit)
    protected AppCompatTextView userPoints;

    @BindView(R.id.action_enter)
    protected AppCompatTextView pointsSum;

    @BindView(R.id.action_filter)
    protected AppCompatTextView updateText;

    /**
     * Shows the message in a modal AlertDialog built from a custom layout rather than in a system
     * toast.
     */
    @Override
    public void makeToast(String message) {

        View alertLayout = LayoutInflater.from(getActivity()).inflate(R.layout.exhibition_item, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog).create();

        final Button button = (AppCompatButton) alertLayout.findViewById(R.id.horizontal);
        final TextView checkedChip = (TextView) alertLayout.findViewById(R.id.hybrid);

        checkedChip.setText(message);

        button.setOnClickListener(v ->
        {
            alertDialog.dismiss();
        });

        // Tapping anywhere on the dialog's layout closes it, not only the button.
        alertLayout.setOnClickListener(v -> alertDialog.dismiss());

        Tools.applyFont(Tools.FontWeight.bold, checkedChip, button);

        alertDialog.setView(alertLayout);

        alertDialog.show();
    }


    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        Tools.applyFont(Tools.FontWeight.bold, points, userPoints, pointsSum);

        Tools.applyFont(Tools.FontWeight.regular, updateText);

        swipeRefreshLayout.setColorSchemeColors(Tools.getColor(getContext(), Tools.ColorRole.alternativeColor));

        // A pull empties the presenter's list, then refresh4 requests the history and the user
        // info again.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            // getItems is checked for null because HistoryLoadCallback replaces the list with the
            // response body.
            if ((getPresenter()).getItems() != null) {
                (getPresenter()).getItems().clear();
            }

            (getPresenter()).refresh4();

            // Notifying after the clear redraws the list as empty at once instead of leaving stale
            // rows until the response arrives.
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }


        });
    }


    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.coupon_code_item, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Runs only for a brand-new view state: it posts three EventMessage events on the default bus
     * and then loads everything from the network.
     */
    @Override
    public void onNewViewStateInstance() {

        EventBus.getDefault().post(new EventMessage(5));
        EventBus.getDefault().post(new EventMessage(14));
        EventBus.getDefault().post(new EventMessage(13));

        getPresenter().refresh4();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

        // When the instance was retained, the presenter still holds its items and nothing is done
        // here.
        if (!instanceStateRetained) {
            EventBus.getDefault().post(new EventMessage(5));
            EventBus.getDefault().post(new EventMessage(14));
            EventBus.getDefault().post(new EventMessage(13));

            getPresenter().loadUserInfo();
            (getPresenter()).setItems((getViewState()).getItems());
            getPresenter().refresh();

            // The position stays null until saveRecyclerPosition has run, and in that case no
            // scroll happens.
            if (getViewState().getPosition() != null) {
                recyclerView.scrollToPosition(getViewState().getPosition());
            }
        }
    }

    /**
     * The cast assumes that setupRecyclerView has already installed a LinearLayoutManager.
     */
    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {

            getViewState().setPosition(((LinearLayoutManager) recyclerView
                    .getLayoutManager()).findFirstVisibleItemPosition());

        }
    }

    @Override
    public void setupRecyclerView() {
        // The work is posted to the UI thread, so the presenter may call this from any thread.
        getActivity().runOnUiThread(() -> {
            recyclerView.setAdapter(new HistoryAdapter(getPresenter(), this.getActivity()));
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // An empty list shows the placeholder; otherwise the list is brought to the front and
            // its items are copied into the view state so a restore can reuse them.
            if ((getPresenter()).getListSize() == 0) {
                showPlaceholder();
            } else if (recyclerView != null) {
                if (viewSwitcher.getCurrentView() != recyclerView) {
                    viewSwitcher.showNext();
                }

                (getViewState()).setItems((getPresenter()).getItems());

            }
        });
    }

    @Override
    public void showUserPoints(String points) {
        userPoints.setText(points);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showPlaceholder() {

        // Flips only while the list is showing, so repeated calls leave the placeholder in place.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @NonNull
    @Override
    public HistoryPresenter createPresenter() {

        // The presenter starts with an empty list that loadHistory later fills.
        return new HistoryPresenter(new ArrayList(), ApiClient.create(ApiService.class));
    }

    @NonNull
    @Override
    public HistoryViewState createViewState() {
        return new HistoryViewState();
    }
}
