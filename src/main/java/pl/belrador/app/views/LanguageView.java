/*
 * Stack of round language buttons under a START button, all aligned to the bottom of this layout
 * and sharing one spot. rebuildButtons creates one transparent button per language key plus the
 * START button, and animateButtons slides the language buttons up into a column with a fade-in, or
 * back down with a fade-out, depending on expanded. Spacing and duration come from attributes read
 * in the two- and three-argument constructors; setLanguages replaces the list and rebuilds.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGButton;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.config.CaseInsensitiveKey;
import pl.belrador.app.utils.UiStyles;

public class LanguageView extends RelativeLayout {
    private int circleButtonSize;
    private int buttonSpacing;
    /**
     * Base animation length in milliseconds, overridable by the lng_time attribute.
     */
    private float animationDuration = 500;
    boolean expanded = false;
    /**
     * Keeps animateButtons from starting a new run while one is marked as running.
     */
    AtomicBoolean animating = new AtomicBoolean(false);
    private List<SVGButton> languageButtons = new ArrayList<>();

    public Button getMainButton(){
        return startButton;
    }

    private List<CaseInsensitiveKey> languages = new ArrayList<>();
    SVGButton startButton;
    LanguageChooseListener languageListener;

    public void setLanguages(List<CaseInsensitiveKey> languages) {
        this.languages = languages;
        rebuildButtons();
    }

    public void setOnLanguageChoose(LanguageChooseListener lng) {
        this.languageListener = lng;
    }

    /**
     * This method only sets animating; it neither clears it nor flips expanded, and each button's
     * animation carries a ToggleAnimatorListener built with this view and the button's index.
     */
    public void animateButtons() {
        if (!animating.get()) {
            animating.set(true);
            for (int i = languageButtons.size() - 1; i >= 0; i--) {
                SVGButton button = languageButtons.get(i);
                // Button i moves (height + spacing) × (count − i), up when collapsed and down when
                // expanded, and takes longer the farther it goes. Example with 3 buttons, height
                // 100, spacing 20, duration 500: index 2 moves 120 px in 583 ms, index 1 240 px in
                // 666 ms, index 0 360 px in 750 ms.
                button.animate().translationYBy((expanded ? (button.getHeight() + buttonSpacing) : -(button.getHeight() + buttonSpacing)) * (languageButtons.size() - i))
                        .setDuration((int) (animationDuration * (1 + (languageButtons.size() - i) / (float) (2 * languageButtons.size()))))
                        .alpha(expanded ? 0F : 1F)
                        .setListener(new ToggleAnimatorListener(this, i));
            }
        }
    }

    /**
     * Needs rebuildButtons to have run, since it styles startButton.
     */
    public void applyStyles() {
        for (SVGButton button : languageButtons) {
            button.setTextColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));
            UiStyles.applyFont(UiStyles.FontWeight.bold, button);
        }

        startButton.setTextColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor));
        UiStyles.setDualFileBackground(getContext(), startButton, AppConfig.getIconFile(Icon.i_home_lang), AppConfig.getIconFile(Icon.i_home_lang));
        UiStyles.applyFont(UiStyles.FontWeight.bold, startButton);
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttrs) {
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.lng, defStyleAttrs, 0);
        try {
            // Button size always comes from the dimen resource, not from an attribute.
            circleButtonSize = (int) getResources().getDimension(R.dimen.circle_custom_button_size);
            // Spacing falls back to the dimen resource and duration to 500.
            buttonSpacing = attributes.getDimensionPixelOffset(R.styleable.lng_lng_spacing, getResources().getDimensionPixelOffset(R.dimen.custom_button_spacing));
            animationDuration = attributes.getFloat(R.styleable.lng_lng_time, 500L);
            // Runs with an empty language list here, so only the START button exists until
            // setLanguages.
            rebuildButtons();
        } finally {
            attributes.recycle();
        }
    }

    /**
     * This constructor skips readAttributes, so size and spacing stay 0 and startButton stays null
     * until rebuildButtons runs.
     */
    public LanguageView(Context context) {
        super(context);
    }

    public LanguageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public void rebuildButtons() {
        // Views are removed and languageButtons is cleared, so each rebuild starts from an empty
        // list.
        this.removeAllViews();
        this.languageButtons.clear();
        for (CaseInsensitiveKey lng : languages) {
            SVGButton button = new SVGButton(getContext());
            // A key with a null value gets an empty label; the key itself is kept as the tag.
            button.setText(lng.getValue() != null ? lng.getValue().toUpperCase() : "");
            button.setTag(lng);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.circle_custom_button_text_size));
            // Buttons start fully transparent; animateButtons fades them to alpha 1 when
            // expanding.
            button.setAlpha(0F);
            UiStyles.setFileBackground(getContext(), button, AppConfig.getIconFile(Icon.i_calendar_day_active));
            button.setOnClickListener(new LanguageItemClickListener(this, lng));
            LayoutParams buttonParams = new LayoutParams(circleButtonSize, circleButtonSize);
            buttonParams.addRule(ALIGN_PARENT_BOTTOM);
            this.addView(button, buttonParams);
            this.languageButtons.add(button);
        }

        startButton = new SVGButton(getContext());
        startButton.setText("START");
        startButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.circle_custom_button_text_size));
        UiStyles.setFileBackground(getContext(), startButton, AppConfig.getIconFile(Icon.i_home_lang));
        LayoutParams startButtonParams = new LayoutParams(circleButtonSize, circleButtonSize);
        startButtonParams.addRule(ALIGN_PARENT_BOTTOM);
        // START is added after the language buttons, so it is drawn above them at the same bottom
        // position.
        this.addView(startButton, startButtonParams);

        startButton.setOnClickListener(new LanguageViewClickListener(this));
    }

    public LanguageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    public interface LanguageChooseListener {
        void onLanguageChosen(CaseInsensitiveKey language);
    }
}
