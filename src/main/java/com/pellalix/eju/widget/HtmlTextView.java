/*
 * A TextView that shows HTML markup as styled text, taken either from a layout attribute at
 * construction or from setHtml at run time. Both attribute constructors call applyAttributes once
 * the superclass is built. setHtml parses through the static fromHtml, which chooses the parser
 * call the running Android version supports.
 */
package com.pellalix.eju.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;

@SuppressLint("AppCompatCustomView")
public class HtmlTextView extends TextView {
    public HtmlTextView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(@NonNull String html) {
        // From Android N the two-argument overload is used; FROM_HTML_MODE_LEGACY keeps the same
        // block spacing as the older one-argument call used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public void setHtml(@NonNull String html) {
        setText(fromHtml(html));
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    /**
     * It is final, so a subclass cannot override it while these constructors are calling it.
     */
    public final void applyAttributes(Context context, @Nullable AttributeSet attrs) {
        String html = null;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HtmlTextView);
        // index 0 holds the HTML source text
        if (array.hasValue(0)) {
            html = array.getString(0);
        }
        // The array is recycled before setHtml runs and must not be read after this point.
        array.recycle();

        // Text is set only when the attribute is present, so a view without it keeps any text the
        // superclass read from its own attributes.
        if (html != null) {
            setHtml(html);
        }
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }
}
