/*
 * Turns the barcodes found in a camera frame into actions on ScannerController. Each barcode's
 * text is tested in order: text containing "stamp_" vibrates and submits the part after the
 * marker, item and quiz codes are skipped, short all-digit codes open that item's screen, and any
 * other code stops the preview and asks in a dialog whether to verify it. Each barcode in the list
 * is handled on its own, so one frame can trigger several actions.
 */
package pl.galvafen.app.controllers;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import app.controller.ScreenConfig;
import app.core.base.camera.BarcodeProcessor;
import app.core.base.camera.FrameMetadata;
import app.core.base.camera.GraphicOverlay2;

import java.util.List;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.nested.details.ItemController;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

class BarcodeResultProcessor extends BarcodeProcessor {
	final ScannerController scanner;

	BarcodeResultProcessor(ScannerController scannerController) {
		super();
		this.scanner = scannerController;
	}

	@Override
	protected void onBarcodesDetected(List<FirebaseVisionBarcode> barcodes, FrameMetadata frameMetadata, final GraphicOverlay2 graphicOverlay) {
		super.onBarcodesDetected(barcodes, frameMetadata, graphicOverlay);
		for (int i = 0; i < barcodes.size(); i++) {
			final String scannedCode = barcodes.get(i).b();
			if (scannedCode.contains("stamp_")) {
				// For "stamp_ABC123" the split gives ["", "ABC123"], so arr[1] is the text after
				// the first marker, up to any later marker.
				String[] arr = scannedCode.split("stamp_");
				String code = arr[1];
				((Vibrator) scanner.getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
				scanner.submitCode(scanner.getActivity(), code);
			} else if (scannedCode.contains("item_") || scannedCode.contains("quiz_")) {
				// item and quiz codes are ignored by this scanner
			} else if (scannedCode.length() < 10) {
				// Short codes are item ids; a short code that is not a number is ignored
				if (scannedCode.matches("\\d+")) {
					((MainActivity) scanner.getActivity()).showScreen(new ScreenConfig(new ItemController().getItem(Integer.parseInt(scannedCode)), "ItemController", true, false));
				}
			} else {
				// Reached by codes of ten or more characters that contain none of the markers, for
				// example "1234567890"; the preview stays stopped while the dialog is open.
				scanner.preview.stop();
				View alertLayout = LayoutInflater.from(scanner.getActivity()).inflate(R.layout.dialog_toast, null);
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(scanner.getActivity(), R.style.MyAlertDialog);
				final AlertDialog dialog = dialogBuilder.a();
				AppCompatButton cancel = alertLayout.findViewById(butterknife.R.id.icon);
				AppCompatButton continue_btn = alertLayout.findViewById(R.id.horizontal);
				TextView description = alertLayout.findViewById(R.id.hybrid);
				description.setText(scanner.getActivity().getString(R.string.camera_error_dependencies));
				cancel.setOnClickListener(view -> {
					dialog.dismiss();
					// The cancel button dismisses and verifies without restarting the camera, so
					// the preview stays stopped during verification.
					scanner.verifyCode(scannedCode);
				});
				continue_btn.setOnClickListener(view -> {
					scanner.startCamera();
					dialog.dismiss();
				});
				// Tapping outside the buttons restarts the camera and dismisses without
				// verifying.
				alertLayout.setOnClickListener(view -> {
					scanner.startCamera();
					dialog.dismiss();
				});
				Tools.applyFont(Tools.FontWeight.bold, description, continue_btn, cancel);
				dialog.a(alertLayout);
				dialog.show();
			}
		}
	}

	@Override
	protected void onProcessingError(Exception e) {
		super.onProcessingError(e);
	}
}
