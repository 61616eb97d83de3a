/*
 * Serializable data for one help slide, passed to HelpItemFragment through its arguments Bundle.
 */
package pl.belrador.app.controllers.help;

import java.io.Serializable;

public class HelpItem implements Serializable {
    private String iconUrl;
    private String title;
    private String body;
    private int sortOrder;
    private int size;
    private int backgroundColor;
    /**
     * Boxed so that null can mean "no text color". Neither constructor sets it, and
     * HelpItemFragment overrides its text colors only when it is non-null.
     */
    private Integer textColor;

    public HelpItem(String iconUrl, String title, String body, int sortOrder, int size, int backgroundColor) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.body = body;
        this.sortOrder = sortOrder;
        this.size = size;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Leaves every field at its default: null for the strings and the text color, zero for the
     * ints.
     */
    public HelpItem() {
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getBody() {
        return body;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }
}
