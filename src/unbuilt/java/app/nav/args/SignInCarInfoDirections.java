package app.nav.args;

import b1.a_2;
import b1.d0_2;

import app.resources.ResourceIds;

public abstract class SignInCarInfoDirections {
    public static d0_2 toSignInCarInfo() {
        // Builds a new d0_2 from the toSignInCarInfo id on every call; it carries no arguments.
        return new a_2(ResourceIds.toSignInCarInfo);
    }
}
