/*
 * Holds a fully qualified class name string, the same one RouteRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class RouteRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.S6";
}
