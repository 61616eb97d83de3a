/*
 * Shows a two-column coupon list that the user can filter by tag, as a Conductor controller with a
 * Mosby view state that CategoriesPresenter drives through CategoriesMvpView. Loading always runs
 * the presenter's copyUsedMap, setRestored and fetchData in that order: on a new state, on swipe
 * refresh and on the snackbar retry. setupRecyclerView installs the adapter and a repeating Timer
 * that posts TimerEvent each second. setupRecyclerViewTimers starts one CountDownTimer per used
 * coupon, which removes that coupon from the presenter's list when it ends. The lists and scroll
 * position are kept in CategoriesViewState so a restore can rebuild the screen without fetching.
 */
package pl.belrador.app.controllers.category_coupons.list;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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

import app.controller.ScreenConfig;
import app.controller.Marker;

import app.api2.ApiClient;
import app.api2.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.tags2.TagChip;
import pl.belrador.app.controllers.category_coupons.list.event.TimerEndEvent;
import pl.belrador.app.controllers.category_coupons.list.event.TimerEvent;
import pl.belrador.app.controllers.category_coupons.list.model.CategoriesViewState;
import pl.belrador.app.controllers.category_coupons.list.model.CouponShort;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.category_coupons.list.model.TagShort;
import pl.belrador.app.controllers.category_coupons.list.recyclerview.CategoryAdapter;
import pl.belrador.app.controllers.category_coupons.list.recyclerview.coupon.CouponRowView;
import pl.belrador.app.controllers.user_history.HistoryController;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public class CategoriesController extends MvpViewStateController<CategoriesMvpView, CategoriesPresenter, CategoriesViewState> implements CategoriesMvpView {

    /**
     * Tag chips built by setTags, not including the "all" chip; clickTags walks this list to
     * restyle them.
     */
    private List<TagChip> chips = new ArrayList<>();
    @BindView(R.id.coordinatorLayout)
    protected ConstraintLayout container;
    @BindView(R.id.listView)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewSwitcher)
    protected ViewSwitcher viewSwitcher;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.chips_group)
    protected ChipGroup chipGroup;
    @BindView(R.id.chip_scroll)
    protected HorizontalScrollView chipScroll;
    @BindView(R.id.coupon_group_btn)
    protected AppCompatButton groupBtn;
    /**
     * CountDownTimers from setupRecyclerViewTimers; a new list is made on each attach, so it is
     * null before the first onAttach.
     */
    private List<CountDownTimer> timers;
    /**
     * Read in onAttach, the restore path and createPresenter, so it must be set through setType
     * before the presenter is created.
     */
    private CouponType type;
    /**
     * -1 stands for the "all" chip; setTags uses this value to highlight the same chip again when
     * the chips are rebuilt.
     */
    private Integer selectedTag = -1;
    /**
     * Passed to the presenter only in createPresenter, so changing it later has no effect on that
     * presenter.
     */
    private Integer categoryId = 0;
    private Snackbar snackbar;
    /**
     * The single repeating Timer that posts TimerEvent; it is replaced in setupRecyclerView and
     * cancelled on refresh, retry and detach.
     */
    private Timer timer;

    public CategoriesController() {
    }

    /**
     * Compares ids with equals, so Integer values match even when they are different objects;
     * passing -1 turns every tag chip white unless a tag has that id.
     */
    private void clickTags(Integer tagId) {
        for (TagChip chip : chips) {
            if (!chip.getTagId().equals(tagId)) {
                chip.applyWhiteStyle(getActivity());
            } else {
                chip.applyOrangeStyle(getActivity());
            }
        }
    }

    /**
     * Shows a snackbar that stays until dismissed. Its retry action checks the connection again;
     * if the device is online it clears the chips, stops the TimerEvent timer and reloads. Unlike
     * swipe refresh, it does not cancel the CountDownTimers or call reset. If the device is still
     * offline, the check itself shows a new snackbar.
     */
    private void makeSnakcbar() {

        final Snackbar snackbar = Snackbar.make(container, getActivity().getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getActivity().getString(R.string.no_internet_connection_retry_btn), view -> {
            if (hasActiveInternetConnection()) {
                chipGroup.removeAllViews();
                if (timer != null) {
                    timer.cancel();
                }
                getPresenter().copyUsedMap(getContext());
                getPresenter().setRestored(false);
                getPresenter().fetchData();
            }
        });

        snackbar.setActionTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));
        this.snackbar = snackbar;
        this.snackbar.show();

    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * True only when an active network exists and is connected or connecting. A false result also
     * shows the snackbar as a side effect; for example, with no active network activeNetwork is
     * null, so the method returns false and shows the snackbar.
     */
    public boolean hasActiveInternetConnection() {
        boolean isInternet;
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        isInternet = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        if (!isInternet) {
            makeSnakcbar();
        }

        return isInternet;
    }

    /**
     * Shows a custom-layout dialog rather than a Toast; tapping its button or anywhere on its view
     * dismisses it.
     */
    @Override
    public void makeToast(String message) {
        View viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_toast, null);
        AlertDialog builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();

        Button exit_no = (AppCompatButton) viewDialog.findViewById(R.id.exit_no);
        TextView layout = (TextView) viewDialog.findViewById(R.id.exit_text);

        layout.setText(message);

        exit_no.setOnClickListener(v -> builder.dismiss());
        viewDialog.setOnClickListener(v -> builder.dismiss());

        UiStyles.applyFont(UiStyles.FontWeight.bold, layout, exit_no);

        builder.setView(viewDialog);
        builder.show();
    }

    /**
     * Only notifies the adapter; the caller must already have taken the item out of the adapter's
     * data at that position.
     */
    @Override
    public void notifyRemoveItem(int position) {
        if (recyclerView != null) {
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyItemRemoved(position);
            }
        }
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Registration here and unregistration in onDetach limit the Marker and TimerEndEvent
        // handlers to the time the view is attached.
        EventBus.getDefault().register(this);

        timers = new ArrayList<>();

        hasActiveInternetConnection();

        // For user coupons the tag chips are hidden and the group button is shown, and the list's
        // bottom edge is tied to the button's top so the list ends above it.
        if (type == CouponType.USER) {
            chipScroll.setVisibility(View.GONE);
            groupBtn.setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            constraintSet.connect(R.id.swipeRefreshLayout, ConstraintSet.BOTTOM, R.id.coupon_group_btn, ConstraintSet.TOP, 0);
            constraintSet.applyTo(container);

            // The cast requires the host activity to be MainActivity.
            groupBtn.setOnClickListener(v -> ((MainActivity) getActivity()).openScreen(new ScreenConfig(
                    new HistoryController(),
                    "HistoryController",
                    true,
                    false
            )));

        }

        UiStyles.applyFont(UiStyles.FontWeight.bold, groupBtn);

        swipeRefreshLayout.setColorSchemeColors(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor));
        // Clears the stored used coupons first, even when nothing has been loaded. It reloads only
        // if the presenter already holds a list: it clears the chips, stops both kinds of timer,
        // resets the presenter and then runs the load sequence.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            UserSessionStore.getInstance(getContext()).getUsedCoupons().clear();

            if (getPresenter().getCouponsShortList() != null) {
                chipGroup.removeAllViews();

                if (timer != null) {
                    timer.cancel();
                }

                for (CountDownTimer countDownTimer : timers) {
                    countDownTimer.cancel();
                }
                timers.clear();

                getPresenter().reset();
                getPresenter().copyUsedMap(getContext());
                getPresenter().setRestored(false);
                getPresenter().fetchData();
            }


        });
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_promotions, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Unregisters first so that no event handler runs against a view that is being detached.
        EventBus.getDefault().unregister(this);

        if (snackbar != null) {
            snackbar.dismiss();
        }

        for (CountDownTimer timer : timers) {
            timer.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(Marker event) {
        // Redraws every row whenever a Marker event arrives.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
        // Removes expired coupons from the session store before Mosby saves the view state.
        UserSessionStore.getInstance(getContext()).removeExpiredCoupons();
        super.onSaveViewState(view, outState);
    }

    /**
     * Runs when there is no saved state: it posts IntValue 6 and 14, then 11 for USER or 10 for
     * NORMAL, and then fetches with restored set to false.
     */
    @Override
    public void onNewViewStateInstance() {
        EventBus.getDefault().post(new IntValue(6));
        EventBus.getDefault().post(new IntValue(14));

        if (type == CouponType.USER) {
            EventBus.getDefault().post(new IntValue(11));
        }

        if (type == CouponType.NORMAL) {
            EventBus.getDefault().post(new IntValue(10));
        }

        getPresenter().copyUsedMap(getContext());
        getPresenter().setRestored(false);
        getPresenter().fetchData();

    }
    /**
     * Acts only when instanceStateRetained is false. It then posts the same events as a new
     * instance and, if the presenter already holds a list, rebuilds the screen from the view
     * state's lists with restored set to true instead of fetching. If the presenter's list is
     * null, nothing is loaded here.
     */
    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        if (!instanceStateRetained) {

            EventBus.getDefault().post(new IntValue(6));
            EventBus.getDefault().post(new IntValue(14));
            if (type == CouponType.USER) {
                EventBus.getDefault().post(new IntValue(11));
            }
            if (type == CouponType.NORMAL) {
                EventBus.getDefault().post(new IntValue(10));
            }
            if (getPresenter().getCouponsShortList() != null) {

                UserSessionStore.getInstance(getContext()).removeExpiredCoupons();
                getPresenter().setRestored(true);

                getPresenter().copyUsedMap(getContext());

                // These lists are the ones setupRecyclerView stored in the view state.
                getPresenter().setCouponsShortList(getViewState().getCouponShortList());

                getPresenter().setCouponsShortListAll(getViewState().getCouponChortAllList());

                // Tag chips are rebuilt only for NORMAL, which matches onAttach hiding the chip
                // row for USER.
                if (type == CouponType.NORMAL) {
                    getPresenter().makeTags();
                }

                getPresenter().initCategoriesView();


                if (recyclerView != null) {
                    // Scrolls to the position that saveRecyclerPosition stored.
                    recyclerView.scrollToPosition(getViewState().getPosition());
                }
            }

        }
    }

    @Override
    public void refreshRecyclerView() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Asks the staggered layout for the first visible position in each of its two spans and keeps
     * the first span's value. The cast assumes setupRecyclerView has installed a
     * StaggeredGridLayoutManager.
     */
    @Override
    public void saveRecyclerPosition() {
        if (recyclerView != null) {
            int[] masks = new int[2];
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.findFirstVisibleItemPositions(masks);
            if (masks.length > 0) {
                getViewState().setPosition(masks[0]);
            }
        }
    }

    /**
     * Returns this so it can be chained with setType before the controller is shown.
     */
    public CategoriesController setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    @Override
    public void setProgressBar(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adds an "all" chip and then one chip per tag, setting each chip's height to the
     * notification_chip_height dimension. It does not remove existing views from chipGroup;
     * refresh and retry clear it before they reload.
     */
    @Override
    public void setTags(List<TagShort> list) {

        TagChip all = new TagChip(getActivity(), getActivity().getString(R.string.tag_all));

        chipGroup.addView(all);
        ViewGroup.LayoutParams allLParm = all.getLayoutParams();
        allLParm.height = (int) getContext().getResources().getDimension(R.dimen.notification_chip_height);

        // Restores the unfiltered list, highlights "all", turns every tag chip white through
        // clickTags(-1) and records -1 as the selection.
        all.setOnClickListener(v -> {

            getPresenter().restoreAll();

            all.applyOrangeStyle(getActivity());

            Integer id = -1;

            clickTags(id);

            selectedTag = id;
        });

        all.setLayoutParams(allLParm);
        all.invalidate();

        if (selectedTag == -1) {
            all.applyOrangeStyle(getActivity());
        }
        all.requestLayout();
        // Cleared only after "all" is added, because "all" is never kept in chips.
        chips.clear();
        for (TagShort tag : list) {

            TagChip chip = new TagChip(getActivity(), tag);
            chipGroup.addView(chip);
            ViewGroup.LayoutParams lParm = chip.getLayoutParams();
            lParm.height = (int) getContext().getResources().getDimension(R.dimen.notification_chip_height);

            // Filters the list by this chip, highlights it alone, turns "all" white and records
            // the tag's id as the selection.
            chip.setOnClickListener(v -> {
                getPresenter().filterByTag(chip);

                clickTags(chip.getTagId());

                all.applyWhiteStyle(getActivity());

                selectedTag = tag.getId();
            });

            // Highlights the tag chosen before the chips were rebuilt; equals compares the Integer
            // values, so boxed ids such as 200 and 200 still match.
            if (selectedTag.equals(tag.getId())) {
                chip.applyOrangeStyle(getActivity());
            }

            chip.setLayoutParams(lParm);
            chip.invalidate();
            chip.requestLayout();

            chips.add(chip);
        }

        // The chip row's size may have changed, so the container and list are measured and laid
        // out again.
        container.invalidate();
        container.requestLayout();

        swipeRefreshLayout.invalidate();
        swipeRefreshLayout.requestLayout();
    }

    public CategoriesController setType(CouponType type) {
        this.type = type;
        return this;
    }

    /**
     * An empty list shows the placeholder. Otherwise it switches to the list, restarts the
     * TimerEvent timer, clears the presenter's current tags, stores the presenter's lists in the
     * view state for a later restore, and installs a new adapter with a two-column vertical
     * staggered layout.
     */
    @Override
    public void setupRecyclerView() {
        if (getPresenter().getListSize() == 0) {
            showPlaceholder();

        } else if (recyclerView != null) {

            // showNext moves the switcher to its next child, so the check keeps the switcher from
            // moving away from a list that is already shown.
            if (viewSwitcher.getCurrentView() != recyclerView) {
                viewSwitcher.showNext();
            }

            // Posts a TimerEvent every 1000 ms starting right away; it runs off the UI thread
            // until cancelled on refresh or detach; an earlier one is cancelled first.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    EventBus.getDefault().post(new TimerEvent());
                }

            }, 0, 1000);

            getPresenter().getCurrentTags().clear();

            getPresenter().copyUsedMap(getContext());

            // These stored lists are the source for onViewStateInstanceRestored.
            getViewState().setCouponShortList(getPresenter().getCouponsShortList());
            getViewState().setCouponChortAllList(getPresenter().getCouponsShortListAll());

            recyclerView.setAdapter(new CategoryAdapter(getPresenter(), getActivity()));

            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(staggeredGridLayoutManager);


            // Calls noTimer on a coupon row when the RecyclerView recycles it.
            recyclerView.setRecyclerListener(row -> {
                if (row instanceof CouponRowView) {
                    ((CouponRowView) row).noTimer(getActivity());
                }
            });
        }

    }

    /**
     * Starts one CountDownTimer for each used coupon id in the session store, lasting that
     * coupon's remaining time and ticking every 1000 ms; onTick is empty, so only onFinish acts.
     * For example, 90000 ms remaining removes the coupon after about 90 s. Each timer is added to
     * timers so refresh and detach can cancel it.
     */
    @Override
    public void setupRecyclerViewTimers() {
        for (Integer id : UserSessionStore.getInstance(getContext()).getUsedCoupons().keySet()) {
            CountDownTimer timer = new CountDownTimer(UserSessionStore.getInstance(getContext()).getRemainingCouponTime(id), 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    // Skips the work when the controller has been destroyed or has lost its
                    // activity; the removal itself runs on the UI thread.
                    if (!isDestroyed() && getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            Iterator<CouponShort> iterator = getPresenter().getCouponsShortList().iterator();
                            // Ends as the removed item's index. If the id is absent, nothing is
                            // notified.
                            int count = 0;
                            boolean removed = false;

                            while (iterator.hasNext()) {
                                if (iterator.next().getIdCoupon().equals(id)) {
                                    iterator.remove();
                                    removed = true;
                                    break;
                                }
                                count++;
                            }

                            if (removed && recyclerView != null) {
                                if (recyclerView.getAdapter() != null) {
                                    // The removed row is notified at its index, then rows from
                                    // that index on are rebound with getCouponsListCount as the
                                    // range size. For example, a removal at index 3 rebinds rows
                                    // from 3 onwards.
                                    recyclerView.getAdapter().notifyItemRemoved(count);
                                    recyclerView.getAdapter().notifyItemRangeChanged(count, getPresenter().getCouponsListCount());
                                }
                            }

                        });
                    }
                }


            }.start();

            timers.add(timer);
        }

    }

    @Override
    public void showPlaceholder() {
        // Moves the switcher only while the list is showing, so a repeated call leaves the
        // placeholder in place.
        if (viewSwitcher.getCurrentView() == recyclerView) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public CategoriesPresenter createPresenter() {
        // Reads categoryId and type at this point, so setCategoryId and setType must be called
        // before the presenter is created.
        return new CategoriesPresenter(new ArrayList<>(), categoryId, ApiClient.createService(ApiService.class), new HashMap<>(), type);
    }

    @Override
    public CategoriesViewState createViewState() {
        // Starts empty; when no saved state is restored, Mosby then calls onNewViewStateInstance.
        return new CategoriesViewState();
    }

    /**
     * Removes the first coupon whose id matches the event's id, then redraws every row. It does
     * nothing while there is no list view or adapter.
     */
    @Subscribe
    public void onEvent(TimerEndEvent event) {

        if (recyclerView != null) {
            if (recyclerView.getAdapter() != null) {
                Iterator<CouponShort> iterator = getPresenter().getCouponsShortList().iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().getIdCoupon().equals(event.getId())) {
                        iterator.remove();
                        break;
                    }
                }

                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

    }
}
