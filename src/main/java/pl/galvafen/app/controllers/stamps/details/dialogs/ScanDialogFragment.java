/*
 * Dialog shown while searching for one beacon, identified by major and minor strings passed as
 * arguments together with a campaign id. It offers two alternatives: entering a code, which posts
 * a DetailsValue event, or opening a QR scanner screen once the camera permission is granted.
 * Meanwhile it keeps a BeaconScanner for that major and minor and listens on the default EventBus.
 * A DetailsSpacer event, posted by the ranging notifier when the nearest beacon matches, or a
 * DetailsValue event dismisses the dialog. The scanner and the bus registration follow the
 * fragment lifecycle, torn down in onPause and rebuilt in onResume.
 */
package pl.galvafen.app.controllers.stamps.details.dialogs;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import lib.app.core.data.DataManager;
import lib.app.core.navigation.ScreenRequest;
import lib.app.core.ui.widget.CustomImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.ScannerController;
import pl.galvafen.app.controllers.stamps.details.beacons.BeaconScanner;
import pl.galvafen.app.controllers.stamps.details.items.DetailsSpacer;
import pl.galvafen.app.controllers.stamps.details.items.DetailsValue;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class ScanDialogFragment extends DialogFragment {

    private LinearLayout shadowLayout;
    private LinearLayout titleLayout;
    private LinearLayout settingsLayout;
    private LinearLayout selectedLayout;
    private LinearLayout sendLayout;
    private View colorContainer;
    private TextInputLayout textInput;
    private TextView dialogTitleView;
    private TextView customTextView;
    private TextView shortcutTextView;
    private TextView homeTextView;
    private EditText codeInput;
    /**
     * Filled from the arguments in onCreate; major and minor are passed to every BeaconScanner
     * this dialog creates, and campId becomes the QR screen's request id.
     */
    private Integer campId;
    /**
     * Set from onCreateView until onPause, then rebuilt by onResume.
     */
    private BeaconScanner scanner;
    private String major;
    private String minor;

    /**
     * Stores the values in the argument Bundle so they survive fragment re-creation; campId must
     * not be null, because putInt unboxes it.
     */
    public static ScanDialogFragment newInstance(Integer campId, String major, String minor) {
        Bundle args = new Bundle();
        args.putInt("CAMP_ID_SCAN", campId);
        args.putString("MAJOR_KEY", major);
        args.putString("MINOR_KEY", minor);
        ScanDialogFragment fragment = new ScanDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onPause; onResume registers again after a
        // pause.
        EventBus.getDefault().register(this);
        // setStyle has to run in onCreate, before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Platform_Widget_AppCompat_Spinner);
        // Without arguments the three fields stay null, so the scanner gets null major and minor.
        if (getArguments() != null) {
            campId = getArguments().getInt("CAMP_ID_SCAN");
            major = getArguments().getString("MAJOR_KEY");
            minor = getArguments().getString("MINOR_KEY");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.spinner_item, container);
        // requestFeature must be called before the dialog's content is shown, which is why it sits
        // here before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        CustomImageView fabView = (CustomImageView) rootView.findViewById(R.id.share_fab);

        codeInput = (EditText) rootView.findViewById(R.id.shimmer_main);
        customTextView = (TextView) rootView.findViewById(R.id.showCustom);
        shortcutTextView = (TextView) rootView.findViewById(R.id.shortcut);
        titleLayout = (LinearLayout) rootView.findViewById(R.id.campaign_text_title);
        homeTextView = (TextView) rootView.findViewById(R.id.showHome);
        selectedLayout = (LinearLayout) rootView.findViewById(R.id.selected);
        settingsLayout = (LinearLayout) rootView.findViewById(R.id.settings);
        sendLayout = (LinearLayout) rootView.findViewById(R.id.send_btn);
        shadowLayout = (LinearLayout) rootView.findViewById(R.id.shadow_view);
        textInput = (TextInputLayout) rootView.findViewById(R.id.shimmer_text);
        colorContainer = rootView.findViewById(R.id.color_container);
        // Backgrounds and text colours come from Tools' themed colour set, so the dialog follows
        // the app configuration.
        colorContainer.setBackgroundColor(Tools.getColor(getActivity(), Tools.AppColor.kolor2));
        shortcutTextView.setBackgroundColor(Tools.getColor(getActivity(), Tools.AppColor.alternativeColor));
        customTextView.setBackgroundColor(Tools.getColor(getActivity(), Tools.AppColor.alternativeColor));

        dialogTitleView = (TextView) rootView.findViewById(R.id.select_dialog_listview);

        // Keeps the soft keyboard hidden when the dialog opens until the user taps the code field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialogTitleView.setTextColor(Tools.getColor(getActivity(), Tools.AppColor.alternativeColor));
        dialogTitleView.setBackgroundColor(Tools.getColor(getActivity(), Tools.AppColor.primaryColor));
        shortcutTextView.setTextColor(Tools.getColor(getActivity(), Tools.AppColor.primaryColor));
        customTextView.setTextColor(Tools.getColor(getActivity(), Tools.AppColor.primaryColor));
        dialogTitleView.setBackgroundColor(Tools.getColor(getActivity(), Tools.AppColor.primaryColor));
        Tools.applyFont(Tools.FontWeight.bold, dialogTitleView, codeInput, customTextView, shortcutTextView, homeTextView);

        // BottomSheetBehavior.from throws if titleLayout has no bottom sheet behaviour in its
        // layout.
        dialogTitleView.setOnClickListener(e -> BottomSheetBehavior.from(titleLayout).setState(BottomSheetBehavior.STATE_EXPANDED));

        // The input layout's label uses the light weight, while the field and the buttons use
        // bold.
        textInput.setTypeface(Tools.getTypeface(Tools.FontWeight.light));
        AppConfig settings = DataManager.getInstance().getConfig();
        // Loads the beacons-off icon into fabView, tinted with the configured icon colour.
        Tools.loadIcon(getActivity(), fabView, AppConfig.getIcon(IconType.i_beacons_off), 355, 355, settings.getIconColor());
        // Three one-second animators repeat forever in reverse, so the icon pulses. Opacity swings
        // between 0 and 1 while both scales swing between 0.8 and 0.88, which is a 10% growth
        // (0.88 / 0.8 = 1.1). They stay in step because they share a duration and start together.
        final ObjectAnimator anim = ObjectAnimator.ofFloat(fabView, View.ALPHA, 0f, 1f);
        anim.setDuration(1000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(fabView, "scaleX", 0.8f, 0.88f);
        anim2.setDuration(1000);
        anim2.setRepeatCount(Animation.INFINITE);
        anim2.setRepeatMode(Animation.REVERSE);
        final ObjectAnimator anim3 = ObjectAnimator.ofFloat(fabView, "scaleY", 0.8f, 0.88f);
        anim3.setDuration(1000);
        anim3.setRepeatCount(Animation.INFINITE);
        anim3.setRepeatMode(Animation.REVERSE);
        final AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim, anim2, anim3);
        animSet.start();

        // An empty field posts nothing, while any other text, even only spaces, is posted; this
        // dialog's own DetailsValue subscriber then dismisses it.
        customTextView.setOnClickListener(e -> {
            if (!codeInput.getText().toString().equals("")) {
                EventBus.getDefault().post(new DetailsValue(codeInput.getText().toString()));
            }
        });

        shortcutTextView.setOnClickListener(e -> {
            // Asks for the camera permission. When granted, it shows the QR scanner controller
            // with the campaign id as request id and closes the dialog. A denial leaves the dialog
            // open.
            final RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> { // will emit 'true' when the permission is granted or 'false' when denied
                if (granted) {
                    ScannerController controller = new ScannerController().setRequestId(campId);
                    ((MainActivity) getActivity()).showScreen(new ScreenRequest(controller, "ControllerQrScan", true, false, true));
                    dismiss();
                }
            }, throwable -> {
            });
        });

        // The scanner is created here if absent; onResume creates it again after a pause stopped it.
        initScanner();
        return rootView;
    }

    /**
     * Closes the dialog when the ranging notifier reports that the sought beacon was found.
     */
    @Subscribe
    public void onEvent(DetailsSpacer eventSpacer) {
        dismiss();
    }

    @Override
    public void onPause() {
        // Assumes scanner is non-null, which holds because onCreateView or onResume created it
        // before any pause; stopping it here means no ranging runs while paused.
        scanner.stop();
        scanner = null;
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when a subscriber registers twice, and on the first resume onCreate has
        // already registered, so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initScanner();
    }

    /**
     * The null check stops onCreateView and the first onResume from creating two scanners for the
     * same visible period.
     */
    private void initScanner() {
        if (scanner == null) {
            scanner = new BeaconScanner(getActivity(), major, minor);
        }
    }

    /**
     * Closes the dialog once a code has been submitted from its code field.
     */
    @Subscribe
    public void onEvent(DetailsValue spacer) {
        dismiss();
    }
}
