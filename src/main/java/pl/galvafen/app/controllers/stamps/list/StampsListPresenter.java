/*
 * Keeps the campaign list shared by the controller, the adapter and CouponsCallback, which writes
 * coupons directly. loadCoupons shows the progress bar and queues listShortCampaigns. The callback
 * stores the result and calls render, which hides the spinners and then either builds the list or
 * toasts when the result is null. The adapter calls bindItem to fill each row and animateItem to
 * fade each row in once.
 */
package pl.galvafen.app.controllers.stamps.list;

import android.content.Context;
import android.view.animation.AlphaAnimation;

import c.d.b.p;
import c.d.b.x;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api.ApiService;
import app.startup.App;
import pl.galvafen.app.controllers.stamps.list.campaign.Campaign;

import java.util.List;

import pl.galvafen.app.controllers.stamps.list.recyclerview.StampView;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class StampsListPresenter extends MvpBasePresenter<StampsListView> {
    /**
     * Starts at -1 so position 0 animates the first time it is bound.
     */
    private int lastAnimatedPosition = -1;

    /**
     * List with coupons.
     */
    List<Campaign> coupons;

    /**
     * Set by the controller: true after restoring from the view state, false before each network
     * load.
     */
    private boolean restored;

    /**
     * ApiService instance.
     */
    private ApiService service;

    /**
     * Constructor.
     *
     * @param coupons List<Campaign>
     * @param service ApiService
     */
    public StampsListPresenter(final List<Campaign> coupons, final ApiService service) {
        this.coupons = coupons;
        this.service = service;
        this.restored = false;
    }

    /**
     * Renders view/recyclerView.
     */
    public void render() {
        // ifViewAttached does nothing without a view, so a response that arrives after detach
        // changes only coupons.
        this.ifViewAttached(StampsListView::disableSwipeRefresh);
        this.ifViewAttached(view -> {
            view.setProgressBar(false);
        });
        // Null comes from a failed call or a null body; an empty list still goes to
        // setupRecyclerView, which shows the placeholder.
        if (this.coupons != null) {
            this.ifViewAttached(StampsListView::setupRecyclerView);
        } else {
            this.ifViewAttached(v -> v.makeToast("Campaign not found"));
        }
    }

    /**
     * Save current RecyclerView position.
     */
    public void saveRecycler() {
        this.ifViewAttached(StampsListView::saveRecyclerPosition);
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    /**
     * Loads list of all Coupons with user_id.
     */
    public void loadCoupons() {
        // Nothing is sent when no view is attached, since the Android id needs the view's context.
        this.ifViewAttached(v -> {
            x params = new x();
            this.ifViewAttached(v2 -> v2.setProgressBar(true));
            // The Android id and the tracker language, paired with the keys uuid and lang, go into
            // the object sent with listShortCampaigns.
            params.a("uuid", new p().b(SessionManager.getInstance(v.getContext()).getAndroidId()));
            params.a("lang", new p().b(App.getSettings().getTracker().getLanguage()));
            // The call runs asynchronously; CouponsCallback later writes coupons and calls render.
            service.listShortCampaigns(params).enqueue(new CouponsCallback(this));
        });
    }

    public List<Campaign> getCoupons() {
        return this.coupons;
    }

    /**
     * Sets item animation on post bind.
     * @param position Item position
     * @param view StampView
     */
    public void animateItem(int position, StampView view) {
        // For example, after rows 0 to 4 have faded in, lastAnimatedPosition is 4: binding row 3
        // again does nothing, while row 5 fades and becomes the new maximum.
        if (position > lastAnimatedPosition) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            // Keeps the row at full opacity after the fade ends.
            anim.setFillAfter(true);
            view.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Clears item animation for item view and its listener.
     * @param view StampView
     */
    public void clearItemAnimation(StampView view) {
        view.clearAnimation();
    }

    /**
     * Binds the item on recycler list.
     * @param position int Position
     * @param view StampView
     * @param context Context
     */
    public void bindItem(int position, final StampView view, final Context context) {
        // position must be within coupons, otherwise get throws IndexOutOfBoundsException.
        Campaign coupon = this.coupons.get(position);
        view.setImage(coupon.getCampImg());
        view.setTitle(coupon.getCampTitle());
        view.setExpired(coupon.getCampExpiries());
        // The same formatted string goes to both the transition name and bindClick, so the two
        // match.
        String transNameDetails = context.getResources().getString(R.string.btn_login, coupon.getCampTitle());
        view.setImageTransitionName(transNameDetails, context);
        // The campaign id string is parsed as a long, so a non-numeric id throws
        // NumberFormatException.
        view.bindClick(Long.parseLong(coupon.getCampId()), transNameDetails, context);
        view.setPosition(position);
        if (this.restored) {
        }
    }

    public void setCoupons(List<Campaign> campaigns) {
        this.coupons = campaigns;
    }
}
