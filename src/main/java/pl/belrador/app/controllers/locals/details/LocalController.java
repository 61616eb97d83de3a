/*
 * Shows the detail screen for one local. It inflates the detail layout, binds its views and
 * implements the view calls LocalDetailsPresenter makes once a fetch finishes. The presenter is
 * built with the API service and the inherited itemId. It sends back contact text, a logo URL and,
 * when present, coordinates through showDescription, loadLogo and showLocalization.
 */
package pl.belrador.app.controllers.locals.details;

import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.ScreenConfig;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.base.base_details.BaseDetailsController;
import pl.belrador.app.controllers.details.PlaceDetails;
import pl.belrador.app.controllers.details.PlaceDetailsLoader;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

public class LocalController extends BaseDetailsController<PlaceDetailsLoader, LocalDetailsView, LocalDetailsPresenter, PlaceDetails>
        implements LocalDetailsView {

    @BindView(R.id.icon1)
    protected ImageView localizationBtn;

    @BindView(R.id.contact)
    protected TextView contact;

    @BindView(R.id.logo)
    protected ImageView logo;

    /**
     * Makes the button visible with the map icon and leaves the rest to the click. On a click,
     * coarse and fine location are requested together. RxPermissions reports true only when every
     * requested permission is granted, and only then is the map screen for this title and position
     * opened on the host MainActivity. A refusal or an error leaves the screen as it is.
     */
    @Override
    public void showLocalization(String title, LatLng localization) {
        localizationBtn.setVisibility(View.VISIBLE);
        UiStyles.setFileBackground(getApplicationContext(),
                localizationBtn,
                AppConfig.getIconFile(Icon.i_google_localization));
        localizationBtn.setOnClickListener(v ->
                new RxPermissions(getActivity())
                        .request(
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION)

                        .subscribe(granted -> {
                            if (granted) {
                                ((MainActivity) getActivity()).openScreen(new ScreenConfig(
                                        ControllerMap.newInstance(title, localization),
                                        "ControllerMap", true, false));
                            }
                        }, throwable -> { })
        );
    }

    @Override
    public void showDescription(String description) {

        UiStyles.setScaledTextSize(getApplicationContext(), 1f,
                new TextView[]{contact});
        UiStyles.applyFont(UiStyles.FontWeight.light,
                contact);

        // The auto-link mask must be set before setText, because links are found when the text is
        // assigned. With Linkify.ALL, web addresses, emails, phone numbers and map addresses
        // become tappable.
        contact.setAutoLinkMask(Linkify.ALL);
        contact.setLinksClickable(true);
        // The HTML is flattened to a plain string, so markup formatting is dropped. Only the
        // trimmed text is linkified.
        contact.setText(Html.fromHtml(description).toString().trim());
    }

    @Override
    public void loadLogo(String logoUrl) {

        // Glide gets the application context, so the load follows the application's lifecycle
        // rather than this controller's.
        com.bumptech.glide.Glide.with(getApplicationContext()).load(logoUrl).into(logo);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        UiStyles.setScaledTextSize(getApplicationContext(), 1.2f,
                new TextView[]{title});
        UiStyles.applyFont(UiStyles.FontWeight.bold,
                title);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.local_detail_view, container, false);
        // Binding here fills localizationBtn, contact and logo before onAttach and the presenter's
        // view calls use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public LocalDetailsPresenter createPresenter() {

        return new LocalDetailsPresenter(
                ApiClient.createService(ApiService.class),
                itemId);
    }

    @Override
    public PlaceDetailsLoader createViewState() {
        return new PlaceDetailsLoader(PlaceDetails.class);
    }
}
