/*
 * Builds a menu screen whose content view is inflated from one of two layouts. The choice comes
 * from comparing the configured layout name with two string resources, and any other value falls
 * back to schema A. The matching binding class fills its icon, label and container fields, and
 * @OnClick ties menu_item_5 clicks to onSocialClick.
 */
package pl.belrador.app.controllers;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.annotation.ActivityConfig;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.DensityUtils;
import pl.belrador.app.utils.UiStyles;

@ActivityConfig(screenName = "Socjal", value = 0)
public class ControllerSocialMedia extends BaseController {

    /**
     * Field names do not match the ids they bind, e.g. facebookView is bound to planView and
     * googleView to QRView; go by the id when changing the layout.
     */
    @BindView(R.id.planView)
    protected LinearLayout facebookView;
    @BindView(R.id.calendarView)
    protected LinearLayout youtubeView;
    @BindView(R.id.newsView)
    protected LinearLayout linkedinView;
    @BindView(R.id.socialView)
    protected LinearLayout socialView;
    @BindView(R.id.exhibitionView)
    protected LinearLayout instagramView;
    @BindView(R.id.QRView)
    protected LinearLayout googleView;

    @BindView(R.id.menu_item_3)
    protected SVGImageView google;
    @BindView(R.id.menu_item_5)
    protected SVGImageView socialMedia;
    @BindView(R.id.menu_item_2)
    protected SVGImageView linkedin;
    @BindView(R.id.menu_item_1)
    protected SVGImageView facebook;
    @BindView(R.id.menu_item_4)
    protected SVGImageView youtube;
    @BindView(R.id.menu_item_6)
    protected SVGImageView instagram;

    @BindView(R.id.menu_item_5_text)
    protected TextView socialMediaText;

    public ControllerSocialMedia() {
        super();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // getLayout() must not return null, since equals is called on it.
        AppConfig appDetails = ThisApplication.getSettings().getAppInfo();
        View view;
        // Layout names come from string resources, so the configured value must equal one of those
        // strings exactly.
        if (appDetails.getLayout().equals(getApplicationContext().getString(R.string.uklad_a))) {
            view = inflater.inflate(R.layout.main_layout_schema_a, container, false);
        } else if (appDetails.getLayout().equals(getApplicationContext().getString(R.string.uklad_b))) {
            view = inflater.inflate(R.layout.main_layout_schema_b, container, false);
        } else {
            view = inflater.inflate(R.layout.main_layout_schema_a, container, false);
        }
        return view;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    @OnClick(R.id.menu_item_5)
    public void onSocialClick() {
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        // Screen size is taken at scale 1f; the height is then converted from pixels to dp, halved
        // and converted again.
        Point size = UiStyles.getScreenSize(getActivity(), 1f);
        DensityUtils.pxToDp(getApplicationContext(), (int) (DensityUtils.pxToDp(getApplicationContext(), size.y) / 2.0f));
        getApplicationContext();
        ThisApplication.getSettings().getAppInfo();

        prepareApp();
    }

    private void prepareApp() {
        ThisApplication.getSettings().getAppInfo();
    }
}
