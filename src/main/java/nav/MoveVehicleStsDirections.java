/*
 * Builds a navigation action that takes no arguments, using the action id
 * ResourceIds.moveVehicleStsAction.
 */
package nav;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources.ResourceIds;

public abstract class MoveVehicleStsDirections {

    public static NavDirections getAction() {
        return new ActionOnlyNavDirections(ResourceIds.moveVehicleStsAction);
    }
}
