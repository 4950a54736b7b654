/*
 * Supplies navigation directions for global and profile destinations. Each static method returns a
 * new object. The argument-free ones carry only a ResourceIds action id, while the camera and
 * STS-success factories return nested classes whose Bundle always holds a from_settings boolean.
 * NavDirections consumers read getActionId() and getArguments() from whichever object is returned.
 */
package app.resources;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Built the same way as OrderActions: plain ActionOnlyNavDirections objects for destinations without arguments,
 * nested classes where getArguments() supplies a Bundle.
 */
public abstract class NavActions {
    
    /**
     * Each call builds a new object; two such objects compare equal through the class's equals,
     * not by identity.
     */
    public static CameraFragment3Action actionGlobalCameraFragment3() {
        return new CameraFragment3Action();
    }
    
    /**
     * ActionOnlyNavDirections carries only the id, so the destination receives an empty argument
     * Bundle.
     */
    public static NavDirections actionGlobalChatFragment() {
        return new ActionOnlyNavDirections(ResourceIds.actionGlobalChatFragment);
    }
    
    public static NavDirections actionGlobalProfileFragment() {
        return new ActionOnlyNavDirections(ResourceIds.actionGlobalProfileFragment);
    }
    
    public static NavDirections actionToProfileHistory() {
        return new ActionOnlyNavDirections(ResourceIds.actionToProfileHistory);
    }
    
    public static NavDirections actionToProfileFavorites() {
        return new ActionOnlyNavDirections(ResourceIds.actionToProfileFavorites);
    }
    
    public static NavDirections actionToProfileCar() {
        return new ActionOnlyNavDirections(ResourceIds.actionToProfileCar);
    }
    
    public static NavDirections actionToProfileReviews() {
        return new ActionOnlyNavDirections(ResourceIds.actionToProfileReviews);
    }
    
    public static StsSuccessAction actionGlobalStsSuccessFragment3() {
        return new StsSuccessAction();
    }
    
    public static class CameraFragment3Action implements NavDirections {
        /**
         * No method in this class puts "from_settings", so the map stays empty and getArguments() always
         * sends false.
         */
        private final HashMap arguments = new HashMap();
        
        /**
         * Private, so instances come only from actionGlobalCameraFragment3().
         */
        private CameraFragment3Action() {
        }
        
        @Override
        public int getActionId() {
            return ResourceIds.actionGlobalCameraFragment3;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The else branch still writes from_settings, so the destination always finds the key
            // in its Bundle, holding false when nothing was stored.
            if (arguments.containsKey("from_settings")) {
                boolean fromSettings = (Boolean) arguments.get("from_settings");
                result.putBoolean("from_settings", fromSettings);
            } else {
                result.putBoolean("from_settings", false);
            }
            return result;
        }
        
        @SuppressWarnings("unchecked")
        public boolean getFromSettings() {
            // containsKey is checked first, so with the empty map this returns false without
            // unboxing anything.
            return arguments.containsKey("from_settings") && (Boolean) arguments.get("from_settings");
        }
        
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CameraFragment3Action that = (CameraFragment3Action) object;
            // Key presence is compared before the value, so an instance with an explicit false
            // would differ from one with no key, although getFromSettings() reports false for
            // both.
            if (arguments.containsKey("from_settings") != that.arguments.containsKey("from_settings")) {
                return false;
            }
            if (getFromSettings() != that.getFromSettings()) {
                return false;
            }
            // Both sides read the same ResourceIds field, so for two instances of this class the
            // ids always match.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            int result = 1;
            // Only the boolean is hashed, not key presence, which stays consistent with equals
            // because equal objects agree on the boolean. Example: false gives (31 + 0) * 31 +
            // actionId = 961 + actionId.
            result = 31 * result + (getFromSettings() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }
        
        @Override
        public String toString() {
            // Prints getFromSettings(), so a missing key shows as false.
            return "ActionGlobalCameraFragment3(actionId=" + getActionId() + "){" + "fromSettings=" + getFromSettings() + "}";
        }
    }
    
    /**
     * Same shape as CameraFragment3Action, with the same "from_settings" argument. Only the
     * destination id from getActionId() differs.
     */
    public static class StsSuccessAction implements NavDirections {
        private final HashMap arguments = new HashMap();
        
        private StsSuccessAction() {
        }
        
        @Override
        public int getActionId() {
            // This id is what separates it from CameraFragment3Action, and equals compares
            // getClass(), so the two classes never compare equal even when their arguments match.
            return ResourceIds.actionGlobalStsSuccessFragment3;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("from_settings")) {
                boolean fromSettings = (Boolean) arguments.get("from_settings");
                result.putBoolean("from_settings", fromSettings);
            } else {
                // As in the camera action, the Bundle always carries from_settings, defaulting to
                // false.
                result.putBoolean("from_settings", false);
            }
            return result;
        }
        
        @SuppressWarnings("unchecked")
        public boolean getFromSettings() {
            return arguments.containsKey("from_settings") && (Boolean) arguments.get("from_settings");
        }
        
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            StsSuccessAction that = (StsSuccessAction) object;
            if (arguments.containsKey("from_settings") != that.arguments.containsKey("from_settings")) {
                return false;
            }
            if (getFromSettings() != that.getFromSettings()) {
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
            // Same recipe as the camera action: false gives 961 + actionId and true gives (31 + 1)
            // * 31 + actionId = 992 + actionId.
            result = 31 * result + (getFromSettings() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }
        
        @Override
        public String toString() {
            // An unset from_settings prints as false here.
            return "ActionGlobalStsSuccessFragment3(actionId=" + getActionId() + "){" + "fromSettings=" + getFromSettings() + "}";
        }
    }
}
