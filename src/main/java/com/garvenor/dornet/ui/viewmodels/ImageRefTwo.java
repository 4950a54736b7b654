/*
 * Holds a fully qualified class name string, the same one ImageRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ImageRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.q3";
}
