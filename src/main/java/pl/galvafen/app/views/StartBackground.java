/*
 * A frame holding a background image, an overlay frame and a logo image, bound in onFinishInflate;
 * setLogo shows an image file in the logo view.
 */
package pl.galvafen.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.b.s;

import java.io.File;

import pl.belrador.app.R;

public class StartBackground extends FrameLayout {

    @BindView(R.id.exhibition_item_cost)
    protected ImageView background;

    @BindView(R.id.fragment_exhibitions_recycler_view)
    protected FrameLayout apla;

    @BindView(R.id.loader)
    protected ImageView logo;

    protected StartBackground() {
        super(null);
    }

    public StartBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the background, overlay and logo children that the layout gives this view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setLogo(File file) {
        // Passes the file's absolute path, taken with the application context, and an options
        // object built from true, the ic_zoom_out_map_black_36dp drawable and s.b, then targets
        // logo; the file must not be null.
        c.a.a.e_2.b(getContext().getApplicationContext()).a(file.getAbsolutePath())
                .a(((c.a.a.f.h_2) new c.a.a.f.h_2().a(true).a(R.drawable.ic_zoom_out_map_black_36dp)).a(s.b))
                .a(logo);
    }

}
