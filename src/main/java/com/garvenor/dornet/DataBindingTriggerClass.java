/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.garvenor.dornet;

public class DataBindingTriggerClass {
    
}
