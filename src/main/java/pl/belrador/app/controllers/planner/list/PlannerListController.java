/*
 * Screen that lists saved places as a list with swipe-to-delete, plus a button that opens the map
 * planner. On attach it registers for EventBus events, asks for the last known location, has the
 * presenter load places from Realm, and animates the button. The presenter then calls
 * setupRecyclerView back. Each Marker event and each location fix redraws every row so distances
 * refresh. A left swipe goes through PlannerSwipeCallback to the presenter, which deletes the
 * place and calls removeItem.
 */
package pl.belrador.app.controllers.planner.list;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import java.util.ArrayList;
import java.util.List;

import app.controller.ScreenConfig;
import app.controller.Marker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.planner.map.PlannerMapController;
import pl.belrador.app.controllers.planner.list.recyclerview.PlannerAdapter;
import pl.belrador.app.utils.UiStyles;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class PlannerListController extends MvpController<PlannerListView, PlannerListPresenter> implements PlannerListView {

    private FusedLocationProviderClient locationClient;

    @BindView(R.id.listView)
    protected RecyclerView recyclerView;

    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;

    @BindView(R.id.planner_next_btn)
    protected AppCompatButton nextBtn;




    /**
     * Returns the application context, not the activity; the layout manager and the button
     * animation use it.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void makeToast(final String message){
        // Inflated with a null parent because the dialog supplies its own container.
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_toast, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();
        final AppCompatButton noBtn = (AppCompatButton) dialogView.findViewById(R.id.exit_no);
        final TextView title = (TextView) dialogView.findViewById(R.id.exit_text);
        title.setText(message);
        // Both the button and a tap anywhere on the dialog view close it.
        noBtn.setOnClickListener(v -> dialog.dismiss());
        dialogView.setOnClickListener(v -> dialog.dismiss());
        UiStyles.applyFont(UiStyles.FontWeight.bold, title, noBtn);

        dialog.setView(dialogView);
        dialog.show();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Registered here and unregistered in onDetach, so onEvent runs only while the view is
        // attached.
        EventBus.getDefault().register(this);
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        UiStyles.applyFont(UiStyles.FontWeight.bold, nextBtn);
        nextBtn.setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        nextBtn.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));

        // With neither location permission granted, the method returns here and skips the click
        // handler, campaign loading and button animation as well, not only the location lookup.
        if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            return;
        }
        // The fix arrives asynchronously; the null checks cover a view already detached, where
        // recyclerView was nulled, and a list with no adapter yet.
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), (OnSuccessListener<Location>) location -> {
            if (location != null) {
                getPresenter().setLastLocation(location);
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });

        // Opens the map screen; the cast assumes the host activity is MainActivity.
        nextBtn.setOnClickListener(v -> ((MainActivity)getActivity())
                .openScreen(new ScreenConfig(new PlannerMapController(), "MapController", true, false)));

        // Loads synchronously from Realm and ends in updateView, which calls setupRecyclerView
        // while the view is attached.
        getPresenter().loadCampaigns();

        // The duration set here overrides any duration in the animation resource.
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
        animation2.setDuration(750);
        nextBtn.startAnimation(animation2);
        nextBtn.setVisibility(View.VISIBLE);


    }

    @Override
    protected View onCreateView( LayoutInflater inflater,  ViewGroup container) {

        final View view = inflater.inflate(R.layout.fragment_planner_list, container, false);
        // Fills the @BindView fields through the generated PlannerListController_ViewBinding.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    protected void onDetach( View view) {
        EventBus.getDefault().unregister(this);
        // Cleared so the pending location callback finds null and skips the redraw.
        recyclerView = null;
        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(Marker event) {
        // Called only between register and unregister, while recyclerView is still bound; every
        // row is rebound.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
    }

    @Override
    public void setupRecyclerView(){
        List campaigns = getPresenter().getCampaigns();
        // An empty list shows the placeholder. A non-empty list switches to the list view and
        // builds a fresh adapter, layout manager and swipe helper on each call.
        if(campaigns.size() == 0){
            showPlaceholder();
        } else if(recyclerView != null) {
            // ViewSwitcher's showNext toggles between its children, so the current view is checked
            // first to avoid flipping back to the placeholder.
            if (viewSwitcher.getCurrentView() != recyclerView) {
                viewSwitcher.showNext();
            }
            recyclerView.setAdapter(new PlannerAdapter(getPresenter(), (getActivity())));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // dragDirs 0 turns off dragging; only left swipes are handled.
            ItemTouchHelper.Callback callback = new PlannerSwipeCallback(this, 0, ItemTouchHelper.LEFT);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    public void showPlaceholder(){
        // Same toggle guard as in setupRecyclerView, the other way round: it flips only when the
        // list is showing.
        if(viewSwitcher.getCurrentView() == recyclerView){
            viewSwitcher.showNext();
        }
    }

    @Override
    public PlannerListPresenter createPresenter() {
        // The presenter starts empty, and loadCampaigns refills this same list.
        return new PlannerListPresenter(new ArrayList());
    }

    @Override
    public void removeItem(int adapterPosition){
        // notifyItemRemoved animates the removal. The full refresh then rebinds every row so each
        // row's stored position matches the shortened list, for example row 5 becomes position 4
        // after row 2 is swiped away.
        recyclerView.getAdapter().notifyItemRemoved(adapterPosition);
        recyclerView.getAdapter().notifyDataSetChanged();


    }
}
