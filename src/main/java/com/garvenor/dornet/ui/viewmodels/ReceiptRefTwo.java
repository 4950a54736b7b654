/*
 * Holds a fully qualified class name string, the same one ReceiptRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ReceiptRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.W8";
}
