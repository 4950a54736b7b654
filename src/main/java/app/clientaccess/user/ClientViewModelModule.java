/*
 * Builds a NavDirections that carries only the ResourceIds.ACTION_CLIENT action id and an empty
 * argument bundle, creating a new object on each call.
 */
package app.clientaccess.user;

import androidx.navigation.NavDirections;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources.ResourceIds;

public abstract class ClientViewModelModule {
    public static NavDirections provideFactory() {
        return new ActionOnlyNavDirections(ResourceIds.ACTION_CLIENT);
    }
}
