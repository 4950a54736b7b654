/*
 * Holds a fully qualified class name string, the same one DriverRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class DriverRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.a9";
}
