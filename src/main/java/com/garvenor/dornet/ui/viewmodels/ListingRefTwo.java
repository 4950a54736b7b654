/*
 * Holds a fully qualified class name string, the same one ListingRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ListingRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.G5";
}
