/*
 * One news entry as Gson reads it from JSON, each field filled under its serialized name and read
 * through getters. @Expose only takes effect with a Gson told to require it; NewsListViewState
 * uses a default Gson, which reads and writes every field.
 */
package pl.belrador.app.controllers.news.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("lead")
    private String lead;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("image")
    private String image;

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLead() {
        return lead;
    }

    public String getTitle() {
        return title;
    }

}
