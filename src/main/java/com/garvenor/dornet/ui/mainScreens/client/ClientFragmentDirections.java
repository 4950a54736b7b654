/*
 * Static factories build the navigation actions that leave the client screen, each tied to an
 * action id from ResourceIds. The home and details actions carry no arguments and use
 * ActionOnlyNavDirections. The orders and SBP actions store their arguments in a raw HashMap keyed
 * by argument name and copy them into a new Bundle on every getArguments call. ToSbpAction needs a
 * document name, client name and sum up front. Its contract id is optional and is added by
 * chaining setContractId onto toSbp.
 */
package com.garvenor.dornet.ui.mainScreens.client;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;

import java.util.HashMap;

public abstract class ClientFragmentDirections {
  @NonNull
  public static ToClientOrdersAction toClientOrders(@NonNull String category) {
    return new ToClientOrdersAction(category);
  }

  @NonNull
  public static NavDirections toClientHome() {
    return new ActionOnlyNavDirections(ResourceIds.actionToClientHome);
  }

  @NonNull
  public static NavDirections toClientDetails() {
    return new ActionOnlyNavDirections(ResourceIds.actionToClientDetails);
  }

  @NonNull
  public static ToSbpAction toSbp(@NonNull String documentName, @NonNull String clientName,
      @NonNull String sum) {
    return new ToSbpAction(documentName, clientName, sum);
  }

  /**
   * Action carrying one category string; two instances are equal when their category and action id
   * match.
   */
  public static class ToClientOrdersAction implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from toClientOrders.
     */
    private ToClientOrdersAction(@NonNull String category) {
      this.arguments.put("category", category);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores category, so this branch always copies it into the Bundle.
      if (arguments.containsKey("category")) {
        String category = (String) arguments.get("category");
        __result.putString("category", category);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionToClientOrders;
    }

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
      ToClientOrdersAction that = (ToClientOrdersAction) object;
      // Presence of the key is compared before the values, so a missing key and a key mapped to
      // null are not treated as equal.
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
      // Worked example: for a category with hash h this gives 31 * (31 + h) + actionId, which is
      // 961 + 31h + actionId. A null category counts as 0.
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label in this text is fixed and does not depend on the action id it prints.
      return "ActionClientFragmentToClientOrdersFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }
  }

  public static class ToSbpAction implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Private; reached only through toSbp, which supplies the three required strings.
     */
    private ToSbpAction(@NonNull String documentName, @NonNull String clientName, @NonNull String sum) {
      this.arguments.put("documentName", documentName);
      this.arguments.put("clientName", clientName);
      this.arguments.put("sum", sum);
    }

    @NonNull
    public ToSbpAction setContractId(int contractId) {
      this.arguments.put("contractId", contractId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("documentName")) {
        String documentName = (String) arguments.get("documentName");
        __result.putString("documentName", documentName);
      }
      if (arguments.containsKey("clientName")) {
        String clientName = (String) arguments.get("clientName");
        __result.putString("clientName", clientName);
      }
      if (arguments.containsKey("sum")) {
        String sum = (String) arguments.get("sum");
        __result.putString("sum", sum);
      }
      if (arguments.containsKey("contractId")) {
        // The stored Integer is unboxed. An unset contract id is written as 0, so the Bundle
        // always contains a contractId entry.
        int contractId = (int) arguments.get("contractId");
        __result.putInt("contractId", contractId);
      } else {
        __result.putInt("contractId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionToSbp;
    }

    @NonNull
    public String getDocumentName() {
      return (String) arguments.get("documentName");
    }

    @NonNull
    public String getClientName() {
      return (String) arguments.get("clientName");
    }

    @NonNull
    public String getSum() {
      return (String) arguments.get("sum");
    }

    @SuppressWarnings("unchecked")
    public int getContractId() {
      // Same default as getArguments: 0 when setContractId was never called.
      return arguments.containsKey("contractId") ? (int) arguments.get("contractId") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSbpAction that = (ToSbpAction) object;
      if (arguments.containsKey("documentName") != that.arguments.containsKey("documentName")) {
        return false;
      }
      if (getDocumentName() != null ? !getDocumentName().equals(that.getDocumentName()) : that.getDocumentName() != null) {
        return false;
      }
      if (arguments.containsKey("clientName") != that.arguments.containsKey("clientName")) {
        return false;
      }
      if (getClientName() != null ? !getClientName().equals(that.getClientName()) : that.getClientName() != null) {
        return false;
      }
      if (arguments.containsKey("sum") != that.arguments.containsKey("sum")) {
        return false;
      }
      if (getSum() != null ? !getSum().equals(that.getSum()) : that.getSum() != null) {
        return false;
      }
      // Presence is compared on its own. An action given setContractId(0) is therefore not equal
      // to one never given a contract id, although both report 0 and produce the same Bundle.
      if (arguments.containsKey("contractId") != that.arguments.containsKey("contractId")) {
        return false;
      }
      if (getContractId() != that.getContractId()) {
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
      result = 31 * result + (getDocumentName() != null ? getDocumentName().hashCode() : 0);
      result = 31 * result + (getClientName() != null ? getClientName().hashCode() : 0);
      result = 31 * result + (getSum() != null ? getSum().hashCode() : 0);
      // An unset contract id contributes 0 here, so the two cases above share a hash code, which
      // equals permits.
      result = 31 * result + getContractId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClientFragmentToSbpFragment(actionId=" + getActionId() + "){"
          + "documentName=" + getDocumentName()
          + ", clientName=" + getClientName()
          + ", sum=" + getSum()
          + ", contractId=" + getContractId()
          + "}";
    }
  }
}
