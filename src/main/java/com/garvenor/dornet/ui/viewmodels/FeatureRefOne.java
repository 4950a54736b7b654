/*
 * Holds a fully qualified class name string, the same one FeatureRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class FeatureRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.F7";
}
