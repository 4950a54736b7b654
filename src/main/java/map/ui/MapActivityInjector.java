/*
 * Declares one method that receives a MapActivity for member injection.
 */
package map.ui;

import com.garvenor.dornet.ui.map.MapActivity;

public interface MapActivityInjector {

  void injectMapActivity(MapActivity mapActivity);
}
