/*
 * Holds the navigation arguments for the advanced sign-in screen in a map keyed by argument name.
 * fromBundle reads four string arguments from a Bundle: userType, phone and smsCode must be
 * present and non-null, while driverId must be present but may be null. The getters cast map
 * entries back to String. equals, hashCode and toString compare, hash and print all four values,
 * so two instances built from the same bundle values behave as equal.
 */
package app.ui.signin;

import androidx.navigation.NavArgs;

import android.os.Bundle;


import java.util.HashMap;

public class AdvancedSignInFragmentArgs implements NavArgs {

    /**
     * Keys are the bundle argument names and values are Strings; driverId is the only entry whose
     * value may be null.
     */
    private final HashMap arguments;

    private AdvancedSignInFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static AdvancedSignInFragmentArgs fromBundle(Bundle bundle) {
        AdvancedSignInFragmentArgs advancedSignInFragmentArgs = new AdvancedSignInFragmentArgs();
        bundle.setClassLoader(AdvancedSignInFragmentArgs.class.getClassLoader());
        // A missing key or a null value throws IllegalArgumentException. The checks run in a fixed
        // order, so the first failing argument is the one reported; for example, a bundle lacking
        // phone fails on phone even if smsCode is also absent.
        if (!bundle.containsKey("userType")) {
            throw new IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue");
        }
        String userType = bundle.getString("userType");
        if (userType == null) {
            throw new IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.");
        }
        advancedSignInFragmentArgs.arguments.put("userType", userType);
        if (!bundle.containsKey("phone")) {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        String phone = bundle.getString("phone");
        if (phone == null) {
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }
        advancedSignInFragmentArgs.arguments.put("phone", phone);
        if (!bundle.containsKey("smsCode")) {
            throw new IllegalArgumentException("Required argument \"smsCode\" is missing and does not have an android:defaultValue");
        }
        String smsCode = bundle.getString("smsCode");
        if (smsCode == null) {
            throw new IllegalArgumentException("Argument \"smsCode\" is marked as non-null but was passed a null value.");
        }
        advancedSignInFragmentArgs.arguments.put("smsCode", smsCode);
        // driverId still has to exist as a key, so a bundle without it fails here even though its
        // value is optional.
        if (!bundle.containsKey("driverId")) {
            throw new IllegalArgumentException("Required argument \"driverId\" is missing and does not have an android:defaultValue");
        }
        // driverId may be null
        advancedSignInFragmentArgs.arguments.put("driverId", bundle.getString("driverId"));
        return advancedSignInFragmentArgs;
    }

    public String getDriverId() {
        return (String) this.arguments.get("driverId");
    }

    public String getPhone() {
        return (String) this.arguments.get("phone");
    }

    public String getSmsCode() {
        return (String) this.arguments.get("smsCode");
    }

    public String getUserType() {
        return (String) this.arguments.get("userType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdvancedSignInFragmentArgs advancedSignInFragmentArgs = (AdvancedSignInFragmentArgs) obj;
        // Each argument is compared first by whether its key is present, then by value with
        // null-aware equality. Instances from fromBundle always hold all four keys, so in practice
        // only the values can differ.
        if (this.arguments.containsKey("userType") != advancedSignInFragmentArgs.arguments.containsKey("userType")) {
            return false;
        }
        if (getUserType() == null ? advancedSignInFragmentArgs.getUserType() != null : !getUserType().equals(advancedSignInFragmentArgs.getUserType())) {
            return false;
        }
        if (this.arguments.containsKey("phone") != advancedSignInFragmentArgs.arguments.containsKey("phone")) {
            return false;
        }
        if (getPhone() == null ? advancedSignInFragmentArgs.getPhone() != null : !getPhone().equals(advancedSignInFragmentArgs.getPhone())) {
            return false;
        }
        if (this.arguments.containsKey("smsCode") != advancedSignInFragmentArgs.arguments.containsKey("smsCode")) {
            return false;
        }
        if (getSmsCode() == null ? advancedSignInFragmentArgs.getSmsCode() != null : !getSmsCode().equals(advancedSignInFragmentArgs.getSmsCode())) {
            return false;
        }
        if (this.arguments.containsKey("driverId") != advancedSignInFragmentArgs.arguments.containsKey("driverId")) {
            return false;
        }
        return getDriverId() == null ? advancedSignInFragmentArgs.getDriverId() == null : getDriverId().equals(advancedSignInFragmentArgs.getDriverId());
    }

    @Override
    public int hashCode() {
        // Folds the four values in order with multiplier 31, a null counting as 0. With all four
        // values null the result is ((0+31)*31*31)*31 = 923521.
        return (((((((getUserType() != null ? getUserType().hashCode() : 0) + 31) * 31) + (getPhone() != null ? getPhone().hashCode() : 0)) * 31) + (getSmsCode() != null ? getSmsCode().hashCode() : 0)) * 31) + (getDriverId() != null ? getDriverId().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Includes every argument value as is, with null printed as null.
        return "AdvancedSignInFragmentArgs{userType=" + getUserType() + ", phone=" + getPhone() + ", smsCode=" + getSmsCode() + ", driverId=" + getDriverId() + "}";
    }
}
