/*
 * Screen controller that lists every stored place with its distance from the device, deletes a
 * place on a left swipe, and offers a button that opens the map screen. onCreateView inflates and
 * binds the layout. onAttach hooks into the event bus, requests a location if permission is
 * already granted, and has the presenter load items. The presenter then calls setupRecyclerView,
 * which shows either the list or the placeholder through the ViewSwitcher. onDetach undoes the bus
 * call and nulls recyclerView, so callbacks that arrive later must check it.
 */
package pl.galvafen.app.controllers.planner.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.m;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x;

import b.h.a.a_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.controller.Marker;
import app.controller.ScreenConfig;

import com.google.android.gms.location.b_2;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import java.util.ArrayList;

import org.greenrobot.eventbus.e_2;
import org.greenrobot.eventbus.o;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.planner.list.recyclerview.PlannerAdapter;
import pl.galvafen.app.controllers.planner.map.PlannerMapController;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class PlannerListController extends
    MvpController<PlannerView, PlannerListPresenter> implements
    PlannerView {

  @BindView(R.id.menu_item_14_linear_selector) protected RecyclerView recyclerView;
  @BindView(R.id.planner_view_switcher) protected ViewSwitcher viewSwitcher;
  @BindView(R.id.quiz_shadow) protected AppCompatButton nextBtn;

  private b_2 locationClient;

  /**
   * Returns the application context, which is used here for the layout manager and the animation.
   */
  public Context getContext() {
    return getApplicationContext();
  }

  /**
   * Shows the message in a custom alert dialog rather than a toast; tapping the button or anywhere
   * else on the inflated content closes it.
   */
  @Override public void makeToast(String message) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.exhibition_item, null);
    m builder = new m.a_2(getActivity(), R.style.MyAlertDialog).a();
    Button dismiss_bt = (AppCompatButton) view.findViewById(R.id.horizontal);
    TextView errorMessage = (TextView) view.findViewById(R.id.hybrid);
    errorMessage.setText(message);
    dismiss_bt.setOnClickListener((x) -> {
      builder.dismiss();
    });
    view.setOnClickListener((y) -> {
      builder.dismiss();
    });
    Tools.applyFont(Tools.FontWeight.bold, errorMessage,dismiss_bt);
    builder.a(view);
    builder.show();
  }

  @Override public PlannerListPresenter createPresenter() {
    // Starts the presenter with an empty mutable list, which loadItems clears and refills in
    // place.
    return new PlannerListPresenter(new ArrayList<>());
  }

  @Override protected void onAttach(View view) {
    super.onAttach(view);
    // onDetach nulls this field, so it is restored here from the view being attached.
    recyclerView = (RecyclerView) view.findViewById(R.id.menu_item_14_linear_selector);
    // Paired with the event-bus call in onDetach, so onEvent is only delivered while the screen is
    // attached.
    e_2.a().c(this);
    locationClient = com.google.android.gms.location.h_2.a(getActivity());
    Tools.applyFont(Tools.FontWeight.bold, nextBtn);
    nextBtn.setTextColor(Tools.getColor(getApplicationContext(), Tools.ColorRole.primaryColor));
    nextBtn.setBackgroundColor(Tools.getColor(getApplicationContext(), Tools.ColorRole.alternativeColor));
    // The location is requested only if fine or coarse permission is already granted, and nothing
    // here asks for it. Without permission the presenter keeps no location and every row shows a
    // distance of 0.
    if (a_2.a(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
        || a_2.a(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
      // The callback runs later and may get null. A non-null location is stored and the whole list
      // is redrawn so distances are recomputed, and the null checks cover a callback that lands
      // after onDetach or before any adapter was set.
      locationClient.g().a(getActivity(), (c.d.a.a.i.e_2<Location>) location -> {
        if (location != null) {
          getPresenter().setLocation(location);
          if(recyclerView != null && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        }
      });
    }
    nextBtn.setOnClickListener(v -> ((MainActivity) getActivity()).showScreen(
            new ScreenConfig(new PlannerMapController(), "MapController", true,false)));
    // loadItems calls setupRecyclerView synchronously while the view is attached, so the list is
    // configured before the button animation starts.
    getPresenter().loadItems();
    Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
    myAnim.setDuration(750);
    nextBtn.startAnimation(myAnim);
    nextBtn.setVisibility(View.VISIBLE);
  }

  @Override protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_qr, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override protected void onDetach(View view) {
    e_2.a().d(this);
    recyclerView = null;
    super.onDetach(view);
  }

  /**
   * Any Marker event redraws every row; this assumes the screen is attached and an adapter has
   * been set, otherwise the call throws.
   */
  @o public void onEvent(Marker marker) {
    recyclerView.getAdapter().notifyDataSetChanged();
  }

  @Override protected void onSaveViewState(View view, Bundle outState) {
    super.onSaveViewState(view, outState);
  }

  /**
   * An empty list flips to the placeholder. Otherwise the switcher moves to the list if needed,
   * and a new adapter, layout manager and swipe helper are installed on each call.
   */
  @Override public void setupRecyclerView() {
    if (getPresenter().getItems().size() == 0) {
      showPlaceholder();
    } else {
      if (recyclerView != null) {
        if (viewSwitcher.getCurrentView() != recyclerView)
          viewSwitcher.showNext();
        recyclerView.setAdapter(new PlannerAdapter(getPresenter(), getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // no dragging; swiping to the left (4) removes an item
        x.d_2 simpleItemTouchCallback = new PlannerSwipeCallback(this, 0, 4);
        new x(simpleItemTouchCallback).a(recyclerView);
      }
    }
  }

  /**
   * Called after the presenter has already removed the item from its list. The full refresh that
   * follows rebinds the remaining rows, so each holder's stored position matches the shifted list.
   */
  @Override public void onItemRemoved(int position) {
    recyclerView.getAdapter().notifyItemRemoved(position);
    recyclerView.getAdapter().notifyDataSetChanged();
  }

  /**
   * Flips only while the list is showing, so repeated calls do not toggle back to the list.
   */
  public void showPlaceholder() {
    if (viewSwitcher.getCurrentView() == recyclerView)
      viewSwitcher.showNext();
  }


}
