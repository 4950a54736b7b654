/*
 * Holds a fully qualified class name string, the same one QuoteRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class QuoteRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.r";
}
