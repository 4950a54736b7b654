/*
 * Holds a fully qualified class name string, the same one ChargeRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ChargeRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.A9";
}
