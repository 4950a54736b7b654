/*
 * Holds a fully qualified class name string, the same one EntityRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class EntityRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.E2";
}
