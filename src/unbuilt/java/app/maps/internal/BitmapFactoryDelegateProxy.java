/*
 * Client proxy that sends a bitmap to the remote factory in transaction 6 and wraps the returned
 * binder.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapFactoryDelegateProxy extends BaseProxy implements BitmapFactoryDelegate {
    BitmapFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final u3.b_2 fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        ParcelUtils.writeParcelable(requestParcel, bitmap);
        Parcel reply = transactForReply(6, requestParcel);
        u3.b_2 wrapper = u3.b_2.a_2.s(reply.readStrongBinder());
        // The reply is recycled here after reading, because transactForReply leaves that to the
        // caller.
        reply.recycle();
        return wrapper;
    }
}
