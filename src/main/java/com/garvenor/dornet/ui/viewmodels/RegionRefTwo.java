/*
 * Holds a fully qualified class name string, the same one RegionRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class RegionRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.g3";
}
