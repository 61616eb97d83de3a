/*
 * Builds one cell of a stamp grid. The constructor inflates a StampItemLayout, gives it GridLayout
 * weights and margins, finds its icon, attaches the click listener and styles it by type, so the
 * cell is complete before any other call. Types 1 and 3 share one button style, type 3 also gets a
 * tinted cancel icon, and type 2 uses another style. Type 2 is also the only type whose image
 * loadImage fetches. loadImage then fades the whole cell in, and getLayout hands the cell to the
 * caller for adding to a grid.
 */
package pl.galvafen.app.controllers.stamps.details.stamp;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.utils.DensityUtils;
import pl.galvafen.app.utils.GlideAppAccess;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class StampItemView {
    /**
     * Style code read by setType and loadImage: 1, 2 and 3 are handled, any other value leaves the
     * cell unstyled. Because the switch unboxes it, a null type throws NullPointerException.
     */
    private Integer type;
    private View.OnClickListener clickListener;
    private StampItemLayout layout;
    private Context context;
    /**
     * An empty string makes loadImage show the launcher icon instead of loading a picture.
     */
    private String imageUrl;
    /**
     * Found in buildLayout; setType case 3 and loadImage both draw into it.
     */
    private ImageView icon;
    /**
     * Number of stamps on the card: 5 or fewer gives each cell a top margin, more than 5 gives it
     * none.
     */
    private Integer count;

    public StampItemView(
            final Integer type, final View.OnClickListener clickListener, final Context context, final String imageUrl, final Integer count) {
        this.type = type;
        this.clickListener = clickListener;
        this.context = context;
        this.imageUrl = imageUrl;
        this.count = count;
        // Runs last, so every field that buildLayout and setType read is already assigned.
        this.buildLayout();
    }

    private void buildLayout() {
        final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the root's XML layout parameters are dropped, which is why parameters
        // are set explicitly below. The inflated root must be a StampItemLayout or the cast throws
        // ClassCastException.
        this.layout = (StampItemLayout) inflater.inflate(R.layout.user_history_fragment, null);
        // Integer.MIN_VALUE is GridLayout.UNDEFINED, so the grid picks the row and column itself;
        // weight 1.0 on both axes shares spare space evenly among cells.
        final ViewGroup.MarginLayoutParams gLP = new GridLayout.LayoutParams(
                GridLayout.spec(Integer.MIN_VALUE, 1.0F),
                GridLayout.spec(Integer.MIN_VALUE, 1.0F));

        // Each margin is the same dimension resource: read in pixels, truncated to int, then
        // passed through DensityUtils.pxToDp.
        gLP.setMargins(
                DensityUtils.pxToDp(
                        context,
                        (int)
                                context
                                        .getResources()
                                        .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)),
                0,
                DensityUtils.pxToDp(
                        context,
                        (int)
                                context
                                        .getResources()
                                        .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)),
                DensityUtils.pxToDp(
                        context,
                        (int)
                                context
                                        .getResources()
                                        .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)));

        // For example, count 5 gives equal margins on all four sides, while count 6 keeps the same
        // left, right and bottom margins but sets the top to 0.
        if (this.count <= 5) {
            gLP.setMargins(
                    DensityUtils.pxToDp(
                            context,
                            (int)
                                    context
                                            .getResources()
                                            .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)),
                    DensityUtils.pxToDp(
                            context,
                            (int)
                                    context
                                            .getResources()
                                            .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)),
                    DensityUtils.pxToDp(
                            context,
                            (int)
                                    context
                                            .getResources()
                                            .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)),
                    DensityUtils.pxToDp(
                            context,
                            (int)
                                    context
                                            .getResources()
                                            .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)));
        } else {
            gLP.setMargins(
                    DensityUtils.pxToDp(
                            context,
                            (int)
                                    context
                                            .getResources()
                                            .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)),
                    0,
                    DensityUtils.pxToDp(
                            context,
                            (int)
                                    context
                                            .getResources()
                                            .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)),
                    DensityUtils.pxToDp(
                            context,
                            (int)
                                    context
                                            .getResources()
                                            .getDimension(R.dimen.design_bottom_navigation_active_item_min_width)));
        }

        // Set on the root so the GridLayout parent that receives this cell gets the weights and
        // margins above.
        this.layout.setLayoutParams(gLP);
        this.icon = layout.findViewById(R.id.textSpacerNoTitle);
        // Listens on the whole cell, so a tap anywhere inside it fires the listener.
        this.layout.setOnClickListener(this.clickListener);
        // Called only after layout, icon and listener exist, because case 3 draws into the icon.
        this.setType(this.type);
    }

    /**
     * Public so a cell can be restyled after construction; it also updates the type that loadImage
     * checks.
     */
    public void setType(final Integer type) {
        this.type = type;
        // Resources and theme come from the layout's context and are used only to create the
        // vector drawable in case 3.
        Resources res = this.layout.getContext().getResources();
        Resources.Theme theme = this.layout.getContext().getTheme();
        switch (type) {
            case 1:
                // The colour passed to both style helpers comes from Tools.addCalendarEventDetails
                // with the primaryColor role.
                Tools.applyCompositeButtonStyle(
                        this.context,
                        this.layout,
                        Tools.addCalendarEventDetails(
                                this.context,
                                Tools.ColorRole.primaryColor));
                break;
            case 2:
                Tools.styleLayoutButton(
                        this.context,
                        this.layout,
                        Tools.addCalendarEventDetails(
                                this.context,
                                Tools.ColorRole.primaryColor));
                break;
            case 3:
                // The cancel vector is tinted with the same primary colour role before it replaces
                // the icon's image.
                VectorDrawableCompat drawableEmpty = VectorDrawableCompat.create(res, R.drawable.ic_cancel_black_24dp, theme);
                drawableEmpty.setTint(
                        Tools.addCalendarEventDetails(context, Tools.ColorRole.primaryColor));
                icon.setImageDrawable(drawableEmpty);
                Tools.applyCompositeButtonStyle(
                        this.context,
                        this.layout,
                        Tools.addCalendarEventDetails(
                                this.context,
                                Tools.ColorRole.primaryColor));
                break;
            default:
                break;
        }
    }

    /**
     * The context argument must be a MainActivity instance, otherwise the cast below throws
     * ClassCastException.
     */
    public void loadImage(final Context context) {
        // only type 2 stamps show an image; the fade-in runs for every type
        if (this.type == 2) {
            // An empty URL falls back to the launcher icon; otherwise the URL is handed to Glide.
            if (this.imageUrl != null && this.imageUrl.isEmpty()) {
                icon.setImageDrawable(ContextCompat.getDrawable(layout.getContext(), R.mipmap.ic_launcher));
            } else {
                ((MainActivity) context)
                        .runOnUiThread(
                                () ->
                                        GlideAppAccess.getGlideRequests(context.getApplicationContext())
                                                .load(this.imageUrl)
                                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                                .into(this.icon));
            }
        }

        // Fades the cell's alpha from 0 to 1 over 800 ms.
        final ObjectAnimator fadeIn =
                ObjectAnimator.ofFloat(this.layout, View.ALPHA, 0, 1);
        fadeIn.setDuration(800);

        // The set holds only the single fade animator, so it plays alone.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeIn);
        animatorSet.start();
    }

    /**
     * Returns the StampItemLayout created in the constructor, typed as a LinearLayout for the
     * caller.
     */
    public LinearLayout getLayout() {
        return this.layout;
    }
}
