/*
 * Shows the news list with pull-to-refresh, switching between the list and a placeholder through a
 * ViewSwitcher. On a fresh view state it posts three IntValue events and asks the presenter to
 * load. On a restored state that was not retained, it posts the same events and redraws from the
 * items the view state saved. The presenter then calls setupRecyclerView or showPlaceholder and
 * stops both progress indicators. While attached, the controller is registered with EventBus, so a
 * Marker event redraws the adapter.
 */
package pl.belrador.app.controllers.news.list;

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

import app.controller.Marker;
import app.api2.ApiClient;
import app.api2.ApiService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.controllers.news.list.model.NewsListViewState;
import pl.belrador.app.controllers.news.list.recyclerview.NewsAdapter;
import pl.belrador.app.utils.UiStyles;

public class NewsController extends MvpViewStateController<NewsView, NewsPresenter, NewsListViewState>
        implements NewsView {

    @BindView(R.id.listView)
    protected RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;

    @BindView(R.id.circle_progress_bar)
    protected ProgressBar progressBar;

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Paired with unregister in onDetach, so events are only delivered while the view is
        // attached.
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.karta_dark_blue_color,
                R.color.karta_orange);

        // A refresh empties the current list in place, marks the presenter as not restored and
        // sends a new request. The adapter is notified straight away, so the emptied list is drawn
        // until the reply arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (getPresenter().getItems() != null) {
                getPresenter().getItems().clear();
            }
            getPresenter().setRestored(false);
            getPresenter().loadNews();
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_news_new, container, false);


        ButterKnife.bind(this, view);

        return view;
    }



    @Override
    protected void onDetach(@NonNull View view) {
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(Marker evt) {
        // Relies on setupRecyclerView having already set an adapter.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsPresenter createPresenter() {
        // Starts with an empty list, so getItemCount works before the first reply.
        return new NewsPresenter(new ArrayList<>(), ApiClient.createService(ApiService.class));
    }

    @NonNull
    @Override
    public NewsListViewState createViewState() {
        return new NewsListViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // Posted before loading, in the same order as on restore.
        EventBus.getDefault().post(new IntValue(6));
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(16));

        getPresenter().loadNews();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the instance was retained, the presenter still holds its items and nothing is
        // redone. Otherwise the items saved in the view state are handed back and drawn without a
        // new request.
        if (!instanceStateRetained) {
            EventBus.getDefault().post(new IntValue(6));
            EventBus.getDefault().post(new IntValue(14));
            EventBus.getDefault().post(new IntValue(16));
            getPresenter().setRestored(true);
            getPresenter().setItems(getViewState().getItems());
            getPresenter().updateView();
        }
    }

    @Override
    public void hideProgressBar() {progressBar.setVisibility(View.GONE);
    }

    @Override
    public void disableSwipeRefresh() {swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        // Null when no activity hosts the controller; NewsCallback depends on this.
        return getActivity();
    }

    @Override
    public void makeToast(String text) {
        // Inflated with a null parent because the dialog supplies its own container; tapping the
        // button or anywhere on the view dismisses it.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_toast, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();
        AppCompatButton yes = (AppCompatButton) view.findViewById(R.id.exit_no);
        TextView textView = (TextView) view.findViewById(R.id.exit_text);
        textView.setText(text);
        yes.setOnClickListener(v -> dialog.dismiss());
        view.setOnClickListener(v -> dialog.dismiss());
        UiStyles.applyFont(UiStyles.FontWeight.bold, textView, yes);
        dialog.setView(view);
        dialog.show();
    }

    @Override
    public void setupRecyclerView() {
        // With zero items the placeholder is shown. Otherwise the list is brought forward, its
        // items are saved into the view state for a later restore, and a fresh adapter and layout
        // manager are set on every call.
        if (getPresenter().getItemCount() == 0) {
            showPlaceholder();
        } else if (recyclerView != null) {
            // showNext toggles between the switcher's two children, so it is only called when the
            // list is not already showing.
            if (viewSwitcher.getCurrentView() != recyclerView) {
                viewSwitcher.showNext();
            }
            getViewState().setItems(getPresenter().getItems());
            recyclerView.setAdapter(new NewsAdapter(getPresenter(), getActivity()));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public void showPlaceholder() {
        // The mirror of the check in setupRecyclerView: it toggles only while the list is showing,
        // so repeated calls keep the placeholder.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }



}
