/*
 * Holds a fully qualified class name string, the same one QuoteRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class QuoteRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.r";
}
