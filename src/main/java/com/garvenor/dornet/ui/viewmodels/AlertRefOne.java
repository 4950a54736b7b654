/*
 * Holds a fully qualified class name string, the same one AlertRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class AlertRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.h9";
}
