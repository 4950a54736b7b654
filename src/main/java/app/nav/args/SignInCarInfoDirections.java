package app.nav.args;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources.ResourceIds;

public abstract class SignInCarInfoDirections {
    public static NavDirections toSignInCarInfo() {
        // Builds a new NavDirections from the toSignInCarInfo id on every call; it carries no arguments.
        return new ActionOnlyNavDirections(ResourceIds.toSignInCarInfo);
    }
}
