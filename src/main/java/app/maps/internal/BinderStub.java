/*
 * Base for service-side binder objects. The constructor registers the object as its own local
 * interface under the given descriptor. onTransact checks the interface token for call codes, then
 * hands the transaction to the subclass's dispatchTransact.
 */
package app.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Codes above the last call transaction are handled by Binder itself.
        if (code > 16777215) {
            if (super.onTransact(code, in, out, flags)) {
                return true;
            }
        } else {
            // A parcel whose interface token does not match this object's descriptor is rejected
            // here, before dispatch.
            in.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransact(code, in, out, flags);
    }

    protected abstract boolean dispatchTransact(int code, Parcel in, Parcel out, int flags);
}
