/*
 * Every call to isAlwaysTrue returns true; the class keeps no state.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class ActiveCheck {
    public static boolean isAlwaysTrue() { return true; }
}
