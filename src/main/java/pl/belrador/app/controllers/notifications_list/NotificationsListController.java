/*
 * Conductor screen that shows a paged notifications list through Mosby MVP with a restorable view
 * state. A fresh state animates in the subscription button, builds the list and asks the presenter
 * for the first page. A restored state first hands the saved items, last reply and page number
 * back to the presenter. Scrolling to the last row fires the adapter's load-more listener. While
 * the screen is attached it listens on the EventBus and redraws the list on any Marker event.
 */
package pl.belrador.app.controllers.notifications_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.ScreenConfig;
import app.controller.Marker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.notifications_list.adapter.NotificationsAdapter;
import pl.belrador.app.controllers.notifications_list.model.NotificationItem;
import pl.belrador.app.controllers.notifications_list.model.NotificationsViewState;
import pl.belrador.app.controllers.tags.TagController;
import pl.belrador.app.utils.UiStyles;

public class NotificationsListController extends MvpViewStateController<NotificationsView, NotificationsPresenter, NotificationsViewState> implements NotificationsView {

    @BindView(R.id.notifications_list_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.notification_btn_subscription)
    protected AppCompatButton subscriptionBtn;

    /**
     * These fields are package-visible so NotificationsScrollListener can read the item count, the
     * last visible position and the load-more listener.
     */
    NotificationsAdapter adapter;
    LinearLayoutManager layoutManager;


    @Override
    public Context getContext() {
        // This is null once the screen has no activity; the response callback checks for that
        // before touching the view.
        return this.getActivity();
    }

    @Override
    public void makeToast(String message) {
        // Shows the message in a dialog built from dialog_toast; a tap on the button or anywhere
        // on the content dismisses it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_toast, null);

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();

        AppCompatButton dismiss = view.findViewById(R.id.exit_no);
        TextView text = view.findViewById(R.id.exit_text);

        text.setText(message);

        dismiss.setOnClickListener((view_) -> {
            dialog.dismiss();
        });



        view.setOnClickListener((view_) -> {
            dialog.dismiss();
        });


        UiStyles.applyFont(UiStyles.FontWeight.bold, text, dismiss);

        dialog.setView(view);
        dialog.show();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // This call is paired with unregister in onDetach; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        UiStyles.applyFont(UiStyles.FontWeight.bold, subscriptionBtn);
        UiStyles.setPrimaryTextColor(getContext(), subscriptionBtn);


        // These colors are set after setPrimaryTextColor, so they are the ones that take effect.
        subscriptionBtn.setTextColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor));
        subscriptionBtn.setBackgroundColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));

        subscriptionBtn.setOnClickListener(v -> ((MainActivity) getActivity()).openScreen(new ScreenConfig(new TagController(), "TagController", true, false)));


    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.notifications_list_controller, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    protected void onDetach(View view) {

        // Unregistering before super means no Marker event reaches a detached view.
        EventBus.getDefault().unregister(this);
        super.onDetach(view);

    }

    @Subscribe
    public void onEvent(Marker event) {
      this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onNewViewStateInstance() {

        // The button slides in over 750 ms, which overrides the duration in the animation
        // resource.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
        animation.setDuration(750);
        subscriptionBtn.startAnimation(animation);
        subscriptionBtn.setVisibility(View.VISIBLE);
        // The list is set up before fetchData so the adapter exists when the reply's callback
        // removes rows from it and refreshes it.
        setupRecyclerView();
        getPresenter().fetchData();

    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the instance was retained, the presenter still holds its data and nothing needs to
        // be pushed back into it; the new view gets its list either way.
        if(!instanceStateRetained) {
            this.getPresenter().setItems(this.getViewState().getNotifications());
            this.getPresenter().setResponse(this.getViewState().getPage());
            this.getPresenter().setPage(this.getViewState().getPageNumber());
        }
        // The view is freshly inflated after restore, so its RecyclerView needs a new adapter and
        // listener.
        setupRecyclerView();
    }

    @Override
    public void refreshList() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setupRecyclerView(){
        adapter = new NotificationsAdapter(getPresenter(), getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new NotificationsScrollListener(this));
        // Load-more runs only while the last reply reports more pages. A null item is appended as
        // a loading row and announced at count minus one (20 items become 21, so index 20), and
        // then the next page is fetched. onDataLoaded later removes that trailing item.
        adapter.setListener(() -> {
            if(getPresenter().hasMore()) {
                getPresenter().getItems().add(null);
                adapter.notifyItemInserted(getPresenter().getItemCount() - 1);
                getPresenter().fetchData();
            }
        });

    }

    @Override
    public NotificationsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Exposes Mosby's view state through NotificationsView, so the presenter can write page, reply
     * and list into it.
     */
    @Override
    public NotificationsViewState getViewState2() {
        return getViewState();
    }


    @Override
    public NotificationsViewState createViewState() {
        return new NotificationsViewState();
    }

    @Override
    public NotificationsPresenter createPresenter() {
        return new NotificationsPresenter(new ArrayList<NotificationItem>(), ApiClient.createService(ApiService.class));
    }
}
