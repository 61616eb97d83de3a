/*
 * Mosby presenter that holds one campaign's state: its id, the fetched StampData, the last
 * add-stamp reply and the list of stamp tiles. loadDetails sends a request whose callback stores
 * the details and calls renderDetails, which rebuilds the tiles and passes them to the view.
 * addStampByCode and addStampByScan send add requests; their callbacks update details and
 * addResponse, render again and may call showDiscoverLabel. The callbacks write the
 * package-private fields directly. renderDetails and openScanDialog read details, so the first
 * details reply must arrive before either is used. View calls go through ifViewAttached, which
 * skips them while no view is attached.
 */
package pl.belrador.app.controllers.stamps.details;

import android.content.Context;

import app.api2.ApiService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.category_coupons.details.CouponDetailsController;
import pl.belrador.app.controllers.category_coupons.list.CategoriesController;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.stamps.details.dialog.ScanDialog;
import pl.belrador.app.controllers.stamps.details.model.StampData;
import pl.belrador.app.controllers.stamps.details.model.StampItem;
import pl.belrador.app.controllers.stamps.details.model.StampItemBuilder;
import pl.belrador.app.controllers.stamps.details.model.coupons.CouponsResponse;
import pl.belrador.app.utils.UserSessionStore;
import app.controller.ScreenConfig;

public class StampsPresenter extends MvpBasePresenter<StampsView> {
    /**
     * Sent to the server as "id" in every request.
     */
    Integer stampId;
    private ApiService api;
    /**
     * Set true by LoadDetailsCallback after the first reply.
     */
    boolean detailsLoaded;
    /**
     * The latest campaign details; null until the first reply, then updated in place by the
     * add-stamp callbacks.
     */
    StampData details;
    /**
     * The latest add-stamp reply; openCoupons reads its coupon list.
     */
    CouponsResponse addResponse;
    /**
     * A single list instance, cleared and refilled by each renderDetails and handed to the view.
     */
    private List<StampItem> stamps;
    /**
     * Held by StampScanCallback while it updates details.
     */
    final Object lock;

    public StampsPresenter(Integer stampID, List<StampItem> stamps, ApiService api) {
        this.stampId = stampID;
        this.stamps = stamps;
        this.api = api;
        this.detailsLoaded = false;
        lock = new Object();
    }

    /**
     * Sends the device uuid, the current app language and the campaign id; no request is made
     * while no view is attached.
     */
    public void loadDetails(Context context) {
        ifViewAttached(view -> {
            JsonObject params = new JsonObject();
            params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            params.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            params.add("id", new Gson().toJsonTree(stampId));
            api.fetchCampaignDetails(params).enqueue(new LoadDetailsCallback(StampsPresenter.this, context));
        });
    }

    /**
     * Rebuilds the tiles from details. For example, with 5 stamps and 2 collected: tiles 1 and 2
     * are collected (type 2), tile 3 is the scan tile (type 3) that opens the scan dialog, and
     * tiles 4 and 5 are unavailable (type 1). That makes 5 tiles in all. A full card gets only
     * collected tiles.
     */
    public void renderDetails(Context context) {
        ifViewAttached(view -> {
            String title = context.getResources().getString(R.string.campaign_transition_image, details.getTitle());
            view.loadBanner(details.getImageUrl(), title);
            // The add button shows while the card is incomplete; for a repeated campaign it shows
            // even when the card is full.
            if (!details.getStampAmount().equals(details.getStampCollected()) || details.isCampRepeated()) {
                view.showDiscoverButton();
            }
            view.clearStamps();
            view.setStampText(details.getDescription());
        });
        // This runs outside ifViewAttached, so the list is rebuilt even when no view will receive
        // it.
        stamps.clear();

        details.getStampImage().isEmpty();
        //fill already owned stamps
        for (int i = 0; i < details.getStampCollected(); ++i) {
            // One collected tile for each stamp already owned, numbered from 1.
            stamps.add(new StampItemBuilder()
                    .setContext(context)
                    .setType(2)
                    .setImageUrl(details.getStampImage())
                    .setAmount(i + 1)
                    .build());
        }
        //if the below condition is true, then there is a scan-able image
        if (details.getStampCollected() != details.getStampAmount()) {
            //this is a scan stamp
            stamps.add(new StampItemBuilder()
                    .setType(3)
                    .setClickListener(view -> openScanDialog(context))
                    .setAmount(details.getStampCollected() + 1)
                    .setImageUrl(details.getStampImage())
                    .setContext(context)
                    .build());
            // The remaining count is amount - 1 - collected, e.g. 5 - 1 - 2 = 2, numbered from
            // collected + 2, i.e. 4 and 5.
            for (int i = 0; i < details.getStampAmount() - 1 - details.getStampCollected(); ++i) {
                //and these will be unavailable
                stamps.add(new StampItemBuilder()
                        .setAmount(details.getStampCollected() + 2 + i)
                        .setType(1)
                        .setContext(context)
                        .setImageUrl(details.getStampImage())
                        .build());
            }
        }
        // Passes the same list instance; showStamps copies it before iterating.
        ifViewAttached(view -> view.showStamps(stamps));
    }

    /**
     * One granted coupon opens its detail screen directly; several open the coupon category list
     * with category 0. With no reply yet, or an empty list, a message is shown instead.
     */
    public void openCoupons(Context context) {

        if (addResponse != null && addResponse.getCouponsList().size() > 0) {
            if (addResponse.getCouponsList().size() == 1) {
                // The context has to be the MainActivity, since screens open through it.
                MainActivity activity = (MainActivity) context;
                activity.openScreen(new ScreenConfig(new CouponDetailsController()
                        .setCouponId(addResponse.getCouponsList().get(0).getCouponId()).setType(CouponType.NORMAL), "CouponDetailsController", true, false));
            } else {
                ((MainActivity) context).openScreen(new ScreenConfig((new CategoriesController()).setCategoryId(0).setType(CouponType.NORMAL), "CouponsController", true, false));
            }
        } else {
            ifViewAttached(view -> view.makeToast("Brak przyznanych kupon\u00f3w"));
        }
    }

    /**
     * Passes the campaign's major and minor values from details to ScanDialog.
     */
    public void openScanDialog(Context context) {
        ifViewAttached(view -> {
            view.showDialog(ScanDialog.newInstance(stampId, details.getMajor(), details.getMinor()), "DialogScan");
        });
    }

    /**
     * Sends the uuid, campaign id and entered code; the reply goes to StampCodeCallback together
     * with the current view.
     */
    public void addStampByCode(Context context, String code) {
        ifViewAttached(view -> {
            JsonObject params = new JsonObject();
            params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            params.add("id", new Gson().toJsonTree(stampId));
            params.add("code", new Gson().toJsonTree(code));
            // Cleared before sending, so openCoupons does not act on an earlier reply while this
            // request is in flight.
            addResponse = null;

            api.addCampaignStampByCode(params).enqueue(new StampCodeCallback(this, view, context));
        });
    }

    /**
     * The text becomes the button label in showCollectedState.
     */
    public void showDiscoverLabel(String text) {
        ifViewAttached(view -> view.showCollectedState(text));
    }

    /**
     * Sends only the uuid and campaign id; the reply goes to StampScanCallback.
     */
    public void addStampByScan(Context context) {
        ifViewAttached(view -> {
            JsonObject params = new JsonObject();
            params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            params.add("id", new Gson().toJsonTree(stampId));
            api.addCampaignStamp(params).enqueue(new StampScanCallback(this, context));
        });

    }
}
