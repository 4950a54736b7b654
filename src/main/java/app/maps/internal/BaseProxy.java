/*
 * Base for client-side binder proxies. A request parcel starts with the interface token from the
 * stored descriptor and is sent over the held IBinder, and the reply is checked for a remote
 * exception. Subclasses build the parcel with newRequestParcel and fill it. They then call
 * transact for calls with no result, or transactForReply for calls that return data.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseProxy implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    protected BaseProxy(IBinder binder, String callInterfaceDescriptor) {
        this.remote = binder;
        this.descriptor = callInterfaceDescriptor;
    }

    /**
     * Both parcels are recycled in every case, so the caller must not touch the request parcel
     * after this returns.
     */
    protected final void transact(int code, Parcel in) throws RemoteException {
        Parcel out = Parcel.obtain();
        try {
            IBinder iBinder = this.remote;
            iBinder.transact(code, in, out, 0);
            out.readException();
        } finally {
            in.recycle();
            out.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // The caller owns the returned reply parcel and must recycle it.
    protected final Parcel transactForReply(int code, Parcel in) throws RemoteException {
        Parcel out = Parcel.obtain();
        try {
            IBinder iBinder = this.remote;
            iBinder.transact(code, in, out, 0);
            out.readException();
            return out;
        } catch (RuntimeException e) {
            out.recycle();
            throw e;
        } finally {
            in.recycle();
        }
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
