package clientaccess;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources.ResourceIds;

/** The client access screen's directions (the class Safe Args makes from the navigation graph). */
public class ClientAccessFragmentDirections {
    private ClientAccessFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionClientAccessFragmentToClientAccessAddUserFragment() {
        return new ActionOnlyNavDirections(ResourceIds.actionClientAccessFragmentToClientAccessAddUserFragment);
    }
}
