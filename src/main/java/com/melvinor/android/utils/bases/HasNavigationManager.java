/*
 * Implemented by components that can hand a NavigationManager to whoever asks.
 */
package com.melvinor.android.utils.bases;

import com.melvinor.android.utils.NavigationManager;

public interface HasNavigationManager {
   NavigationManager provideNavigationManager();
}
