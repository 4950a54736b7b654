/*
 * Holds a fully qualified class name string, the same one RouteRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class RouteRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.S6";
}
