package com.pellalix.eju.widget.seekbar;

/**
 * One thumb of a RangeSeekBar: its value between the bar's min and max.
 */
public class RangeSeekBarState {
    public float value;
}
