// Part of the plain stand-in for the Google Maps renderer of Google Play services (see
// com/google/android/gms/maps/internal/CreatorImpl.java): the descriptor by which DynamiteModule finds the
// maps_dynamite module in the app itself when Play services offer no newer one.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.maps_dynamite;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.maps_dynamite";
    public static final int MODULE_VERSION = 1;
}
