/*
 * Holds one visitingSpeed row as the DAO reads it: value, label, key.
 */
package com.melvinor.android.interactors.local.staticparameter;

public class VisitingSpeed {
	public int value;
	public String label;
	public String key;
}
