package app.clientaccess.user;

import app.navigation.ActionDirections;
import app.navigation.NavDirections;
import app.resources.ResourceIds;

public abstract class ClientViewModelModule {
    /**
     * Returns a new direction to the client action on each call.
     */
    public static NavDirections provideFactory() {
        return new ActionDirections(ResourceIds.ACTION_CLIENT);
    }
}
