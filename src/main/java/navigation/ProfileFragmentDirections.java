/*
 * Gives the profile tab one factory per section it opens: each method wraps a single action id
 * from the generated R class in ActionOnlyNavDirections, so the directions carry no arguments and
 * callers hand them to NavController.navigate.
 */
package navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garvenor.dornet.R;

/**
 * Navigation actions leaving the profile tab for its sections (the driver's navigation graph,
 * res/xml/driver_navigation.xml).
 */
public abstract class ProfileFragmentDirections {
   public static NavDirections toPersonalInfo() {
      return new ActionOnlyNavDirections(R.id.action_profileFragment_to_personalInfoFragment);
   }

   /**
    * Ids come in two forms, camelCase and action_profileFragment_to_; navigating only works while
    * the action is reachable from the current destination.
    */
   public static NavDirections toFavorites() {
      return new ActionOnlyNavDirections(R.id.actionToProfileFavorites);
   }

   public static NavDirections toCarInfo() {
      return new ActionOnlyNavDirections(R.id.actionToProfileCar);
   }

   public static NavDirections toModeSettings() {
      return new ActionOnlyNavDirections(R.id.action_profileFragment_to_modeSettingsFragment);
   }

   public static NavDirections toOrdersHistory() {
      return new ActionOnlyNavDirections(R.id.actionToProfileHistory);
   }

   public static NavDirections toReviews() {
      return new ActionOnlyNavDirections(R.id.actionToProfileReviews);
   }
}
