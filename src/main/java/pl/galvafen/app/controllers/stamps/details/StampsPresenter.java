/*
 * Presenter for a stamp card. It sends three requests, each carrying the device's Android id and
 * the card id: load the details, add a stamp by code, and record a beacon stamp. Their callbacks
 * write stampInfo, stampState and loaded directly into this object, then call renderStamps.
 * renderStamps turns stampInfo into a list of stamp item views and pushes it, with the details, to
 * the view. renderStamps and showScanDialog need stampInfo to be fetched first.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.content.Context;

import app.api.ApiService;
import app.startup.App;

import c.d.b.Gson;
import c.d.b.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.category_coupons.details.CouponDetailsController;
import pl.galvafen.app.controllers.category_coupons.list.CategoriesController;
import pl.galvafen.app.controllers.category_coupons.list.model.ListType;
import pl.galvafen.app.controllers.stamps.details.stamp.CampaignData;
import pl.galvafen.app.controllers.stamps.details.stamp.StampItemView;
import pl.galvafen.app.controllers.stamps.details.stamp.StampItemViewBuilder;
import pl.galvafen.app.controllers.stamps.details.stamp.coupon.CouponsResponse;
import pl.galvafen.app.controllers.stamps.details.dialogs.ScanDialogFragment;
import pl.galvafen.app.utils.SessionManager;
import app.controller.ScreenConfig;
import pl.belrador.app.R;

public class StampsPresenter extends MvpBasePresenter<StampsView> {

    /**
     * Card id sent with every request; it is set from the controller at construction.
     */
    Integer stampCardId;

    /**
     * Last reply from an add or record request. addStamp clears it before sending, and openCoupons
     * reads its coupons.
     */
    CouponsResponse stampState;

    /**
     * Campaign details from the last fetch; the stamp callbacks change its collected count in
     * place.
     */
    CampaignData stampInfo;

    private ApiService stampApi;

    boolean loaded;


    /**
     * A reused list that is cleared and refilled on each render and handed to the view by
     * reference.
     */
    private List<StampItemView> stampItems;

    /**
     * Taken by RecordStampCallback around its count update and render.
     */
    final Object lock;

    public StampsPresenter(Integer stampCardId, List<StampItemView> stampItems, ApiService api) {
        this.stampCardId = stampCardId;
        this.stampItems = stampItems;
        this.stampApi = api;
        this.loaded = false;
        this.lock = new Object();
    }


    /**
     * Builds a JSON body with uuid, lang and id fields and enqueues the details request. Nothing
     * is sent when no view is attached.
     */
    public void loadStamps(Context context) {
        ifViewAttached(view -> {
            JsonObject post = new JsonObject();
            post.add("uuid", new Gson().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            post.add("lang", new Gson().b(App.getSettings().getLanguage().getCode()));
            post.add("id", new Gson().b(stampCardId));
            stampApi.getCampaignDetails(post).enqueue(new StampsFetchCallback(this, context));
        });
    }

    /**
     * Pushes the banner and title text, and shows the add button unless the card is full and does
     * not repeat. It then rebuilds the item list: one stamped item per collected stamp, one
     * clickable item for the next stamp, and plain items for the rest.
     */
    public void renderStamps(Context context) {
        ifViewAttached(view -> {
            String campaignDescription = context.getResources().getString(R.string.btn_login, stampInfo.getCampTitle());
            view.showDetails(stampInfo.getCampImage(), campaignDescription);
            // The add button stays hidden only when collected equals amount and the campaign does
            // not repeat. For example, 5 of 5 on a one-time card hides it, while 5 of 5 on a
            // repeating card shows it.
            if (!stampInfo.getStampAmount().equals(stampInfo.getStampCollected()) || stampInfo.isCampRepeated()) {
                view.showEmptyState();
            }

            view.hideProgress();
            view.showTitle(stampInfo.getCampDescription());
        });

        // The list is rebuilt even without a view, although it is shown only when a view is
        // attached.
        stampItems.clear();
        boolean background = !stampInfo.getStampImage().isEmpty();
        // Add collected stamps.
        for (int i = 0; i < stampInfo.getStampCollected(); i++) {
            stampItems.add(new StampItemViewBuilder()
                    .setContext(context)
                    .setType(2)
                    .setImageUrl(stampInfo.getStampImage())
                    .setCount(i + 1)
                    .build());
        }

        // Worked case with amount 5 and collected 2: items 1 and 2 are type 2, and item 3 is type
        // 3 and opens the scan dialog. Items 4 and 5 are type 1, because the loop runs 5 - 1 - 2 =
        // 2 times. A full card gets only type 2 items.
        if (stampInfo.getStampCollected() != stampInfo.getStampAmount()) {
            stampItems.add(new StampItemViewBuilder()
                    .setType(3)
                    .setClickListener(view -> showScanDialog(context))
                    .setCount(stampInfo.getStampCollected() + 1)
                    .setImageUrl(stampInfo.getStampImage())
                    .setContext(context)
                    .build());

            for (int i = 0; i < stampInfo.getStampAmount() - 1 - stampInfo.getStampCollected(); ++i) {
                stampItems.add(new StampItemViewBuilder()
                        .setCount(stampInfo.getStampCollected() + i + 2)
                        .setType(1)
                        .setContext(context)
                        .setImageUrl(stampInfo.getStampImage())
                        .build());
            }
        }

        ifViewAttached(view -> view.showStamps(stampItems));
    }

    /**
     * One coupon opens its details screen in normal mode, and several open the coupon list at
     * category 0. With no reply yet or no coupons, a message is shown instead. context must be a
     * MainActivity, since it is cast to one.
     */
    public void openCoupons(Context context) {
        if (stampState != null && stampState.getCoupons().size() > 0) {
            if (stampState.getCoupons().size() == 1) {
                MainActivity activity = (MainActivity) context;
                // One coupon opens its details, in normal mode.
                activity.showScreen(new ScreenConfig(new CouponDetailsController()
                        .withCouponId(stampState.getCoupons().get(0).getCouponId())
                        .withListItem(ListType.NORMAL), "CouponDetailsController", true, false));
            } else {
                MainActivity activity = (MainActivity) context;
                CategoriesController controller = new CategoriesController()
                        .setCategoryId(0)
                        .setType(ListType.NORMAL);
                activity.showScreen(new ScreenConfig(controller, "CouponsController", true, false));
            }
        } else {
            ifViewAttached(view -> view.makeToast("Brak przyznanych kuponów"));
        }
    }

    public void showScanDialog(Context context) {
        // The scan dialog gets the card id and the campaign's major and minor values, so stampInfo
        // must already be loaded.
        ifViewAttached(view -> view.showDialog(ScanDialogFragment.newInstance(stampCardId, stampInfo.getMajor(), stampInfo.getMinor()), "DialogScan"));
    }

    public void addStamp(Context context, String code) {
        ifViewAttached(view -> {
            JsonObject post = new JsonObject();
            post.add("uuid", new Gson().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            post.add("id", new Gson().b(stampCardId));
            post.add("code", new Gson().b(code));
            // With stampState cleared, openCoupons reports no coupons until this reply arrives.
            stampState = null;
            stampApi.addStampByCode(post).enqueue(new AddStampCallback(this, view, context));
        });
    }

    public void showTitle(String message) {
        // Forwards to the view's showMessage, not its showTitle. That call relabels the button to
        // open coupons and shows SharePointsDialog.
        ifViewAttached(view -> view.showMessage(message));
    }

    /**
     * Sends the same body as addStamp, minus the code. stampState is not cleared here, and the
     * reply goes to RecordStampCallback.
     */
    public void recordStamp(Context context) {
        ifViewAttached(view -> {
            JsonObject post = new JsonObject();
            post.add("uuid", new Gson().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            post.add("id", new Gson().b(stampCardId));
            stampApi.addCampaignStamp(post).enqueue(new RecordStampCallback(this, context));
        });
    }
}
