/*
 * Holds a fully qualified class name string, the same one SessionRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class SessionRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.Q2";
}
