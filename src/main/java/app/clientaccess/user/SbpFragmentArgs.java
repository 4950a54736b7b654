/*
 * Reads four navigation arguments from a Bundle into a name-keyed map and serves them through
 * typed getters. fromBundle is the only way to create an instance: it requires documentName,
 * clientName and sum as strings, and fills contractId with 0 when it is absent. Equality, hashing
 * and toString all work from the same four values.
 */
package app.clientaccess.user;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SbpFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. After fromBundle, all four keys are always present, which the
     * getters' casts and unboxing rely on.
     */
    private final HashMap values = new HashMap();

    private SbpFragmentArgs() {
    }

    public static SbpFragmentArgs fromBundle(Bundle bundle) {
        SbpFragmentArgs __result = new SbpFragmentArgs();
        // Set before any value is read, so the bundle unparcels its contents with this app's class
        // loader.
        bundle.setClassLoader(SbpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("documentName")) {
            // Only key presence is checked. A documentName stored as null passes and is kept as
            // null.
            String documentName = bundle.getString("documentName");
            __result.values.put("documentName", documentName);
            if (bundle.containsKey("clientName")) {
                String clientName = bundle.getString("clientName");
                __result.values.put("clientName", clientName);
                // Keys are checked in order: documentName, clientName, sum. For example, a bundle
                // holding only clientName and sum throws for documentName, the first one missing.
                if (bundle.containsKey("sum")) {
                    String sum = bundle.getString("sum");
                    __result.values.put("sum", sum);
                    // contractId is optional and defaults to 0
                    if (bundle.containsKey("contractId")) {
                        int contractId = bundle.getInt("contractId");
                        __result.values.put("contractId", Integer.valueOf(contractId));
                    } else {
                        // Storing a boxed 0 means getContractId can always unbox without a
                        // NullPointerException.
                        __result.values.put("contractId", 0);
                    }
                    return __result;
                }
                throw new IllegalArgumentException("Required argument \"sum\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"clientName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"documentName\" is missing and does not have an android:defaultValue");
    }

    public String getClientName() {
        return (String) this.values.get("clientName");
    }

    public int getContractId() {
        return ((Integer) this.values.get("contractId")).intValue();
    }

    public String getDocumentName() {
        return (String) this.values.get("documentName");
    }

    public String getSum() {
        return (String) this.values.get("sum");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SbpFragmentArgs that = (SbpFragmentArgs) object;
        // Both instances come from fromBundle, so the key-presence tests always agree. The
        // null-safe value comparisons decide the result.
        if (this.values.containsKey("documentName") != that.values.containsKey("documentName")) {
            return false;
        }
        if (getDocumentName() != null ? !getDocumentName().equals(that.getDocumentName()) : that.getDocumentName() != null) {
            return false;
        }
        if (this.values.containsKey("clientName") != that.values.containsKey("clientName")) {
            return false;
        }
        if (getClientName() != null ? !getClientName().equals(that.getClientName()) : that.getClientName() != null) {
            return false;
        }
        if (this.values.containsKey("sum") != that.values.containsKey("sum")) {
            return false;
        }
        if (getSum() != null ? !getSum().equals(that.getSum()) : that.getSum() != null) {
            return false;
        }
        if (this.values.containsKey("contractId") != that.values.containsKey("contractId")) {
            return false;
        }
        return getContractId() == that.getContractId();
    }

    @Override
    public int hashCode() {
        int result = (31 * 1) + (getDocumentName() != null ? getDocumentName().hashCode() : 0);
        // Mixes the four fields with a factor of 31 and wraps on int overflow. With all strings
        // null and contractId 5: 31 → 961 → 29791 → 31 × 29791 + 5 = 923526.
        return (31 * ((31 * ((31 * result) + (getClientName() != null ? getClientName().hashCode() : 0))) + (getSum() != null ? getSum().hashCode() : 0))) + getContractId();
    }

    @Override
    public String toString() {
        // Null strings print as "null". contractId prints 0 when the bundle had none.
        return "SbpFragmentArgs{documentName=" + getDocumentName() + ", clientName=" + getClientName() + ", sum=" + getSum() + ", contractId=" + getContractId() + "}";
    }
}
