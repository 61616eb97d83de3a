/*
 * Runs a numeric keypad screen: digit buttons append their own label to a display, the delete
 * button drops the last digit, and the confirm button parses the display as an int and opens an
 * item screen for that id. The number of entered digits is kept in digitCount and must stay in
 * step with the display text, because deletion and the empty check rely on the count rather than
 * on the text. onAttach reads the digit size, wires every button to onClick and styles them, so
 * the bound views must be set before it runs.
 */
package pl.belrador.app.controllers;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import app.controller.ScreenConfig;
import app.ui.annotation.ActivityConfig;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.qblib.views.SVGButton;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;

/**
 * Numeric keypad screen for opening an item by its number.
 */
@ActivityConfig(screenName = "Numbers", value = R.layout.fragment_numbers)
public class ControllerNumbers extends BaseController implements View.OnClickListener {

    /**
     * Number of digits now in the display, from 0 to 14; 0 means the display holds emptyText and
     * confirm does nothing.
     */
    private int digitCount = 0;
    /**
     * Text shown once the last digit is deleted; onAttach sets it to an empty string.
     */
    private CharSequence emptyText;

    @BindView(R.id.n0) protected SVGButton n0;
    @BindView(R.id.n1) protected SVGButton n1;
    @BindView(R.id.n2) protected SVGButton n2;
    @BindView(R.id.n3) protected SVGButton n3;
    @BindView(R.id.n4) protected SVGButton n4;
    @BindView(R.id.n5) protected SVGButton n5;
    @BindView(R.id.n6) protected SVGButton n6;
    @BindView(R.id.n7) protected SVGButton n7;
    @BindView(R.id.n8) protected SVGButton n8;
    @BindView(R.id.n9) protected SVGButton n9;
    /**
     * onAttach styles ny as the confirm key and nx as the delete key, and onClick handles them the
     * same way.
     */
    @BindView(R.id.ny) protected SVGButton ny;
    @BindView(R.id.nx) protected SVGButton nx;
    @BindView(R.id.number_input) protected TextView numberDisplay;
    @BindView(R.id.number_info) protected TextView numberInfo;

    /**
     * Pixel size from a dimension resource, read in onAttach and applied as an absolute size span
     * over the whole display on every digit press.
     */
    private int displayTextSize;


    public ControllerNumbers() {
        super();
    }

    /**
     * Each button is made clickable and focusable, gets this controller as its click listener, and
     * gets a background icon chosen by type, matched case-insensitively. A type other than number,
     * del or confirm still wires the listener but sets no background. type must not be null.
     */
    public void setUpButtons(String type, SVGButton... buttons) {
        for (Button button : buttons) {
            button.setClickable(true);
            button.setFocusable(true);
            button.setOnClickListener(this);
            switch (type.toLowerCase()) {
                case ("number"):
                    UiStyles.setFileBackground(this.getApplicationContext(), button, AppConfig.getIconFile(Icon.i_number));
                    break;
                case ("del"):
                    UiStyles.setFileBackground(this.getApplicationContext(), button, AppConfig.getIconFile(Icon.i_number_delete));
                    break;
                case ("confirm"):
                    UiStyles.setFileBackground(this.getApplicationContext(), button, AppConfig.getIconFile(Icon.i_number_approve));
                    break;
            }
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Read before any digit can be pressed, since onClick uses it for every span it builds.
        displayTextSize = getResources().getDimensionPixelOffset(R.dimen.number_display_num_size);
        setUpButtons("number", n0, n1, n2, n3, n4, n5, n6, n7, n8, n9);
        setUpButtons("del", nx);
        setUpButtons("confirm", ny);
        emptyText = "";
        numberDisplay.setTextColor(UiStyles.getColor(view.getContext(), UiStyles.ColorRole.primaryColor));
        UiStyles.applyFont(UiStyles.FontWeight.regular, n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, numberDisplay);
        UiStyles.setPrimaryTextColor(view.getContext(), n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, numberDisplay, numberInfo);
        UiStyles.applyFont(UiStyles.FontWeight.bold, numberInfo);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ny: {
                // With no digits entered, confirm is ignored.
                if (digitCount != 0) {
                    // The display text is parsed and passed as the item id, e.g. digits 4 and 2
                    // give "42" and open the item with id 42; the cast requires the hosting
                    // activity to be a MainActivity.
                    try {
                        ((MainActivity) getActivity()).openScreen(new ScreenConfig(new ItemController().setItemId(Integer.parseInt(numberDisplay.getText().toString())), "ItemController", true, false));
                    } catch (NumberFormatException e) {
                        // Value does not fit in an int, so there is no item to open.
                    }
                }
            }
            // Returning here keeps confirm from falling through into the delete case below.
            return;
            case R.id.nx: {
                if (digitCount > 0) {
                    // The count drops first, so the check below asks whether any digits remain
                    // after this deletion.
                    --digitCount;
                    if (digitCount == 0) {
                        // When the count reaches zero the display is reset to emptyText instead of
                        // having its last character cut.
                        numberDisplay.setText(emptyText);
                    } else {

                        CharSequence cs = numberDisplay.getText();
                        // Drops the final character, e.g. "123" becomes "12"; this works because
                        // every key adds exactly one character.
                        numberDisplay.setText(cs.subSequence(0, cs.length() - 1));
                    }
                }
            }
            // Without this return a delete press would also run the digit branch.
            return;

            case R.id.n0:
            case R.id.n1:
            case R.id.n2:
            case R.id.n3:
            case R.id.n4:
            case R.id.n5:
            case R.id.n6:
            case R.id.n7:
            case R.id.n8:
            // All ten digit keys share one branch; the digit added is the pressed button's own
            // text, not a value derived from its id.
            case R.id.n9: {
                // Input is capped at 14 digits. Integer.parseInt on confirm only accepts values up
                // to 2147483647 (10 digits), so a larger entry opens nothing on confirm.
                if (digitCount < 14) {
                    ++digitCount;
                    // The first digit replaces whatever the display held instead of appending to
                    // it.
                    if (digitCount == 1) {
                        CharSequence text = ((TextView) v).getText();
                        SpannableString bufferedText = new SpannableString(text);
                        bufferedText.setSpan(new AbsoluteSizeSpan(displayTextSize), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        numberDisplay.setText(bufferedText);
                    } else {
                        // Later digits are appended and the size span is rebuilt over the full
                        // string, e.g. "12" plus "3" gives "123" with one span from 0 to 3, so
                        // every digit shares displayTextSize.
                        CharSequence s = TextUtils.concat(numberDisplay.getText(), ((TextView) v).getText());
                        SpannableString bufferedText = new SpannableString(s);
                        bufferedText.setSpan(new AbsoluteSizeSpan(displayTextSize), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        numberDisplay.setText(bufferedText);
                    }
                }
            }
            break;
        }
    }
}
