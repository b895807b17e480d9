/*
 * Assigns the given preference store to a PlannerRootFragment's settings field, which onAttach
 * reads right after injection.
 */
package com.melvinor.android.ui.tabs;

import com.melvinor.android.di.PreferenceStore;

public final class PlannerRootFragmentInjector {
    public static void injectSettings(PlannerRootFragment target, PreferenceStore settings) {
        target.settings = settings;
    }
}
