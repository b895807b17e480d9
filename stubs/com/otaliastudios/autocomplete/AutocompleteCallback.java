// Stand-in for otaliastudios Autocomplete's AutocompleteCallback (not served): told when the suggestion popup shows or hides, and which suggestion was picked.
package com.otaliastudios.autocomplete;

import android.text.Editable;

public interface AutocompleteCallback<T> {
    /**
     * Returning true closes the popup after the pick.
     */
    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
