/*
 * Feeds codes to ScannerController without a camera: scan builds a ScanResultProcessor on the
 * scanner and calls onCodesDetected the way the detector would. The tests cover three kinds of
 * code. A plain number opens an item, and a stamp_ code adds a stamp for the campaign id the
 * scanner was opened with. A card code asks for confirmation before changing the user's card.
 * Server answers arrive as toasts, read through ShadowToast, and the screen that follows is read
 * through app.top.
 */
package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.confirm;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.text;
import static pl.belrador.app.TestSupport.waitUntil;

import android.Manifest;
import android.app.DialogFragment;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.category_coupons.details.CouponDetailsController;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.stamps.details.StampsController;
import pl.belrador.app.controllers.stamps.list.StampsListController;
import pl.belrador.app.qrScanner.ScanResult;

/** J10: the scanner (module 1) acts on the codes its camera detects: item number, stamp_ code, card code. */
@RunWith(RobolectricTestRunner.class)
public class ScannerControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /** Hands a code to the scanner's processor, as the camera source does with a detected code. */
    private static void scan(ScannerController scanner, String code) {
        // The code goes in as a one-element list, with a fresh ScanResult and the scanner's own
        // overlay; settle then runs whatever the processor posted.
        new ScanResultProcessor(scanner).onCodesDetected(Collections.singletonList(new FirebaseVisionBarcode(code)), new ScanResult(), scanner.graphicOverlay);
        settle();
    }

    /** The scanner as the stamp card's scan dialog opens it. */
    private ScannerController openForCampaign(int campaignId) {
        // setControllerId carries the campaign id that scanned stamp codes are sent for.
        app.open(new ScannerController().setControllerId(campaignId));
        return app.top(ScannerController.class);
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared, so the wait ends at once if that toast already has
        // this text.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scannedItemNumberOpensTheItem() throws Exception {
        app.start();
        app.tapModule(1);
        // Without the camera permission, tapping module 1 does not push the scanner.
        assertFalse(app.top() instanceof ScannerController);

        shadowOf(app.context).grantPermissions(Manifest.permission.CAMERA);
        app.tapModule(1);
        // A short code that is not a number names no item and is passed over.
        scan(app.top(ScannerController.class), "A12");
        assertTrue(app.top() instanceof ScannerController);
        // "3" is a number, so it opens item 3 instead of being skipped.
        scan(app.top(ScannerController.class), "3");
        app.top(ItemController.class, s -> showsText(s.getView(), "Martwa natura"));
    }

    @Test
    public void stampCodesAreSentForTheCampaignAndAFullCardOpensItsCoupon() throws Exception {
        app.start();
        // The first scan of a code adds the stamp and the scanner closes.
        scan(openForCampaign(2), "stamp_WIZYTA1");
        waitForToast("Dodane pieczątkę");
        settle();
        assertFalse(app.top() instanceof ScannerController);

        scan(openForCampaign(2), "stamp_WIZYTA1");
        waitForToast("Ten kod został już użyty");
        // A repeated code is refused and the scanner stays open, so the next scan reuses it
        // directly.
        assertTrue(app.top() instanceof ScannerController);
        scan((ScannerController) app.top(), "stamp_WIZYTA2");
        waitForToast("Dodane pieczątkę");
        // The third of three stamps fills the card: its coupon opens.
        scan(openForCampaign(2), "stamp_WIZYTA3");
        // This scan uses a freshly opened scanner, since the one from the previous scan may
        // already be closed.
        app.top(CouponDetailsController.class);
    }

    @Test
    public void aStampByQrCodeShowsOnTheCardBelow() throws Exception {
        app.signIn();
        app.start();
        shadowOf(app.context).grantPermissions(Manifest.permission.CAMERA);
        app.tapModule(11);
        RecyclerView rows = app.top(StampsListController.class).getView().findViewById(R.id.listView);
        // The wait covers both the row count and a bound view holder, because
        // findViewHolderForAdapterPosition returns null until the row is laid out.
        waitUntil(() -> rows(rows) == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.top(StampsController.class, s -> "DODAJ".equals(text(s.getView(), R.id.coupon_text_discover)))
                .getView().findViewById(R.id.coupon_text_discover).performClick();
        // The scan dialog is a platform DialogFragment held by the activity's framework fragment
        // manager under the "DialogScan" tag; settle lets its view be created before the click.
        waitUntil(() -> app.activity.getFragmentManager().findFragmentByTag("DialogScan") != null);
        settle();
        ((DialogFragment) app.activity.getFragmentManager().findFragmentByTag("DialogScan")).getView().findViewById(R.id.scan_dialog_qr).performClick();

        scan(app.top(ScannerController.class), "stamp_WIZYTA1");
        waitForToast("Dodane pieczątkę");
        // The card reloads: the first stamp is collected, the second is the one to add.
        app.top(StampsController.class, s -> {
            GridLayout grid = s.getView().findViewById(R.id.stamps_grid);
            return grid.getChildCount() > 1 && !grid.getChildAt(0).hasOnClickListeners() && grid.getChildAt(1).hasOnClickListeners();
        });
    }

    @Test
    public void cardCodeChangesTheCardAfterConfirming() throws Exception {
        app.signIn();
        app.start();
        ScannerController scanner = openForCampaign(0);
        scan(scanner, "2900000000099");
        // confirm accepts the dialog and returns its message; here the message is not checked.
        confirm();
        // 418 status 1: no such card.
        waitForToast("Nie znaleziono karty o tym kodzie.");

        scan(scanner, "2900000000025");
        assertEquals("Czy przypisać tę kartę do Twojego konta?", confirm());
        waitForToast("Zmieniono kod użytkownika!");
        // The new code appears in the account panel's user_name_discount view.
        assertEquals("2900000000025", text(app.activity.getWindow().getDecorView(), R.id.user_name_discount));
    }
}
