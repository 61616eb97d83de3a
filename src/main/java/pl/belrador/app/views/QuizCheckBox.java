/*
 * Inflates the quiz_check_box layout into a row that holds a checkbox, a background container and
 * a divider, all bound by Butter Knife. At first the checkbox colours follow its checked state.
 * setAnswerState switches the row to a fixed result look: a green, red or clear background, the
 * given checked value, and a checkbox that no longer reacts to touch.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belrador.app.R;
import pl.belrador.app.utils.UiStyles;

public class QuizCheckBox extends LinearLayout {

    public enum AnswerState {
        CORRECT, INCORRECT, NEUTRAL
    }

    @BindView(R.id.checkbox)
    protected AppCompatCheckBox checkBox;

    @BindView(R.id.container)
    protected FrameLayout container;

    @BindView(R.id.divider)
    protected View divider;

    public QuizCheckBox(Context context) {
        super(context);
        // Inflating with this row as the parent attaches the layout's views under it, so the bind
        // below finds them by id.
        View root = LayoutInflater.from(context).inflate(R.layout.quiz_check_box, this);
        ButterKnife.bind(this, root);

        int color = UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor);
        int colorAlternative = UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor);
        int colorTransparent = ContextCompat.getColor(getContext(), android.R.color.transparent);

        // The leading minus means "not checked". Unchecked text and box tint use the primary
        // colour, checked ones the alternative colour.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        int[] colors = new int[]{
                color,
                colorAlternative
        };

        // The background starts clear; QuizAnswersView's listeners later turn it to the primary
        // colour while the box is checked.
        container.setBackgroundColor(colorTransparent);
        checkBox.setTextColor(new ColorStateList(states, colors));
        checkBox.setSupportButtonTintList(new ColorStateList(states, colors));

        divider.setBackgroundColor(UiStyles.getColor(context, UiStyles.ColorRole.alternativeColor));
    }

    /**
     * Both colour entries are the primary colour, so the text and tint no longer change with the
     * checked state. Only the background shows the result.
     */
    public void setAnswerState(AnswerState state, boolean checked) {
        int colorCorrect = ContextCompat.getColor(getContext(), android.R.color.holo_green_dark);
        int colorIncorrect = ContextCompat.getColor(getContext(), android.R.color.holo_red_dark);
        int colorNeutral = ContextCompat.getColor(getContext(), android.R.color.transparent);

        int color = UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor);

        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        int[] colors = new int[]{
                color,
                color
        };

        checkBox.setSupportButtonTintList(new ColorStateList(states, colors));
        checkBox.setTextColor(color);

        switch (state) {
            case CORRECT:
                container.setBackgroundColor(colorCorrect);
                // Each branch sets the checked value, so it always matches the given result.
                checkBox.setChecked(checked);
                break;
            case INCORRECT:
                container.setBackgroundColor(colorIncorrect);
                checkBox.setChecked(checked);
                break;
            case NEUTRAL:
                container.setBackgroundColor(colorNeutral);
                checkBox.setChecked(checked);
                break;
            default:
                break;
        }
        // Results are read-only
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
    }

    public void resetTextSize() {
        // A scale of 1.0 brings the checkbox text back to its base size.
        UiStyles.setScaledTextSize(getContext(), 1.0F, new TextView[]{checkBox});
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
