/*
 * Point subtype that MercatorProjection.toWorldPoint returns; it adds no state.
 */
package projection;

import com.google.maps.android.geometry.Point;

public final class WorldPoint extends Point {

  public WorldPoint(double x, double y) {
    super(x, y);
  }
}
