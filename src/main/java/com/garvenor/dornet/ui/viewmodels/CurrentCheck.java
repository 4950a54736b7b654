/*
 * Every call to isAlwaysTrue returns true; the class keeps no state.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class CurrentCheck {
    public static boolean isAlwaysTrue() { return true; }
}
