/*
 * Shows the news list screen: a recycler view that a view switcher swaps with a placeholder,
 * inside a swipe-to-refresh layout with a progress bar. The presenter loads the list, and its
 * callback calls back into showItems. showItems drives setupRecyclerView or showPlaceholder and
 * then stops the spinner and the progress bar. The view state keeps the loaded items, so a restore
 * without a retained instance redraws them without a request. The controller hands itself to the
 * default event bus on attach and on detach, and its subscribed handler refreshes the adapter on
 * data-change events.
 */
package pl.galvafen.app.controllers.news.list;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.core.event.bus.EventMessage;
import app.common.core.ui.DataChangedEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.controllers.news.list.model.NewsViewState;
import pl.galvafen.app.controllers.news.list.recyclerview.NewsAdapter;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class NewsController extends MvpViewStateController<NewsView, NewsPresenter, NewsViewState> implements NewsView {

    @BindView(R.id.menu_item_14_linear_selector) protected RecyclerView recyclerView;
    @BindView(R.id.title_dialog) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewSwitcher) protected ViewSwitcher viewSwitcher;
    @BindView(R.id.coupon_color_container) protected ProgressBar progressBar;

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        EventBus.getDefault().c(NewsController.this);

        swipeRefreshLayout.setColorSchemeResources(R.color.material_blue_grey_900, R.color.material_deep_teal_500);

        // A pull clears the current list in place, marks the presenter as not restored and
        // requests fresh data. It then redraws the adapter at once, so the old rows disappear
        // before the reply arrives.
        swipeRefreshLayout.setOnRefreshListener(()-> {

            if(getPresenter().getItems() != null) {
                getPresenter().getItems().clear();
            }

            getPresenter().setRestored(false);
            getPresenter().loadNews();

            // The adapter exists only after setupRecyclerView has run with a non-empty list.
            if(recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs when there is no saved state, so the list is requested from the server rather than
        // restored.
        EventBus.getDefault().a(new EventMessage(6));
        EventBus.getDefault().a(new EventMessage(14));
        EventBus.getDefault().a(new EventMessage(16));
        getPresenter().loadNews();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // Only a restore without a retained instance posts the messages again, hands the saved
        // items to the presenter and shows them, all without a network request.
        if(!instanceStateRetained) {
            EventBus.getDefault().a(new EventMessage(6));
            EventBus.getDefault().a(new EventMessage(14));
            EventBus.getDefault().a(new EventMessage(16));

            getPresenter().setRestored(true);
            getPresenter().setItems(getViewState().getNewsItems());
            getPresenter().showItems();
        }
    }

    @Subscribe
    public void onEvent(DataChangedEvent e) {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_options, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public Context getContext() {
        // May be null, and NewsCallback checks for that before it touches the view.
        return getActivity();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        EventBus.getDefault().d(NewsController.this);
        super.onDetach(view);
    }

    @NonNull
    @Override
    public NewsPresenter createPresenter() {
        return new NewsPresenter(new ArrayList<>(), ApiClient.create(ApiService.class));
    }

    @Override
    public NewsViewState createViewState() {
        return new NewsViewState();
    }

    @Override
    public void showPlaceholder() {
        // Switches only while the list is showing, so repeated calls leave the placeholder in
        // place.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void setupRecyclerView() {

        // An empty list shows the placeholder and leaves the current adapter untouched.
        if(getPresenter().getItemCount() == 0) {
            showPlaceholder();
            return;
        }

        if(recyclerView == null) {
            return;
        }

        // A ViewSwitcher holds two children, so showNext toggles from the placeholder back to the
        // list.
        if (viewSwitcher.getCurrentView() != recyclerView) {
            viewSwitcher.showNext();
        }

        // Saves the current list in the view state so that a later restore can redraw it.
        getViewState().setNewsItems(getPresenter().getItems());

        // A new adapter and layout manager are set on every call, and the presenter is handed to
        // the adapter.
        recyclerView.setAdapter(new NewsAdapter(getPresenter(), getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void makeToast(@NonNull String text) {

        // Shows the text in a dialog built from a custom layout. Tapping the button or anywhere on
        // the layout dismisses it.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.exhibition_item, null);
        AlertDialog expireDialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog).a();
        Button ok = (AppCompatButton) popupView.findViewById(R.id.horizontal);
        TextView message = (TextView) popupView.findViewById(R.id.hybrid);
        message.setText(text);

        ok.setOnClickListener(view-> expireDialog.dismiss());

        popupView.setOnClickListener(view-> expireDialog.dismiss());

        Tools.applyFont(Tools.FontWeight.bold, message, ok);

        expireDialog.a(popupView);
        expireDialog.show();
    }
}
