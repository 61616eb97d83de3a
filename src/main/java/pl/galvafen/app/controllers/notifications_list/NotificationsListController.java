/*
 * Shows the paged notifications list and a button that opens the tag screen, acting as the view of
 * a Mosby MVP controller with saved view state. On a fresh instance it sets up the RecyclerView
 * and asks the presenter for the first page. On restore it hands the saved items, last page and
 * page number back to the presenter unless the presenter was retained. Further pages load on
 * scrolling: the scroll listener calls the load-more callback set here, which appends a null
 * placeholder and fetches, and the presenter's updateView later removes it, adds the page and
 * writes the result into the view state this class returns.
 */
package pl.galvafen.app.controllers.notifications_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.controller.Marker;
import app.controller.ScreenConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.notifications_list.model.NotificationsViewState;
import pl.galvafen.app.controllers.notifications_list.adapter.NotificationsAdapter;
import pl.galvafen.app.controllers.tags.TagController;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

/**
 * Notifications list controller class
 */
public class NotificationsListController extends MvpViewStateController<NotificationsView, NotificationsPresenter, NotificationsViewState> implements NotificationsView {

    /**
     * Recycler view
     */
	@BindView(R.id.points) protected RecyclerView recyclerView;

    /**
     * Subscription button
     */
    @BindView(R.id.place_const) protected AppCompatButton subscriptionBtn;

    /**
     * Layout manager
     */
    LinearLayoutManager layoutManager;

    /**
     * Notifications adapter
     */
    NotificationsAdapter adapter;

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public NotificationsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void makeToast(String message) {
        // Builds a message dialog from a custom layout; tapping either the button or anywhere on
        // the layout dismisses it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.exhibition_item, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog).a();
        Button ok = (AppCompatButton) view.findViewById(R.id.horizontal);
        TextView msg = view.findViewById(R.id.hybrid);
        msg.setText(message);
        ok.setOnClickListener(view1 -> dialog.dismiss());
        view.setOnClickListener(view1 -> dialog.dismiss());
        Tools.applyFont(Tools.FontWeight.bold, msg, ok);
        dialog.a(view);
        dialog.show();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        EventBus.getDefault().c(this);
        Tools.applyFont(Tools.FontWeight.bold, subscriptionBtn);
        Tools.applyPrimaryTextColor(getContext(), subscriptionBtn);
        subscriptionBtn.setTextColor(Tools.getColor(getContext(), Tools.ColorRole.primaryColor));
        subscriptionBtn.setBackgroundColor(Tools.getColor(getContext(), Tools.ColorRole.alternativeColor));
        subscriptionBtn.setOnClickListener(view1 -> ((MainActivity)getActivity()).showScreen(new ScreenConfig(new TagController(), "TagController", true, false)));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Binding here, before returning the view, fills the fields that onAttach and
        // onNewViewStateInstance use.
        View view = inflater.inflate(R.layout.quiz_check_box, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDetach(View view) {
        EventBus.getDefault().d(this);
        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(Marker update) {
        // Any Marker event redraws every row.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onNewViewStateInstance() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
        // The 750 ms set here replaces whatever duration the animation resource defines.
        animation.setDuration(750);
        subscriptionBtn.startAnimation(animation);
        subscriptionBtn.setVisibility(View.VISIBLE);
        // The adapter must exist before fetchData, because the presenter's updateView calls
        // getAdapter when the reply arrives; on this first load the list is empty, so nothing is
        // removed before the page is added.
        setupRecyclerView();
        getPresenter().fetchData();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the instance was retained, the presenter still holds its data, so it is not
        // reloaded; the new view gets its list either way.
        if(!instanceStateRetained) {
            getPresenter().setItems(getViewState().getNotifications());
            getPresenter().setResponse(getViewState().getPage());
            getPresenter().setPage(getViewState().getPageNumber());
        }
        setupRecyclerView();
    }

    @Override
    public void refreshList() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Sets up Recycler View
     */
    public void setupRecyclerView() {
        // A new adapter is made on each call, so after a restore it reads the list the presenter
        // was just given.
        adapter = new NotificationsAdapter(getPresenter(), getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.a(new NotificationsScrollListener(this));
        adapter.setLoadMoreListener(() -> {
            // True while the last reply's total page count is at least the next page number: with
            // 3 pages, after page 3 loads the number becomes 4 and loading stops.
            if(getPresenter().hasMorePages()) {
                // This null entry is the last item, which updateView or onLoadFailed removes once
                // the request ends.
                getPresenter().getItems().add(null);
                adapter.notifyItemInserted(getPresenter().getItemCount() - 1);
                getPresenter().fetchData();
            }
        });
    }

    @Override
    public NotificationsPresenter createPresenter() {
        // Starts with an empty list, so item counts and appends work before any reply.
        return new NotificationsPresenter(new ArrayList<>(), ApiClient.create(ApiService.class));
    }

    @Override
    public NotificationsViewState createViewState() {
        return new NotificationsViewState();
    }

    @Override
    public NotificationsViewState currentViewState() {
        // The presenter writes each loaded page into this state, which onViewStateInstanceRestored
        // reads back.
        return getViewState();
    }

}
