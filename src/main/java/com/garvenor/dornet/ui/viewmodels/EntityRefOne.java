/*
 * Holds a fully qualified class name string, the same one EntityRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class EntityRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.E2";
}
