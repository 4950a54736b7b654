package app.resources;

import android.os.Bundle;

import b1.d0_2;

import java.util.HashMap;

/**
 * Built the same way as OrderActions: plain b1.a_2 objects for destinations without arguments,
 * nested classes where b() supplies a Bundle.
 */
public abstract class NavActions {
    
    public static CameraFragment3Action cameraAction() {
        return new CameraFragment3Action();
    }
    
    public static d0_2 actionY() {
        return new b1.a_2(ResourceIds.actionY);
    }
    
    public static d0_2 actionZ() {
        return new b1.a_2(ResourceIds.actionZ);
    }
    
    public static d0_2 actionG() {
        return new b1.a_2(ResourceIds.actionG);
    }
    
    public static d0_2 actionK() {
        return new b1.a_2(ResourceIds.actionK);
    }
    
    public static d0_2 actionL() {
        return new b1.a_2(ResourceIds.actionL);
    }
    
    public static d0_2 actionM() {
        return new b1.a_2(ResourceIds.actionM);
    }
    
    public static StsSuccessAction stsSuccessAction() {
        return new StsSuccessAction();
    }
    
    public static class CameraFragment3Action implements d0_2 {
        /**
         * No method in this class puts "from_settings", so the map stays empty and b() always
         * sends false.
         */
        private final HashMap arguments = new HashMap();
        
        private CameraFragment3Action() {
        }
        
        @Override
        public int a() {
            return ResourceIds.actionGlobalCameraFragment3;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public Bundle b() {
            Bundle result = new Bundle();
            // The receiver always finds "from_settings", either as the stored value or as false.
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
            return (Boolean) arguments.get("from_settings");
        }
        
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares key presence first, then the value and the destination id, which are the
            // same fields hashCode mixes.
            CameraFragment3Action that = (CameraFragment3Action) object;
            if (arguments.containsKey("from_settings") != that.arguments.containsKey("from_settings")) {
                return false;
            }
            if (getFromSettings() != that.getFromSettings()) {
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
            // The boolean enters the hash as 1 or 0, then the destination id is mixed in with the
            // usual factor of 31.
            result = 31 * result + (getFromSettings() ? 1 : 0);
            result = 31 * result + a();
            return result;
        }
        
        @Override
        public String toString() {
            return "ActionGlobalCameraFragment3(actionId=" + a() + "){" + "fromSettings=" + getFromSettings() + "}";
        }
    }
    
    /**
     * Same shape as CameraFragment3Action, with the same "from_settings" argument. Only the
     * destination id from a() differs.
     */
    public static class StsSuccessAction implements d0_2 {
        private final HashMap arguments = new HashMap();
        
        private StsSuccessAction() {
        }
        
        @Override
        public int a() {
            return ResourceIds.actionGlobalStsSuccessFragment3;
        }
        
        @Override
        @SuppressWarnings("unchecked")
        public Bundle b() {
            Bundle result = new Bundle();
            // With nothing ever stored under "from_settings", this branch is not taken and false
            // is written.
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
            return (Boolean) arguments.get("from_settings");
        }
        
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Equality depends on the flag and the destination id, matching the fields hashCode
            // uses.
            StsSuccessAction that = (StsSuccessAction) object;
            if (arguments.containsKey("from_settings") != that.arguments.containsKey("from_settings")) {
                return false;
            }
            if (getFromSettings() != that.getFromSettings()) {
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
            result = 31 * result + (getFromSettings() ? 1 : 0);
            result = 31 * result + a();
            return result;
        }
        
        @Override
        public String toString() {
            return "ActionGlobalStsSuccessFragment3(actionId=" + a() + "){" + "fromSettings=" + getFromSettings() + "}";
        }
    }
}
