/*
 * Builds the navigation direction from the unconfirmed order screen to the order details screen,
 * carrying a required category string and an optional int order id. The factory stores category,
 * and setOrderId can then be chained to add the id. getArguments writes both into a Bundle, using
 * 0 for an id that was never set. equals and hashCode cover the order id as well as category and
 * the action id.
 */
package com.garvenor.dornet.ui.mainScreens.client.orders;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;


import java.util.HashMap;

import app.resources.ResourceIds;

public abstract class ClientUnconfirmedOrderFragmentDirections {
  @NonNull
  public static ActionToUnconfirmedOrderDetailsFragment toUnconfirmedOrderDetailsFragment(
      @NonNull String category) {
    return new ActionToUnconfirmedOrderDetailsFragment(category);
  }

  public static class ActionToUnconfirmedOrderDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToUnconfirmedOrderDetailsFragment(@NonNull String category) {
      this.arguments.put("category", category);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToUnconfirmedOrderDetailsFragment setOrderId(int orderId) {
      this.arguments.put("order_id", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("category")) {
        __outBundle.putString("category", (String) this.arguments.get("category"));
      }
      if (this.arguments.containsKey("order_id")) {
        __outBundle.putInt("order_id", (int) this.arguments.get("order_id"));
      } else {
        __outBundle.putInt("order_id", 0);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionClientUnconfirmedOrderFragmentToUnconfirmedOrderDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategory() {
      return (String) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    public int getOrderId() {
      // Mirrors the 0 default in getArguments, so an unset id and setOrderId(0) read alike here.
      return arguments.containsKey("order_id") ? (int) arguments.get("order_id") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionToUnconfirmedOrderDetailsFragment that = (ActionToUnconfirmedOrderDetailsFragment) object;
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
        return false;
      }
      // This key check keeps those two cases apart anyway: an action given setOrderId(0) is not
      // equal to one never given an id, though both build the same Bundle.
      if (arguments.containsKey("order_id") != that.arguments.containsKey("order_id")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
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
      // An unset id hashes as 0, so those two unequal actions still share a hash code, which the
      // equals contract allows.
      result = 31 * result + getOrderId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClientUnconfirmedOrderFragmentToUnconfirmedOrderDetailsFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + ", orderId=" + getOrderId()
          + "}";
    }
  }
}
