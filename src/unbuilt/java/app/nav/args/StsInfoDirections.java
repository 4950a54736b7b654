package app.nav.args;

import b1.a_2;
import b1.d0_2;

import app.resources.ResourceIds;

public abstract class StsInfoDirections {
    /**
     * Builds a new d0_2 from the toStsInfo id on every call; it carries no arguments.
     */
    public static d0_2 toStsInfo() {
        return new a_2(ResourceIds.toStsInfo);
    }
}
