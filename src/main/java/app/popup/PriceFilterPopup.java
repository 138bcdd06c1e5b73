/*
 * Builds the price menu in code as a white vertical list, one text row per range, and reports the
 * tapped row's text to the listener. A tap does not dismiss the popup by itself; its owner or an
 * outside touch closes it.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Price drop-down of the motorcycle lists: a tap reports the range text; "不限" clears the price.
 */
public class PriceFilterPopup extends BasePopupWindow {
    /**
     * The listener receives these exact strings, so any code that matches the selection must
     * compare against this text.
     */
    public static final String[] PRICES = {"不限", "1万以下", "1-2万", "2-3万", "3-5万", "5-8万", "8万以上"};

    public interface OnPriceSelectListener {
        void onSelect(@NonNull String value);
    }

    public PriceFilterPopup(@NonNull Context context, @NonNull OnPriceSelectListener listener) {
        super();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels by screen density: at density 2.0 each side gets 24 px of
        // padding.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (String price : PRICES) {
            TextView item = new TextView(context);
            item.setText(price);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> listener.onSelect(price));
            layout.addView(item);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Focusable, so the popup takes key and touch input ahead of the window beneath it while
        // it is open.
        setFocusable(true);
    }
}
