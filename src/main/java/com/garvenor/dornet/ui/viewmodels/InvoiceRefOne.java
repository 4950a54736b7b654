/*
 * Holds a fully qualified class name string, the same one InvoiceRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class InvoiceRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.w7";
}
