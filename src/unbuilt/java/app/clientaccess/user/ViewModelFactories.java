package app.clientaccess.user;

import app.navigation.ActionDirections;
import app.navigation.NavDirections;
import app.resources.ResourceIds;

/**
 * Each method returns a new direction object for its own action; none are shared.
 */
public abstract class ViewModelFactories {
    public static NavDirections provideSummaryFactory() {
        return new ActionDirections(ResourceIds.ACTION_SUMMARY);
    }

    public static NavDirections provideHistoryFactory() {
        return new ActionDirections(ResourceIds.ACTION_HISTORY);
    }

    public static NavDirections provideSettingsFactory() {
        return new ActionDirections(ResourceIds.ACTION_SETTINGS);
    }
}
