/*
 * A row with an icon, title, text and hint, inflated from widget_module_item. The constructor
 * fills it once from styled attributes, and the getters expose the child views so callers can
 * change them later.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;

public class ModuleItem extends RelativeLayout {
    @NonNull
    public ImageView iconView;
    @NonNull
    public TextView titleView;
    @NonNull
    public TextView textView;
    @NonNull
    public TextView hintView;

    public ModuleItem(Context context) {
        this(context, null);
    }

    @NonNull
    public TextView getHint() {
        return hintView;
    }

    @NonNull
    public ImageView getIcon() {
        return iconView;
    }

    @NonNull
    public TextView getText() {
        return textView;
    }

    @NonNull
    public TextView getTitle() {
        return titleView;
    }

    public ModuleItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ModuleItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.widget_module_item, this);

        // These android.R ids must all exist in widget_module_item, or the lookups return null and
        // the setters below fail.
        iconView = findViewById(android.R.id.icon);
        titleView = findViewById(android.R.id.title);
        textView = findViewById(android.R.id.text1);
        hintView = findViewById(android.R.id.hint);

        // styleable indices of ModuleItem
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ModuleItem, defStyleAttr, defStyleRes);
        // Without an icon attribute the default ic_module_item drawable is shown.
        final int src = array.getResourceId(1, R.mipmap.ic_module_item);
        iconView.setImageResource(src);
        // A string missing from the attributes comes back null, and setText then leaves that view
        // blank.
        final String title = array.getString(3);
        titleView.setText(title);
        final String text = array.getString(2);
        textView.setText(text);
        final String hint = array.getString(0);
        hintView.setText(hint);
        array.recycle();
    }
}
