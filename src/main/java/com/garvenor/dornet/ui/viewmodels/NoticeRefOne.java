/*
 * Holds a fully qualified class name string, the same one NoticeRefTwo holds.
 */
package com.garvenor.dornet.ui.viewmodels;

public abstract class NoticeRefOne {
    public static String className = "com.garvenor.dornet.ui.viewmodels.m7";
}
