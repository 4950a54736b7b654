package navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garvenor.dornet.R;

/**
 * Navigation actions leaving the bonus tab (the driver's navigation graph, res/xml/driver_navigation.xml).
 */
public abstract class BonusFragmentDirections {
   public static NavDirections actionBonusFragmentToBonusRulesFragment() {
      return new ActionOnlyNavDirections(R.id.action_bonusFragment_to_bonusRulesFragment);
   }
}
