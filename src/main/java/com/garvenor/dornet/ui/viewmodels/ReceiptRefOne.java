/*
 * Holds a fully qualified class name string, the same one ReceiptRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ReceiptRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.W8";
}
