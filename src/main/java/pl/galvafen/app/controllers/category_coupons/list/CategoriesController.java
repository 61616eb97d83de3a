/*
 * Shows a list of coupons in a two-column staggered grid, with a horizontal row of tag chips that
 * filter it, and switches to a placeholder when the list is empty. CouponsListPresenter owns the
 * coupon lists and drives this class through the CategoriesView methods, while CouponsViewState
 * keeps the lists and the scroll position for restoration. A new state triggers a fetch in
 * onNewViewStateInstance, and a restored one re-seeds the presenter in
 * onViewStateInstanceRestored. setType and setCategoryId must be called before the presenter is
 * created, because createPresenter reads both. Timers started while attached are cancelled in
 * onDetach.
 */
package pl.galvafen.app.controllers.category_coupons.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.event.EventMessage;
import app.controller.Marker;
import app.controller.ScreenConfig;

import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.category_coupons.list.adapter.CouponsAdapter;
import pl.galvafen.app.controllers.category_coupons.list.util.IntPair;
import pl.galvafen.app.controllers.category_coupons.list.model.Coupon;
import pl.galvafen.app.controllers.category_coupons.list.model.CouponsViewState;
import pl.galvafen.app.controllers.category_coupons.list.model.CouponTag;
import pl.galvafen.app.controllers.category_coupons.list.model.ListType;
import pl.galvafen.app.controllers.category_coupons.list.recyclerview.coupon.CouponItem;
import pl.galvafen.app.controllers.chip.TagChip;
import pl.galvafen.app.controllers.user_history.HistoryController;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class CategoriesController extends MvpViewStateController<CategoriesView, CouponsListPresenter, CouponsViewState> implements
    CategoriesView {

  /**
   * Holds chips for the real tags only and is refilled in setTags. The all-coupons chip is not
   * kept here, so clickTags never recolours it.
   */
  private List<TagChip> tagChips = new ArrayList<>();
  @BindView(R.id.decor_content_parent)
  protected ConstraintLayout container;
  @BindView(R.id.content_scroll)
  protected ChipGroup chipGroup;
  @BindView(R.id.content_layout)
  protected HorizontalScrollView chipScroll;
  /**
   * Read only in createPresenter, so it must be set before the presenter is created.
   */
  private Integer categoryId = 0;
  @BindView(R.id.menu_item_14_linear_selector)
  protected RecyclerView recyclerView;
  @BindView(R.id.title_dialog)
  protected SwipeRefreshLayout swipeRefreshLayout;
  private Snackbar snackbar;
  /**
   * Repeating one-second timer started by setupRecyclerView. It is cancelled on pull-to-refresh,
   * in onDetach and before each replacement.
   */
  private Timer refreshTimer;
  /**
   * Stays null unless setType is called. A null type matches neither USER nor NORMAL, so every
   * type-specific branch is skipped.
   */
  private ListType type;
  @BindView(R.id.reset_password_image)
  protected ProgressBar progressBar;
  @BindView(R.id.view_switcher)
  protected ViewSwitcher viewSwitcher;
  /**
   * Recreated in each onAttach and walked in onDetach to cancel each timer, so onDetach needs
   * onAttach to have run first.
   */
  private List<CountDownTimer> countDownTimers;
  /**
   * Tag id of the highlighted chip, with -1 for the all-coupons chip. It outlives setTags, so a
   * rebuilt chip row keeps the same highlight.
   */
  private Integer selectedTagId = -1;
  @BindView(R.id.discount)
  protected AppCompatButton groupBtn;


  /**
   * Highlights the chip whose tag id equals id and resets every other tag chip to its enabled
   * colours. Passing -1 resets them all unless some tag uses -1 as its id.
   */
  private void clickTags(final Integer id) {
    for (final TagChip chip : tagChips) {
      if (chip.getTagId().equals(id)) {
        chip.applyTextColors(getActivity());
      } else {
        chip.applyEnabledColors(getActivity());
      }
    }
  }

  /**
   * Shows a retry snackbar on container. Its action re-checks connectivity and, when online, runs
   * the same copyUsedMap, setRestored(false), fetchData sequence as a fresh state; when still
   * offline, hasActiveInternetConnection shows another snackbar.
   */
  private void makeSnakcbar() {


    // -2: the snackbar stays until it is dismissed
    final Snackbar snackbar = Snackbar.make(container,
        getActivity().getString(R.string.menu_user_version_btn),
        -2);
    snackbar.setAction(getActivity().getString(R.string.minimum_password), v -> {
      if (hasActiveInternetConnection()) {
        getPresenter().copyUsedMap(getContext());
        getPresenter().setRestored(false);
        getPresenter().fetchData();
      }
    });
    snackbar.e(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.alternativeColor));
    // Each call replaces the field, so onDetach reaches only the most recent snackbar.
    this.snackbar = snackbar;
    this.snackbar.k();

  }

  /**
   * Returns this for chaining. Call it before the presenter is created, since createPresenter
   * passes type on.
   */
  public CategoriesController setType(final ListType type) {
    this.type = type;
    return this;
  }

  @Override
  public void disableSwipeRefresh() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public Context getContext() {
    return getApplicationContext();
  }

  @SuppressWarnings("deprecation")
  public boolean hasActiveInternetConnection() {
    final ConnectivityManager connMgr = (ConnectivityManager) getActivity()
        .getSystemService(Context.CONNECTIVITY_SERVICE);

    final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
    if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

      return true;
    } else {
      makeSnakcbar();
    }
    return false;
  }

  @Override
  public void notifyRemoveItem(final int removedIndex) {
    // Skips the notice when the views are unbound or no adapter has been set yet.
    if (recyclerView != null && recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().notifyItemRemoved(removedIndex);
    }
  }

  @Override
  protected void onAttach(@NonNull final View view) {
    super.onAttach(view);

    EventBus.a().c(this);
    countDownTimers = new ArrayList<>();

    // The result is ignored; the call is made only to show the retry snackbar when offline.
    hasActiveInternetConnection();
    // The user list has no tag filter: the chip row is hidden, the history button is shown in its
    // place, and the refresh layout is re-anchored above the button.
    if (type == ListType.USER) {
      chipScroll.setVisibility(View.GONE);
      groupBtn.setVisibility(View.VISIBLE);
      final ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.b(container);
      // Bottom of the refresh layout to the top of the history button
      constraintSet.connect(R.id.title_dialog, 4, R.id.discount, 3, 0);
      constraintSet.a(container);
      // The cast requires the host activity to be MainActivity, whose showScreen opens the history
      // screen.
      groupBtn.setOnClickListener(view1 -> ((MainActivity) getActivity())
          .showScreen(
              new ScreenConfig(new HistoryController(),
                  "HistoryController", true, false)));
    }
    Tools.applyFont(Tools.FontWeight.bold, groupBtn);


    swipeRefreshLayout.setColorSchemeResources(
        R.color.material_blue_grey_900,
        R.color.material_deep_teal_500);


    swipeRefreshLayout.setOnRefreshListener(
        () -> {
          // The session cache is cleared on every pull, but the list is reset and refetched only
          // when the presenter already holds one. Chips are removed first because setTags appends
          // to the group without clearing it.
          final SessionManager sessionManager = SessionManager.getInstance(getContext());

          sessionManager.getCachedEntries().clear();
          if (getPresenter().getCouponsShortList() != null) {
            chipGroup.removeAllViews();
            if (refreshTimer != null) {
              refreshTimer.cancel();
            }
            getPresenter().reset();
            getPresenter().copyUsedMap(getContext());
            getPresenter().setRestored(false);
            getPresenter().fetchData();
          }

        }
    );
  }

  @NonNull
  @Override
  protected View onCreateView(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup container) {
    // Inflate the layout
    final View view = inflater.inflate(R.layout.fragment_quiz_score, container, false);

    // Fills the @BindView fields by view id through CategoriesController_ViewBinding. Every id
    // must exist in this layout, or the lookup throws.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void onDestroyView(@NonNull final View view) {
    super.onDestroyView(view);
  }

  @Override
  protected void onDetach(@NonNull final View view) {
    EventBus.a().d(this);

    if (snackbar != null) {
      snackbar.c();
    }
    // The count-down timers and the refresh timer are cancelled here, before super.onDetach runs.
    for (final CountDownTimer countDownTimer : countDownTimers) {
      countDownTimer.cancel();
    }
    if (refreshTimer != null) {
      refreshTimer.cancel();
    }
    super.onDetach(view);


  }


  @Subscribe
  public void onEvent(final Marker marker) {
    // Redraws the whole list for each Marker. It requires setupRecyclerView to have set an adapter
    // first.
    recyclerView.getAdapter().notifyDataSetChanged();
  }

  /**
   * Runs when no saved state exists. After the EventMessage calls, which differ by list type, it
   * starts a fresh fetch with setRestored(false).
   */
  @Override
  public void onNewViewStateInstance() {
    EventBus.a().a(new EventMessage(6));
    EventBus.a().a(new EventMessage(14));
    if (type == ListType.USER) {
      EventBus.a().a(new EventMessage(11));
    }
    if (type == ListType.NORMAL) {
      EventBus.a().a(new EventMessage(10));
    }



    getPresenter().copyUsedMap(getContext());
    getPresenter().setRestored(false);
    getPresenter().fetchData();

  }

  @Override
  protected void onSaveViewState(@NonNull final View view, @NonNull final Bundle outState) {

    // Expired session entries are pruned before the base class writes the state bundle.
    SessionManager.getInstance(getContext()).removeExpiredEntries();
    super.onSaveViewState(view, outState);
  }

  @Override
  public void onViewStateInstanceRestored(final boolean restoredViewState) {

    // Work is done only when the flag is false and the presenter already holds a list; the saved
    // lists are then reused instead of fetching.
    if (!restoredViewState) {

      EventBus.a().a(new EventMessage(6));
      EventBus.a().a(new EventMessage(14));
      if (type == ListType.USER) {
        EventBus.a().a(new EventMessage(11));
      }
      if (type == ListType.NORMAL) {
        EventBus.a().a(new EventMessage(10));
      }



      if (getPresenter().getCouponsShortList() != null) {

        SessionManager.getInstance(getContext()).removeExpiredEntries();

        // setRestored(true) appears only here; every fetch path passes false.
        getPresenter().setRestored(true);
        getPresenter().copyUsedMap(getContext());
        getPresenter().setCouponsShortList(getViewState().getCoupons());
        getPresenter().setCouponsShortListAll(getViewState().getCouponsAll());


        // Tags are rebuilt only for NORMAL, since the USER list hides the chip row in onAttach.
        if (type == ListType.NORMAL) {
          getPresenter().makeTags();
        }
        getPresenter().initCategoriesView();
        if (recyclerView != null) {
          recyclerView.i(getViewState().getRvPosition());
        }

      }
    }
  }

  @Override
  public void saveRecyclerPosition() {
    if (recyclerView != null) {
      final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView
          .getLayoutManager();
      // Sized 2 to match the two spans of the grid built in setupRecyclerView. Entry 0 becomes the
      // scroll position used in onViewStateInstanceRestored. The cast needs that staggered layout
      // manager, so this must run after setupRecyclerView.
      final int[] firstVisibleItemPositions = new int[2];
      layoutManager.a(firstVisibleItemPositions);
      if (firstVisibleItemPositions.length > 0) {
        getViewState().setRvPosition(firstVisibleItemPositions[0]);
      }
    }


  }

  public CategoriesController setCategoryId(final Integer categoryId) {
    this.categoryId = categoryId;
    return this;
  }

  @Override
  public void setProgressBar(final boolean what) {
    if (what) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);

    }
  }

  @SuppressLint("InflateParams")
  @Override
  public void setTags(final List<CouponTag> tags) {

    // The all-coupons chip always comes first and is created on every call. The chip group must be
    // emptied beforehand, as the refresh listener does, or a second copy appears.
    final TagChip tagChipNone = new TagChip(getActivity(),
        getActivity().getString(R.string.share_app_link));
    tagChipNone.setId(View.generateViewId());
    chipGroup.addView(tagChipNone);
    // Layout params are read only after addView, because the group gives a view default params
    // when it is added.
    ViewGroup.LayoutParams layoutParams = tagChipNone.getLayoutParams();

    layoutParams.height = (int) getContext().getResources()
        .getDimension(R.dimen.notification_chip_height_medium);

    // Clears the filter: the presenter restores all coupons, this chip is highlighted, every tag
    // chip is reset, and -1 is recorded.
    tagChipNone.setOnClickListener(v -> {
      getPresenter().restoreAll();

      tagChipNone.applyTextColors(getActivity());
      clickTags(-1);
      selectedTagId = -1;

    });

    tagChipNone.setLayoutParams(layoutParams);

    tagChipNone.invalidate();
    // Re-highlights this chip after a rebuild when no tag was selected.
    if (selectedTagId == -1) {
      tagChipNone.applyTextColors(getActivity());

    }
    tagChipNone.requestLayout();
    // Cleared so that tagChips holds only chips of the row being built, while old chip views are
    // removed by the caller.
    tagChips.clear();
    for (final CouponTag coupon : tags) {
      final TagChip tagChip = new TagChip(getActivity(), coupon);
      tagChip.setId(View.generateViewId());
      chipGroup.addView(tagChip);
      layoutParams = tagChip.getLayoutParams();

      layoutParams.height = (int) getContext().getResources()
          .getDimension(R.dimen.notification_chip_height_medium);

      tagChip.setOnClickListener(
          v -> {
            // Filters through the presenter, highlights this chip alone and unhighlights the
            // all-coupons chip. The tag id is recorded so a later rebuild highlights it again.
            getPresenter().removeCouponsWithoutTag(tagChip);
                clickTags(tagChip.getTagId());
                tagChipNone.applyEnabledColors(getActivity());
                selectedTagId = coupon.getTagId();
          });
      // Objects.equals compares the boxed ids by value and tolerates null.
      if (Objects.equals(selectedTagId, coupon.getTagId())) {
        tagChip.applyTextColors(getActivity());
      }
      tagChip.setLayoutParams(layoutParams);
      tagChip.invalidate();
      tagChip.requestLayout();
      tagChips.add(tagChip);

    }

    // The parents are invalidated and laid out once, after all chips are in place.
    container.invalidate();
    container.requestLayout();
    swipeRefreshLayout.invalidate();
    swipeRefreshLayout.requestLayout();


  }

  @Override
  public void setupRecyclerView() {

    // An empty list shows the placeholder and leaves the adapter, timer and view state untouched.
    if (getPresenter().getListSize() == 0) {
      showPlaceholder();
    } else {
      if (recyclerView != null) {

        // A ViewSwitcher holds two children and showNext toggles between them, so the current view
        // is checked first to avoid flipping back to the placeholder.
        if (viewSwitcher.getCurrentView() != recyclerView) {
          viewSwitcher.showNext();
        }

        // Any earlier timer is cancelled before a new one is started, so only one timer ticks.
        if (refreshTimer != null) {
          refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // Delay 0 and period 1000 ms: the first RefreshTask runs at once and then every second, on
        // the Timer's own thread rather than the main thread.
        refreshTimer.schedule(new RefreshTask(this), 0, 1000);
        getPresenter().getCurrentTags().clear();
        getPresenter().copyUsedMap(getContext());
        // The presenter's lists are stored in the view state so onViewStateInstanceRestored can
        // hand them back later.
        getViewState().setCoupons(getPresenter().getCouponsShortList());
        getViewState().setCouponsAll(getPresenter().getCouponsShortListAll());
        final CouponsAdapter couponsFragmentRecyclerViewAdapter = new CouponsAdapter(
            getPresenter(),
            getActivity()
        );

        recyclerView.setAdapter(couponsFragmentRecyclerViewAdapter);

        // Two vertical spans; saveRecyclerPosition relies on this span count and on this layout
        // manager type.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
            StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Each recycled CouponItem gets noTimer before reuse, and other holder types are ignored.
        recyclerView.setRecyclerListener(holder -> {
          if (holder instanceof CouponItem) {
            ((CouponItem) holder).noTimer(getActivity());
          }
        });


      }
    }


  }

  @Override
  public void showPlaceholder() {
    // Flips only while the list is showing, so repeated calls keep the placeholder up.
    if (viewSwitcher.getCurrentView() == recyclerView) {
      viewSwitcher.showNext();
    }
  }

  @NonNull
  @Override
  public CouponsListPresenter createPresenter() {

    // Reads categoryId and type at this moment, so both setters must already have run; the list
    // and the map start empty.
    return new CouponsListPresenter(new ArrayList<>(), categoryId,
        ApiClient.create(ApiService.class), new HashMap<>(), type);
  }

  @Override
  public CouponsViewState createViewState() {
    return new CouponsViewState();
  }

  @Subscribe
  @SuppressWarnings("unused")
  public void onEvent(final IntPair couponsScanEvent) {

    // Removes at most one coupon, the first whose coupon id equals the event's getTagId, then
    // redraws everything. For example, ids [5, 7, 7] with event 7 leave [5, 7]. Removing through
    // the iterator avoids a ConcurrentModificationException during the loop.
    if (recyclerView != null && recyclerView.getAdapter() != null) {
      for (final Iterator<Coupon> iterator = getPresenter().getCouponsShortList()
          .iterator(); iterator.hasNext(); ) {
        final Coupon p = iterator.next();

        if (p.getCouponId().equals(couponsScanEvent.getTagId())) {
          iterator.remove();
          break;
        }

      }
      recyclerView.getAdapter().notifyDataSetChanged();

    }


  }
}
