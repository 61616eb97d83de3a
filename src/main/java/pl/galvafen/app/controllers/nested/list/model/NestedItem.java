/*
 * Flat model of one OfflineItem for the nested list. It holds the description, id, language,
 * title, latitude and a single DetailItem as media, each mapped to a JSON key so that a NestedList
 * can be written to JSON and read back.
 */
package pl.galvafen.app.controllers.nested.list.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.controllers.offline.model.OfflineItem;

public class NestedItem {


    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("id")
    private Integer itemId;

    @Expose
    @SerializedName("media")
    private DetailItem media;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("latitude")
    private String latitude;


    public NestedItem(OfflineItem item) {
        this.description = item.getDescription();
        this.itemId = item.getId();
        // only the first media entry is shown
        if (item.getMedia() != null) {
            // A null media list and an empty one both leave media null. Otherwise only index 0 is
            // taken and cast to DetailItem, so a first entry of any other type throws
            // ClassCastException.
            if (item.getMedia().size() > 0) {
                this.media = (DetailItem) item.getMedia().get(0);
            }
        }
        this.lang = item.getLang();
        this.title = item.getTitle();
        this.latitude = item.getLatitude();
    }

    public Integer getItemId() {
        return itemId;
    }

    public DetailItem getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }
}
