/*
 * One picture page of a set: it loads the picture at position from the given list into img with
 * Glide and opens a full gallery from the zoom button. setPicturesAndPosition must run before
 * attach, since onAttach indexes the list directly. onDetach clears the Glide request and the
 * image to free memory, and onDestroy drops the list and the view reference.
 */
package pl.belrador.app.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.controller.ScreenConfig;
import app.ui.annotation.ActivityConfig;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.controllers.gallery.GalleryController;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.utils.UiStyles;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@ActivityConfig(R.layout.fragment_vp_picture)
public class ControllerVPPicture extends BaseController {

    @BindView(R.id.fragment_media_picture_resize)
    protected ImageView zoomBtn;
    @BindView(R.id.fragment_media_picture)
    protected ImageView img;
    private List<NewsDetailItem> pictures;
    private int position;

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

        // A null entry at position clears any earlier Glide load instead of loading; a position
        // outside the list throws from get.
        if (pictures.get(position) != null) {
            Glide
                    .with(img.getContext())
                    .load(pictures.get(position).getUrl())
                    .apply(new RequestOptions()
                            .override(UiStyles.getScreenSize(getActivity(), null).x,
                                    UiStyles.getScreenSize(getActivity(), null).x)
                            .centerCrop()
                            .dontAnimate())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);
        } else {
            Glide.with(getContext()).clear(img);
        }

        zoomBtn.setOnClickListener(v ->
                ((MainActivity) getActivity()).openScreen(new ScreenConfig(GalleryController.newInstance(new ArrayList<>(pictures), position), "GalleryController", true, false)));
    }

    @Override
    public void onDestroy() {
        pictures = null;
        img = null;
        super.onDestroy();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // img is null after onDestroy, so a detach after that skips the cleanup.
        if (img != null) {
            Glide.with(getContext()).clear(img);
            img.setImageResource(android.R.color.transparent);
            System.gc();
        }
    }
}
