/*
 * One route shown in a list: its colour, start point, duration and length, added to the id, image
 * and title inherited from ListItem. It is filled from JSON, or from an offline item through the
 * constructor.
 */
package pl.belrador.app.controllers.tour.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import pl.belrador.app.controllers.base.base_list.ListItem;
import pl.belrador.app.controllers.offline.model2.OfflineItem;

public class RouteItem extends ListItem implements RealmModel {

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("start_point")
    @Expose
    private GeoPoint startPoint;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("length")
    @Expose
    private String length;

    public RouteItem(OfflineItem item) {
        color = item.getColor();
        startPoint = item.getStartPoint();
        // Duration and length are stored as text; a Double such as 90.0 becomes "90.0". A null
        // value on the offline item throws NullPointerException here.
        duration = item.getDuration().toString();
        length = item.getLength().toString();

        // fields inherited from ListItem
        id = item.getId();
        image = item.getImage();
        title = item.getTitle();
    }

    /**
     * Uses the same rules as ItemDetails.getColorValue. It returns 0 for an empty or unparsable
     * string and returns "#RRGGBB" as parsed. Any other parsed value has its bytes passed to
     * Color.argb as blue, alpha, red, green.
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
        int colorInt;
        try {
            colorInt = Color.parseColor(color);
        } catch (Exception e) {
            return 0;
        }
        return Color.argb(Color.blue(colorInt), Color.alpha(colorInt), Color.red(colorInt),
                Color.green(colorInt));
    }

    public String getDuration() {
        return duration;
    }

    public String getLength() {
        return length;
    }

    public GeoPoint getStartPoint() {
        return startPoint;
    }
}
