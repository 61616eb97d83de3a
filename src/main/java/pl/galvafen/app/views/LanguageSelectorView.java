/*
 * Expandable language picker: a main button sits at the bottom of the layout, and one invisible
 * button per language is stacked behind it until a toggle slides them upward and fades them in.
 * The package-private listeners read and change the shared state held in mainButton, expanded,
 * animating and listener. setLanguages rebuilds every button, so it must run before applyStyles or
 * any click, because both use mainButton.
 */
package pl.galvafen.app.views;

import android.util.TypedValue;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.calendar.SoftLayerButton;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.start_section.config.CaseInsensitiveString;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class LanguageSelectorView extends RelativeLayout {

    private int buttonSize;
    private float animationDuration;
    private int buttonSpacing;
    private List<CaseInsensitiveString> languages;
    private List<SoftLayerButton> languageButtons = new ArrayList<>();

    SoftLayerButton mainButton;
    /**
     * Flipped only when the index 0 animation ends, so during a toggle it still holds the state
     * from before the toggle.
     */
    boolean expanded;
    /**
     * Set when a toggle starts and cleared by ExpandAnimationListener; while it is true,
     * toggleExpanded does nothing.
     */
    AtomicBoolean animating = new AtomicBoolean(false);

    public Button getMainButton() {
        return mainButton;
    }

    public void setLanguages(List<CaseInsensitiveString> languages) {
        this.languages = languages;
        rebuildButtons();
    }

    public void setOnLanguageChoose(LanguageChoiceListener listener) {
        this.listener = listener;
    }

    LanguageChoiceListener listener;

    /**
     * Button n moves (height + spacing) × (size − n) over duration × (1 + (size − n) / (2 ×
     * size)). With 3 buttons, index 2 moves one step in about 1.17× the duration and index 0 moves
     * three steps in 1.5×, so index 0 ends last. Moves are relative, so a collapse reverses the
     * previous expand. An empty list starts no animation, so animating stays true.
     */
    public void toggleExpanded() {
        if (!animating.get()) {
            animating.set(true);
            for (int n = languageButtons.size() - 1; n >= 0; n--) {
                SoftLayerButton button = languageButtons.get(n);
                button.animate()
                        .translationYBy((expanded ? 1 : -1) * (button.getHeight() + buttonSpacing) * (languageButtons.size() - n))
                        .setDuration((int) (animationDuration * (1 + (float) (languageButtons.size() - n) / (languageButtons.size() * 2))))
                        .alpha(expanded ? 0 : 1)
                        .setListener(new ExpandAnimationListener(this, n));


            }
        }
    }

    /**
     * Styles only the buttons that exist now: rebuilding afterwards creates unstyled buttons, and
     * before any rebuild mainButton is null.
     */
    public void applyStyles() {
        for (SoftLayerButton button : languageButtons) {
            button.setTextColor(Tools.getRoleColor(getContext(), Tools.ColorRole.alternativeColor));
            Tools.applyFont(Tools.FontWeight.bold, button);
        }

        mainButton.setTextColor(Tools.getRoleColor(getContext(), Tools.ColorRole.primaryColor));
        Tools.setImageOrBackground(getContext(), mainButton, AppConfig.getIconFile(IconType.i_home_lang), AppConfig.getIconFile(IconType.i_home_lang));
        Tools.applyFont(Tools.FontWeight.bold, mainButton);
    }

    public void rebuildButtons() {
        // languageButtons is cleared here along with the views, so calling this again replaces the
        // list that toggleExpanded animates.
        removeAllViews();
        languageButtons.clear();
        {
            for (CaseInsensitiveString option : languages) {
                SoftLayerButton button = new SoftLayerButton(getContext());
                button.setText(option.getValue() != null ? option.getValue().toUpperCase() : "");
                button.setTag(option);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.com_facebook_auth_dialog_corner_radius_oversized));
                // Starts fully transparent; an expand fades it to alpha 1.
                button.setAlpha(0);
                Tools.setFileBackground(getContext(), button, AppConfig.getIconFile(IconType.i_calendar_day_active));
                button.setOnClickListener(new LanguageClickListener(this, option));
                // Every button is bottom-aligned at the same size, so all of them start in the
                // same spot behind the main button.
                LayoutParams params = new LayoutParams(buttonSize, buttonSize);
                params.addRule(ALIGN_PARENT_BOTTOM);
                addView(button, params);
                languageButtons.add(button);
            }
            // Added after the language buttons so that it is drawn on top of them while the list
            // is collapsed.
            mainButton = new SoftLayerButton(getContext());
            mainButton.setText("START");
            mainButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.com_facebook_auth_dialog_corner_radius_oversized));
            Tools.setFileBackground(getContext(), mainButton, AppConfig.getIconFile(IconType.i_home_lang));
            LayoutParams params = new LayoutParams(buttonSize, buttonSize);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(mainButton, params);
            mainButton.setOnClickListener(new MainButtonClickListener(this));
        }
    }

    protected LanguageSelectorView() {
        super(null);
    }

    public interface LanguageChoiceListener {
        void onLanguageChosen(CaseInsensitiveString language);
    }
}
