/*
 * Shows one gallery image full screen in a zoomable PhotoView, with a close button and an optional
 * caption. The caller passes the item through setDetails before the controller is attached.
 * onAttach then loads the image with Glide, makes the close button trigger the activity's back
 * handling, and either shows or hides the description. onDetach cancels the Glide request and
 * blanks the view. onDestroy drops the item and the image reference, so any later onDetach finds
 * img null and skips its cleanup.
 */
package pl.belrador.app.controllers.gallery.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import app.ui.annotation.ActivityConfig;

import pl.belrador.app.R;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.utils.UiStyles;

@ActivityConfig(R.layout.gallery_image_zoom)
public class PhotoZoomController extends BaseController {

    @BindView(R.id.gallery_item_btn_close)
    protected ImageView btnClose;

    @BindView(R.id.gallery_item_zoom)
    protected PhotoView img;

    @BindView(R.id.gallery_item_description)
    protected TextView description;

    private NewsDetailItem details;

    /**
     * Returns this so the call can be chained after construction; it has to run before onAttach,
     * since onAttach reads details once to pick the image and caption.
     */
    public PhotoZoomController setDetails(NewsDetailItem details) {
        this.details = details;
        return this;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        inflater.inflate(R.layout.gallery_image_zoom, container, false);
        return null;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        if (details != null) {
            // Both override sizes use the screen width (the x of the screen size), so the image is
            // decoded as a screen-width square and centre-cropped. A 10% size thumbnail shows
            // first, and the memory cache is skipped.
            Glide.with(img.getContext()).load(details.getUrl())
                    .apply(new RequestOptions()
                            .override(UiStyles.getScreenSize(getActivity(), (Float) null).x,
                                    UiStyles.getScreenSize(getActivity(), (Float) null).x).centerCrop().skipMemoryCache(true)
                            .dontAnimate())
                    .thumbnail(0.1f)
                    .into(img);
        } else {
            // With no item, any earlier request on this view is cancelled, so the view shows
            // nothing.
            Glide.with(getContext()).clear(img);
        }
        btnClose.setOnClickListener(v -> getActivity().onBackPressed());

        // A null item, a null description and an empty string each hide the caption entirely.
        if (details == null || details.getDescription() == null || details.getDescription().equals("")) {
            description.setVisibility(View.GONE);
        } else {
            UiStyles.setScaledTextSize(getContext(), 1f, description);
            UiStyles.applyFont(UiStyles.FontWeight.regular, description);
            description.setText(details.getDescription());
        }
    }

    @Override
    public void onDestroy() {
        details = null;
        img = null;
        super.onDestroy();
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // img is null once onDestroy has run, and then this block is skipped.
        if (img != null) {
            Glide.with(getContext()).clear(img);
            img.setImageResource(android.R.color.transparent);
            System.gc();
        }
    }
}
