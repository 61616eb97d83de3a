package pl.galvafen.app.controllers.news.list.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

/**
 * News item class
 */
public class NewsItem {

    /**
     * News id
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * News title
     */
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * news lead
     */
    @Expose
    @SerializedName("lead")
    private String lead;

    /**
     * news date
     */
    @Expose
    @SerializedName("date")
    private String date;

    /**
     * news image
     */
    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Getter for Date
     * @return date
     */
    public String getDate() {
        // The date is kept as the raw string from the server; formatting is left to the caller.
        return date;
    }

    /**
     * Getter for Id
     * @return News Id
     */
    public Integer getId() {
        // Boxed, so it is null when the server sends no id.
        return id;
    }

    /**
     * Getter for news image
     * @return String - Image url
     */
    public String getImage() {
        return image;
    }

    /**
     * Getter for News lead
     * @return News Lead
     */
    public String getLead() {
        return lead;
    }

    /**
     * Getter for news title
     * @return Title
     */
    public String getTitle() {
        return title;
    }

}
