/*
 * Contract through which the tag presenter sets a chip's checked look, title, style and click
 * handling.
 */
package pl.belrador.app.controllers.tags.chips;

public interface TagChipView {

    void setChipChecked(int color);

    void setChipUnchecked(int color);

    void setTitle(String title);

    void initChipStyle();

    void bindClickListener(Integer id, int color);
}
