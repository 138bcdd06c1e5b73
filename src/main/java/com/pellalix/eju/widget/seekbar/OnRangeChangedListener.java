package com.pellalix.eju.widget.seekbar;

import androidx.annotation.NonNull;

/**
 * Reports a RangeSeekBar's thumbs: every change of the range, and the start and end of a drag.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(@NonNull RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(@NonNull RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(@NonNull RangeSeekBar view, boolean isLeft);
}
