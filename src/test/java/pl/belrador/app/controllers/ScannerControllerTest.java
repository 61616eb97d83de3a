package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.top;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.Manifest;
import android.widget.TextView;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.controller.ScreenConfig;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.category_coupons.details.CouponDetailsController;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.qrScanner.ScanResult;

/** J10: the scanner (module 1) acts on the codes its camera detects: item number, stamp_ code, card code. */
@RunWith(RobolectricTestRunner.class)
public class ScannerControllerTest {

    /** Hands a code to the scanner's processor, as the camera source does with a detected code. */
    private static void scan(ScannerController scanner, String code) {
        new ScanResultProcessor(scanner).onCodesDetected(Collections.singletonList(new FirebaseVisionBarcode(code)), new ScanResult(), scanner.graphicOverlay);
        ContentScreens.settle();
    }

    private static ScannerController openForCampaign(MainActivity activity, int campaignId) {
        // As the stamp card's scan dialog opens it.
        activity.openScreen(new ScreenConfig(new ScannerController().setControllerId(campaignId), "ControllerQrScan", true, true));
        return waitForTop(activity, ScannerController.class, s -> true);
    }

    private static void waitForToast(String text) {
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scannedItemNumberOpensTheItem() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 1);
        assertFalse(top(activity) instanceof ScannerController);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ContentScreens.openModule(activity, 1);
        ScannerController scanner = waitForTop(activity, ScannerController.class, s -> true);
        scan(scanner, "3");
        waitForTop(activity, ItemController.class, s -> showsText(s.getView(), "Martwa natura"));
    }

    @Test
    public void stampCodesAreSentForTheCampaignAndAFullCardOpensItsCoupon() {
        MainActivity activity = ContentScreens.startMain();
        scan(openForCampaign(activity, 2), "stamp_WIZYTA1");
        waitForToast("Dodane pieczątkę");
        ContentScreens.settle();
        assertFalse(top(activity) instanceof ScannerController);

        scan(openForCampaign(activity, 2), "stamp_WIZYTA1");
        waitForToast("Ten kod został już użyty");
        ScannerController scanner = (ScannerController) top(activity);
        scan(scanner, "stamp_WIZYTA2");
        waitForToast("Dodane pieczątkę");
        // The third of three stamps fills the card: its coupon opens.
        scan(openForCampaign(activity, 2), "stamp_WIZYTA3");
        waitForTop(activity, CouponDetailsController.class, s -> true);
    }

    @Test
    public void cardCodeChangesTheCardAfterConfirming() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.signIn();
        ScannerController scanner = openForCampaign(activity, 0);
        scan(scanner, "2900000000099");
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        // 418 status 1: no such card.
        waitForToast("Nie znaleziono karty o tym kodzie.");

        scan(scanner, "2900000000025");
        assertEquals("Czy przypisać tę kartę do Twojego konta?", ContentScreens.dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        waitForToast("Zmieniono kod użytkownika!");
        assertEquals("2900000000025", ((TextView) activity.findViewById(R.id.user_name_discount)).getText().toString());
    }
}
