/*
 * Holds a fully qualified class name string, the same one PaymentRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class PaymentRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.g8";
}
