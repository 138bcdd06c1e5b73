/*
 * Supplies a toolbar action view carrying a count badge. onCreateActionView inflates the layout,
 * gives it the action bar height and caches the root and the badge text view in public fields, and
 * setCount then writes to that badge. setCount uses badgeText with no null check, so it must only
 * be called after onCreateActionView has run. setOnClickListener does nothing until then and does
 * not keep the listener for later.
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
 * ActionProvider subclass that permits to add a Badge on the Toolbar.
 */
@SuppressWarnings("WeakerAccess")
public class BadgeActionProvider extends ActionProvider {

    public View actionView;
    public TextView badgeText;

    public BadgeActionProvider(Context context) {
        super(context);
    }

    public void setCount(int count) {
        if (count > 0) {
            // Counts above 99 are capped in the text: 150 shows as "99+", while 42 shows as "42".
            badgeText.setText(count > 99 ? "99+" : String.valueOf(count));
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setText(null);
            // Zero or negative counts clear the text and hide the badge with INVISIBLE, so it
            // keeps its space in the layout.
            badgeText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateActionView() {
        actionView = LayoutInflater.from(getContext()).inflate(com.pellalix.eju.R.layout.layout_badge_action_provider, null, false);
        // Height is fixed to the actionBarSize dimension so the view fills the toolbar's height,
        // while width wraps the content.
        actionView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.actionBarSize)));
        badgeText = actionView.findViewById(com.pellalix.eju.R.id.badgeText);
        return actionView;
    }

    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        if (actionView != null) {
            actionView.setOnClickListener(listener);
        }
    }
}
