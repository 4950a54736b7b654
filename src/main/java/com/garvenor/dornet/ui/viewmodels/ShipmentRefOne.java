/*
 * Holds a fully qualified class name string, the same one ShipmentRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ShipmentRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.q6";
}
