// Stand-in for otaliastudios Autocomplete (not served): attaches a popup of suggestions under an EditText, asks the presenter with the text on each change, and reports the picked suggestion to the callback.
package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.PopupWindow;

public final class Autocomplete<T> {
    private final EditText source;
    private final AutocompletePresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;

    private Autocomplete(Builder<T> builder) {
        source = builder.source;
        presenter = builder.presenter;
        callback = builder.callback;

        AutocompletePresenter.PopupDimensions dimensions = presenter.getPopupDimensions();
        popup = new PopupWindow(presenter.getView(), dimensions.width, dimensions.height);
        // Not focusable, so typing stays in the EditText while the popup is open.
        popup.setFocusable(false);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setBackgroundDrawable(builder.background);
        if (Build.VERSION.SDK_INT >= 21) {
            popup.setElevation(builder.elevation);
        }
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onPopupVisibilityChanged(false);
                }
            }
        });

        presenter.setClickListener(new AutocompletePresenter.ClickListener<T>() {
            @Override
            public void onClick(T item) {
                if (callback == null || callback.onPopupItemClicked(source.getText(), item)) {
                    popup.dismiss();
                }
            }
        });

        source.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                query(s);
            }
        });
    }

    public static <T> Builder<T> on(EditText source) {
        return new Builder<>(source);
    }

    /**
     * The presenter is asked with every text, empty included. Non-empty text opens the popup under
     * the field and empty text closes it.
     */
    private void query(Editable text) {
        // In this stub the whole text is passed on and only its length decides whether the popup
        // shows, unlike the library, where an AutocompletePolicy (SimplePolicy by default) picks
        // the query and decides when to show or dismiss the popup.
        presenter.onQuery(text);
        if (text.length() > 0) {
            if (!popup.isShowing() && source.getWindowToken() != null) {
                popup.showAsDropDown(source);
                if (callback != null) {
                    callback.onPopupVisibilityChanged(true);
                }
            }
        } else if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public static final class Builder<T> {
        private final EditText source;
        private float elevation;
        private Drawable background;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;

        private Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder<T> with(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder<T> with(AutocompletePresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Autocomplete<T> build() {
            return new Autocomplete<>(this);
        }
    }
}
