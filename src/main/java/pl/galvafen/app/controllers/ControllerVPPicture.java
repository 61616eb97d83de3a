/*
 * Shows one picture from a list of items and opens a gallery of the whole list from a zoom button.
 * setItems must be called before onAttach, because onAttach reads the item at the stored position.
 * onAttach loads that item's URL into img through the e_2 chain, with options sized from the
 * display width for both dimensions and a cross-fade. If the item is null, it passes img to e_2
 * without a URL. onDetach and onDestroy release the image and clear references.
 */
package pl.galvafen.app.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import c.a.a.e_2;
import c.a.a.f.h_2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.ui.annotation.ActivityConfig;
import app.controller.ScreenConfig;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.core.BaseController;
import pl.galvafen.app.controllers.gallery.GalleryController;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

/**
 * Fragment wyświetlający zdjęcie z galerii
 */
@ActivityConfig(value = R.layout.item_right_drawer)
public class ControllerVPPicture extends BaseController {

    @BindView(butterknife.R.id.info)
    protected ImageView zoomBtn;

    @BindView(R.id.indicator_container)
    protected ImageView img;

    private List<DetailItem> items;
    private int position;

    /**
     * position must be a valid index into items, because onAttach calls items.get(position)
     * without a range check.
     */
    public void setItems(List<DetailItem> items, int position) {
        this.items = items;
        this.position = position;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // A null entry in the list takes the else branch, which passes img to e_2 without loading
        // any URL.
        if (items.get(position) != null) {
            e_2.b(img.getContext())
                    .a(items.get(position).getUrl())
                    .a(((h_2) new h_2()
                            .a(Tools.getDisplaySize(getActivity(), (Float) null).x, Tools.getDisplaySize(getActivity(), (Float) null).x)
                            .b())
                            .d())
                    .a(DrawableTransitionOptions.withCrossFade())
                    .a(img);
        } else
            e_2.b(getContext())
                    .a(img);

        // The gallery gets a new ArrayList copy of the list plus the current position, so it opens
        // on the same picture.
        zoomBtn.setOnClickListener(v -> {
            ((MainActivity) getActivity()).showScreen(new ScreenConfig(GalleryController.newInstance(new ArrayList<>(items), position), "GalleryController", true, false));
        });
    }

    @Override
    public void onDestroy() {
        // Clearing img here is why onDetach must null-check img before using it.
        items = null;
        img = null;
        super.onDestroy();
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        if (img != null) {
            // Passes img to e_2 again and then sets a transparent resource, so the detached view
            // no longer shows the loaded picture.
            e_2.b(getContext()).a(img);
            img.setImageResource(android.R.color.transparent);
            System.gc();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
