/*
 * Holds a fully qualified class name string, the same one WalletRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class WalletRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.W2";
}
