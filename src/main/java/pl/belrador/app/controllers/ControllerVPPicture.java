package pl.belrador.app.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.load.d.c.c_2;

import framework.app.base.events.ControllerTransaction;
import framework.app.base.support.annotations.ScreenDescriptor;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.controllers.gallery.GalleryController;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.utils.UiStyles;

import shared.image.loading.ImageLoader;
import shared.image.loading.options.ImageOptions;

/**
 * Shows one picture from a list; the zoom button opens the gallery at the same position.
 */
@ScreenDescriptor(R.layout.fragment_vp_picture)
public class ControllerVPPicture extends BaseController {

    @BindView(R.id.fragment_media_picture_resize)
    protected ImageView zoomBtn;
    @BindView(R.id.fragment_media_picture)
    protected ImageView img;
    private List<NewsDetailItem> pictures;
    private int position;

    /**
     * Must be called before attach; position has to be a valid index into data.
     */
    public void setPicturesAndPosition(List<NewsDetailItem> data, int position) {
        pictures = data;
        this.position = position;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // A null entry clears the image view instead of loading.
        if (pictures.get(position) != null) {
            ImageLoader
                    .with(img.getContext())
                    .load(pictures.get(position).getUrl())
                    .apply(new ImageOptions()
                            .resize(UiStyles.getScreenSize(getActivity(), null).x,
                                    UiStyles.getScreenSize(getActivity(), null).x)
                            .centerCrop()
                            .skipAnimation())
                    .transition(c_2.c())
                    .into(img);
        } else {
            ImageLoader.with(getContext()).clear(img);
        }

        zoomBtn.setOnClickListener(v ->
                ((MainActivity) getActivity()).openScreen(new ControllerTransaction(GalleryController.newInstance(new ArrayList<>(pictures), position), "GalleryController", true, false)));
    }

    @Override
    public void onDestroy() {
        // After this, onAttach would fail on pictures; img is nulled, so onDetach skips its
        // cleanup.
        pictures = null;
        img = null;
        super.onDestroy();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // img may already be null after onDestroy or unbind.
        if (img != null) {
            ImageLoader.with(getContext()).clear(img);
            img.setImageResource(android.R.color.transparent);
            System.gc();
        }
    }
}
