/*
 * A quiz answer row made of a checkbox inside a colored container with a divider, inflated into
 * this layout in the constructor. Before grading, the checked text and tick use the alternative
 * color and the unchecked ones use the primary color. setAnswerState then marks the result with a
 * green, red or clear background, sets both states to primary, and locks the box against taps.
 */
package pl.galvafen.app.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class QuizCheckBox extends LinearLayout {

    @BindView(R.id.contentPanel)
    protected AppCompatCheckBox checkBox;

    @BindView(R.id.customPanel)
    protected FrameLayout container;

    @BindView(R.id.exhibition_item_photo)
    protected View divider;

    public enum AnswerState {
        CORRECT, INCORRECT, NEUTRAL
    }

    public QuizCheckBox(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.route_info_window, this);
        ButterKnife.bind(this, view);
        int primary = Tools.addCalendarEventDetails(getContext(), Tools.ColorRole.primaryColor);
        int alt = Tools.addCalendarEventDetails(getContext(), Tools.ColorRole.alternativeColor);
        int trans = ContextCompat.getColor(getContext(), android.R.color.transparent);
        // A negative attribute matches when that state is absent, so the first row means not
        // checked; rows pair with colors by index, so a checked box matches the second row and
        // gets alt.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked },
                new int[] { android.R.attr.state_checked },
        };
        int[] colors = new int[] {
                primary,
                alt,
        };
        // The container starts transparent, the same as the NEUTRAL result state.
        container.setBackgroundColor(trans);
        ColorStateList colorStateList = new ColorStateList(states, colors);
        checkBox.setTextColor(colorStateList);
        ColorStateList colorStateList2 = new ColorStateList(states, colors);
        checkBox.setSupportButtonTintList(colorStateList2);

        divider.setBackgroundColor(Tools.addCalendarEventDetails(context, Tools.ColorRole.alternativeColor));
    }

    public void setAnswerState(AnswerState state, boolean isChecked) {
        int green = ContextCompat.getColor(getContext(), android.R.color.holo_green_dark);
        int red = ContextCompat.getColor(getContext(), android.R.color.holo_red_dark);
        int trans = ContextCompat.getColor(getContext(), android.R.color.transparent);
        int primary = Tools.addCalendarEventDetails(getContext(), Tools.ColorRole.primaryColor);

        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked },
                new int[] { android.R.attr.state_checked },
        };
        // Both states get primary, so after grading the tick color no longer shows whether the box
        // is checked, and the background carries the result.
        int[] colors = new int[] {
                primary,
                primary,
        };
        checkBox.setSupportButtonTintList(new ColorStateList(states, colors));
        checkBox.setTextColor(primary);

        // Every case applies isChecked and only the background differs; default shares the NEUTRAL
        // branch.
        switch (state) {
            case CORRECT:
                container.setBackgroundColor(green);
                checkBox.setChecked(isChecked);
                break;
            case INCORRECT:
                container.setBackgroundColor(red);
                checkBox.setChecked(isChecked);
                break;
            case NEUTRAL:
            default:
                container.setBackgroundColor(trans);
                checkBox.setChecked(isChecked);
                break;
        }

        // Locks the box after grading; nothing in this class makes it clickable again.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
    }

    public void applyTextScale() {
        // Scales the checkbox text through Tools.scaleTextSize with a factor of 1f.
        Tools.scaleTextSize(getContext(), 1f, checkBox);
    }

    public AppCompatCheckBox getCheckBox() {
        return checkBox;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public void setText(String text) {
        checkBox.setText(text);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
