/*
 * Turns an IBinder into a MarkerDelegate. A null binder stays null, and a matching local interface
 * is used as is. Any other binder is wrapped in a MarkerDelegateProxy.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends BinderStub implements MarkerDelegate {
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof MarkerDelegate) {
            return (MarkerDelegate) queryLocalInterface;
        }
        return new MarkerDelegateProxy(binder);
    }

    protected MarkerDelegateStub() {
        super(null);
    }
}
