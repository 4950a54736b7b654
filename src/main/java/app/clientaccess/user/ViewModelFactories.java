/*
 * Builds argument-free NavDirections for the ACTION_SUMMARY, ACTION_HISTORY and ACTION_SETTINGS
 * action ids. Each call returns a new object with an empty argument bundle.
 */
package app.clientaccess.user;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources.ResourceIds;

public abstract class ViewModelFactories {
    public static NavDirections provideSummaryFactory() {
        return new ActionOnlyNavDirections(ResourceIds.ACTION_SUMMARY);
    }

    public static NavDirections provideHistoryFactory() {
        return new ActionOnlyNavDirections(ResourceIds.ACTION_HISTORY);
    }

    public static NavDirections provideSettingsFactory() {
        return new ActionOnlyNavDirections(ResourceIds.ACTION_SETTINGS);
    }
}
