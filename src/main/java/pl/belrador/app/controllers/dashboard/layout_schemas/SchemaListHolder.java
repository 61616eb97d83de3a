/*
 * Row holder shared by the single-item list schemas. The constructor binds the views, stores the
 * layout key from the app config, and applies text colour states and a bold font once. bindItem
 * then sets the icon, title and click listener, and picks the row background by comparing that key
 * with the schema string resources. Rounded, dashed, filled and circular backgrounds are built
 * from GradientDrawables and wrapped in PressedEffectDrawable, while the fallback case only
 * colours the divider.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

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

import pl.belrador.app.R;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.DensityUtils;
import pl.belrador.app.utils.PressedEffectDrawable;
import pl.belrador.app.utils.UiStyles;

/**
 * ViewHolder dla schematu typ H, I, K, L, M, N, O, P, Q, R
 */

public class SchemaListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.schema_h_item_image) SVGImageView imageView;
    @BindView(R.id.schema_h_item_text) AppCompatTextView textView;
    @BindView(R.id.schema_h_item_linear_layout) LinearLayout linearLayout;
    @BindView(R.id.schema_i_item_divider) View divider;

    /**
     * Layout key taken once from the config in the constructor. Every bind compares against this
     * value.
     */
    private String layoutKey;
    private Context context;

    public SchemaListHolder(View itemView, Context context, AppConfig settings) {
        super(itemView);

        this.context = context;
        layoutKey = settings.getLayout();

        ButterKnife.bind(this, itemView);

        // This styling does not depend on the item, so it runs once per holder rather than on
        // every bind.
        UiStyles.setTextColorStates(context, UiStyles.getColor(context, UiStyles.ColorRole.primaryColor), settings.getColorAlternativeValue(), textView);
        UiStyles.applyFont(UiStyles.FontWeight.bold, textView);
    }

    /**
     * Rectangle with a 10 dp corner radius, converted to pixels for this context and filled with
     * the given colour.
     */
    private GradientDrawable createBackground(int color){
        GradientDrawable gradientDrawable  = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(context, 10));
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public void bindItem(SchemaItem schemaItem, int position) {
        UiStyles.applySchemaBackground(imageView.getContext(), imageView, schemaItem);
        imageView.setContentDescription(schemaItem.getTitle());
        textView.setText(schemaItem.getTitle());
        linearLayout.setOnClickListener(schemaItem.getClickListener());

        // Selektory - schemat typ H, I, K, L, M, N, O, P, Q, r
        if (layoutKey.equals(context.getString(R.string.uklad_h))){
            GradientDrawable gradientDrawablePressed = createBackground(Color.TRANSPARENT);
            // Dashed border 1 dp wide, with 4 dp dashes and 4 dp gaps: alternative colour on the
            // transparent drawable, primary colour on the item-coloured one.
            gradientDrawablePressed.setStroke(DensityUtils.dpToPx(context, 1), UiStyles.getColor(context, UiStyles.ColorRole.alternativeColor), DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 4));
            GradientDrawable gradientDrawable = createBackground(schemaItem.getColorBackground());
            gradientDrawable.setStroke(DensityUtils.dpToPx(context,1), UiStyles.getColor(context, UiStyles.ColorRole.primaryColor), DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 4));
            linearLayout.setBackground(new PressedEffectDrawable(gradientDrawable,gradientDrawablePressed));
        }else if (layoutKey.equals(context.getString(R.string.uklad_i))){
            GradientDrawable gradientDrawablePressed = createBackground(Color.TRANSPARENT);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(schemaItem.getColorBackground());
        } else if (layoutKey.equals(context.getString(R.string.uklad_l)) || layoutKey.equals(context.getString(R.string.uklad_m)) ||
                layoutKey.equals(context.getString(R.string.uklad_n)) || layoutKey.equals(context.getString(R.string.uklad_o)) ||
                layoutKey.equals(context.getString(R.string.uklad_s))) {
            // Here only the transparent drawable is rounded; the item-coloured one has square
            // corners.
            GradientDrawable gradientDrawablePressed = createBackground(Color.TRANSPARENT);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(schemaItem.getColorBackground());
            linearLayout.setBackground(new PressedEffectDrawable(gradientDrawable,gradientDrawablePressed));
        } else if (layoutKey.equals(context.getString(R.string.uklad_p)) || layoutKey.equals(context.getString(R.string.uklad_q)) || layoutKey.equals(context.getString(R.string.uklad_r))) {
            // mutate gives these drawables their own state, so setting one row's colour does not
            // change other drawables loaded from the same resource. Both resources must be
            // GradientDrawables, or the casts below throw ClassCastException.
            Drawable borderDrawable = ContextCompat.getDrawable(context, R.drawable.dotted_circle_border_filled).mutate();
            Drawable backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.circle_item).mutate();
            ((GradientDrawable)backgroundDrawable).setColor(schemaItem.getColorBackground());
            ((GradientDrawable)borderDrawable).setColor(Color.TRANSPARENT);

            linearLayout.setBackground(new PressedEffectDrawable(backgroundDrawable, borderDrawable));
        } else{
            // Only the divider is coloured here.
            divider.setBackgroundColor(UiStyles.getColor(context, UiStyles.ColorRole.alternativeColor));
        }
        // With focus and click cleared on the image, taps on it reach the layout and its listener.
        imageView.setFocusable(false);
        imageView.setClickable(false);
    }

    public void clearAnimation() {
        // Stops the fade that SchemaListAdapter.onBindViewHolder starts on this same layout.
        linearLayout.clearAnimation();
    }
}
