/*
 * Shows a single news item. It inflates the detail layout, binds the optional location icon, and
 * builds the presenter and view state that the base details controller uses. When the presenter
 * finds coordinates, it calls showLocation, which reveals the icon. Tapping the icon requests
 * coarse and fine location permissions and, once they are granted, opens a map screen through
 * MainActivity with the item's title and position.
 */
package pl.belrador.app.controllers.news.details;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.base.base_details.BaseDetailsController;
import pl.belrador.app.controllers.news.details.model.NewsDetailModel;
import pl.belrador.app.controllers.news.details.model.NewsDetailViewState;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;
import app.controller.ScreenConfig;
import app.api2.ApiClient;
import app.api2.ApiService;

public class NewsDetailController extends BaseDetailsController<NewsDetailViewState, NewsDetailView
            , NewsDetailPresenter, NewsDetailModel> implements NewsDetailView {

        /**
         * Bound as optional, so it is null when the layout has no icon1 view; showLocation calls
         * it directly and therefore needs it to exist.
         */
        @BindView(R.id.icon1)
        protected ImageView localizationBtn;


        @Override
        public void showLocation(String title, LatLng latLng) {
            // The icon stays hidden until the presenter reports a location, and its image comes
            // from the configured icon file.
            localizationBtn.setVisibility(View.VISIBLE);

            UiStyles.setFileBackground(getApplicationContext(), localizationBtn,
                            AppConfig.getIconFile(Icon.i_google_localization));

            localizationBtn.setOnClickListener(v -> {
                // A new RxPermissions is built from the current activity on each tap; requesting
                // both permissions together emits one result, which is true only when both are
                // granted.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            // If the user refuses, or the request reports an error through the
                            // empty handler, the screen is left as it is.
                            if (granted) {
                                        // The cast requires this controller to be hosted by
                                        // MainActivity.
                                        MainActivity mainActivity =     ((MainActivity) getActivity());
                                // The map screen receives the same title and coordinates that
                                // NewsDetailPresenter derived from the model.
                                mainActivity.openScreen(new ScreenConfig(ControllerMap.newInstance(title, latLng)
                                        , "ControllerMap", true, false));
                            }
                        }, err -> {
                        });

            });
        }



    @Override
        protected void onAttach(@NonNull View view) {
            super.onAttach(view);

        }

        @Override
        protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
            // The layout is inflated without attaching it; the returned view is what the
            // controller shows.
            View view = inflater.inflate(R.layout.fragment_news_detail, container, false);

            // Binding fills localizationBtn and the base class's bound fields before the view is
            // returned.
            ButterKnife.bind(this, view);

            return view;
        }

    @NonNull
    @Override
    public NewsDetailPresenter createPresenter() {
        // itemId, held by the base controller, tells the presenter which news item to request.
        return new NewsDetailPresenter(ApiClient.createService(ApiService.class), itemId);
    }

    @NonNull
    @Override
    public NewsDetailViewState createViewState() {
        // The model class is passed to the base view state, which is typed on NewsDetailModel.
        return new NewsDetailViewState(NewsDetailModel.class);
    }


}
