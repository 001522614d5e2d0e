package fr.mivaro.idn.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** A text watcher for screens that only follow the text as it changes. */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the change itself matters to the screens.
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the change itself matters to the screens.
    }
}
