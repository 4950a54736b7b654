/*
 * Builds the two navigation actions that lead away from the local-user sign-in screen, each
 * turning its arguments into a Bundle for the navigation library. A caller gets an action from a
 * static factory on the outer class, may chain setters, then passes it to a NavController, which
 * reads getActionId and getArguments. Each action keeps its values in a private map, so it can
 * tell an argument that was set from one that is absent. getArguments fills in defaults for absent
 * arguments, while the getters return null for them, and equals, hashCode and toString cover the
 * same keys.
 */
package com.garvenor.dornet.ui.signin;

import androidx.navigation.NavDirections;

import android.os.Bundle;


import java.util.HashMap;

import app.resources.ResourceIds;

public abstract class SignInLocalUserDirections {
    /**
     * Starts with user_type unset, so the destination still receives "driver" through getArguments
     * unless setUserType is chained.
     */
    public static ActionSignInLocalUserToSignInFragment actionSignInLocalUserToSignInFragment() {
        return new ActionSignInLocalUserToSignInFragment();
    }

    /**
     * Both numbers are required; the private constructor throws IllegalArgumentException on a null
     * before the object is returned.
     */
    public static ActionSignInLocalUserToSignInCarInfoFragment2 actionSignInLocalUserToSignInCarInfoFragment2(
            String tractorNum, String trailerNum) {
        return new ActionSignInLocalUserToSignInCarInfoFragment2(tractorNum, trailerNum);
    }

    public static class ActionSignInLocalUserToSignInFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; only setUserType writes to it and never stores null, so
         * a present key always holds a String.
         */
        private final HashMap arguments = new HashMap();

        private ActionSignInLocalUserToSignInFragment() {
        }

        /**
         * Returns this so the call can chain off the factory; a null throws rather than clearing a
         * value set earlier.
         */
        public ActionSignInLocalUserToSignInFragment setUserType(String userType) {
            if (userType != null) {
                this.arguments.put("user_type", userType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"user_type\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An absent key falls back to "driver", so the Bundle always carries user_type even
            // though getUserType returns null in that case.
            if (this.arguments.containsKey("user_type")) {
                __result.putString("user_type", (String) this.arguments.get("user_type"));
            } else {
                __result.putString("user_type", "driver");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_signInLocalUser_to_signInFragment;
        }

        public boolean equals(Object object) {
            boolean result = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSignInLocalUserToSignInFragment that = (ActionSignInLocalUserToSignInFragment) object;
            // Presence is compared before value, so an action left unset and one explicitly set to
            // "driver" are unequal even though both produce the same Bundle.
            if (this.arguments.containsKey("user_type") != that.arguments.containsKey("user_type")) {
                return false;
            }
            if (getUserType() == null ? that.getUserType() != null : !getUserType().equals(that.getUserType())) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                result = false;
            }
            return result;
        }

        public int hashCode() {
            int userTypeHash = 0;
            if (getUserType() != null) {
                userTypeHash = getUserType().hashCode();
            }
            // With user_type unset this gives (0 + 31) * 31 + getActionId() = 961 + getActionId().
            return ((userTypeHash + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionSignInLocalUserToSignInFragment(actionId=" + getActionId() + "){userType=" + getUserType() + "}";
        }

        /**
         * Reads the map directly, so it reports null, not the "driver" default, when setUserType
         * was never called.
         */
        public String getUserType() {
            return (String) this.arguments.get("user_type");
        }
    }

    public static class ActionSignInLocalUserToSignInCarInfoFragment2 implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * tractorNum is checked first, so when both are null the exception names tractorNum.
         */
        private ActionSignInLocalUserToSignInCarInfoFragment2(String tractorNum, String trailerNum) {
            if (tractorNum != null) {
                this.arguments.put("tractorNum", tractorNum);
                if (trailerNum != null) {
                    this.arguments.put("trailerNum", trailerNum);
                    return;
                }
                throw new IllegalArgumentException("Argument \"trailerNum\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"tractorNum\" is marked as non-null but was passed a null value.");
        }

        /**
         * Stored boxed; when it is never set, getArguments and isFromLocal both read it as false.
         */
        public ActionSignInLocalUserToSignInCarInfoFragment2 setFromLocal(boolean isFromLocal) {
            this.arguments.put("isFromLocal", Boolean.valueOf(isFromLocal));
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("tractorNum")) {
                __result.putString("tractorNum", (String) this.arguments.get("tractorNum"));
            }
            if (this.arguments.containsKey("trailerNum")) {
                __result.putString("trailerNum", (String) this.arguments.get("trailerNum"));
            }
            if (this.arguments.containsKey("isFromLocal")) {
                __result.putBoolean("isFromLocal", ((Boolean) this.arguments.get("isFromLocal")).booleanValue());
            } else {
                __result.putBoolean("isFromLocal", false);
            }
            // Only the constructor and setFromLocal write to this map, so countryCode is never
            // present here: the Bundle gets an empty countryCode and getCountryCode returns null.
            if (this.arguments.containsKey("countryCode")) {
                __result.putString("countryCode", (String) this.arguments.get("countryCode"));
            } else {
                __result.putString("countryCode", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_signInLocalUser_to_signInCarInfoFragment2;
        }

        /**
         * For each argument it compares presence and then value, so an action left unset is not
         * equal to one where setFromLocal(false) was called, though their Bundles match.
         */
        public boolean equals(Object object) {
            boolean result = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSignInLocalUserToSignInCarInfoFragment2 that = (ActionSignInLocalUserToSignInCarInfoFragment2) object;
            if (this.arguments.containsKey("tractorNum") != that.arguments.containsKey("tractorNum")) {
                return false;
            }
            if (getTractorNum() == null ? that.getTractorNum() != null : !getTractorNum().equals(that.getTractorNum())) {
                return false;
            }
            if (this.arguments.containsKey("trailerNum") != that.arguments.containsKey("trailerNum")) {
                return false;
            }
            if (getTrailerNum() == null ? that.getTrailerNum() != null : !getTrailerNum().equals(that.getTrailerNum())) {
                return false;
            }
            if (this.arguments.containsKey("isFromLocal") != that.arguments.containsKey("isFromLocal")) {
                return false;
            }
            if (isFromLocal() != that.isFromLocal()) {
                return false;
            }
            if (this.arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
                return false;
            }
            if (getCountryCode() == null ? that.getCountryCode() != null : !getCountryCode().equals(that.getCountryCode())) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                result = false;
            }
            return result;
        }

        /**
         * Folds the four values and then the action id with multiplier 31, using 0 for a null
         * string and 1 or 0 for the flag; with tractorNum "A" (65) and trailerNum "B" (66) and
         * nothing else set, it gives ((((65+31)*31+66)*31+0)*31+0)*31 = 90624222 plus the action
         * id.
         */
        public int hashCode() {
            return (((((getTractorNum() != null ? getTractorNum().hashCode() : 0) + 31) * 31
                    + (getTrailerNum() != null ? getTrailerNum().hashCode() : 0)) * 31
                    + (isFromLocal() ? 1 : 0)) * 31
                    + (getCountryCode() != null ? getCountryCode().hashCode() : 0)) * 31 + getActionId();
        }

        public String toString() {
            return "ActionSignInLocalUserToSignInCarInfoFragment2(actionId=" + getActionId() + "){tractorNum=" + getTractorNum() + ", trailerNum=" + getTrailerNum() + ", isFromLocal=" + isFromLocal() + ", countryCode=" + getCountryCode() + "}";
        }

        public String getTractorNum() {
            return (String) this.arguments.get("tractorNum");
        }

        public String getTrailerNum() {
            return (String) this.arguments.get("trailerNum");
        }

        /**
         * A missing entry counts as false, which matches the default that getArguments writes.
         */
        public boolean isFromLocal() {
            Boolean value = (Boolean) this.arguments.get("isFromLocal");
            return value != null && value.booleanValue();
        }

        public String getCountryCode() {
            return (String) this.arguments.get("countryCode");
        }
    }
}
