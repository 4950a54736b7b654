/*
 * Converts an IBinder into a BitmapFactoryDelegate. A null binder gives null. A local interface
 * registered under the descriptor is returned directly. Any other binder is wrapped in a
 * BitmapFactoryDelegateProxy.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapFactoryDelegateStub extends BinderStub implements BitmapFactoryDelegate {
    public static BitmapFactoryDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if (queryLocalInterface instanceof BitmapFactoryDelegate) {
            return (BitmapFactoryDelegate) queryLocalInterface;
        }
        return new BitmapFactoryDelegateProxy(binder);
    }

    protected BitmapFactoryDelegateStub() {
        super(null);
    }
}
