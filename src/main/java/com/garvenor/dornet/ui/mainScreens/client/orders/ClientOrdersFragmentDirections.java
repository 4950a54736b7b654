/*
 * Builds navigation directions from the client orders screen to two destinations, each carrying
 * one "category" string. A static factory creates the action, whose private map holds the
 * argument; getArguments copies it into a Bundle under the same key, and getActionId names the
 * navigation action through ResourceIds. equals and hashCode compare category and action id.
 * equals also requires the same class, so actions for the two destinations never compare equal,
 * even with matching categories.
 */
package com.garvenor.dornet.ui.mainScreens.client.orders;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;


import java.util.HashMap;

import app.resources.ResourceIds;

public abstract class ClientOrdersFragmentDirections {
  @NonNull
  public static ActionToClientLimitsFragment toClientLimitsFragment(
      @NonNull String category) {
    return new ActionToClientLimitsFragment(category);
  }

  @NonNull
  public static ActionToClientUnconfirmedOrderFragment toClientUnconfirmedOrderFragment(
      @NonNull String category) {
    return new ActionToClientUnconfirmedOrderFragment(category);
  }

  public static class ActionToClientLimitsFragment implements NavDirections {
    /**
     * Maps argument name to value. Because the map is raw, every read needs a cast, which is why
     * the warnings are suppressed. The constructor always puts "category", so the containsKey
     * checks below hold for every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToClientLimitsFragment(@NonNull String category) {
      // This key must match the one read by getArguments and getCategory. A null passed here is
      // stored as given, and equals, hashCode and toString all accept it.
      this.arguments.put("category", category);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Only keys present in the map are copied, so the Bundle carries just "category".
      if (this.arguments.containsKey("category")) {
        __outBundle.putString("category", (String) this.arguments.get("category"));
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionClientOrdersFragmentToClientLimitsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategory() {
      return (String) arguments.get("category");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionToClientLimitsFragment that = (ActionToClientLimitsFragment) object;
      // Presence is compared before value, so an absent key and a stored null are kept apart.
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines fields with a 31 multiplier. With a null category the first step gives 31 * 1 + 0
      // = 31, and the next gives 31 * 31 + actionId, that is 961 + actionId.
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClientOrdersFragmentToClientLimitsFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }
  }

  public static class ActionToClientUnconfirmedOrderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToClientUnconfirmedOrderFragment(@NonNull String category) {
      this.arguments.put("category", category);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("category")) {
        __outBundle.putString("category", (String) this.arguments.get("category"));
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This is the only behavioural difference from ActionToClientLimitsFragment. Both build the
      // same Bundle for a given category, so the destination depends on this id alone.
      return ResourceIds.actionClientOrdersFragmentToClientUnconfirmedOrderFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategory() {
      return (String) arguments.get("category");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionToClientUnconfirmedOrderFragment that = (ActionToClientUnconfirmedOrderFragment) object;
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClientOrdersFragmentToClientUnconfirmedOrderFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }
  }
}
