/*
 * Holds a fully qualified class name string, the same one ImageRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ImageRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.q3";
}
