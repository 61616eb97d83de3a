/*
 * Holds the details of a single route, copied out of a RouteContent by route id, along with its
 * media, points and colour string. The constructor fills every field from the matching Route. The
 * getters return the stored values unchanged. getColorValue turns the colour string into an
 * Android colour int and falls back to transparent.
 */
package pl.galvafen.app.controllers.geo;

import android.graphics.Color;
import android.text.TextUtils;

import c.d.b.a.a_2;
import c.d.b.a.c_2;

import io.realm.H;

import java.util.List;

import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.controllers.offline.model.route.Route;
import pl.galvafen.app.controllers.offline.model.route.RouteContent;

public class ItemDetails implements H {

    @c_2("audioguide")
    @a_2
    private String audioguide;

    @c_2("title")
    @a_2
    private String title;

    @c_2("desc")
    @a_2
    private String description;

    @c_2("media")
    @a_2
    private List<DetailItem> media = null;

    @c_2("length")
    @a_2
    private Double length;

    @c_2("duration")
    @a_2
    private Double duration;

    @c_2("youtube")
    @a_2
    private String youtube;

    @c_2("image")
    @a_2
    private String image;

    @c_2("category_id")
    @a_2
    private Integer categoryId;

    @c_2("color")
    @a_2
    private String color;

    @c_2("out_of_route_sound")
    @a_2
    private String outOfRouteSound;

    @c_2("points")
    @a_2
    private List<RouteLocation> points = null;

    @c_2("id")
    @a_2
    private Integer id;


    /**
     * Scans every route without stopping at a match, so if two routes share itemId the later one
     * wins; with no match every field, id included, stays null.
     */
    public ItemDetails(RouteContent routeContent, Integer itemId) {

        for (Route route : routeContent.getItems()) {
            if (route.getId().equals(itemId)) {
                id = itemId;
                audioguide = route.getAudioguide();
                media = route.getMedia();
                title = route.getTitle();
                description = route.getDesc();
                length = route.getLength();
                youtube = route.getYoutubeUrl();
                image = route.getImage();
                categoryId = route.getCategoryId();
                color = route.getColor();
                outOfRouteSound = route.getOutOfRouteSound();
                points = route.getPoints();
                duration = route.getDuration();
            }
        }
    }

    public String getAudioguide() {
        return audioguide;
    }

    public List<DetailItem> getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Double getDuration() {
        return duration;
    }

    public Double getLength() {
        return length;
    }

    public List<RouteLocation> getPoints() {
        return points;
    }



    /**
     * A string of exactly seven characters starting with '#' is parsed as #RRGGBB, so "#FF0000"
     * gives opaque red. An empty or unparseable string gives Color.TRANSPARENT.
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
            // Example: "#11223344" parses as alpha 0x11, red 0x22, green 0x33, blue 0x44. The
            // reorder below then returns alpha 0x44, red 0x11, green 0x22, blue 0x33.
            color = Color.parseColor(this.color);
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }

        // Other values are read as #RRGGBBAA and reordered into ARGB
        return Color.argb(Color.blue(color), Color.alpha(color), Color.red(color), Color.green(color));
    }

    public String getImage() {
        return image;
    }

}
