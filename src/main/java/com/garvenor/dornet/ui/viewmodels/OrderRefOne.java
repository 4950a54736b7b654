/*
 * Holds a fully qualified class name string, the same one OrderRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class OrderRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.c7";
}
