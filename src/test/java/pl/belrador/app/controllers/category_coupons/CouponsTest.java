package pl.belrador.app.controllers.category_coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.MainScreens.text;
import static pl.belrador.app.controllers.MainScreens.top;
import static pl.belrador.app.controllers.MainScreens.until;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.ScreenConfig;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.MainScreens;
import pl.belrador.app.controllers.category_coupons.details.CouponDetailsController;
import pl.belrador.app.controllers.category_coupons.list.CategoriesController;
import pl.belrador.app.controllers.category_coupons.list.model.CouponShort;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.user_history.HistoryController;
import pl.belrador.app.utils.UserSessionStore;

/** J21: the coupon catalogue (module 10), ordering a coupon code, and the user's own coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        MainScreens.closeAll();
    }

    @Test
    public void orderingACouponShowsTheIssuedCodeAndASecondOrderOfTheOneOffCouponIsRefused() throws Exception {
        MainActivity activity = MainScreens.open(true);
        MainScreens.tapModule(activity, 10);
        View list = top(activity, CategoriesController.class).getView();
        RecyclerView rows = list.findViewById(R.id.listView);
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        // "Rabat w sklepiku" runs out today: its row counts down instead of showing the date
        until(() -> rows.findViewHolderForAdapterPosition(2) != null
                && !text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.timer_coupon_text).isEmpty());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.coupon_text_expired).getVisibility());

        // the chips: "all" and the tags the coupons carry; a tag keeps only its coupons
        ChipGroup chips = list.findViewById(R.id.chips_group);
        assertEquals(6, chips.getChildCount());
        chip(chips, "Kultura").performClick();
        until(() -> rows.getAdapter().getItemCount() == 2);
        chip(chips, "Wszystkie").performClick();
        until(() -> rows.getAdapter().getItemCount() == 6);

        String code = order(activity, rows);
        assertEquals(ownedCode(activity, 1), code);
        assertEquals(View.VISIBLE, top(activity, CouponDetailsController.class).getView().findViewById(R.id.coupon_discover_ean).getVisibility());

        // the coupons again, from the dashboard
        activity.returnToRoot();
        MainScreens.tapModule(activity, 10);
        RecyclerView again = top(activity, CategoriesController.class).getView().findViewById(R.id.listView);
        until(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 6);
        order(activity, again);
        assertEquals("Tego nie można już zamówić.", dialogText());
    }

    @Test
    public void ordersBeyondStockOrPointsAreRefusedAndAGuestIsAskedToLogIn() throws Exception {
        MainActivity guest = MainScreens.open(false);
        MainScreens.tapModule(guest, 10);
        assertEquals(1, MainScreens.router(guest).getBackstackSize());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        MainActivity activity = MainScreens.open(true);
        assertEquals("Brak dostępnych sztuk.", orderDirectly(activity, 5));
        assertEquals("Masz za mało punktów.", orderDirectly(activity, 4));
    }

    @Test
    public void theUsersCouponsShowTheirCodeAndLeadToThePointsHistory() throws Exception {
        MainActivity activity = MainScreens.open(true);
        activity.openScreen(new ScreenConfig(new CategoriesController().setCategoryId(0).setType(CouponType.USER), "CouponsController", true, false));
        View list = top(activity, CategoriesController.class).getView();
        RecyclerView rows = list.findViewById(R.id.listView);
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.chip_scroll).getVisibility());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        View details = top(activity, CouponDetailsController.class).getView();
        until(() -> "2000000009995".equals(text(details, R.id.coupon_discover_ean_text)));
        assertEquals("Rabat w sklepiku", text(details, R.id.coupon_text_title));

        activity.onBackPressed();
        top(activity, CategoriesController.class).getView().findViewById(R.id.coupon_group_btn).performClick();
        assertNotNull(top(activity, HistoryController.class));
    }

    /** Opens the first coupon (the one-off "Kawa gratis"), orders it and returns the code shown. */
    private static String order(MainActivity activity, RecyclerView rows) {
        until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        View details = top(activity, CouponDetailsController.class).getView();
        until(() -> "Kawa gratis".equals(text(details, R.id.coupon_text_title))
                && details.findViewById(R.id.coupon_text_discover).getVisibility() == View.VISIBLE);
        int dialogs = ShadowDialog.getShownDialogs().size();
        details.findViewById(R.id.coupon_text_discover).performClick();
        details.findViewById(R.id.coupon_group_btn).performClick();
        until(() -> !text(details, R.id.coupon_discover_ean_text).isEmpty() || ShadowDialog.getShownDialogs().size() > dialogs);
        return text(details, R.id.coupon_discover_ean_text);
    }

    private static String orderDirectly(MainActivity activity, long couponId) {
        activity.openScreen(new ScreenConfig(new CouponDetailsController().setCouponId(couponId).setType(CouponType.NORMAL), "coupon" + couponId, true, false));
        View details = top(activity, CouponDetailsController.class).getView();
        until(() -> details.findViewById(R.id.coupon_text_discover).getVisibility() == View.VISIBLE);
        int dialogs = ShadowDialog.getShownDialogs().size();
        details.findViewById(R.id.coupon_text_discover).performClick();
        details.findViewById(R.id.coupon_group_btn).performClick();
        until(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        return dialogText();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.exit_text)).getText().toString();
    }

    private static View chip(ViewGroup chips, String name) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(name)) {
                return chips.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + name);
    }

    /** The code the server issued to the signed-in user for the coupon. */
    private static String ownedCode(MainActivity activity, int couponId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("token", UserSessionStore.getInstance(activity).getUserToken(activity));
        body.addProperty("lang", "pl");
        for (CouponShort coupon : ApiClient.createService(ApiService.class).fetchUserOrderCoupons(body).execute().body()) {
            if (coupon.getIdCoupon() == couponId) {
                return coupon.getEan();
            }
        }
        return null;
    }
}
