/*
 * A Material chip that shows one tag and toggles that tag's subscription when tapped. On a click,
 * setupToggle first updates the presenter's subpages collection, then repaints the chip as checked
 * or unchecked, and then passes the change to the presenter. Every visual change is posted through
 * runOnUiThread on the stored context, so that context must be a MainActivity or the cast fails.
 */
package pl.galvafen.app.controllers.tags.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.chip.Chip;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.tags.TagPresenter;
import pl.belrador.app.R;

public class ChipItemView extends Chip implements ChipView {

    private TagPresenter presenter;

    private Context context;

    public ChipItemView(Context context, TagPresenter presenter){
        super(context);
        this.context = context;
        this.presenter = presenter;

    }

    /**
     * The checked look uses the tag color for both the fill and the outline.
     */
    @Override
    public void setChipChecked(int tagColor) {
        setChipColor(tagColor);
        setChipColorStroke(tagColor);
    }

    public void setChipColor(Integer tagColor){
        ((MainActivity)context).runOnUiThread(() -> {
            // All four state specs map to the same color, so the fill stays tagColor whether the
            // chip is enabled, disabled, unchecked or pressed.
            int[][] states = new int[][] {
                        new int[] { android.R.attr.state_enabled}, // enabled
                        new int[] {-android.R.attr.state_enabled}, // disabled
                        new int[] {-android.R.attr.state_checked}, // unchecked
                        new int[] { android.R.attr.state_pressed}
                };

                int[] colors = new int[] {
                        tagColor,
                        tagColor,
                        tagColor,
                        tagColor
                };

            setChipBackgroundColor(new ColorStateList(states,colors));



        });
    }

    public void setChipColorStroke(Integer tagColor){
        ((MainActivity)context).runOnUiThread(() -> {
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_enabled}, // enabled
                    new int[] {-android.R.attr.state_enabled}, // disabled
                    new int[] {-android.R.attr.state_checked}, // unchecked
                    new int[] { android.R.attr.state_pressed}
            };

            int[] colors = new int[] {
                    tagColor,
                    tagColor,
                    tagColor,
                    tagColor
            };

            setChipStrokeColor(new ColorStateList(states,colors));
            // The stroke width is given in pixels, so it does not scale with screen density.
            setChipStrokeWidth(3);
        });
    }



    @Override
    public void setChipUnchecked(int tagColor) {
        // 0 as an ARGB color int is fully transparent, so an unchecked chip keeps only its colored
        // outline.
        setChipColor(0);
        setChipColorStroke(tagColor);
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity)context).runOnUiThread(() -> setText(title));

    }

    @Override
    public void applyStyle() {
        ((MainActivity)context).runOnUiThread(() -> {
            // Both sizes come from dimension resources in pixels; COMPLEX_UNIT_PX stops the text
            // size from being scaled a second time.
            setMaxHeight((int) getContext().getResources().getDimension(R.dimen.notification_chip_padding));
            setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimension(butterknife.R.dimen.notification_large_icon_height)
            );
            setGravity(Gravity.CENTER);
            setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            setChipCornerRadius(15);
        });

    }

    @Override
    public void setupToggle(Integer id, int tagColor) {
        setOnClickListener(v -> {
            // id is a boxed Integer, so remove(id) below removes by value; on a List, an int would
            // be taken as an index instead.
            if (!presenter.getSubpages().contains(id)) {
                presenter.getSubpages().add(id);
                setChipChecked(tagColor);
            } else {
                presenter.getSubpages().remove(id);
                setChipUnchecked(tagColor);
            }
            // This runs after the local collection and the chip's look have already changed, so
            // the presenter sees the new state.
            presenter.toggleSubscription(id, this, tagColor);
        });
    }

}
