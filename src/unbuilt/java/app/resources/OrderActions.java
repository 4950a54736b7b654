package app.resources;

import android.os.Bundle;

import b1.d0_2;

import java.util.HashMap;

/**
 * Navigation action factories. Actions without arguments are plain b1.a_2 objects holding just a
 * destination id. Actions with arguments use the nested classes, whose b() builds the argument
 * Bundle.
 */
public abstract class OrderActions {
    
    public static UnconfirmedOrderDetailsAction unconfirmedOrderDetailsAction(String category) {
        return new UnconfirmedOrderDetailsAction(category);
    }
    
    public static d0_2 actionC() {
        return new b1.a_2(ResourceIds.actionC);
    }
    
    public static ClientOrdersAction clientOrdersAction(String category) {
        return new ClientOrdersAction(category);
    }
    
    public static d0_2 actionE() {
        return new b1.a_2(ResourceIds.actionE);
    }
    
    public static d0_2 actionH() {
        return new b1.a_2(ResourceIds.actionH);
    }
    
    public static d0_2 actionI() {
        return new b1.a_2(ResourceIds.actionI);
    }
    
    public static d0_2 actionJ() {
        return new b1.a_2(ResourceIds.actionJ);
    }
    
    public static class UnconfirmedOrderDetailsAction implements d0_2 {
        /**
         * Holds argument values under the same keys b() writes to the Bundle. The constructor
         * always stores "category", so containsKey("category") is true even when the category is
         * null.
         */
        private final HashMap arguments = new HashMap();
        
        private UnconfirmedOrderDetailsAction(String category) {
            arguments.put("category", category);
        }
        
        /**
         * The id is stored boxed. Returning this lets the call chain directly after
         * unconfirmedOrderDetailsAction(category).
         */
        public UnconfirmedOrderDetailsAction setOrderId(int orderId) {
            arguments.put("order_id", orderId);
            return this;
        }
        
        @Override
        public int a() {
            return ResourceIds.actionGlobalUnconfirmedOrderDetailsFragment;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public Bundle b() {
            Bundle result = new Bundle();
            if (arguments.containsKey("category")) {
                String category = (String) arguments.get("category");
                result.putString("category", category);
            }
            // A missing "order_id" means setOrderId was never called. The receiver then gets 0.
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
         * Unlike b(), which falls back to 0, this unboxes the stored value directly, so setOrderId
         * must have been called first.
         */
        @SuppressWarnings("unchecked")
        public int getOrderId() {
            return (Integer) arguments.get("order_id");
        }
        
        /**
         * Equal when category, order id and destination id all match. The key-presence checks also
         * separate an unset id from a set one.
         */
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
            if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
                return false;
            }
            if (arguments.containsKey("order_id") != that.arguments.containsKey("order_id")) {
                return false;
            }
            if (getOrderId() != that.getOrderId()) {
                return false;
            }
            if (a() != that.a()) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal actions hash equally. Example: with a null
            // category and orderId 5, ((31 + 0) * 31 + 5) * 31 + a() gives 29946 + a().
            int result = 1;
            result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
            result = 31 * result + getOrderId();
            result = 31 * result + a();
            return result;
        }
        
        @Override
        public String toString() {
            return "ActionGlobalUnconfirmedOrderDetailsFragment(actionId=" + a() + "){" + "category=" + getCategory() + ", " + "orderId=" + getOrderId() + "}";
        }
    }
    
    /**
     * Carries only a category, with no order id. The constructor stores it, so every Bundle has
     * it, possibly null.
     */
    public static class ClientOrdersAction implements d0_2 {
        private final HashMap arguments = new HashMap();
        
        private ClientOrdersAction(String category) {
            arguments.put("category", category);
        }
        
        @Override
        public int a() {
            return ResourceIds.actionGlobalClientOrdersFragment;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public Bundle b() {
            Bundle result = new Bundle();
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
            // Only category and destination id decide equality, the same fields hashCode uses.
            ClientOrdersAction that = (ClientOrdersAction) object;
            if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
                return false;
            }
            if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
                return false;
            }
            if (a() != that.a()) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
            result = 31 * result + a();
            return result;
        }
        
        @Override
        public String toString() {
            return "ActionGlobalClientOrdersFragment(actionId=" + a() + "){" + "category=" + getCategory() + "}";
        }
    }
}
