/*
 * Holds the CarsViewModel-style class name string for BonusViewModel, matching
 * BonusViewModelRefTwo.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class BonusViewModelRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.BonusViewModel";
}
