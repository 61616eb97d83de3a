/*
 * Covers stamp campaigns in module 11. A signed-in user opens the second listed campaign, sends
 * codes through the scan dialog and watches the collected count in the presenter's details. A
 * refused code raises a snackbar and leaves the count at zero. Three accepted codes fill the card,
 * change the action label and show a collected dialog whose tap opens the campaign's coupon.
 * dialog and sendCode find the framework DialogFragments by tag through the activity's fragment
 * manager.
 */
package pl.belrador.app.controllers.stamps.details;

import static org.junit.Assert.assertEquals;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.text;
import static pl.belrador.app.TestSupport.waitUntil;

import android.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.category_coupons.details.CouponDetailsController;
import pl.belrador.app.controllers.stamps.list.StampsListController;

/** J22: stamp campaigns (module 11): a stamp by code, and a full card leading to its coupon. */
@RunWith(RobolectricTestRunner.class)
public class StampsTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private DialogFragment dialog(String tag) {
        // Returns null while no fragment has that tag; the cast is to the framework
        // android.app.DialogFragment, matching getFragmentManager.
        return (DialogFragment) app.activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** Taps "add", types the code into the scan dialog and sends it. */
    private void sendCode(View screen, String code) {
        screen.findViewById(R.id.coupon_text_discover).performClick();
        // The view is awaited too, because a fragment can be found by tag before its view has been
        // created.
        waitUntil(() -> dialog("DialogScan") != null && dialog("DialogScan").getView() != null);
        View scan = dialog("DialogScan").getView();
        ((EditText) scan.findViewById(R.id.scan_dialog_number)).setText(code);
        scan.findViewById(R.id.scan_dialog_send).performClick();
        // Waiting until the dialog is gone keeps the next sendCode from finding the old dialog
        // still attached.
        waitUntil(() -> dialog("DialogScan") == null);
    }

    @Test
    public void aWrongCodeIsRefusedTheRightOnesFillTheCardAndItsCouponOpens() throws Exception {
        app.signIn();
        app.start();
        app.tapModule(11);
        RecyclerView rows = app.top(StampsListController.class).getView().findViewById(R.id.listView);
        // the finished winter campaign is not listed
        waitUntil(() -> rows(rows) == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        StampsController card = app.top(StampsController.class);
        View screen = card.getView();
        // Both the loaded details and the five grid cells are awaited, so the card is drawn before
        // any code is sent.
        waitUntil(() -> card.getPresenter().details != null && ((GridLayout) screen.findViewById(R.id.stamps_grid)).getChildCount() == 5);
        assertEquals("Stały bywalec", card.getPresenter().details.getTitle());

        sendCode(screen, "ZLY1");
        View decor = app.activity.getWindow().getDecorView();
        waitUntil(() -> "Błędny kod pieczątki".equals(text(decor, com.google.android.material.R.id.snackbar_text)));
        // The refused code leaves the collected count at zero.
        assertEquals(0, (int) card.getPresenter().details.getStampCollected());

        sendCode(screen, "WIZYTA1");
        // Each accepted code raises the count by one, and waiting between codes keeps them applied
        // in order.
        waitUntil(() -> card.getPresenter().details.getStampCollected() == 1);
        sendCode(screen, "WIZYTA2");
        waitUntil(() -> card.getPresenter().details.getStampCollected() == 2);
        sendCode(screen, "WIZYTA3");
        waitUntil(() -> dialog("CollectedDialog") != null);
        // With the card full, the action button's label changes from adding a stamp to claiming
        // the coupon.
        assertEquals("ODBIERZ KUPON", text(screen, R.id.coupon_text_discover));

        dialog("CollectedDialog").getView().performClick();
        app.top(CouponDetailsController.class, s -> "Kawa gratis".equals(text(s.getView(), R.id.coupon_text_title)));
    }
}
