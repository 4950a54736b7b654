/*
 * Client proxy for a remote map marker. Each method starts a parcel with the marker interface
 * token, writes its argument if it has one, and sends it under a fixed transaction code. Calls
 * without a result use transact, which recycles everything. Calls with a result use
 * transactForReply, read one value from the reply and recycle the reply themselves. The codes and
 * argument layout have to agree with the remote implementation, or a different call runs.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerDelegateProxy extends BaseProxy implements MarkerDelegate {
    MarkerDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final void setTitle(String title) throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        requestParcel.writeString(title);
        transact(5, requestParcel);
    }

    @Override
    public final void setAlpha(float alpha) throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        requestParcel.writeFloat(alpha);
        transact(25, requestParcel);
    }

    @Override
    public final void setSnippet(String snippet) throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        requestParcel.writeString(snippet);
        transact(7, requestParcel);
    }

    @Override
    public final void setPosition(LatLng position) throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        ParcelUtils.writeParcelable(requestParcel, position);
        transact(3, requestParcel);
    }

    @Override
    public final int getIndex() throws RemoteException {
        // Request parcels with no arguments are passed straight into the transaction, which
        // recycles them.
        Parcel reply = transactForReply(17, newRequestParcel());
        int readInt = reply.readInt();
        // Recycling after the read is required, because transactForReply hands ownership of the
        // reply to this method.
        reply.recycle();
        return readInt;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel reply = transactForReply(4, newRequestParcel());
        // Reads the position back with LatLng.CREATOR, matching how setPosition writes it through
        // ParcelUtils.
        LatLng latLng = (LatLng) ParcelUtils.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactForReply(2, newRequestParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void remove() throws RemoteException {
        transact(1, newRequestParcel());
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        transact(12, newRequestParcel());
    }

    @Override
    public final String getTitle() throws RemoteException {
        // Code 6 here is the title getter, while the bitmap factory uses the same number on a
        // different interface, so a code only has meaning for its descriptor.
        Parcel reply = transactForReply(6, newRequestParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void setIcon(u3.b_2 icon) throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        ParcelUtils.writeInterface(requestParcel, icon);
        transact(18, requestParcel);
    }

    @Override
    public final boolean equalsMarker(MarkerDelegate other) throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        // The other marker is written as an interface reference, and the remote side returns the
        // comparison result as a boolean.
        ParcelUtils.writeInterface(requestParcel, other);
        Parcel reply = transactForReply(16, requestParcel);
        boolean readBoolean = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        Parcel reply = transactForReply(13, newRequestParcel());
        boolean readBoolean = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }
}
