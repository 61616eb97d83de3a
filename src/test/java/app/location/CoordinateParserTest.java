/*
 * Checks CoordinateParser.parseLocation on "latitude,longitude" strings. Exactly two numeric parts
 * give a Location. Empty, null, one-part, three-part and non-numeric input all give null.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Location is an Android class, so these JVM tests need Robolectric's runtime to build one.
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinateParserTest {

    @Test
    public void parsesLatitudeCommaLongitude() {
        Location location = CoordinateParser.parseLocation("52.2297,21.0122");
        // The tolerance of 1e-9 requires the digits to carry through parsing, not just land near
        // the value.
        assertEquals(52.2297, location.getLatitude(), 1e-9);
        assertEquals(21.0122, location.getLongitude(), 1e-9);
    }

    @Test
    public void refusesEmptyAndMalformedInput() {
        assertNull(CoordinateParser.parseLocation(""));
        assertNull(CoordinateParser.parseLocation(null));
        assertNull(CoordinateParser.parseLocation("52.2297"));
        // A third part is refused, not ignored.
        assertNull(CoordinateParser.parseLocation("52.2297,21.0122,7"));
        assertNull(CoordinateParser.parseLocation("north,east"));
    }
}
