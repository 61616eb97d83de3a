/*
 * Turns a latitude,longitude text into an Android Location and returns null for any input it
 * cannot read.
 */
package app.location;

import android.location.Location;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CoordinateParser {

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("mobi-PL"));
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("mobi-PL"));


    public static Location parseLocation(String coordinates) {

        if (TextUtils.isEmpty(coordinates)) { return null; } // no coordinates, do nothing
        String[] coords = coordinates.split(",");
        // Exactly two parts are required: 52.2,21.0 parses, while 52.2 or 52.2,21.0,5 give null.
        if (coords.length != 2) { return null; }

        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(coords[0]);
            longitude = Double.parseDouble(coords[1]);
        } catch (Exception e) {
            return null;
        }
        // Only latitude and longitude are set, and the provider string is fixed.
        Location loc = new Location("coords");
        loc.setLatitude(latitude);
        loc.setLongitude(longitude);
        return loc;
    }


}
