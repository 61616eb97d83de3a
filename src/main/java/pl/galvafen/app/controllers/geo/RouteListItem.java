/*
 * One row of a route list, built from a Route. The route's id, image and title go into the
 * inherited ListItem fields. Duration and length are kept as strings. getColorValue turns the
 * colour string into an Android colour int, falling back to transparent.
 */
package pl.galvafen.app.controllers.geo;

import android.graphics.Color;
import android.text.TextUtils;

import c.d.b.a.a_2;
import c.d.b.a.c_2;

import io.realm.H;

import pl.galvafen.app.controllers.base.base_list.ListItem;
import pl.galvafen.app.controllers.offline.model.route.Route;

public class RouteListItem extends ListItem implements H {

    @c_2("color")
    @a_2
    private String color;

    @c_2("start_point")
    @a_2
    private Coordinate startPoint;

    @c_2("duration")
    @a_2
    private String duration;

    @c_2("length")
    @a_2
    private String length;


    public RouteListItem(Route item) {
        super();
        color = item.getColor();
        startPoint = item.getStartPoint();
        // Double.toString is used, so 90.0 becomes "90.0". The route must have a non-null duration
        // and length, since toString is called on both.
        duration = item.getDuration().toString();
        length = item.getLength().toString();
        // id, image and title are inherited from ListItem rather than declared here.
        id = item.getId();
        image = item.getImage();
        title = item.getTitle();
    }

    public String getDuration() {
        return duration;
    }

    public String getLength() {
        return length;
    }

    public Coordinate getStartPoint() {
        return startPoint;
    }

    /**
     * Seven-character "#RRGGBB" strings are parsed directly. Any other parseable string is read as
     * #RRGGBBAA, so "#FF880080" gives alpha 0x80, red 0xFF, green 0x88, blue 0x00. Empty or
     * unparseable strings give Color.TRANSPARENT.
     */
    public int getColorValue() {

        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }

        if (color.length() == 7 && color.startsWith("#")) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return Color.TRANSPARENT;
            }
        }

        int color;
        try {
            color = Color.parseColor(this.color);
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }

        // Other values are read as #RRGGBBAA and reordered into ARGB
        return Color.argb(Color.blue(color), Color.alpha(color), Color.red(color), Color.green(color));
    }

}
