/*
 * Shows one photo full screen, with an optional caption and a close button, for the DetailItem
 * passed to setMediaItem before the controller attaches. onAttach loads the item's URL into the
 * PhotoView when there is an item and runs the clearing call on it when there is none. It also
 * wires the close button to the activity's back handling and shows or hides the caption. onDetach
 * runs the same clearing call and blanks the image. onDestroy nulls the image field, so a detach
 * that comes after destroy skips that cleanup.
 */
package pl.galvafen.app.controllers.gallery.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import c.a.a.e_2;
import c.a.a.f.h_2;

import com.github.chrisbanes.photoview.PhotoView;

import app.ui.annotation.a_2;

import pl.galvafen.app.controllers.core.BaseController;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

@a_2(R.layout.layout_sticky_header)
public class PhotoZoomController extends BaseController {

    private DetailItem mediaItem;

    @BindView(R.id.item_click_support)
    protected PhotoView img;

    @BindView(R.id.invisible)
    protected ImageView btnClose;

    @BindView(butterknife.R.id.italic)
    protected TextView description;


    /**
     * Returns this so the call can be chained when the controller is created; it must come before
     * onAttach, which is the only place mediaItem is read.
     */
    public PhotoZoomController setMediaItem(DetailItem mediaItem) {
        this.mediaItem = mediaItem;
        return this;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);


        if (mediaItem != null) {
            // The target size uses the display width for both sides, so on a screen 1080 px wide
            // the request is 1080 x 1080 whatever the screen height.
            e_2.b(img.getContext())
                    .a(mediaItem.getUrl())
                    .a(new h_2()
                            .a(Tools.getDisplaySize(getActivity(), null).x, Tools.getDisplaySize(getActivity(), null).x)
                            .b()
                            .a(true)
                            .d())
                    .b(0.1f)
                    .a(img);
        } else {
            e_2.b(getContext()).a(img);
        }



        // Closing goes through the activity's back press rather than removing this controller
        // directly.
        btnClose.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        // A null or empty description hides the text view; text made only of spaces still counts
        // as present and is shown.
        if (mediaItem != null && mediaItem.getDescription() != null && !mediaItem.getDescription().equals("")) {
            Tools.scaleTextSize(getContext(), 1.0f, description);
            Tools.setFont(Tools.FontWeight.regular, description);
            description.setText(mediaItem.getDescription());
        } else {
            description.setVisibility(View.GONE);

        }

    }

    @Override
    public void onDestroy() {
        // Clearing img here makes the null check in onDetach skip its cleanup if detach runs after
        // destroy.
        mediaItem = null;
        img = null;
        super.onDestroy();
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);

        if (img != null) {
            e_2.b(getContext()).a(img);
            // Setting a transparent colour resource replaces whatever bitmap the PhotoView still
            // holds.
            img.setImageResource(android.R.color.transparent);
            System.gc();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        inflater.inflate(R.layout.layout_sticky_header, container, false);


        return null;
    }
}
