/*
 * Builds navigation directions for order, client-chat and document destinations. The two factories
 * that take a category store it in a per-instance HashMap, and UnconfirmedOrderDetailsAction also
 * accepts an optional order id through a chained setter. getArguments() turns that map into the
 * Bundle a NavDirections consumer reads, and equals, hashCode and toString all work from the same
 * map.
 */
package app.resources;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation action factories. Actions without arguments are plain ActionOnlyNavDirections objects holding just a
 * destination id. Actions with arguments use the nested classes, whose getArguments() builds the argument
 * Bundle.
 */
public abstract class OrderActions {
    
    /**
     * category may be null; it is stored as given and later written into the Bundle as a null
     * string.
     */
    public static UnconfirmedOrderDetailsAction actionGlobalUnconfirmedOrderDetailsFragment(String category) {
        return new UnconfirmedOrderDetailsAction(category);
    }
    
    /**
     * Returns id-only directions, so the destination gets no category or order id.
     */
    public static NavDirections actionGlobalClientChatFragment() {
        return new ActionOnlyNavDirections(ResourceIds.actionGlobalClientChatFragment);
    }
    
    /**
     * Like the unconfirmed-order factory but with no order id; the category, null included, always
     * reaches the Bundle.
     */
    public static ClientOrdersAction actionGlobalClientOrdersFragment(String category) {
        return new ClientOrdersAction(category);
    }
    
    public static NavDirections actionGlobalDocsTypeOne() {
        return new ActionOnlyNavDirections(ResourceIds.actionGlobalDocsTypeOne);
    }
    
    public static NavDirections actionGlobalDocsTypeTwo() {
        return new ActionOnlyNavDirections(ResourceIds.actionGlobalDocsTypeTwo);
    }
    
    public static NavDirections actionGlobalDocsTypeThree() {
        return new ActionOnlyNavDirections(ResourceIds.actionGlobalDocsTypeThree);
    }
    
    public static NavDirections actionGlobalDocsDefault() {
        return new ActionOnlyNavDirections(ResourceIds.actionGlobalDocsDefault);
    }
    
    public static class UnconfirmedOrderDetailsAction implements NavDirections {
        /**
         * Holds argument values under the same keys getArguments() writes to the Bundle. The constructor
         * always stores "category", so containsKey("category") is true even when the category is
         * null.
         */
        private final HashMap arguments = new HashMap();
        
        private UnconfirmedOrderDetailsAction(String category) {
            arguments.put("category", category);
        }
        
        /**
         * The id is stored boxed. Returning this lets the call chain directly after
         * actionGlobalUnconfirmedOrderDetailsFragment(category).
         */
        public UnconfirmedOrderDetailsAction setOrderId(int orderId) {
            // A second call replaces the earlier id, since the map keeps one value per key.
            arguments.put("order_id", orderId);
            return this;
        }
        
        @Override
        public int getActionId() {
            return ResourceIds.actionGlobalUnconfirmedOrderDetailsFragment;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // A null category is still written, as a null string under "category".
            if (arguments.containsKey("category")) {
                String category = (String) arguments.get("category");
                result.putString("category", category);
            }
            // order_id falls back to 0 when setOrderId was never called. Example:
            // actionGlobalUnconfirmedOrderDetailsFragment("x") yields category "x" and order_id 0,
            // and adding setOrderId(7) makes order_id 7.
            if (arguments.containsKey("order_id")) {
                int orderId = (Integer) arguments.get("order_id");
                result.putInt("order_id", orderId);
            } else {
                result.putInt("order_id", 0);
            }
            return result;
        }
        
        @SuppressWarnings("unchecked")
        public String getCategory() {
            return (String) arguments.get("category");
        }
        
        /**
         * Unlike getArguments(), which falls back to 0, this unboxes the stored value directly, so setOrderId
         * must have been called first.
         */
        @SuppressWarnings("unchecked")
        public int getOrderId() {
            return (Integer) arguments.get("order_id");
        }
        
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            UnconfirmedOrderDetailsAction that = (UnconfirmedOrderDetailsAction) object;
            if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
                return false;
            }
            // Null-aware string comparison: two null categories match, while null against non-null
            // does not.
            if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
                return false;
            }
            // An action that never had setOrderId differs from one set to 0, even though both
            // produce order_id 0 in their Bundles.
            if (arguments.containsKey("order_id") != that.arguments.containsKey("order_id")) {
                return false;
            }
            // The check above has already matched key presence on both sides, so getOrderId() runs
            // only when both maps hold an id and never unboxes a missing value.
            if (arguments.containsKey("order_id") && getOrderId() != that.getOrderId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal actions hash equally. Example: with a null
            // category and orderId 5, ((31 + 0) * 31 + 5) * 31 + getActionId() gives 29946 + getActionId().
            int result = 1;
            result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
            result = 31 * result + (arguments.containsKey("order_id") ? getOrderId() : 0);
            result = 31 * result + getActionId();
            return result;
        }
        
        @Override
        public String toString() {
            // Reads the map directly rather than calling getOrderId(), so an unset id prints as
            // null instead of failing on unboxing.
            return "ActionGlobalUnconfirmedOrderDetailsFragment(actionId=" + getActionId() + "){" + "category=" + getCategory() + ", " + "orderId=" + arguments.get("order_id") + "}";
        }
    }
    
    /**
     * Only the constructor writes to this map, so it always has exactly one entry, "category".
     */
    public static class ClientOrdersAction implements NavDirections {
        private final HashMap arguments = new HashMap();
        
        private ClientOrdersAction(String category) {
            arguments.put("category", category);
        }
        
        @Override
        public int getActionId() {
            return ResourceIds.actionGlobalClientOrdersFragment;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Because the constructor always stores the key, the Bundle always has "category",
            // possibly null.
            if (arguments.containsKey("category")) {
                String category = (String) arguments.get("category");
                result.putString("category", category);
            }
            return result;
        }
        
        @SuppressWarnings("unchecked")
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
            ClientOrdersAction that = (ClientOrdersAction) object;
            // Both constructors store category, so this presence check always matches between two
            // instances; the string comparison below decides.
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
            // Example: a null category gives (31 + 0) * 31 + actionId = 961 + actionId, while
            // category "a" gives (31 + 97) * 31 + actionId = 3968 + actionId.
            result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }
        
        @Override
        public String toString() {
            // A null category prints as "null".
            return "ActionGlobalClientOrdersFragment(actionId=" + getActionId() + "){" + "category=" + getCategory() + "}";
        }
    }
}
