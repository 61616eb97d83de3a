package pl.belrador.app.controllers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.storage.FileStorage;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.start_section.model.config.IconMappedConfig;

/** The map screens as a user with location turned on meets them: permissions, the drawn map, the icons. */
public final class MapScreens {

    private MapScreens() {
    }

    /** The user has allowed location (and storage, which the route map asks for too). */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The map (stand-in renderer) of the map fragment shown on screen now, or null when none is shown yet. */
    public static GoogleMap map(MainActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            if (fragment instanceof SupportMapFragment && view != null && view.isAttachedToWindow()) {
                ((SupportMapFragment) fragment).getMapAsync(m -> map[0] = m);
            }
        }
        ContentScreens.settle();
        return map[0];
    }

    public static Marker marker(GoogleMap map, String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    /** The icons of the config, stored as the start screen stores them (map_icons_svg into the SVG folder). */
    public static void preloadIcons() {
        try {
            IconMappedConfig config = ApiClient.createService(ApiService.class).fetchAppInfo(new JsonObject()).execute().body();
            for (Map.Entry<String, String> icon : config.getMapIconsSvg().entrySet()) {
                try (InputStream in = new URL(icon.getValue()).openStream()) {
                    FileStorage.peekInstance().saveStream(in, icon.getKey(), FileStorage.MediaFolder.SVGs);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
