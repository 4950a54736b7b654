/*
 * Converts between latitude/longitude and flat world coordinates on a square of side worldSize,
 * with x growing eastward and y growing southward; toWorldPoint and toLatLng invert each other.
 */
package projection;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.geometry.Point;

/**
 * Mercator映射
 */
public class MercatorProjection {

  final double worldSize;

  public MercatorProjection(double worldSize) {
    this.worldSize = worldSize;
  }

  /**
   * 世界坐标转经纬度
   *
   * @param worldPoint 世界坐标
   * @return 经纬度
   */
  public LatLng toLatLng(Point worldPoint) {
    double x = worldPoint.x;
    double y = worldPoint.y;

    // Inverse of toWorldPoint: x = worldSize/2 gives longitude 0, and y = worldSize/2 gives exp(0)
    // = 1 and atan = π/4, so latitude is 90 − 90 = 0.
    double lng = ((x / worldSize) - 0.5) * 360;
    double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-(0.5 - y / worldSize) * 2 * Math.PI)) * 2);

    return new LatLng(lat, lng);
  }

  /**
   * 经纬度转世界坐标
   *
   * @param latLng 经纬度
   * @return 世界坐标
   */
  public WorldPoint toWorldPoint(LatLng latLng) {

    // Longitude −180..180 maps to 0..1. At latitude 0, sinY is 0 and the log term is 0, so (0,0)
    // lands at (0.5, 0.5) before scaling.
    double x = 0.5 + (latLng.longitude / 360);
    double sinY = Math.sin(Math.toRadians(latLng.latitude));
    double y = 0.5 + (0.5 * Math.log((1 + sinY) / (1 - sinY))) / -(2 * Math.PI);

    x *= worldSize;
    y *= worldSize;

    return new WorldPoint(x, y);
  }

}
