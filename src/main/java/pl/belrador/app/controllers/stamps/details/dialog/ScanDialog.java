/*
 * Asks the user to confirm presence at a campaign in one of three ways. A BeaconScanner is built
 * with the major and minor from the arguments, a typed number is posted as ScanNumberEvent, or the
 * QR scan screen opens once the camera permission is granted. The dialog dismisses itself when
 * EventBus delivers either BeaconFoundEvent or ScanNumberEvent. The scanner follows the lifecycle:
 * createPresenter builds it in onCreateView and onResume, and onPause stops it and drops the
 * reference so the next resume builds a fresh one.
 */
package pl.belrador.app.controllers.stamps.details.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.controller.ScreenConfig;
import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.ScannerController;
import pl.belrador.app.controllers.stamps.details.beacon.BeaconScanner;
import pl.belrador.app.controllers.stamps.details.event.BeaconFoundEvent;
import pl.belrador.app.controllers.stamps.details.event.ScanNumberEvent;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;

public class ScanDialog extends DialogFragment {

    private EditText numberInput;
    private TextView sendButton;
    private TextView qrButton;
    private TextView bottomSheetText;
    private TextView infoText;
    private LinearLayout bottomSheet;
    private LinearLayout qrColorContainer;
    private LinearLayout qrContainer;
    private LinearLayout sendColorContainer;
    private LinearLayout sendContainer;
    private TextInputLayout numberInputLayout;
    private View divider;
    private BeaconScanner scanner;

    private Integer campId;
    private String major;
    private String minor;

    /**
     * The keys written here are read back in onCreate. putInt unboxes campaignId, so it must not
     * be null.
     */
    public static ScanDialog newInstance(Integer campaignId, String major, String minor) {
        Bundle args = new Bundle();
        args.putInt("CAMP_ID_SCAN", campaignId);
        args.putString("MAJOR_KEY", major);
        args.putString("MINOR_KEY", minor);
        ScanDialog fragment = new ScanDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, unregistered in onPause and registered again in onResume.
        EventBus.getDefault().register(this);
        setStyle(STYLE_NO_TITLE, R.style.ProgressDialogNew);
        // Without arguments, campId, major and minor stay null, and the scanner is then built with
        // null major and minor.
        if (getArguments() != null) {
            this.campId = getArguments().getInt("CAMP_ID_SCAN");
            major = getArguments().getString("MAJOR_KEY");
            minor = getArguments().getString("MINOR_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scan_dialog, container);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        SVGImageView imageView = (SVGImageView) view.findViewById(R.id.scan_dialog_image);

        numberInput = (EditText) view.findViewById(R.id.scan_dialog_number);
        sendButton = (TextView) view.findViewById(R.id.scan_dialog_send);
        qrButton = (TextView) view.findViewById(R.id.scan_dialog_qr);
        bottomSheet = (LinearLayout) view.findViewById(R.id.bottom_sheet);
        infoText = (TextView) view.findViewById(R.id.scan_dialog_text);
        qrColorContainer = (LinearLayout) view.findViewById(R.id.scan_dialog_color_container_qr);
        qrContainer = (LinearLayout) view.findViewById(R.id.scan_dialog_container_qr);
        sendColorContainer = (LinearLayout) view.findViewById(R.id.scan_dialog_color_container_send);
        sendContainer = (LinearLayout) view.findViewById(R.id.scan_dialog_container_send);
        numberInputLayout = (TextInputLayout) view.findViewById(R.id.scan_dialog_number_input);
        divider = view.findViewById(R.id.campaign_divider);

        // Colors come from UiStyles roles, so the dialog follows the configured app palette rather
        // than fixed resource colors.
        divider.setBackgroundColor(UiStyles.getColor(getActivity(), UiStyles.ColorRole.kolor2));

        qrButton.setBackgroundColor(UiStyles.getColor(getActivity(), UiStyles.ColorRole.alternativeColor));
        sendButton.setBackgroundColor(UiStyles.getColor(getActivity(), UiStyles.ColorRole.alternativeColor));

        bottomSheetText = (TextView) view.findViewById(R.id.scan_dialog_bottom_sheet_text);

        // Keeps the soft keyboard hidden when the dialog opens, even though it contains a number
        // field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        bottomSheetText.setTextColor(UiStyles.getColor(getActivity(), UiStyles.ColorRole.alternativeColor));
        bottomSheetText.setBackgroundColor(UiStyles.getColor(getActivity(), UiStyles.ColorRole.primaryColor));

        qrButton.setTextColor(UiStyles.getColor(getActivity(), UiStyles.ColorRole.primaryColor));
        sendButton.setTextColor(UiStyles.getColor(getActivity(), UiStyles.ColorRole.primaryColor));
        bottomSheetText.setBackgroundColor(UiStyles.getColor(getActivity(), UiStyles.ColorRole.primaryColor));

        UiStyles.applyFont(UiStyles.FontWeight.bold, bottomSheetText, numberInput, sendButton, qrButton, infoText);

        // Tapping the sheet's header text expands the bottom sheet that holds the number and QR
        // options.
        bottomSheetText.setOnClickListener(view13 -> BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED));

        numberInputLayout.setTypeface(UiStyles.getTypeface(UiStyles.FontWeight.light));

        AppConfig config = ThisApplication.getSettings().getAppInfo();

        UiStyles.setSizedFileBackgroundWithCallback(getActivity(), imageView, AppConfig.getIconFile(Icon.i_beacons_off), 355, 355, config.getOthersElements());

        // The alpha animation pulses between 0 and 1 and the scale pulses between 0.8 and 0.88.
        // Each leg lasts 1000 ms, reverses and repeats without end while the dialog is shown.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f);
        alpha.setDuration(1000);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.8f, 0.88f);
        scaleX.setDuration(1000);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.8f, 0.88f);
        scaleY.setDuration(1000);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, scaleX, scaleY);
        set.start();

        sendButton.setOnClickListener(view1 -> {
            // Only an empty field is ignored; any other text, even spaces, is posted. The dialog
            // closes through its own ScanNumberEvent subscriber rather than here.
            if (!numberInput.getText().toString().equals("")) {
                EventBus.getDefault().post(new ScanNumberEvent(numberInput.getText().toString()));
            }
        });

        // The camera permission is requested when the button is tapped. When it is granted, the
        // host, which must be a MainActivity, opens the QR scan screen with a ScannerController
        // carrying campId, and the dialog closes. A denial or an error leaves the dialog open with
        // no message.
        qrButton.setOnClickListener(view12 ->
                (new RxPermissions(getActivity())).request("android.permission.CAMERA").subscribe(aBoolean -> {
                    if (aBoolean) {
                        ((MainActivity) getActivity())
                                .openScreen(new ScreenConfig(new ScannerController().setControllerId(campId), "ControllerQrScan", true, false, true));
                        dismiss();
                    }
                }, throwable -> {
                }));

        // The first scanner is built here; the later onResume call sees it is not null and keeps
        // it.
        createPresenter();

        return view;
    }

    /**
     * BeaconRangeListener posts this event when the nearest beacon matches. With the default
     * thread mode, the handler runs on the thread that posted.
     */
    @Subscribe
    public void onEvent(BeaconFoundEvent event) {
        dismiss();
    }

    @Override
    public void onPause() {
        // Stopping and nulling the scanner here is what lets createPresenter build a new one in
        // onResume.
        scanner.stopScanning();
        scanner = null;
        // Unregistering means events posted while the dialog is paused are not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume follows the registration in onCreate, and EventBus throws if an
        // object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        createPresenter();
    }

    /**
     * A submitted number closes the dialog; this handler does nothing else with the event.
     */
    @Subscribe
    public void onEvent(ScanNumberEvent event) {
        dismiss();
    }

    /**
     * Builds the scanner when none is running, with the major and minor read in onCreate.
     */
    private void createPresenter() {
        if (scanner == null) {
            scanner = new BeaconScanner(getActivity(), major, minor);
        }
    }
}
