/*
 * Shows a single news item's detail screen on top of the shared details base controller and adds a
 * location button to it. The presenter is created with the controller's item id. It fetches the
 * item and then pushes it back through the view methods. It calls showLocation only when the item
 * carries a position that parses. Tapping the button asks for coarse and fine location permissions
 * and, once both are granted, opens a map screen for that title and position through the main
 * activity.
 */
package pl.galvafen.app.controllers.news.details;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.api.ApiService;
import app.controller.ScreenConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.ControllerMap;
import pl.galvafen.app.controllers.base.base_details.BaseDetailsController;
import pl.galvafen.app.controllers.news.details.model.NewsDetailModel;
import pl.galvafen.app.controllers.news.details.model.NewsDetailViewState;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class NewsDetailController extends BaseDetailsController<NewsDetailViewState, NewsDetailView, NewsDetailPresenter, NewsDetailModel> implements NewsDetailView {

    /**
     * The generated binding looks this view up as optional, so the field is null when the inflated
     * layout has no view with this id.
     */
    @BindView(R.id.layout_e_grid_1) protected ImageView localizationBtn;

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_open_map, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public NewsDetailPresenter createPresenter() {
        // itemId comes from the base controller, and the presenter sends it as the id field of its
        // detail query.
        return new NewsDetailPresenter(ApiClient.create(ApiService.class), itemId);
    }

    @Override
    public NewsDetailViewState createViewState() {
        return new NewsDetailViewState(NewsDetailModel.class);
    }

    @Override
    public void showLocation(String title, LatLng location) {
        // Called from the presenter's restoreState, so each redraw sets a new click listener that
        // replaces the earlier one.
        localizationBtn.setVisibility(View.VISIBLE);
        Tools.setFileBackground(getApplicationContext(), localizationBtn, AppConfig.getIconFile(IconType.i_google_localization));
        // The map is opened only once both location permissions are granted
        localizationBtn.setOnClickListener(v-> new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .a(granted ->
                {
                    // A denied request does nothing, and the empty error handler ignores errors
                    // from the permission stream. The cast requires the host activity to be
                    // MainActivity.
                    if (granted) {
                        ((MainActivity) getActivity()).showScreen(new ScreenConfig(ControllerMap.newInstanceWithoutRadius(title, location), "ControllerMap", true, false));
                    }
                }, e->{}));
    }
}
