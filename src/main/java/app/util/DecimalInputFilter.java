package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.IntRange;

import java.util.regex.Pattern;

/**
 * <pre>
 *     Description:Digital input filter (decimals)
 * </pre>
 */

public class DecimalInputFilter implements InputFilter {

    // Decimal places（dot number）
    public final int maxDecimalPlaces;
    // maximum value
    public final int maxValue;

    /**
     * constructor
     */
    public DecimalInputFilter(
            @IntRange(from = 0, to = Integer.MAX_VALUE) int maxDecimalPlaces,
            @IntRange(from = 0, to = Integer.MAX_VALUE) int maxValue
    ) {
        this.maxDecimalPlaces = maxDecimalPlaces;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String src = source.toString();
        String dst = dest.toString();
        // Nothing is being inserted
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        if (dst.contains(".")) {
            // Only digits and dots are allowed
            if (!Pattern.matches("([0-9]|\\.)*", source)) {
                return "";
            }
            // Cannot input two dot numbers
            if (".".equals(source.toString())) {
                return "";
            }
            // Limit the number of decimal places
            if (dend - dst.indexOf(".") > maxDecimalPlaces) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            // Only digits and dots are allowed
            if (!Pattern.matches("([0-9]|\\.)*", source)) {
                return "";
            }
            // A dot cannot be the first character
            if (".".equals(source.toString()) && TextUtils.isEmpty(dst)) {
                return "";
            }
            // Cannot input 01, 02, etc.
            if (!".".equals(source.toString()) && "0".equals(dst)) {
                return "";
            }
        }
        // Reject input whose result exceeds the maximum value
        String result = dst.substring(0, dstart) + src + dst.substring(dend);
        try {
            if (Double.parseDouble(result) > maxValue) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        // Replace the selected part of the original content with the input.
        return src;
    }
}
