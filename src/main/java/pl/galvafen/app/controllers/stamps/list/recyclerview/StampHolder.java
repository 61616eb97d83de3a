/*
 * One row of the stamps list, showing a campaign's title, expiry text and image, with an entry
 * animation. ButterKnife binds the views in the constructor, which then styles them, and
 * StampsListPresenter later pushes data in through the StampView methods. The text and image
 * setters post their work to the UI thread of the MainActivity given as context, and a tap opens
 * the stamps detail screen.
 */
package pl.galvafen.app.controllers.stamps.list.recyclerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.controller.ScreenConfig;

import b.h.i.u;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.e_2;
import c.a.a.f.h_2;

import com.bumptech.glide.load.d.c.c_2;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.stamps.details.StampsController;
import pl.galvafen.app.controllers.stamps.list.StampsListPresenter;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class StampHolder extends RecyclerView.ViewHolder implements StampView {


    // ui
    @BindView(R.id.collapsing_layout)
    protected LinearLayout containerColor;

    @BindView(R.id.com_facebook_body_frame)
    protected TextView title;

    @BindView(R.id.column_reverse)
    protected TextView expired;

    @BindView(R.id.collapsing_toolbar)
    protected LinearLayout container;

    @BindView(R.id.color_container)
    protected View divider;

    @BindView(R.id.column)
    protected ImageView image;

    private StampsListPresenter presenter;

    private Context context;

    public StampHolder(View itemView, Context context, StampsListPresenter presenter) {
        super(itemView);

        // Binding must come first, because the color and font calls below dereference the bound
        // fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        // Row colors come from the Tools theme roles at creation time, so a recycled holder keeps
        // them across rebinds.
        containerColor.setBackgroundColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.alternativeColor));
        divider.setBackgroundColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.primaryColor));

        Tools.scaleTextSize(itemView.getContext(), 1f, title);
        Tools.scaleTextSize(itemView.getContext(), .85f, expired);
        Tools.applyFont(Tools.FontWeight.bold, title);
        Tools.applyFont(Tools.FontWeight.light, expired);
        Tools.applyPrimaryTextColor(itemView.getContext(), title, expired);
        title.setTextColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.primaryColor));
        title.setBackgroundColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.alternativeColor));
        expired.setTextColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.primaryColor));
        expired.setBackgroundColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.alternativeColor));
    }


    /**
     * Stays null until setPosition is called, and animateEntry unboxes it, so the presenter must
     * set the position before any entry animation.
     */
    private Integer position;

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    public void animateEntry(){
        // Animation entry.
        ObjectAnimator animFade = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f);
        // Fade length staggers by position in groups of five: position 7 gives 7 % 5 = 2, so 2 *
        // 400 + 600 = 1400 ms; values run from 600 to 2200 ms, while both scale animators always
        // take 600 ms.
        animFade.setDuration(position % 5 * 400 + 600);
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(container, "scaleX", 0.8f, 1f);
        animScaleX.setDuration(600);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(container, "scaleY", 0.8f, 1f);
        animScaleY.setDuration(600);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animFade, animScaleX, animScaleY);
        set.start();
    }

    @Override
    public void clearAnimation() {
        container.clearAnimation();
    }

    /**
     * Posts to the UI thread, so the text may change after this returns; the null check skips the
     * update once unbind has cleared the field.
     */
    @Override
    public void setExpired(String expired) {
        ((MainActivity)context).runOnUiThread(() -> {
            if (this.expired != null) {
                // The text is the btn_link_to_register string, a space, then the expiry value.
                this.expired.setText(container.getContext().getString(R.string.btn_link_to_register) + " " + expired);
            }
        });
    }

    /**
     * Like the other setters, this runs on the UI thread and skips the load once the image field
     * has been cleared.
     */
    @Override
    public void setImage(String image) {
        ((MainActivity)context).runOnUiThread(() -> {
            if (this.image != null) {
                e_2.b(context.getApplicationContext()).a(image).a(c_2.c()).a(h_2.S()).a(StampHolder.this.image);
            }
        });
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity)context).runOnUiThread(() -> {
            if (this.title != null) {
                this.title.setText(title);
            }
        });
    }

    @Override
    public void startAnimation(AlphaAnimation animation) {
        animateEntry();
    }

    @Override
    public void setImageTransitionName(String imageUrl, Context context) {
        u.a(image, imageUrl);
    }

    @Override
    public void bindClick(Long campaignId, String imageUrl, Context context) {
        // The listener does nothing while the presenter has no attached view.
        container.setOnClickListener(v -> {
            if (presenter.isViewAttached()) {
                // Narrows the Long to int, so ids outside the int range wrap around; a null
                // campaignId fails here on tap.
                Integer stampCardId = Integer.valueOf(campaignId.intValue());
                // A one-element list holding the image URL is passed as the shared element names
                // for the detail screen transition.
                List<String> sharedElementNames = new ArrayList<>();
                sharedElementNames.add(imageUrl);
                presenter.saveRecycler();
                ((MainActivity) context).showScreen(
                        new ScreenConfig(new StampsController()
                                .setStampCardId(stampCardId)
                                .setBannerUrl(imageUrl), imageUrl, true, false, true, sharedElementNames, 1));
            }
        });
    }
}
