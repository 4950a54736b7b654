/*
 * Holds the single user_type navigation argument of the sign-in screen in a map and exposes it as
 * a String. equals, hashCode and toString are based on that value.
 */
package app.ui.signin;

import androidx.navigation.NavArgs;

import android.os.Bundle;


import java.util.HashMap;

public class SignInFragmentArgs implements NavArgs {

    private final HashMap arguments;

    private SignInFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static SignInFragmentArgs fromBundle(Bundle bundle) {
        SignInFragmentArgs signInFragmentArgs = new SignInFragmentArgs();
        bundle.setClassLoader(SignInFragmentArgs.class.getClassLoader());
        // A present key must carry a non-null string, or IllegalArgumentException is thrown. An
        // absent key falls back to the default "driver".
        if (bundle.containsKey("user_type")) {
            String string = bundle.getString("user_type");
            if (string != null) {
                signInFragmentArgs.arguments.put("user_type", string);
                return signInFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"user_type\" is marked as non-null but was passed a null value.");
        }
        signInFragmentArgs.arguments.put("user_type", "driver");
        return signInFragmentArgs;
    }

    public String getUserType() {
        return (String) this.arguments.get("user_type");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignInFragmentArgs signInFragmentArgs = (SignInFragmentArgs) obj;
        if (this.arguments.containsKey("user_type") != signInFragmentArgs.arguments.containsKey("user_type")) {
            return false;
        }
        // Every instance from fromBundle holds the key, so equality comes down to the string
        // values.
        return getUserType() == null ? signInFragmentArgs.getUserType() == null : getUserType().equals(signInFragmentArgs.getUserType());
    }

    @Override
    public int hashCode() {
        // For example, a null value hashes to 31; otherwise the result is 31 plus the string's
        // hash.
        return 31 + (getUserType() != null ? getUserType().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SignInFragmentArgs{userType=" + getUserType() + "}";
    }
}
