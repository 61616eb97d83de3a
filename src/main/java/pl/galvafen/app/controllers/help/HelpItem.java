/*
 * Holds the content of one help slide, and is Serializable so HelpItemFragment can carry it in its
 * argument Bundle.
 */
package pl.galvafen.app.controllers.help;

import java.io.Serializable;

public class HelpItem implements Serializable {

    private String iconUrl;
    private String title;
    private String description;
    private int priority;
    private int weight;
    private int backgroundColor;
    /**
     * Boxed so that null can mean no text colour was chosen; neither constructor sets it, and
     * HelpItemFragment keeps the default text colour while it is null.
     */
    private Integer textColor;

    public HelpItem(final String iconUrl,
                    final String title,
                    final String description,
                    final int priority,
                    final int weight,
                    final int backgroundColor) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.description = description;
        this.priority = priority;
        this.weight = weight;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Leaves every field at its default: title, description, iconUrl and textColor null, and the
     * int fields zero.
     */
    public HelpItem() {
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getDescription() {
        return description;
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
