/*
 * Lets a subclass implement only a three-argument onRangeChanged: the final four-argument callback
 * drops isFromUser and forwards the rest. The touch start and stop callbacks are left empty, so a
 * subclass hears every range change and nothing else.
 */
package com.pellalix.eju.widget.seekbar;

import androidx.annotation.NonNull;

/**
 * OnRangeChangedListener for callers that only follow the range, whoever changed it.
 */
public abstract class RangeChangeListener implements OnRangeChangedListener {
    public abstract void onRangeChanged(@NonNull RangeSeekBar view, float leftValue, float rightValue);

    @Override
    public final void onRangeChanged(@NonNull RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        onRangeChanged(view, leftValue, rightValue);
    }

    @Override
    public void onStartTrackingTouch(@NonNull RangeSeekBar view, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(@NonNull RangeSeekBar view, boolean isLeft) {
    }
}
