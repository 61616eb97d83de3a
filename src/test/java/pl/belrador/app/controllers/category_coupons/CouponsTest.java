/*
 * Covers the coupon list (CategoriesController) and coupon details (CouponDetailsController) of
 * dashboard module 10. coupons waits until the list shows a given number of rows. order opens the
 * first row, presses discover and then the order button. It returns the issued code, or an empty
 * string when a refusal dialog appears. ownedCode asks the server directly for the user's ordered
 * coupons, so the code on screen can be checked against what was issued. The tests order a one-off
 * coupon twice, check refusals for stock and points and the guest login prompt, and walk the
 * user's own coupons list.
 */
package pl.belrador.app.controllers.category_coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.dialogText;
import static pl.belrador.app.TestSupport.nextScreen;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.tapText;
import static pl.belrador.app.TestSupport.text;
import static pl.belrador.app.TestSupport.waitUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.category_coupons.details.CouponDetailsController;
import pl.belrador.app.controllers.category_coupons.list.CategoriesController;
import pl.belrador.app.controllers.category_coupons.list.model.CouponShort;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.dashboard.LayoutKController;
import pl.belrador.app.controllers.user_history.HistoryController;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.utils.UserSessionStore;

/** J21: the coupon catalogue (module 10), ordering a coupon code, and the user's own coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /** The list on top, once it shows this many coupons. */
    private RecyclerView coupons(int count) {
        // Reads whichever CategoriesController is on top, and also waits for the holder at
        // position 0 so callers can click it straight away.
        RecyclerView rows = app.top(CategoriesController.class).getView().findViewById(R.id.listView);
        waitUntil(() -> rows(rows) == count && rows.findViewHolderForAdapterPosition(0) != null);
        return rows;
    }

    @Test
    public void orderingACouponShowsTheIssuedCodeAndASecondOrderOfTheOneOffCouponIsRefused() throws Exception {
        app.signIn();
        app.start();
        app.tapModule(10);
        RecyclerView rows = coupons(6);
        // "Rabat w sklepiku" runs out today: its row counts down instead of showing the date
        waitUntil(() -> rows.findViewHolderForAdapterPosition(2) != null
                && !text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.timer_coupon_text).isEmpty());
        // A row that is counting down keeps its expired label hidden.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.coupon_text_expired).getVisibility());

        // the chips: "all" and the tags the coupons carry; a tag keeps only its coupons
        ViewGroup chips = app.top().getView().findViewById(R.id.chips_group);
        // Six chips: "Wszystkie" plus five tags.
        assertEquals(6, chips.getChildCount());
        tapText(chips, "Kultura");
        // "Kultura" keeps 2 of the 6 coupons, and "Wszystkie" brings all 6 back.
        waitUntil(() -> rows(rows) == 2);
        tapText(chips, "Wszystkie");
        waitUntil(() -> rows(rows) == 6);

        String code = order(rows);
        // Coupon 1 is the first row, "Kawa gratis"; the code shown must equal the one the server
        // records for the user.
        assertEquals(ownedCode(1), code);
        assertEquals(View.VISIBLE, app.top().getView().findViewById(R.id.coupon_discover_ean).getVisibility());

        // the coupons again, from the dashboard
        app.activity.returnToRoot();
        app.tapModule(10);
        order(coupons(6));
        // The second order shows a dialog instead of a code, so order returns "" and dialogText
        // reads the refusal.
        assertEquals("Tego nie można już zamówić.", dialogText());
    }

    @Test
    public void ordersBeyondStockOrPointsAreRefusedAndAGuestIsAskedToLogIn() throws Exception {
        app.start();
        app.tapModule(10);
        // A guest tapping module 10 stays on the dashboard; the dialog's btn leads to
        // LoginActivity, read as the next started screen.
        assertTrue(app.top() instanceof LayoutKController);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(app.activity));

        app.signIn();
        // The activity is launched again so the screens opened next see the session just stored.
        app.launch(null);
        // Coupons 5 and 4 are opened by id without the list, and each order ends in a different
        // refusal dialog.
        assertEquals("Brak dostępnych sztuk.", orderDirectly(5));
        assertEquals("Masz za mało punktów.", orderDirectly(4));
    }

    @Test
    public void theUsersCouponsShowTheirCodeAndLeadToThePointsHistory() throws Exception {
        app.signIn();
        app.start();
        // Category 0 with type USER lists the user's own coupons: here just one, with the chip row
        // hidden.
        app.open(new CategoriesController().setCategoryId(0).setType(CouponType.USER));
        RecyclerView rows = coupons(1);
        assertEquals(View.GONE, app.top().getView().findViewById(R.id.chip_scroll).getVisibility());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The wait is on the EAN the user's coupon carries, which the details screen fills in
        // after loading.
        View details = app.top(CouponDetailsController.class, s -> "2000000009995".equals(text(s.getView(), R.id.coupon_discover_ean_text))).getView();
        assertEquals("Rabat w sklepiku", text(details, R.id.coupon_text_title));

        // the toolbar's text-size button (on in the sample config) redraws the description in the next size
        float size = ((TextView) details.findViewById(R.id.coupon_text_description)).getTextSize();
        app.activity.findViewById(R.id.toolbar_text_size).performClick();
        // The description's text size must change by more than 0.01 px after one press.
        assertNotEquals(size, ((TextView) details.findViewById(R.id.coupon_text_description)).getTextSize(), 0.01f);

        // back on the list (the server down now): a new view, whose rows come from the screen's view state
        app.server.setReachable(false);
        app.activity.onBackPressed();
        settle();
        assertNotSame(rows, coupons(1));
        app.top().getView().findViewById(R.id.coupon_group_btn).performClick();
        // On the user's list, coupon_group_btn leads to the points history.
        app.top(HistoryController.class);
    }

    /** Opens the first coupon (the one-off "Kawa gratis"), orders it and returns the code shown ("" if refused). */
    private String order(RecyclerView rows) {
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        View details = app.top(CouponDetailsController.class, s -> "Kawa gratis".equals(text(s.getView(), R.id.coupon_text_title))
                && s.getView().findViewById(R.id.coupon_text_discover).getVisibility() == View.VISIBLE).getView();
        // Resetting dialogs first means a dialog seen by the wait below belongs to this order.
        ShadowDialog.reset();
        details.findViewById(R.id.coupon_text_discover).performClick();
        details.findViewById(R.id.coupon_group_btn).performClick();
        // The wait ends on either outcome: a code filled in, or a dialog.
        waitUntil(() -> !text(details, R.id.coupon_discover_ean_text).isEmpty() || ShadowDialog.getLatestDialog() != null);
        // On refusal the code field is still empty, so "" is returned.
        return text(details, R.id.coupon_discover_ean_text);
    }

    private String orderDirectly(long couponId) {
        app.open(new CouponDetailsController().setCouponId(couponId).setType(CouponType.NORMAL));
        View details = app.top(CouponDetailsController.class,
                s -> s.getView().findViewById(R.id.coupon_text_discover).getVisibility() == View.VISIBLE).getView();
        details.findViewById(R.id.coupon_text_discover).performClick();
        details.findViewById(R.id.coupon_group_btn).performClick();
        return dialogText();
    }

    /** The code the server issued to the signed-in user for the coupon. */
    private String ownedCode(int couponId) throws Exception {
        JsonObject body = new JsonObject();
        // The token of the session that signIn stored.
        body.addProperty("token", UserSessionStore.getInstance(app.context).getUserToken(app.context));
        body.addProperty("lang", "pl");
        for (CouponShort coupon : app.api.fetchUserOrderCoupons(body).execute().body()) {
            if (coupon.getIdCoupon() == couponId) {
                return coupon.getEan();
            }
        }
        // Null when the user has no order for this coupon, which fails the equality check in the
        // first test.
        return null;
    }
}
