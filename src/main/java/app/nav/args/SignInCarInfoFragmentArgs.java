/*
 * Parses navigation arguments for a screen from a Bundle into a private map, then exposes them
 * through typed getters, equality, hashing and a readable string. Instances come only from
 * fromBundle because the constructor is private, so every instance holds all four keys. tractorNum
 * and trailerNum are required, while isFromLocal and countryCode get defaults.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignInCarInfoFragmentArgs implements NavArgs {
    /**
     * Keys are the bundle key strings and values are String or Boolean. The getters cast without
     * checking, so a value of any other type would throw ClassCastException.
     */
    private final HashMap arguments = new HashMap();

    private SignInCarInfoFragmentArgs() {
    }

    public static SignInCarInfoFragmentArgs fromBundle(Bundle bundle) {
        SignInCarInfoFragmentArgs args = new SignInCarInfoFragmentArgs();
        // Set before any read so the bundle unparcels its contents with this class's loader.
        bundle.setClassLoader(SignInCarInfoFragmentArgs.class.getClassLoader());
        // tractorNum is checked first, so when both required keys are missing, the tractorNum
        // error is the one thrown.
        if (bundle.containsKey("tractorNum")) {
            String tractorNum = bundle.getString("tractorNum");
            // A key that is present with a null value is rejected just like a missing key, though
            // with a different message.
            if (tractorNum == null) {
                throw new IllegalArgumentException("Argument \"tractorNum\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("tractorNum", tractorNum);
            if (bundle.containsKey("trailerNum")) {
                String trailerNum = bundle.getString("trailerNum");
                if (trailerNum == null) {
                    throw new IllegalArgumentException("Argument \"trailerNum\" is marked as non-null but was passed a null value.");
                }
                args.arguments.put("trailerNum", trailerNum);
                // A missing isFromLocal becomes false, so isFromLocal never unboxes null.
                if (bundle.containsKey("isFromLocal")) {
                    args.arguments.put("isFromLocal", Boolean.valueOf(bundle.getBoolean("isFromLocal")));
                } else {
                    args.arguments.put("isFromLocal", Boolean.FALSE);
                }
                // countryCode is optional and defaults to an empty string, yet an explicit null
                // value still throws.
                if (bundle.containsKey("countryCode")) {
                    String countryCode = bundle.getString("countryCode");
                    if (countryCode != null) {
                        args.arguments.put("countryCode", countryCode);
                    } else {
                        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    args.arguments.put("countryCode", "");
                }
                return args;
            }
            throw new IllegalArgumentException("Required argument \"trailerNum\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"tractorNum\" is missing and does not have an android:defaultValue");
    }

    public String getCountryCode() {
        return (String) this.arguments.get("countryCode");
    }

    public boolean isFromLocal() {
        return ((Boolean) this.arguments.get("isFromLocal")).booleanValue();
    }

    public String getTractorNum() {
        return (String) this.arguments.get("tractorNum");
    }

    public String getTrailerNum() {
        return (String) this.arguments.get("trailerNum");
    }

    /**
     * Compares key presence and then value for each of the four arguments in turn; the first
     * mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignInCarInfoFragmentArgs other = (SignInCarInfoFragmentArgs) obj;
        if (this.arguments.containsKey("tractorNum") != other.arguments.containsKey("tractorNum")) {
            return false;
        }
        if (getTractorNum() == null ? other.getTractorNum() != null : !getTractorNum().equals(other.getTractorNum())) {
            return false;
        }
        if (this.arguments.containsKey("trailerNum") != other.arguments.containsKey("trailerNum")) {
            return false;
        }
        if (getTrailerNum() == null ? other.getTrailerNum() != null : !getTrailerNum().equals(other.getTrailerNum())) {
            return false;
        }
        if (this.arguments.containsKey("isFromLocal") != other.arguments.containsKey("isFromLocal") || isFromLocal() != other.isFromLocal()) {
            return false;
        }
        if (this.arguments.containsKey("countryCode") != other.arguments.containsKey("countryCode")) {
            return false;
        }
        if (getCountryCode() == null ? other.getCountryCode() != null : !getCountryCode().equals(other.getCountryCode())) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four values with multiplier 31, counting nulls as 0 and isFromLocal as 1 or 0:
     * ((((t+31)*31+r)*31+f)*31+c). With t=1, r=2, f=1 and c=3 this gives 992+2=994, then
     * 994*31+1=30815, then 30815*31+3=955268. Int overflow wraps silently.
     */
    public int hashCode() {
        int tractorHash;
        int countryHash;
        int fromLocalHash;
        if (getTractorNum() != null) {
            tractorHash = getTractorNum().hashCode();
        } else {
            tractorHash = 0;
        }
        int result = ((tractorHash + 31) * 31) + (getTrailerNum() != null ? getTrailerNum().hashCode() : 0);
        if (isFromLocal()) {
            fromLocalHash = 1;
        } else {
            fromLocalHash = 0;
        }
        int partial = ((result * 31) + fromLocalHash) * 31;
        if (getCountryCode() != null) {
            countryHash = getCountryCode().hashCode();
        } else {
            countryHash = 0;
        }
        return partial + countryHash;
    }

    public String toString() {
        return "SignInCarInfoFragmentArgs{tractorNum=" + getTractorNum() + ", trailerNum=" + getTrailerNum() + ", isFromLocal=" + isFromLocal() + ", countryCode=" + getCountryCode() + "}";
    }
}
