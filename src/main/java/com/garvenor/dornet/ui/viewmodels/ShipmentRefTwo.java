/*
 * Holds a fully qualified class name string, the same one ShipmentRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ShipmentRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.q6";
}
