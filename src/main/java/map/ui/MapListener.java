package map.ui;

import com.garvenor.dornet.ui.map.MapActivity;

public interface MapListener {

  /**
   * Receives the MapActivity instance for the implementer to act on.
   */
  void onMapActivity(MapActivity mapActivity);
}
