/*
 * Shows one tag as a Material chip that switches between checked and unchecked on tap. Selection
 * lives in the presenter's selected-id collection, not in the chip. A click toggles the id there,
 * recolours the chip, then asks the presenter to fetch subpages. Every visual change is posted
 * through runOnUiThread on the context cast to MainActivity, so a chip built with any other
 * context throws ClassCastException on the first such call.
 */
package pl.belrador.app.controllers.tags.chips;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.chip.Chip;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.tags.TagPresenter;

public class TagChip extends Chip implements TagChipView{

    private Context context;
    private TagPresenter presenter;

    public TagChip(Context context, TagPresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void setChipChecked(int color){
        setChipColor(color);
        setChipColorStroke(color);
    }

    /**
     * All four state rows map to the same colour, so the background is identical in every state.
     * Passing 0 gives a fully transparent fill.
     */
    public void setChipColor(Integer color){
        ((MainActivity)context).runOnUiThread(() ->{
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_enabled}, // enabled
                    new int[] {-android.R.attr.state_enabled}, // disabled
                    new int[] {-android.R.attr.state_checked}, // unchecked
                    new int[] { android.R.attr.state_pressed}  // pressed
            };
            int[] colors = new int[] {
                    color,
                    color,
                    color,
                    color,

            };
            ColorStateList myList = new ColorStateList(states, colors);
            setChipBackgroundColor(myList);
        });
    }

    /**
     * Same single-colour state list as setChipColor, applied to the outline with a fixed stroke
     * width of 3.
     */
    public void setChipColorStroke(Integer color){
        ((MainActivity)context).runOnUiThread(() ->{
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_enabled}, // enabled
                    new int[] {-android.R.attr.state_enabled}, // disabled
                    new int[] {-android.R.attr.state_checked}, // unchecked
                    new int[] { android.R.attr.state_pressed}  // pressed
            };
            int[] colors = new int[] {
                    color,
                    color,
                    color,
                    color,

            };
            ColorStateList myList = new ColorStateList(states, colors);
            setChipStrokeColor(myList);
            setChipStrokeWidth(3f);
        });

    }

    @Override
    public void setChipUnchecked(int initColor){
        // Colour int 0 is transparent ARGB, so an unchecked chip loses its fill but keeps an
        // outline in the tag's own colour.
        setChipColor(0);
        setChipColorStroke(initColor);
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity)context).runOnUiThread(() ->{
            setText(title);
        });

    }


    @Override
    public void initChipStyle() {
        ((MainActivity)context).runOnUiThread(() ->{
            // getDimension returns pixels as a float; it is truncated for the height and passed
            // with COMPLEX_UNIT_PX for the text so it is not scaled a second time.
            setMaxHeight((int)getContext()
                    .getResources()
                    .getDimension(R.dimen
                            .notification_chip_height_big));
            setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext()
                    .getResources()
                    .getDimension(R.dimen
                            .notification_chip_text_big));
            setGravity(Gravity.CENTER);
            setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            setChipCornerRadius(15f);
        });

    }

    @Override
    public void bindClickListener(Integer id, int initColor) {
        // Toggle example: selected ids {} and a click on id 5 adds 5 and fills the chip; a second
        // click removes 5 and leaves only the outline. fetchSubpages runs after both branches.
        setOnClickListener(view -> {
            if(!presenter.getSelectedIds().contains(id)) {
                presenter.getSelectedIds().add(id);
                setChipChecked(initColor);
            } else {
                presenter.getSelectedIds().remove(id);
                setChipUnchecked(initColor);
            }
            presenter.fetchSubpages(id, this, initColor);
        });

    }
}
