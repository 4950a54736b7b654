/*
 * Holds a fully qualified class name string, the same one RegionRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class RegionRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.g3";
}
