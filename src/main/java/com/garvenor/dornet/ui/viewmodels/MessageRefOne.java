/*
 * Holds a fully qualified class name string, the same one MessageRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class MessageRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.m4";
}
