/*
 * Binds InfoFragment's ten views and routes taps on the level row to its onClick, then undoes both
 * on unbind. Every lookup throws if the id is missing or the view has another type, so the layout
 * must contain all of them.
 */
package com.pellalix.eju.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.R;

public class InfoFragment_ViewBinding implements Unbinder {
    public InfoFragment target;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    public View clickView;

    @UiThread
    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        this.target = target;

        target.icon_level = Utils.findRequiredViewAsType(source, R.id.icon_level, "field 'icon_level'", ImageView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_credit_score = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tv_credit_score'", TextView.class);
        target.tv_play_count = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tv_play_count'", TextView.class);
        target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", SeekBar.class);
        target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", SeekBar.class);
        target.seekbar3 = Utils.findRequiredViewAsType(source, R.id.seekbar3, "field 'seekbar3'", SeekBar.class);
        target.seekbar4 = Utils.findRequiredViewAsType(source, R.id.seekbar4, "field 'seekbar4'", SeekBar.class);
        target.icon_motor = Utils.findRequiredViewAsType(source, R.id.icon_motor, "field 'icon_motor'", ImageView.class);
        target.tv_motor = Utils.findRequiredViewAsType(source, R.id.tv_motor, "field 'tv_motor'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.layout_level, "method 'onClick'");
        clickView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a burst
        // of taps opens the level screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoFragment target = this.target;
        // target is cleared on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_level = null;
        target.tv_level = null;
        target.tv_credit_score = null;
        target.tv_play_count = null;
        target.seekbar1 = null;
        target.seekbar2 = null;
        target.seekbar3 = null;
        target.seekbar4 = null;
        target.icon_motor = null;
        target.tv_motor = null;

        // The anonymous listener holds the fragment, so it is removed here and the view no longer
        // keeps the fragment reachable.
        clickView.setOnClickListener(null);
        clickView = null;

    }
}
