/*
 * Holds a fully qualified class name string, the same one TripRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class TripRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.X3";
}
