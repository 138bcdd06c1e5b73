package app.api.home;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 斜杠输入过滤器
 */

public class SlashInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (end > 0) {
            String origin = dest.toString();
            boolean isEmpty = dstart == 0;
            boolean startWith = dstart > 0 && origin.charAt(dstart - 1) == '/'
                    || dend < origin.length() && origin.charAt(dend) == '/';
            boolean oneStartWith = source.toString().startsWith("/");

            // Input starting with "/" is dropped when inserted at the start or next to a "/", so no
            // leading or doubled slash.
            return (isEmpty || startWith) && oneStartWith ? "" : source;
        }
        // Returning null accepts the change unchanged, as for deletions where end is 0.
        return null;
    }
}
