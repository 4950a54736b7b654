package projection;

import geometry.PointBase;

/**
 * A point in MercatorProjection's world space, scaled by its worldSize.
 */
public final class WorldPoint extends PointBase {

  public WorldPoint(double x, double y) {
    super(x, y);
  }
}
