/*
 * Holds a fully qualified class name string, the same one ProfileRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ProfileRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.Y9";
}
