/*
 * Holds one single-item schema row: a clickable container with an SVG image, a title and a
 * divider. The constructor binds the views and styles the title once. bindSchema sets the image,
 * title and click listener, then picks the container background by comparing the layout name taken
 * from AppConfig with the uklad string resources. Three of its five branches wrap a pressed and a
 * default drawable in a PressedEffectDrawable as the container background.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.calendar.SvgImageView;

import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.DensityUtils;
import pl.galvafen.app.utils.PressedEffectDrawable;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class SchemaListHolder extends RecyclerView.ViewHolder {

    private Context context;
    @BindView(R.id.space_around)
    LinearLayout linearLayout;
    @BindView(R.id.social_web_view)
    SvgImageView imageView;
    @BindView(R.id.space_between)
    AppCompatTextView textView;
    @BindView(R.id.space_evenly)
    View divider;

    /**
     * Copied from the config at construction and compared in every bind, so a holder keeps the
     * layout name that was current when it was created.
     */
    private String layoutName;

    public SchemaListHolder(View itemView, Context context, AppConfig config) {
        super(itemView);
        this.context = context;
        this.layoutName = config.getLayout();


        ButterKnife.bind(this, itemView);
        // The text colour states and bold font do not depend on the item, so they are set once
        // here instead of on each bind.
        Tools.applyTextColorStates(context,Tools.getRoleColor(context, Tools.ColorRole.primaryColor),config.getColorAlternativeArgb(),textView);
        Tools.applyFont(Tools.FontWeight.bold,textView);
    }

    /**
     * Builds a filled rectangle with 10dp corners converted to pixels for this context; used for
     * the transparent default backgrounds and for the uklad_a pressed state.
     */
    private GradientDrawable createRoundedBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtils.dpToPx(context,10)); // 10dp in pixels
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Image, description, title and listener are set for every layout; only the container
     * background and, in the last branch, the divider colour depend on the layout name.
     */
    public void bindSchema(SchemaItem schemaItem, int i) {
        Tools.applyLayoutSchemaBackground(imageView.getContext(),imageView, schemaItem);
        imageView.setContentDescription(schemaItem.getTitle());
        textView.setText(schemaItem.getTitle());
        linearLayout.setOnClickListener(schemaItem.getClickListener());
        // A name that matches none of the uklad strings below falls through to the last branch.
        if (layoutName.equals(context.getString(R.string.uklad_a))) {
            GradientDrawable defaultDrawable = createRoundedBackground(Color.TRANSPARENT);
            // setStroke(width, colour, dashWidth, dashGap) draws the outline in the alternative
            // role colour, with 4dp dashes separated by 4dp gaps.
            defaultDrawable.setStroke(DensityUtils.dpToPx(context,1), Tools.getRoleColor(context, Tools.ColorRole.alternativeColor),DensityUtils.dpToPx(context,4),DensityUtils.dpToPx(context,4)); // 1dp dashed border stroke

            // Pressed state: primary-colored dashed border over the item color
            GradientDrawable pressedDrawable = createRoundedBackground(schemaItem.getTextRes());
            // Same dash pattern, but in the primary role colour, drawn over a fill of the item's
            // getTextRes value, which is used here as a colour.
            pressedDrawable.setStroke(DensityUtils.dpToPx(context,1), Tools.getRoleColor(context, Tools.ColorRole.primaryColor),DensityUtils.dpToPx(context,4),DensityUtils.dpToPx(context,4));

            linearLayout.setBackground(new PressedEffectDrawable(pressedDrawable, defaultDrawable));

        } else if (layoutName.equals(context.getString(R.string.uklad_b))) {
            GradientDrawable defaultDrawable = createRoundedBackground(Color.TRANSPARENT);
            // Pressed state: background color from the item
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(schemaItem.getTextRes());
        } else if (layoutName.equals(context.getString(R.string.uklad_e))||layoutName.equals(context.getString(R.string.uklad_f))||layoutName.equals(context.getString(R.string.uklad_g))||layoutName.equals(context.getString(R.string.uklad_h))||layoutName.equals(context.getString(R.string.uklad_l))) {
            // Default state: transparent
            GradientDrawable defaultDrawable = createRoundedBackground(Color.TRANSPARENT);

            // Pressed state: background color from the item
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(schemaItem.getTextRes());
            linearLayout.setBackground(new PressedEffectDrawable(pressedDrawable, defaultDrawable));
        } else if (layoutName.equals(context.getString(R.string.uklad_i))||layoutName.equals(context.getString(R.string.uklad_j))||layoutName.equals(context.getString(R.string.uklad_k))) {
            // Both drawables are cast to GradientDrawable below, so both resources must be shape
            // drawables, or the casts throw ClassCastException.
            final Drawable arrowDrawableNonPressed = ContextCompat.getDrawable(context, R.drawable.ic_appintro_skip_white);
            final Drawable arrowDrawablePressed = ContextCompat.getDrawable(context, R.drawable.citypark_rectangle_usage_history);

            ((GradientDrawable) arrowDrawablePressed).setColor(schemaItem.getTextRes());
            ((GradientDrawable) arrowDrawableNonPressed).setColor(Color.TRANSPARENT);

            linearLayout.setBackground(new PressedEffectDrawable(arrowDrawablePressed, arrowDrawableNonPressed));

        } else {
            // --- Default button styling ---
            // Default state: transparent
            GradientDrawable defaultDrawable = createRoundedBackground(Color.TRANSPARENT);

            // Pressed state: background color from the item
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(schemaItem.getTextRes());

            divider.setBackgroundColor(Tools.getRoleColor(context, Tools.ColorRole.alternativeColor));
        }
        // Runs after every branch, keeping the image from taking focus or clicks; the container is
        // the view that holds the click listener.
        imageView.setFocusable(false);
        imageView.setClickable(false);

    }

    /**
     * Called by SchemaListAdapter when the row detaches, stopping the fade it started on
     * linearLayout.
     */
    public void clearAnimation() {
        linearLayout.clearAnimation();
    }
}
