/*
 * Plain holder for a text key, an int value and a text label, all public fields.
 */
package com.melvinor.android.interactors.local.staticparameter;

public class StaticParameter {
    public String key;
    public int value;
    public String label;
}
