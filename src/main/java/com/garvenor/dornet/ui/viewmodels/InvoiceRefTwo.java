/*
 * Holds a fully qualified class name string, the same one InvoiceRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class InvoiceRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.w7";
}
