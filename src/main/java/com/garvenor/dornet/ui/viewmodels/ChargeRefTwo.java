/*
 * Holds a fully qualified class name string, the same one ChargeRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ChargeRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.A9";
}
