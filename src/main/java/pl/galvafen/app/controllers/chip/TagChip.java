/*
 * Material chip that shows a coupon tag or plain text in two looks. The single-argument
 * constructor, also reached from the CouponTag and String constructors, gives a bordered chip with
 * a transparent background and an accent stroke. The two constructors taking a boolean give a
 * compact grey-backed chip with accent text and no padding or icon. Chips built from a CouponTag
 * keep its id for getTagId, and the colour helpers can be applied again later to switch stroke and
 * text colours.
 */
package pl.galvafen.app.controllers.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;

import pl.galvafen.app.controllers.category_coupons.list.model.CouponTag;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class TagChip extends Chip {
    /**
     * Null for chips made from plain text; only the two constructors taking a CouponTag set it.
     */
    private Integer tagId;

    public TagChip(Context context, CouponTag tag) {
        // Delegates to get the bordered style, then records the tag id and shows the tag name.
        this(context);
        tagId = tag.getTagId();
        setText(tag.getName());
    }

    public void applyEnabledColors(Context context) {
        // ColorStateList uses the first spec a state matches, so an enabled chip always takes the
        // first entry. All four colours are equal here, so the order has no visible effect.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.colorAccent2),
                ContextCompat.getColor(context, R.color.colorAccent2),
                ContextCompat.getColor(context, R.color.colorAccent2),
                ContextCompat.getColor(context, R.color.colorAccent2)
        };

        // The text colour is handed to Tools, separately from the stroke and background lists
        // below.
        Tools.applyPrimaryTextColor(this.getContext(), new TextView[]{this});

        ColorStateList border = new ColorStateList(states, colors);
        // The background is transparent in all four states, so only the stroke shows the accent
        // colour.
        ColorStateList back = new ColorStateList(states, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT});

        setChipBackgroundColor(back);
        setChipStrokeColor(border);
    }


    public TagChip(Context context) {
        super(context);
        setChecked(true);
        // Height and text size are read from dimension resources in pixels, which is why the text
        // size uses COMPLEX_UNIT_PX.
        this.setHeight((int) this.getContext().getResources().getDimension(R.dimen.notification_chip_height_medium));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                this.getContext().getResources().getDimension(butterknife.R.dimen.notification_content_margin_start));
        this.setGravity(Gravity.CENTER);
        // Corner radius 1 and stroke width 3 are raw pixel values passed straight to the chip, not
        // density-scaled.
        this.setChipCornerRadius(1);
        this.setChipStrokeWidth(3);
        this.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Colours are applied after the sizes, so the chip starts checked with an accent border;
        // applyTextColors can replace them later.
        applyEnabledColors(context);
        Tools.applyFont(Tools.FontWeight.bold, this);
    }

    public TagChip(Context context, String text, boolean asTag) {
        // This compact style does not go through the bordered constructor, so no stroke colours or
        // fixed height are set here.
        super(context);
        this.setText(text);
        this.setChecked(true);
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                this.getContext().getResources().getDimension(butterknife.R.dimen.notification_content_margin_start));
        this.setPadding(0, 0, 0, 0);
        this.setChipIconSize(0);
        // Caps the width at 200 pixels; the compact CouponTag constructor sets no such limit.
        this.setMaxWidth(200);
        this.setGravity(Gravity.CENTER);
        this.setChipStartPadding(0);
        this.setChipCornerRadius(1);

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.citypark_light_gray_trans),
                ContextCompat.getColor(context, R.color.citypark_light_gray_trans),
                ContextCompat.getColor(context, R.color.citypark_light_gray_trans),
                ContextCompat.getColor(context, R.color.citypark_light_gray_trans)
        };

        // The same grey is used in every state, so the background does not change when the chip is
        // pressed or unchecked.
        ColorStateList back = new ColorStateList(states, colors);

        this.setChipBackgroundColor(back);
        this.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        this.setTextColor(ContextCompat.getColor(context, R.color.colorAccent2));
        Tools.applyFont(Tools.FontWeight.bold, this);
    }

    public TagChip(Context context, String text) {
        // Bordered style with plain text and no tag id.
        this(context);
        setText(text);
    }

    public TagChip(Context context, CouponTag tag, boolean asTag) {
        // Same compact styling as the text-and-boolean constructor, but it keeps the tag id and
        // has no width cap.
        super(context);
        this.setText(tag.getName());
        this.setChecked(true);
        tagId = tag.getTagId();
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                this.getContext().getResources().getDimension(butterknife.R.dimen.notification_content_margin_start));
        this.setPadding(0, 0, 0, 0);
        this.setChipIconSize(0);
        this.setGravity(Gravity.CENTER);
        this.setChipStartPadding(0);
        this.setChipCornerRadius(1);

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.citypark_light_gray_trans),
                ContextCompat.getColor(context, R.color.citypark_light_gray_trans),
                ContextCompat.getColor(context, R.color.citypark_light_gray_trans),
                ContextCompat.getColor(context, R.color.citypark_light_gray_trans)
        };

        ColorStateList back = new ColorStateList(states, colors);

        this.setChipBackgroundColor(back);
        this.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        this.setTextColor(ContextCompat.getColor(context, R.color.colorAccent2));
        Tools.applyFont(Tools.FontWeight.bold, this);
    }

    public void applyTextColors(Context context) {
        // Switches the chip to white text and a white stroke on a transparent background,
        // overriding what applyEnabledColors or a compact constructor set.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.citypark_white),
                ContextCompat.getColor(context, R.color.citypark_white),
                ContextCompat.getColor(context, R.color.citypark_white),
                ContextCompat.getColor(context, R.color.citypark_white)
        };

        // The text colour is set directly here, while the white list below is used only for the
        // stroke.
        this.setTextColor(ContextCompat.getColor(context, R.color.citypark_white));
        ColorStateList border = new ColorStateList(states, colors);
        ColorStateList back = new ColorStateList(states, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT});

        setChipBackgroundColor(back);
        setChipStrokeColor(border);
    }

    public Integer getTagId() {
        return tagId;
    }
}
