/*
 * Builds one stamp cell for a GridLayout. The constructor inflates stamps_item, gives it weighted
 * grid layout params and applies the look chosen by type. showImage later fills a collected
 * stamp's image and fades the cell in. Callers place the view from getLayout into the grid.
 * setType can restyle the cell afterwards, but it does not clear an image or icon set earlier.
 */
package pl.belrador.app.controllers.stamps.details.model;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.gridlayout.widget.GridLayout;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.utils.DensityUtils;
import pl.belrador.app.utils.GlideProvider;
import pl.belrador.app.utils.UiStyles;

public class StampItem {

    private ImageView image;
    private View.OnClickListener clickListener;
    private String imageUrl;
    private Context context;
    private Integer type;
    private StampLinearLayout layout;
    private Integer amount;

    /**
     * Inflation happens here, so the context must be set. type and amount must be non-null,
     * because initView and setType unbox them.
     */
    public StampItem(Integer type, View.OnClickListener clickListener, Context context, String imageUrl, Integer amount) {
        this.type = type;
        this.clickListener = clickListener;
        this.context = context;
        this.imageUrl = imageUrl;
        this.amount = amount;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the root's XML layout params are dropped and the
        // GridLayout params built below are set by hand.
        layout = (StampLinearLayout) inflater.inflate(R.layout.stamps_item, null);

        // Weight 1 on both the column and the row spec makes the cells share the grid's free space
        // equally.
        ViewGroup.MarginLayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));

        params.setMargins(
                DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)),
                0,
                DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)),
                DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)));

        // With five stamps or fewer, every side gets the default margin; with six or more, the top
        // margin is 0, which packs rows tighter. For example, amount 5 gives a top margin while
        // amount 6 gives none.
        if (amount <= 5) {
            params.setMargins(
                    DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)),
                    DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)),
                    DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)),
                    DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)));
        } else {
            params.setMargins(
                    DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)),
                    0,
                    DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)),
                    DensityUtils.pxToDp(context, (int) context.getResources().getDimension(R.dimen.default_text_margin)));
        }

        layout.setLayoutParams(params);

        image = (ImageView) layout.findViewById(R.id.stamp_image);

        // The listener is set on the whole cell, so a tap anywhere on the stamp triggers it.
        layout.setOnClickListener(clickListener);

        setType(type);
    }

    public void setType(Integer type) {
        this.type = type;

        Resources res = layout.getContext().getResources();
        Resources.Theme theme = layout.getContext().getTheme();

        // Type 1 draws a layered dotted circle, type 2 a plain dotted circle, and type 3 a plus
        // icon tinted with the primary color over a layered circle. Any other value leaves the
        // cell unstyled.
        switch (type) {
            case 1:
                UiStyles.setLayeredDottedCircleStyle(context, layout, UiStyles.getColor(context, UiStyles.ColorRole.primaryColor));
                break;
            case 2:
                UiStyles.setDottedCircleStyle(context, layout, UiStyles.getColor(context, UiStyles.ColorRole.primaryColor));
                break;
            case 3:
                VectorDrawableCompat myIcon = VectorDrawableCompat.create(res, R.drawable.ic_add_black_24dp, theme);
                myIcon.setTint(UiStyles.getColor(context, UiStyles.ColorRole.primaryColor));
                image.setImageDrawable(myIcon);
                UiStyles.setLayeredDottedCircleStyle(context, layout, UiStyles.getColor(context, UiStyles.ColorRole.primaryColor));
                break;
        }
    }

    public void showImage(Context context) {
        // Only type 2 cells load an image; every type still gets the fade-in below.
        if (type == 2) {
            // An empty URL, the builder's default, shows the launcher icon. Any other URL is
            // loaded by Glide with a 1000 ms crossfade, and the load is posted to the UI thread.
            if (imageUrl != null && imageUrl.isEmpty()) {

                image.setImageDrawable(ContextCompat.getDrawable(layout.getContext(), R.mipmap.ic_launcher));
            } else {
                ((MainActivity) context).runOnUiThread(() -> com.bumptech.glide.Glide.with(
                        context.getApplicationContext())
                        .load(imageUrl)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(1000))
                        .into(image));
            }
        }


        // The cell fades from transparent to opaque over 800 ms each time showImage is called.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(layout, View.ALPHA, 0f, 1f);
        fadeAnim.setDuration(800);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeAnim);
        set.start();
    }

    public LinearLayout getLayout() {
        return this.layout;
    }
}
