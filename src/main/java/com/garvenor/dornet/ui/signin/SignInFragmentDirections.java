/*
 * Builds the navigation action from the sign-in screen to the advanced sign-in screen. The factory
 * passes four strings to a constructor that requires userType, phone and smsCode to be non-null,
 * while driverId may be null. The constructor stores all four in a map, which then feeds
 * getArguments, the getters, equals, hashCode and toString. No setters exist, so the stored
 * arguments do not change after construction.
 */
package com.garvenor.dornet.ui.signin;

import androidx.navigation.NavDirections;

import android.os.Bundle;


import java.util.HashMap;

import app.resources.ResourceIds;

public abstract class SignInFragmentDirections {
   /**
    * userType, phone and smsCode must be non-null or the constructor throws
    * IllegalArgumentException. driverId may be null.
    */
   public static ToAdvancedSignInFragmentAction actionSignInFragmentToAdvancedSignInFragment(String userType, String phone, String smsCode, String driverId) {
      return new ToAdvancedSignInFragmentAction(userType, phone, smsCode, driverId);
   }

   public static class ToAdvancedSignInFragmentAction implements NavDirections {
      /**
       * Raw map keyed by argument name. The constructor fills every key, with driverId possibly
       * mapped to null.
       */
      private final HashMap arguments = new HashMap();

      private ToAdvancedSignInFragmentAction(String userType, String phone, String smsCode, String driverId) {
         // The checks run in order: userType, then phone, then smsCode. The first null stops
         // construction, so with phone and smsCode both null the message names phone.
         if (userType == null) {
            throw new IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("userType", userType);
            if (phone == null) {
               throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            } else {
               this.arguments.put("phone", phone);
               if (smsCode == null) {
                  throw new IllegalArgumentException("Argument \"smsCode\" is marked as non-null but was passed a null value.");
               } else {
                  this.arguments.put("smsCode", smsCode);
                  // driverId is stored even when null, so its key is present in every instance.
                  this.arguments.put("driverId", driverId);
               }
            }
         }
      }

      public int getActionId() {
         return ResourceIds.action_signInFragment_to_advancedSignInFragment;
      }

      public Bundle getArguments() {
         // Each key is present from construction, so every Bundle carries all four entries.
         // driverId can be a null string value.
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("userType")) {
            String userType = (String)this.arguments.get("userType");
            __result.putString("userType", userType);
         }

         if (this.arguments.containsKey("phone")) {
            String phone = (String)this.arguments.get("phone");
            __result.putString("phone", phone);
         }

         if (this.arguments.containsKey("smsCode")) {
            String smsCode = (String)this.arguments.get("smsCode");
            __result.putString("smsCode", smsCode);
         }

         if (this.arguments.containsKey("driverId")) {
            String driverId = (String)this.arguments.get("driverId");
            __result.putString("driverId", driverId);
         }

         return __result;
      }

      public String getUserType() {
         return (String)this.arguments.get("userType");
      }

      public String getPhone() {
         return (String)this.arguments.get("phone");
      }

      public String getSmsCode() {
         return (String)this.arguments.get("smsCode");
      }

      public String getDriverId() {
         // Returns null when the action was built with a null driverId.
         return (String)this.arguments.get("driverId");
      }

      /**
       * Compares the four arguments in order, each null-safely, and then the action id. Two
       * actions that differ only in driverId (null versus "7") return false at the driverId block.
       */
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            ToAdvancedSignInFragmentAction that = (ToAdvancedSignInFragmentAction)object;
            // Both instances store all four keys, so these presence checks always agree. Each
            // result is decided by the value comparison that follows.
            if (this.arguments.containsKey("userType") != that.arguments.containsKey("userType")) {
               return false;
            } else if (this.getUserType() != null) {
               if (!this.getUserType().equals(that.getUserType())) {
                  return false;
               }
            } else if (that.getUserType() != null) {
               return false;
            }

            if (this.arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
               return false;
            } else if (this.getPhone() != null) {
               if (!this.getPhone().equals(that.getPhone())) {
                  return false;
               }
            } else if (that.getPhone() != null) {
               return false;
            }

            if (this.arguments.containsKey("smsCode") != that.arguments.containsKey("smsCode")) {
               return false;
            } else if (this.getSmsCode() != null) {
               if (!this.getSmsCode().equals(that.getSmsCode())) {
                  return false;
               }
            } else if (that.getSmsCode() != null) {
               return false;
            }

            if (this.arguments.containsKey("driverId") != that.arguments.containsKey("driverId")) {
               return false;
            } else if (this.getDriverId() != null) {
               if (!this.getDriverId().equals(that.getDriverId())) {
                  return false;
               }
            } else if (that.getDriverId() != null) {
               return false;
            }

            // This is reached only after all four arguments matched.
            return getActionId() == that.getActionId();
         } else {
            return false;
         }
      }

      /**
       * Folds the four arguments and then the action id with multiplier 31, starting from 1 and
       * counting null as 0. The seed alone adds 31^5 = 28629151 before wrapping, and int overflow
       * wraps silently.
       */
      public int hashCode() {
         int result = 1;
         result = 31 * result + (this.getUserType() != null ? this.getUserType().hashCode() : 0);
         result = 31 * result + (this.getPhone() != null ? this.getPhone().hashCode() : 0);
         result = 31 * result + (this.getSmsCode() != null ? this.getSmsCode().hashCode() : 0);
         result = 31 * result + (this.getDriverId() != null ? this.getDriverId().hashCode() : 0);
         // The action id is added last, unmultiplied, so it changes the hash only in the low-order
         // term.
         result = 31 * result + getActionId();
         return result;
      }

      public String toString() {
         // A null driverId is printed as driverId=null.
         return "ActionSignInFragmentToAdvancedSignInFragment(actionId=" + getActionId() + "){userType=" + this.getUserType() + ", phone=" + this.getPhone() + ", smsCode=" + this.getSmsCode() + ", driverId=" + this.getDriverId() + "}";
      }
   }
}
