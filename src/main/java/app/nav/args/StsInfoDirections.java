package app.nav.args;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources.ResourceIds;

public abstract class StsInfoDirections {
    /**
     * Builds a new NavDirections from the toStsInfo id on every call; it carries no arguments.
     */
    public static NavDirections toStsInfo() {
        return new ActionOnlyNavDirections(ResourceIds.toStsInfo);
    }
}
