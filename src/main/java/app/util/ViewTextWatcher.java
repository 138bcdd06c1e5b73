/*
 * Hands each finished edit to three hooks, passing the watcher itself. A subclass can call getView
 * to learn which field changed, if the view is set before the text changes.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A TextWatcher that knows the view it currently watches, so one watcher can follow several fields.
 */
public class ViewTextWatcher implements TextWatcher {

    @Nullable
    private View view;

    public void setView(@Nullable View view) {
        this.view = view;
    }

    @Nullable
    public View getView() {
        return view;
    }

    public void onContentChanged(@NonNull ViewTextWatcher watcher, Editable s) {
    }

    public void onAfterTextChanged(@NonNull ViewTextWatcher watcher, Editable s) {
    }

    public void afterTextChanged(@NonNull ViewTextWatcher watcher, Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three hooks run in this order on every edit. A subclass that overrides more than one
        // of them gets its work done more than once.
        onContentChanged(this, s);
        onAfterTextChanged(this, s);
        afterTextChanged(this, s);
    }
}
