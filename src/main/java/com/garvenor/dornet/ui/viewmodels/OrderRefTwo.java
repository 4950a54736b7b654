/*
 * Holds a fully qualified class name string, the same one OrderRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class OrderRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.c7";
}
