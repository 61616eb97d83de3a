/*
 * Full details of one tour item: audio, media, text, route points and colour. Gson reads it from
 * JSON, or the constructor copies it from the offline catalog. getColorValue turns the stored
 * colour string into an Android colour int.
 */
package pl.belrador.app.controllers.tour.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import java.util.List;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.offline.model2.OfflineCatalog;
import pl.belrador.app.controllers.offline.model2.OfflineItem;

public class ItemDetails implements RealmModel {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("audioguide")
    @Expose
    private String audioguide;

    @SerializedName("media")
    @Expose
    private List<NewsDetailItem> media = null;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("desc")
    @Expose
    private String description;

    @SerializedName("length")
    @Expose
    private Double length;

    @SerializedName("youtube")
    @Expose
    private String youtube;

    @SerializedName("category_id")
    @Expose
    private Integer categoryId;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("out_of_route_sound")
    @Expose
    private String outOfRouteSound;

    @SerializedName("points")
    @Expose
    private List<RoutePoint> points = null;

    @SerializedName("duration")
    @Expose
    private Double duration;

    /**
     * The loop does not stop at a match, so if several catalog items share the id, the last one's
     * values stay. If nothing matches, or itemId is null, every field keeps its initial null. A
     * catalog item with a null id throws NullPointerException at the equals call.
     */
    public ItemDetails(OfflineCatalog offlineData, Integer itemId) {
        for (OfflineItem item : offlineData.getItems()) {
            if (item.getId().equals(itemId)) {
                id = itemId;
                audioguide = item.getAudioguide();
                media = item.getMedia();
                title = item.getTitle();
                description = item.getDesc();
                length = item.getLength();
                youtube = item.getYoutubeUrl();
                categoryId = item.getCategoryId();
                color = item.getColor();
                image = item.getImage();
                outOfRouteSound = item.getOutOfRouteSound();
                points = item.getPoints();
                duration = item.getDuration();
            }
        }
    }

    public String getAudioguide() {
        return audioguide;
    }

    /**
     * Returns 0 for a null or empty string and whenever parsing throws. A seven-character string
     * starting with '#', such as "#FF8800", is returned as parsed, giving 0xFFFF8800.
     */
    public int getColorValue() {
        if (TextUtils.isEmpty(color)) {
            return 0;
        } else if (color.length() == 7 && color.startsWith("#")) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return 0;
            }
        }
        // Any other string that parses, such as "#80FF8800", continues here. Its bytes are passed
        // to Color.argb in the order blue, alpha, red, green. Traced: 0x80FF8800 has alpha 0x80,
        // red 0xFF, green 0x88 and blue 0x00, and gives argb(0x00, 0x80, 0xFF, 0x88) = 0x0080FF88.
        int colorInt;
        try {
            colorInt = Color.parseColor(color);
        } catch (Exception e) {
            return 0;
        }
        return Color.argb(Color.blue(colorInt), Color.alpha(colorInt), Color.red(colorInt),
                Color.green(colorInt));
    }

    public String getDescription() {
        return description;
    }

    public Double getDuration() {
        return duration;
    }

    public String getImage() {
        return image;
    }

    public Double getLength() {
        return length;
    }

    public List<NewsDetailItem> getMedia() {
        return media;
    }

    public String getOutOfRouteSound() {
        return outOfRouteSound;
    }

    public List<RoutePoint> getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }
}
