/*
 * Start-screen frame that binds its background image, overlay and logo once inflated, and can load
 * a logo image from a file with Glide.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import pl.belrador.app.R;

public class StartBackground extends FrameLayout  {
    
    @BindView(R.id.view_background)
    protected ImageView background;
    @BindView(R.id.view_apla)
    protected FrameLayout apla;
    @BindView(R.id.view_logo)
    protected ImageView logo;
    
    /**
     * Loads through the application context and skips both memory and disk caches, so every call
     * reads the file afresh. The ic_logo drawable shows while loading.
     */
    public void setLogo(File img) {
        Glide.with(getContext().getApplicationContext())
          .load(img.getAbsolutePath())
          .apply(new RequestOptions().skipMemoryCache(true).placeholder(R.drawable.ic_logo).diskCacheStrategy(DiskCacheStrategy.NONE))
          .into(logo);
    }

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
        // Binding waits until inflation has finished, because the child views only exist from then
        // on.
        ButterKnife.bind(this);
    }
    
}
