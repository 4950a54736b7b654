/*
 * Builds the navigation action from the sign-up screen to the car-info screen and turns its
 * arguments into a Bundle for the navigation library. A caller gets the action from the static
 * factory with both vehicle numbers, may chain setCountryCode, then passes it to a NavController,
 * which reads getActionId and getArguments. Values live in a private map so that unset arguments
 * can be told apart from set ones. getArguments supplies defaults for absent keys, and equals,
 * hashCode and toString compare presence as well as value.
 */
package com.garvenor.dornet.ui.signup;

import androidx.navigation.NavDirections;

import android.os.Bundle;


import java.util.HashMap;

import app.resources.ResourceIds;

public abstract class SignUpFragmentDirections {
    /**
     * Both numbers are required, and the private constructor rejects a null for either.
     */
    public static ActionSignUpFragmentToSignInCarInfoFragment actionSignUpFragmentToSignInCarInfoFragment(
            String tractorNum, String trailerNum) {
        return new ActionSignUpFragmentToSignInCarInfoFragment(tractorNum, trailerNum);
    }

    public static class ActionSignUpFragmentToSignInCarInfoFragment implements NavDirections {
        /**
         * Only the constructor and setCountryCode write here, so isFromLocal is never present and
         * always reaches the Bundle as false.
         */
        private final HashMap arguments = new HashMap();

        /**
         * tractorNum is validated first, so when both are null the exception names tractorNum.
         */
        private ActionSignUpFragmentToSignInCarInfoFragment(String tractorNum, String trailerNum) {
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
         * Rejects null instead of storing it, so a present countryCode is always a String; returns
         * this so calls can chain.
         */
        public ActionSignUpFragmentToSignInCarInfoFragment setCountryCode(String countryCode) {
            if (countryCode != null) {
                this.arguments.put("countryCode", countryCode);
                return this;
            }
            throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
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
            // Without setCountryCode the destination receives an empty countryCode, while
            // getCountryCode returns null.
            if (this.arguments.containsKey("countryCode")) {
                __result.putString("countryCode", (String) this.arguments.get("countryCode"));
            } else {
                __result.putString("countryCode", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.action_signUpFragment_to_signInCarInfoFragment2;
        }

        /**
         * Each argument is compared first by whether it was set and then by value, so an action
         * with setCountryCode("") is not equal to one where countryCode was left unset.
         */
        public boolean equals(Object object) {
            boolean result = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSignUpFragmentToSignInCarInfoFragment that = (ActionSignUpFragmentToSignInCarInfoFragment) object;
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
         * Same fold as the other car-info action: with tractorNum "A" (65), trailerNum "B" (66)
         * and countryCode unset, it gives 90624222 plus this action's id.
         */
        public int hashCode() {
            return (((((getTractorNum() != null ? getTractorNum().hashCode() : 0) + 31) * 31
                    + (getTrailerNum() != null ? getTrailerNum().hashCode() : 0)) * 31
                    + (isFromLocal() ? 1 : 0)) * 31
                    + (getCountryCode() != null ? getCountryCode().hashCode() : 0)) * 31 + getActionId();
        }

        public String toString() {
            return "ActionSignUpFragmentToSignInCarInfoFragment(actionId=" + getActionId() + "){tractorNum=" + getTractorNum() + ", trailerNum=" + getTrailerNum() + ", isFromLocal=" + isFromLocal() + ", countryCode=" + getCountryCode() + "}";
        }

        public String getTractorNum() {
            return (String) this.arguments.get("tractorNum");
        }

        public String getTrailerNum() {
            return (String) this.arguments.get("trailerNum");
        }

        /**
         * Always false here, because nothing in this class stores isFromLocal.
         */
        public boolean isFromLocal() {
            Boolean isFromLocal = (Boolean) this.arguments.get("isFromLocal");
            return isFromLocal != null && isFromLocal.booleanValue();
        }

        public String getCountryCode() {
            return (String) this.arguments.get("countryCode");
        }
    }
}
