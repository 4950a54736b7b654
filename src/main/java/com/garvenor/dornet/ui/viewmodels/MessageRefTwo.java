/*
 * Holds a fully qualified class name string, the same one MessageRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class MessageRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.m4";
}
