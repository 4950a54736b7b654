/*
 * Moves a GoogleMap camera to the given latitude and longitude at a fixed zoom of 15, and does
 * nothing when it was built with a null map.
 */
package maps;

import camera.CameraMover;

import com.google.android.gms.maps.model.LatLng;

import gmaps.CameraUpdateFactory;
import gmaps.GoogleMap;

public final class MapLocationMover implements CameraMover {

    private final GoogleMap map;

    public MapLocationMover(GoogleMap map) {
        this.map = map;
    }

    @Override
    public void moveCameraTo(double latitude, double longitude) {
        if (map != null) {
            LatLng position = new LatLng(latitude, longitude);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f));
        }
    }
}
