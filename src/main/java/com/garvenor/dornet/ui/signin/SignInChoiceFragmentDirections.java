/*
 * Builds the navigation actions that leave the sign-in choice screen. One action takes no
 * arguments. The other, ToSignInFragmentAction, holds an optional user_type in a map that
 * getArguments turns into a Bundle, substituting "driver" when nothing was set. Equality and
 * hashing use the stored value and the action id, so two actions that yield the same Bundle can
 * still compare unequal.
 */
package com.garvenor.dornet.ui.signin;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

import android.os.Bundle;


import java.util.HashMap;

import app.resources.ResourceIds;

public abstract class SignInChoiceFragmentDirections {
   /**
    * The returned action starts with no user_type stored; callers chain setUserType to supply one.
    */
   public static ToSignInFragmentAction actionToSignInFragment() {
      return new ToSignInFragmentAction();
   }

   public static NavDirections actionToGenericDestination() {
      // This action carries only an id and no arguments.
      return new ActionOnlyNavDirections(ResourceIds.action_signInChoiceFragment_to_genericDestination);
   }

   public static class ToSignInFragmentAction implements NavDirections {
      /**
       * Raw map keyed by argument name. It holds "user_type" only after setUserType has been
       * called.
       */
      private final HashMap arguments = new HashMap();

      private ToSignInFragmentAction() {
      }

      public int getActionId() {
         return ResourceIds.action_signInChoiceFragment_to_signInFragment;
      }

      public Bundle getArguments() {
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("user_type")) {
            String userType = (String)this.arguments.get("user_type");
            __result.putString("user_type", userType);
         } else {
            // When no value was set, the Bundle still gets user_type "driver". A fresh action
            // therefore yields {user_type=driver}, while getUserType returns null.
            __result.putString("user_type", "driver");
         }

         return __result;
      }

      /**
       * Returns null until setUserType is called, even though getArguments() would supply "driver".
       */
      public String getUserType() {
         return (String)this.arguments.get("user_type");
      }

      public ToSignInFragmentAction setUserType(String userType) {
         if (userType == null) {
            // Null is rejected, so a stored user_type is never null.
            throw new IllegalArgumentException("Argument \"user_type\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("user_type", userType);
            // Returning this lets calls be chained, as in
            // actionToSignInFragment().setUserType("rider").
            return this;
         }
      }

      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            ToSignInFragmentAction that = (ToSignInFragmentAction)object;
            // Presence of the key must match on both sides. A fresh action is not equal to one
            // given setUserType("driver"), even though both produce the same Bundle.
            if (this.arguments.containsKey("user_type") != that.arguments.containsKey("user_type")) {
               return false;
            } else if (this.getUserType() != null) {
               if (this.getUserType().equals(that.getUserType())) {
                  return getActionId() == that.getActionId();
               } else {
                  return false;
               }
            } else {
               return that.getUserType() == null && getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      public int hashCode() {
         int result = 1;
         // An unset user_type contributes 0. For a fresh action, the result is 31 * 1 = 31 after
         // this line and 961 + actionId after the next.
         result = 31 * result + (this.getUserType() != null ? this.getUserType().hashCode() : 0);
         result = 31 * result + getActionId();
         return result;
      }

      public String toString() {
         // An unset user type prints as userType=null, not as the "driver" default.
         return "ActionSignInChoiceFragmentToSignInFragment(actionId=" + getActionId() + "){userType=" + this.getUserType() + "}";
      }
   }
}
