/*
 * Shows the offline download screen. It binds and styles the views, lets the button start the
 * download through the presenter, and prints the progress the presenter reports. It also passes
 * activity pause and resume to the map view, reopens the presenter's realm on attach and resume,
 * and cancels every pending download on detach.
 */
package pl.galvafen.app.controllers.offline;

import static pl.galvafen.app.utils.Tools.applyFont;
import static pl.galvafen.app.utils.Tools.applyPrimaryTextColor;
import static pl.galvafen.app.utils.Tools.getColor;
import static pl.galvafen.app.utils.Tools.scaleTextSize;
import static pl.galvafen.app.utils.Tools.setFileBackgroundWithSpec;
import static pl.galvafen.app.utils.Tools.ColorType.alternativeColor;
import static pl.galvafen.app.utils.Tools.ColorType.kolor2;
import static pl.galvafen.app.utils.Tools.ColorType.primaryColor;
import static pl.galvafen.app.utils.Tools.FontStyle.bold;
import static pl.galvafen.app.utils.Tools.FontStyle.light;
import static pl.galvafen.app.utils.Tools.FontStyle.regular;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import app.api.ApiClient;
import app.api.ApiService;
import app.svg.SvgDrawable;
import app.ui.calendar.SvgImageView;

import java.util.ArrayList;
import java.util.Objects;

import org.osmdroid.views.MapView;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.start_section.b.a.ColorScheme;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.belrador.app.R;

public class SettingsController extends MvpController<OfflineView, OfflinePresenter> implements OfflineView {

	/**
	 * Each field gets the view with the id beside it, through SettingsController_ViewBinding; the
	 * ids, not the field names, decide which view is held.
	 */
	@BindView(R.id.progressBar)
	protected AppCompatButton offlineBtn;
	@BindView(R.id.reset_password_image)
	protected ProgressBar progressBar;
	@BindView(R.id.right_bottom)
	protected TextView progressText;
	@BindView(R.id.menu_item_9_text)
	protected MapView mapView;
	@BindView(R.id.customPanel)
	protected LinearLayout container;
	/**
	 * The only optional binding, so it stays null when the layout has no such view.
	 */
	@Nullable
	@BindView(R.id.bubble_layout)
	protected SvgImageView backArrow;

	@BindView(R.id.coupon_discover_views)
	protected LinearLayout containerColor;
	@BindView(R.id.progressBar_login)
	protected ImageView imageView;
	@BindView(R.id.progressBar_reset)
	protected TextView title;
	@BindView(R.id.progressBar_entry)
	protected TextView description;

	@BindView(R.id.exhibition_item_photo)
	protected View divider;




	@Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		// Inflates without attaching to container; ButterKnife.bind then fills the @BindView
		// fields and the click binding.
		View v = inflater.inflate(R.layout.fragment_subpage, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public Context getContext() {
		return getActivity();
	}

	@Override
	public void makeToast(final String message) {
		// Posted with runOnUiThread, so callers may use it from any thread.
		getActivity().runOnUiThread(() -> android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show());
	}

	@Override
	public MapView getMapView() {
		return mapView;
	}

	@Override
	protected void onActivityPaused(@NonNull Activity activity) {
		super.onActivityPaused(activity);
		// i() and j() on the map view are paired with the activity's pause and resume.
		mapView.i();
	}

	@Override
	protected void onActivityResumed(@NonNull Activity activity) {
		super.onActivityResumed(activity);
		// The realm is replaced on resume as well as on attach, because cancelDownloads closes it
		// on detach.
		getPresenter().reopenRealm();
		mapView.j();
	}

	@Override
	protected void onAttach(@NonNull View view) {
		super.onAttach(view);

		getPresenter().reopenRealm();

		((MainActivity) getActivity()).setToolbarVisible(false);
		applyFont(light, progressText);
		scaleTextSize(getApplicationContext(), 1.3f, progressText);
		applyFont(bold, title);
		applyFont(regular, description);

		scaleTextSize(getContext(), 1.4f, title);
		scaleTextSize(getContext(), 1.0f, description);
		applyPrimaryTextColor(getContext(), title, description);
		// Each tap starts fetchUserData and shows the progress bar; setProgress hides the bar
		// again once done equals total.
		offlineBtn.setOnClickListener(__ -> {
			getPresenter().fetchUserData();
			progressBar.setVisibility(View.VISIBLE);
		});

		ColorScheme spec = new ColorScheme();
		spec.setColorClick("#000000");
		spec.setColorPictogram("#000000");
		// Both colours are set to black before the left-arrow icon file is applied to backArrow.
		setFileBackgroundWithSpec(getApplicationContext(), backArrow, AppConfig.getIconFile(IconType.i_arrow_left), spec);

		applyFont(bold, offlineBtn);
		offlineBtn.setTextColor(getColor(getApplicationContext(), primaryColor));
		offlineBtn.setBackgroundColor(getColor(getApplicationContext(), alternativeColor));

		containerColor.setBackgroundColor(getColor(getContext(), kolor2));
		divider.setBackgroundColor(getColor(getContext(), primaryColor));

		applyFont(regular, description);

		scaleTextSize(getContext(), 1.4f, title);
		scaleTextSize(getContext(), 1.0f, description);
		applyPrimaryTextColor(getContext(), title, description);
		SvgDrawable drawable = new SvgDrawable(AppConfig.getIconFile(IconType.i_settings).getAbsolutePath());

		// The settings icon is drawn at 500 by 500 and tinted through SRC_IN with the colour
		// b.h.a.a_2.a returns for R.color.black_compat. When getDrawable returns null, imageView
		// keeps its old background.
		drawable.setSize(500, 500);
		Drawable d = drawable.getDrawable(getContext());
		if (d != null) {
			d.setColorFilter(b.h.a.a_2.a(getContext(), R.color.black_compat), PorterDuff.Mode.SRC_IN);
			imageView.setBackground(d);
		}
	}

	@Override
	protected void onDetach(@NonNull View view) {
		super.onDetach(view);
		// Runs whenever the view leaves, so targets, tasks and the map downloader stop and the
		// realm closes.
		getPresenter().cancelDownloads();
	}

	@Override
	public OfflinePresenter createPresenter() {
		// The empty list means loadOfflineData never stores placeholders from here.
		return new OfflinePresenter(ApiClient.create(ApiService.class), new ArrayList<>());
	}

	@Override
	public void setProgress(Double intValue, Double intValue1) {

		if (Objects.equals(intValue, intValue1) || (intValue / intValue1) == 1.0) {
			progressBar.setVisibility(View.INVISIBLE);
			progressText.setText(R.string.common_google_play_services_update_button);
		} else {
			String value = String.format("%.02f", (intValue / intValue1) * 100);
			progressText.setText(value + " %");
		}

	}

	@OnClick(R.id.bubble_moreinfo)
	public void onTopPanelClick() {
		getActivity().onBackPressed();
	}
}
