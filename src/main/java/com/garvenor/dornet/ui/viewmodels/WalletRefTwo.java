/*
 * Holds a fully qualified class name string, the same one WalletRefOne holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class WalletRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.W2";
}
