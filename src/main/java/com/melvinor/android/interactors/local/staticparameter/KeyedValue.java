/*
 * Plain holder pairing a text key with an int value; label stays null unless assigned directly.
 */
package com.melvinor.android.interactors.local.staticparameter;

public class KeyedValue {

    public KeyedValue() {}

    public KeyedValue(String name, int value) {
        this.key = name;
        this.value = value;
    }

    public String key;
    public int value;
    public String label;
}
