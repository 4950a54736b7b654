/*
 * Holds a fully qualified class name string, the same one ProfileRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ProfileRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.Y9";
}
