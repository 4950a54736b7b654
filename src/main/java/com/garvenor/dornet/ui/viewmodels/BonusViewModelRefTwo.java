/*
 * Holds the class name string for BonusViewModel, matching BonusViewModelRefOne.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class BonusViewModelRefTwo {
    public static String className = "com.garvenor.dornet.ui.viewmodels.BonusViewModel";
}
