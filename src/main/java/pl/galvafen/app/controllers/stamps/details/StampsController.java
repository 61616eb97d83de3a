/*
 * Screen for one stamp card. It is a Mosby view-state controller that holds the views and hands
 * loading and stamp actions to StampsPresenter, then draws what the presenter and its network
 * callbacks push back. Every view method does its work through runOnUiThread, because those
 * callbacks may call it from another thread. While attached it turns MainActivity's navigation on
 * and hides the toolbar, and its bus handlers react to events: DetailsHeader opens coupons,
 * DetailsSpacer records a beacon stamp and DetailsValue adds a stamp by code. setStampCardId must
 * be called before the presenter is created, and setBannerUrl before the view is created.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.app.DialogFragment;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import b.h.i.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.a.a.Glide;

import com.bumptech.glide.load.d.c.DrawableTransitionOptions;
import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api.ApiClient;
import app.api.ApiService;
import app.startup.App;
import app.ui.calendar.SvgImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.category_coupons.details.placeholder.EmptyDetailsB;
import pl.galvafen.app.controllers.stamps.details.items.DetailsFooter;
import pl.galvafen.app.controllers.stamps.details.items.DetailsHeader;
import pl.galvafen.app.controllers.stamps.details.items.DetailsSpacer;
import pl.galvafen.app.controllers.stamps.details.items.DetailsValue;
import pl.galvafen.app.controllers.stamps.details.stamp.StampItemView;
import pl.galvafen.app.controllers.stamps.details.stamp.StampItemViewBuilder;
import pl.galvafen.app.controllers.stamps.details.stamp.StampViewState;
import pl.galvafen.app.controllers.stamps.details.dialogs.SharePointsDialog;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class StampsController extends MvpViewStateController<StampsView, StampsPresenter, StampViewState> implements StampsView {

    @BindView(R.id.textView2)
    protected ImageView stampBanner;

    @BindView(R.id.text_signup)
    protected TextView stampText;

    @BindView(R.id.textView3)
    protected LinearLayout containerColor;

    @BindView(R.id.text_affiliation)
    protected LinearLayout containerColor1;

    @BindView(R.id.duration_text)
    protected AppCompatButton discover;

    @BindView(R.id.text_input_password_toggle)
    protected GridLayout gridLayout;

    @BindView(R.id.stickyLayout)
    protected ShimmerLayout shimmerText;

    @BindView(R.id.status_bar_latest_event_content)
    protected ShimmerLayout shimmerMain;

    @BindView(R.id.beginning)
    protected ConstraintLayout mainContainer;

    @BindView(R.id.both_still_connecting)
    protected TextView topPanelTtile;

    @BindView(R.id.bubble_layout)
    protected SvgImageView backArrow;

    /**
     * Card id handed to the presenter when it is created; setting it later does not reach a
     * presenter that already exists.
     */
    private Integer stampCardId;

    /**
     * Used only as the banner's shared-element transition name.
     */
    private String bannerUrl;

    @Override
    public void onNewViewStateInstance() {
        ((MainActivity) getActivity()).setNavigationEnabled(true);
        ((MainActivity) getActivity()).setToolbarVisible(false);
        // Shimmer placeholders run until showTitle and showDetails stop them after the fetch
        // returns.
        shimmerText.startShimmerAnimation();
        shimmerMain.startShimmerAnimation();
        // A fresh view state always starts a new fetch of the campaign.
        getPresenter().loadStamps(getContext());
    }

    /**
     * Returns this so the id and banner URL can be set in one chain when the controller is built.
     */
    public StampsController setStampCardId(Integer id) {
        this.stampCardId = id;
        return this;
    }

    public StampsController setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
        return this;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        ButterKnife.bind(this, view);
        // The banner URL serves as the transition name, so a shared-element transition from a view
        // with the same name can land on the banner.
        ViewCompat.setTransitionName(stampBanner, bannerUrl);

        return view;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        EventBus.a().c(this);
        ((MainActivity)getActivity()).supportPostponeEnterTransition();

        // Fonts and colours are reapplied from Tools' font weights and colour roles on every
        // attach.
        Tools.applyFont(Tools.FontWeight.regular, stampText, topPanelTtile);
        Tools.applyFont(Tools.FontWeight.bold, discover);
        Tools.applyPrimaryTextColor(getApplicationContext(), new TextView[]{stampText, topPanelTtile});
        containerColor.setBackgroundColor(Tools.getColor(getApplicationContext(), Tools.ColorRole.kolor2));
        containerColor1.setBackgroundColor(Tools.getColor(getApplicationContext(), Tools.ColorRole.kolor2));
        discover.setTextColor(Tools.getColor(getApplicationContext(), Tools.ColorRole.primaryColor));
        discover.setBackgroundColor(Tools.getColor(getApplicationContext(), Tools.ColorRole.alternativeColor));
        ((MainActivity) getActivity()).setNavigationEnabled(true);
        ((MainActivity) getActivity()).setToolbarVisible(false);

        AppConfig settings = App.getSettings().getConfig();
        // The back arrow is drawn from the configured left-arrow icon file, using the settings'
        // spec for other elements.
        Tools.setFileBackgroundWithSpec(getApplicationContext(), backArrow, AppConfig.getIconFile(IconType.i_arrow_left), settings.getOthersElements());

    }

    /**
     * Reverses the navigation and toolbar settings made on attach before the controller is
     * detached.
     */
    @Override
    protected void onDetach(View view) {
        ((MainActivity) getActivity()).setNavigationEnabled(false);
        ((MainActivity) getActivity()).setToolbarVisible(true);
        EventBus.a().a(new EmptyDetailsB());
        EventBus.a().d(this);
        super.onDetach(view);
    }

    @Override
    public StampsPresenter createPresenter() {
        // The presenter takes the card id as it is at this moment and starts with an empty list
        // that renderStamps fills.
        return new StampsPresenter(stampCardId, new ArrayList<>(), ApiClient.create(ApiService.class));
    }

    @Override
    public StampViewState createViewState() {
        return new StampViewState();
    }

    /**
     * Replaces the grid contents with the given items. When fewer than five are given, invisible
     * type-2 placeholders fill the rest so the grid still holds five cells. For example, 3 items
     * get 2 hidden placeholders numbered 1 and 2, while 5 or more items get none.
     */
    @Override
    public void showStamps(List<StampItemView> items) {
        getActivity().runOnUiThread(() -> {
            gridLayout.removeAllViews();
            // Iterates over a copy, because the presenter clears and refills this same list on
            // every render.
            List<StampItemView> stampItemViewList = new ArrayList<>(items);
            for (StampItemView item : stampItemViewList) {
                gridLayout.addView(item.getLayout());
                item.loadImage(getContext());
            }

            for (int i = 0; i < 5 - items.size(); ++i) {
                StampItemView item = new StampItemViewBuilder()
                        .setContext(getContext())
                        .setType(2)
                        .setImageUrl("")
                        .setCount(i + 1)
                        .build();
                item.loadImage(getContext());
                item.getLayout().setVisibility(View.INVISIBLE);
                gridLayout.addView(item.getLayout());
            }
        });
    }

    /**
     * Loads only the banner, with a cross-fade, and ends the main shimmer. Nothing happens when
     * the banner view is already unbound.
     */
    @Override
    public void showDetails(String banner, String description) {
        getActivity().runOnUiThread(() -> {
            // The banner field is null after unbind, and the network callback can arrive after
            // that.
            if (stampBanner != null) {
                shimmerMain.stopShimmerAnimation();
                Glide.with(getApplicationContext())
                        .load(banner)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .b(new ImageLoadListener(this))
                        .into(stampBanner);
            }
        });

    }

    /**
     * Turns the discover button into the add action. It slides in, becomes visible and opens the
     * scan dialog when clicked.
     */
    @Override
    public void showEmptyState() {
        getActivity().runOnUiThread(() -> {
            discover.setTextColor(Tools.getColor(getApplicationContext(), Tools.ColorRole.primaryColor));
            discover.setBackgroundColor(Tools.getColor(getApplicationContext(), Tools.ColorRole.alternativeColor));
            discover.setText("DODAJ");
            Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
            discover.startAnimation(animation1);
            discover.setVisibility(View.VISIBLE);
            discover.setOnClickListener((view) -> presenter.showScanDialog(getActivity()));
        });
    }

    /**
     * Returns the activity, so the presenter and its callbacks receive an activity context.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    /**
     * Sets the card text and ends its shimmer. renderStamps calls this with the campaign
     * description.
     */
    @Override
    public void showTitle(String message) {
        getActivity().runOnUiThread(() -> {
            if (stampText != null) {
                stampText.setText(message);
                shimmerText.stopShimmerAnimation();
            }
        });
    }

    /**
     * Reached through StampsPresenter.showTitle when a full card has coupons. It relabels the
     * button so a click opens the coupons, and shows SharePointsDialog.
     */
    @Override
    public void showMessage(String text) {
        getActivity().runOnUiThread(() -> {
            if (discover != null) {
                discover.setText(text);
                discover.setOnClickListener((view) -> presenter.openCoupons(getActivity()));
                SharePointsDialog.newInstance().show(getActivity().getFragmentManager(), "CollectedDialog");
            }
        });
    }

    /**
     * Only empties the grid. renderStamps calls it before showStamps refills the grid, and both
     * tasks reach the UI thread in that order.
     */
    @Override
    public void hideProgress() {
        getActivity().runOnUiThread(() -> gridLayout.removeAllViews());
    }

    @Override
    public void showDialog(DialogFragment dialog, String tag) {
        getActivity().runOnUiThread(() -> dialog.show(getActivity().getFragmentManager(), tag));
    }

    /**
     * Shows a long Snackbar anchored to the main container, with an OK action.
     */
    @Override
    public void makeToast(String message) {
        getActivity().runOnUiThread(() -> {
            Snackbar snackbar = Snackbar.make(mainContainer, message, Snackbar.LENGTH_LONG);
            snackbar.setAction("OK", new EmptyClickListener(this));
            snackbar.e(Tools.getColor(getApplicationContext(), Tools.ColorRole.alternativeColor));
            snackbar.k();
        });
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // A restored view state still fetches the campaign again and reapplies the navigation and
        // toolbar settings.
        presenter.loadStamps(getContext());
        ((MainActivity) getActivity()).setNavigationEnabled(true);
        ((MainActivity) getActivity()).setToolbarVisible(false);
    }

    /// Eventy.

    @OnClick(R.id.bubble_moreinfo)
    public void onTopPanelClick() {
        // The top panel acts as back navigation; StampsController_ViewBinding routes its clicks
        // here.
        getActivity().onBackPressed();
    }

    @Subscribe
    public void onEvent(DetailsHeader e) {
        // Navigation runs on the UI thread because the event may be posted from another thread.
        getActivity().runOnUiThread(() -> {
            ((MainActivity) getActivity()).setNavigationEnabled(true);
            ((MainActivity) getActivity()).setToolbarVisible(false);
            presenter.openCoupons(getActivity());
        });
    }

    @Subscribe
    public void onEvent(DetailsSpacer e) {
        Log.e("BeaconScanner", "Found beacon event");
        // Runs on the thread that posted the beacon event; the request itself is sent
        // asynchronously through the presenter.
        presenter.recordStamp(getActivity());
    }

    @Subscribe
    public void onEvent(DetailsFooter e) {
        // Only reapplies the navigation and toolbar settings of this screen.
        getActivity().runOnUiThread(() -> {
            ((MainActivity) getActivity()).setNavigationEnabled(true);
            ((MainActivity) getActivity()).setToolbarVisible(false);
        });
    }

    @Subscribe
    public void onEvent(DetailsValue e) {
        // The event's value is the entered code, which is sent as a stamp request by code.
        presenter.addStamp(getApplicationContext(), e.getValue());
    }
}
