package app.util;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

/**
 * A TextWatcher that hands the new text, as a String, to whichever hook the subclass overrides.
 */
public class TextWatcherAdapter implements TextWatcher {

    public void onTextChanged(@NonNull String text) {
    }

    public void onContentChanged(@NonNull String content) {
    }

    public void onTextChange(@NonNull String text) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        onTextChanged(text);
        onContentChanged(text);
        onTextChange(text);
    }
}
