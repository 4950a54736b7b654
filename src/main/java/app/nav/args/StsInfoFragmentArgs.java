/*
 * Reads one boolean navigation argument, from_settings, from a Bundle into a private map and
 * exposes it with value equality, hashing and a string form. fromBundle is the only way to build
 * an instance, so the key is always present.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StsInfoFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private StsInfoFragmentArgs() {
    }

    public static StsInfoFragmentArgs fromBundle(Bundle bundle) {
        StsInfoFragmentArgs stsInfoFragmentArgs = new StsInfoFragmentArgs();
        bundle.setClassLoader(StsInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("from_settings")) {
            stsInfoFragmentArgs.arguments.put("from_settings", Boolean.valueOf(bundle.getBoolean("from_settings")));
        } else {
            // A missing key defaults to true, so isFromSettings returns true for an empty bundle.
            stsInfoFragmentArgs.arguments.put("from_settings", Boolean.TRUE);
        }
        return stsInfoFragmentArgs;
    }

    public boolean isFromSettings() {
        return ((Boolean) this.arguments.get("from_settings")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StsInfoFragmentArgs stsInfoFragmentArgs = (StsInfoFragmentArgs) obj;
        if (this.arguments.containsKey("from_settings") != stsInfoFragmentArgs.arguments.containsKey("from_settings") || isFromSettings() != stsInfoFragmentArgs.isFromSettings()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Yields 32 when the flag is true and 31 when it is false.
        return 31 + (isFromSettings() ? 1 : 0);
    }

    public String toString() {
        return "StsInfoFragmentArgs{fromSettings=" + isFromSettings() + "}";
    }
}
