/*
 * Holds a fully qualified class name string, the same one MapRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class MapRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.g";
}
