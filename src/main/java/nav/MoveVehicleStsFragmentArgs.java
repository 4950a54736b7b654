/*
 * Holds two navigation arguments, trailer_num and tractor_num, which fromBundle copies from a
 * Bundle into a private map. The getters read that map back, and equals, hashCode and toString all
 * go through the getters. fromBundle requires trailer_num to be present and non-null, and
 * tractor_num to be present, though its value may be null.
 */
package nav;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MoveVehicleStsFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private MoveVehicleStsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Runs three checks in order: trailer_num present, trailer_num non-null, tractor_num present.
     * The first check that fails throws IllegalArgumentException, so any returned instance holds
     * both keys.
     */
    public static MoveVehicleStsFragmentArgs fromBundle(Bundle bundle) {
        MoveVehicleStsFragmentArgs moveVehicleStsFragmentArgs = new MoveVehicleStsFragmentArgs();
        // Sets the class loader first so the bundle unparcels its contents with this class's
        // loader.
        bundle.setClassLoader(MoveVehicleStsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("trailer_num")) {
            String string = bundle.getString("trailer_num");
            if (string != null) {
                moveVehicleStsFragmentArgs.arguments.put("trailer_num", string);
                if (bundle.containsKey("tractor_num")) {
                    // tractor_num is stored even when its value is null, so getTractorNum may
                    // return null.
                    moveVehicleStsFragmentArgs.arguments.put("tractor_num", bundle.getString("tractor_num"));
                    return moveVehicleStsFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"tractor_num\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"trailer_num\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"trailer_num\" is missing and does not have an android:defaultValue");
    }

    public String getTractorNum() {
        return (String) this.arguments.get("tractor_num");
    }

    public String getTrailerNum() {
        return (String) this.arguments.get("trailer_num");
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MoveVehicleStsFragmentArgs moveVehicleStsFragmentArgs = (MoveVehicleStsFragmentArgs) obj;
            // Key presence is compared before the value, so a missing key is not equal to a key
            // that holds null.
            if (this.arguments.containsKey("trailer_num") != moveVehicleStsFragmentArgs.arguments.containsKey("trailer_num")) {
                return false;
            }
            if (getTrailerNum() == null ? moveVehicleStsFragmentArgs.getTrailerNum() != null : !getTrailerNum().equals(moveVehicleStsFragmentArgs.getTrailerNum())) {
                return false;
            }
            if (this.arguments.containsKey("tractor_num") != moveVehicleStsFragmentArgs.arguments.containsKey("tractor_num")) {
                return false;
            }
            if (getTractorNum() == null ? moveVehicleStsFragmentArgs.getTractorNum() == null : getTractorNum().equals(moveVehicleStsFragmentArgs.getTractorNum())) {
                result = true;
            }
            return result;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes (trailerHash + 31) * 31 + tractorHash, with 0 for a null value. With both
        // values null the result is 961.
        return (((getTrailerNum() != null ? getTrailerNum().hashCode() : 0) + 31) * 31) + (getTractorNum() != null ? getTractorNum().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MoveVehicleStsFragmentArgs{trailerNum=");
        sb.append(getTrailerNum());
        sb.append(", tractorNum=");
        sb.append(getTractorNum());
        sb.append("}");
        return sb.toString();
    }
}
