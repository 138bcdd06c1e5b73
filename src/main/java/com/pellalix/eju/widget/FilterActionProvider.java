/*
 * Provides a toolbar action showing a clickable title, which defaults to the filter string. The
 * title and click listener are stored in fields, so they can be set before or after the view
 * exists. setTitle and setOnClickListener update the stored value, and also update the live view
 * if onCreateActionView has already run. onCreateActionView applies whatever values are stored at
 * that time.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ActionProvider;

import com.hyphenate.easeui.R;

/**
 * ActionProvider subclass that permits to add a Filter option on the Toolbar.
 */
@SuppressWarnings("WeakerAccess")
public class FilterActionProvider extends ActionProvider {

    public View actionView;
    public TextView titleView;
    @Nullable
    public CharSequence title = getContext().getText(com.pellalix.eju.R.string.filter);
    @Nullable
    public View.OnClickListener clickListener;

    public FilterActionProvider(Context context) {
        super(context);
    }

    public void setTitle(@Nullable CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public View onCreateActionView() {
        actionView = LayoutInflater.from(getContext()).inflate(com.pellalix.eju.R.layout.layout_filter_action_provider, null, false);
        actionView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.actionBarSize)));
        titleView = actionView.findViewById(com.pellalix.eju.R.id.titleView);
        titleView.setText(title);
        // Applies a listener set before the view existed, so calling setOnClickListener early
        // still takes effect.
        actionView.setOnClickListener(clickListener);
        return actionView;
    }

    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        if (actionView != null) {
            actionView.setOnClickListener(listener);
        }
    }
}
