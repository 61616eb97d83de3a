/*
 * Conductor screen that hosts the offline download UI and serves as its own OfflineView. onAttach
 * reopens the presenter's Realm, hides the toolbar, styles the texts, button, back arrow and icon,
 * and wires the offline button to fetchUserData. onDetach calls release, which closes Realm and
 * stops pending downloads. Progress from every download helper arrives through updateProgress,
 * which shows a percentage until completed meets total.
 */
package pl.belrador.app.controllers.offline;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.svg.SvgDrawable;

import java.util.ArrayList;

import org.osmdroid.views.MapView;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.menu.ColorPair;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

public class SettingsController extends MvpController<OfflineView, OfflinePresenter> implements OfflineView {

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.progressText)
    protected TextView progressText;

    @BindView(R.id.offline_btn)
    protected AppCompatButton offlineBtn;

    @BindView(R.id.back_arrow)
    protected SVGImageView backArrow;

    @BindView(R.id.map_view)
    protected MapView mapView;

    @BindView(R.id.offline_image)
    protected ImageView imageView;

    @BindView(R.id.offline_title)
    protected TextView title;

    @BindView(R.id.offline_description)
    protected TextView description;

    @BindView(R.id.divider)
    protected View divider;

    @BindView(R.id.container)
    protected LinearLayout container;

    @BindView(R.id.color_container)
    protected LinearLayout containerColor;

    /**
     * BackArrowClickListener also reaches this method; the view binding attaches that listener to
     * the back_arrow_linear row.
     */
    @OnClick(R.id.back_arrow_linear)
    public void onTopPanelClick() {
        getActivity().onBackPressed();
    }

    @Override
    public OfflinePresenter createPresenter() {
        return new OfflinePresenter(ApiClient.createService(ApiService.class), new ArrayList<>());
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // ButterKnife.bind fills the @BindView fields and the click handler; they stay null until
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Context getContext() {
        // OfflineDataCallback casts the returned activity to MainActivity.
        return getActivity();
    }

    @Override
   public void updateProgress(Double completedCount, Double totalCount) {
        // The == compares boxed Double references, so the ratio test is what catches equal values.
        // A total of 0 counts as finished, since the ratio would not be a number.
        if (totalCount == 0.0 || completedCount == totalCount || completedCount / totalCount == 1.0) {
            // INVISIBLE keeps the bar's layout space; the bar reappears only when the offline
            // button is pressed.
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setText(R.string.content_downloaded);
        } else {
            // Example: completed 3 and total 4 give 100 × 0.75 = 75.0, shown as "75.00 %";
            // String.format uses the default locale, so the separator may be a comma.
            final Double progress = 100.0 * (completedCount / totalCount);
            progressText.setText(String.format("%.02f", progress) + " %");
        }
    }

    @Override
    public void makeToast(String message) {
        Activity a = getActivity();
        // runOnUiThread lets callers on background threads show the toast.
        a.runOnUiThread(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    protected void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        // osmdroid's MapView is paused and resumed together with the host activity.
        mapView.onPause();
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // Realm is reopened on resume as well as on attach.
        getPresenter().reopenRealm();
        mapView.onResume();
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // release acts only while the presenter still has its view attached.
        getPresenter().release();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Must run before anything touches Realm, because an earlier onDetach closed the
        // presenter's instance.
        getPresenter().reopenRealm();
        ((MainActivity) getActivity()).setToolbarVisible(false);

        // progress bar
        UiStyles.applyFont(UiStyles.FontWeight.light, progressText);
        // This call uses the application context, while the text calls below use the activity.
        UiStyles.setScaledTextSize(getApplicationContext(), 1.3f, progressText);

        // Information
        UiStyles.applyFont(UiStyles.FontWeight.bold, title);
        UiStyles.applyFont(UiStyles.FontWeight.regular, description);

        UiStyles.setScaledTextSize(getContext(), 1.4f, title);
        UiStyles.setScaledTextSize(getContext(), 1.0f, description);
        UiStyles.setPrimaryTextColor(getContext(), title, description);

        offlineBtn.setOnClickListener(v -> {
            // The bar shows as soon as the request is sent; updateProgress hides it again when the
            // counts meet or the total is zero.
            getPresenter().fetchUserData();
            progressBar.setVisibility(View.VISIBLE);
        });

        final ColorPair values = new ColorPair();
        values.setColorClick("#000000");
        values.setColorPictogram("#000000");
        // The back arrow is drawn from the configured left-arrow icon file, with black pictogram
        // and click colours.
        UiStyles.setFileBackgroundWithCallback(getApplicationContext(), backArrow,
                AppConfig.getIconFile(Icon.i_arrow_left), values);
        UiStyles.applyFont(UiStyles.FontWeight.bold, offlineBtn);
        offlineBtn.setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        offlineBtn.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));

        containerColor.setBackgroundColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.kolor2));
        divider.setBackgroundColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor));

        UiStyles.applyFont(UiStyles.FontWeight.regular, description);
        UiStyles.setScaledTextSize(getContext(), 1.4f, title);
        UiStyles.setScaledTextSize(getContext(), 1.0f, description);
        UiStyles.setPrimaryTextColor(getContext(), title, description);

        SvgDrawable svgImage  = new SvgDrawable(AppConfig.getIconFile(Icon.i_settings).getAbsolutePath());
        // The SVG is rendered at 500 by 500 and tinted black with SRC_IN, so only its shape takes
        // the colour. It is then set as the image's background; a null drawable leaves the view
        // unchanged.
        svgImage.setSize(500, 500);
        Drawable drawable = svgImage.getDrawable(getContext());
        if(drawable != null){
            drawable.setColorFilter(androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.black_compat), PorterDuff.Mode.SRC_IN);
            imageView.setBackground(drawable);
        }

    }
}
