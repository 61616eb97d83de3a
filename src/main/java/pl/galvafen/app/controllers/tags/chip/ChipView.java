/*
 * Operations a tag chip offers its presenter: checked look, title, styling and toggling.
 */
package pl.galvafen.app.controllers.tags.chip;

public interface ChipView {

    void setChipChecked(int tagColor);

    void setChipUnchecked(int tagColor);

    void setTitle(String title);

    void applyStyle();

    void setupToggle(Integer id, int tagColor);

}
