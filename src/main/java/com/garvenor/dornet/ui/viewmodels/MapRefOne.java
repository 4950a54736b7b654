/*
 * Holds a fully qualified class name string, the same one MapRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class MapRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.g";
}
