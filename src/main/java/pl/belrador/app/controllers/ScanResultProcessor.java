/*
 * Routes each barcode from the scanner to an action chosen by its raw text. A code containing the
 * stamp prefix is submitted as a coupon code after a short vibration, and codes with the item or
 * quiz prefix are dropped. A numeric code shorter than ten characters opens that item's screen.
 * Any other code stops the camera preview and asks in a dialog whether to change the card. The
 * dialog's buttons either submit the code or restart the preview, so the preview stays paused
 * while the user decides.
 */
package pl.belrador.app.controllers;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.List;

import app.controller.ScreenConfig;
import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.qrScanner.GraphicOverlay;
import pl.belrador.app.qrScanner.ScanProcessor;
import pl.belrador.app.qrScanner.ScanResult;
import pl.belrador.app.utils.UiStyles;

@SuppressWarnings("ResultOfMethodCallIgnored")
class ScanResultProcessor extends ScanProcessor {
    final ScannerController controller;

    ScanResultProcessor(final ScannerController controller) {
        this.controller = controller;
    }

    @Override
    protected void onCodesDetected(final List<FirebaseVisionBarcode> codes, final ScanResult result, final GraphicOverlay scannerOverlay) {
        super.onCodesDetected(codes, result, scannerOverlay);

        // Every code in the batch is handled in turn, so one frame holding several codes can
        // trigger several actions or dialogs.
        for (int i = 0; i < codes.size(); i++) {
            String scannedCode = codes.get(i).getRawValue();
            // Check what QR code type it is
            if (scannedCode.contains("stamp_")) {
                // Add stamp QR code
                final String realCode = scannedCode.split("stamp_")[1];
                ((Vibrator) controller.getActivity()
                        .getSystemService(Context.VIBRATOR_SERVICE))
                        .vibrate(100);
                controller.submitCouponCode(controller.getActivity(), realCode);

            } else if (scannedCode.contains("item_")) {
                // Item QR codes are ignored

            } else if (scannedCode.contains("quiz_")) {
                // Quiz QR codes are ignored

            } else if (scannedCode.length() < 10) {
                // Short codes are item ids
                try {
                    // Integer.parseInt throws for text such as "12a". The catch below swallows
                    // that, so no screen opens.
                    ScreenConfig itemController = new ScreenConfig(new ItemController().setItemId(Integer.parseInt(scannedCode)), "ItemController", true, false);
                    ((MainActivity) controller.getActivity()).openScreen(itemController);
                } catch (NumberFormatException ignored) {
                    // Non-numeric short codes are ignored
                }
            } else {
                // Longer codes are card codes: ask whether to change the card
                // Stop the preview while the dialog is shown
                controller.preview.stop();

                View view = LayoutInflater.from(controller.getActivity()).inflate(R.layout.dialog_exit, null);
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(controller.getActivity(), R.style.MyDialogTheme).create();
                Button exitYes = (AppCompatButton) view.findViewById(R.id.exit_yes);
                Button exitNo = (AppCompatButton) view.findViewById(R.id.exit_no);
                TextView exitText = (TextView) view.findViewById(R.id.exit_text);
                exitText.setText(controller.getActivity().getString(R.string.change_card_text));
                // Yes dismisses the dialog first and passes the full scanned code to submitQrCode.
                // This listener does not restart the preview itself.
                exitYes.setOnClickListener(v -> {
                    dialog.dismiss();
                    controller.submitQrCode(scannedCode);
                });
                exitNo.setOnClickListener(v -> {
                    controller.startPreview();
                    dialog.dismiss();
                });
                // Tapping the dialog's root view acts like No: the preview restarts and the dialog
                // closes.
                view.setOnClickListener(v -> {
                    controller.startPreview();
                    dialog.dismiss();
                });
                UiStyles.applyFont(UiStyles.FontWeight.bold, exitText, exitNo, exitYes);
                dialog.setView(view);
                dialog.show();
            }
        }
    }

    @Override
    protected void onScanError(final Exception e) {
        super.onScanError(e);
    }
}
