/*
 * Holds a fully qualified class name string, the same one SessionRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class SessionRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.Q2";
}
