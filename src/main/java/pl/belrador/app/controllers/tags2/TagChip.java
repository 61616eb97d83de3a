/*
 * A Material chip that shows a tag name or plain text. When built from a TagShort, it keeps the
 * tag id, which getTagId returns. The one-argument constructor, which the TagShort and String
 * two-argument constructors chain to, sets a fixed height, a 3px stroke, bold font and the white
 * outline style. The three-argument constructors skip it and instead build a flat gray, filled
 * chip with white text and no padding. applyWhiteStyle and applyOrangeStyle switch the outline
 * color at runtime and keep the background transparent.
 */
package pl.belrador.app.controllers.tags2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;

import pl.belrador.app.R;
import pl.belrador.app.controllers.category_coupons.list.model.TagShort;
import pl.belrador.app.utils.UiStyles;

public class TagChip extends Chip {
    /**
     * Stays null for chips built from plain text.
     */
    private Integer tagId;

    public TagChip(Context context, TagShort tagShort) {
        // The base styling runs before the text is set. A null tagShort throws here.
        this(context);
        this.tagId = tagShort.getId();

        setText(tagShort.getName());
    }

    public void applyWhiteStyle(Context context) {
        // ColorStateList uses the first matching row, and the enabled and not-enabled rows
        // together cover every state, so the last two rows are never reached. Every row has the
        // same color anyway.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed}
        };

        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.citypark_white),
                ContextCompat.getColor(context, R.color.citypark_white),
                ContextCompat.getColor(context, R.color.citypark_white),
                ContextCompat.getColor(context, R.color.citypark_white)
        };

        // The text color comes from UiStyles and uses the view's own context rather than the
        // argument.
        UiStyles.setPrimaryTextColor(getContext(), this);
        ColorStateList strokeColors = new ColorStateList(states, colors);
        // Color 0 is fully transparent, so only the stroke is visible.
        ColorStateList backgroundColors = new ColorStateList(states, new int[]{0, 0, 0, 0});
        setChipBackgroundColor(backgroundColors);
        setChipStrokeColor(strokeColors);
    }

    public void applyOrangeStyle(Context context) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed}
        };

        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.citypark_orange),
                ContextCompat.getColor(context, R.color.citypark_orange),
                ContextCompat.getColor(context, R.color.citypark_orange),
                ContextCompat.getColor(context, R.color.citypark_orange)
        };

        // Unlike the white style, the text color here matches the stroke.
        setTextColor(ContextCompat.getColor(context, R.color.citypark_orange));

        ColorStateList strokeColors = new ColorStateList(states, colors);
        ColorStateList backgroundColors = new ColorStateList(states, new int[]{0, 0, 0, 0});
        setChipBackgroundColor(backgroundColors);
        setChipStrokeColor(strokeColors);
    }

    /**
     * Returns null for chips created from a String.
     */
    public Integer getTagId() {
        return tagId;
    }

    /**
     * This constructor does not chain to this(context), so no height, stroke width or outline
     * style is applied.
     */
    public TagChip(Context context, TagShort tagShort, boolean animate) {
        super(context);
        setText(tagShort.getName());
        setChecked(true);
        this.tagId = tagShort.getId();

        // getDimension already returns pixels, so the PX unit avoids scaling the size a second
        // time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.notification_chip_text));
        setPadding(0, 0, 0, 0);
        setChipIconSize(0f);
        setGravity(Gravity.CENTER);
        setChipStartPadding(0f);
        setChipCornerRadius(1);

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed}
        };
        // Here the colors fill the background rather than a stroke.
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.citypark_gray),
                ContextCompat.getColor(context, R.color.citypark_gray),
                ContextCompat.getColor(context, R.color.citypark_gray),
                ContextCompat.getColor(context, R.color.citypark_gray)
        };
        ColorStateList backgroundColors = new ColorStateList(states, colors);
        setChipBackgroundColor(backgroundColors);
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.citypark_white));
        UiStyles.applyFont(UiStyles.FontWeight.bold, this);
    }

    /**
     * The text is set after the base styling from this(context).
     */
    public TagChip(Context context, String text) {
        this(context);

        setText(text);
    }

    public TagChip(Context context, String text, boolean animate) {
        super(context);
        setText(text);
        setChecked(true);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.notification_chip_text));
        setPadding(0, 0, 0, 0);
        setChipIconSize(0f);
        // Only this variant caps the width, at 200 pixels.
        setMaxWidth(200);
        setGravity(Gravity.CENTER);
        setChipStartPadding(0f);
        setChipCornerRadius(1);

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed}
        };
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.citypark_gray),
                ContextCompat.getColor(context, R.color.citypark_gray),
                ContextCompat.getColor(context, R.color.citypark_gray),
                ContextCompat.getColor(context, R.color.citypark_gray)
        };
        ColorStateList backgroundColors = new ColorStateList(states, colors);
        setChipBackgroundColor(backgroundColors);
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.citypark_white));
        UiStyles.applyFont(UiStyles.FontWeight.bold, this);
    }

    /**
     * The stroke width is set before applyWhiteStyle supplies the stroke color, and the font is
     * applied last.
     */
    public TagChip(Context context) {
        super(context);
        setChecked(true);
        // getDimension returns a float in pixels, and the cast drops the fraction.
        setHeight((int) getContext().getResources().getDimension(R.dimen.notification_chip_height));

        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.notification_chip_text));
        setGravity(Gravity.CENTER);
        setChipCornerRadius(1);
        setChipStrokeWidth(3);
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        applyWhiteStyle(context);
        UiStyles.applyFont(UiStyles.FontWeight.bold, this);
    }
}
