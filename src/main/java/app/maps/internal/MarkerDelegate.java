/*
 * Binder interface for reading and changing a single map marker through remote calls. It covers
 * the marker's text, appearance and position, removing it, controlling its info window and
 * comparing it with another marker delegate. Each call declares RemoteException, so callers must
 * handle a failed binder call.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    void setTitle(String title) throws RemoteException;

    void setAlpha(float alpha) throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    int getIndex() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    String getId() throws RemoteException;

    void remove() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    String getTitle() throws RemoteException;

    void setIcon(com.google.android.gms.dynamic.IObjectWrapper icon) throws RemoteException;

    boolean equalsMarker(MarkerDelegate other) throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;
}
