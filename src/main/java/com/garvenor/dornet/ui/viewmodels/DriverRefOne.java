/*
 * Holds a fully qualified class name string, the same one DriverRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class DriverRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.a9";
}
