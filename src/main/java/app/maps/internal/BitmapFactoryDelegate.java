/*
 * Binder interface with one call that turns a bitmap into a remote object wrapper.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface BitmapFactoryDelegate extends IInterface {
    com.google.android.gms.dynamic.IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;
}
